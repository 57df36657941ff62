/*
 * Runs a JSON-over-HTTP server on a free loopback port: start() must come first, since it sets the
 * url that pay and update answers embed. One synchronized handler maps the request's sessid to a
 * player, branches on the path, and always answers HTTP 200 with result, msg and data. Players are
 * keyed by registered uname or by "sso:" plus ssoid, with uids counting up from 10001. FusionPay
 * fails until Autonym has marked that session's player.
 */
package com.norvano.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the fusion server (a game's server, not rebuilt): an HTTP server on 127.0.0.1. A session ties a player
 * (one per channel ssoid, or an account the run registered) to later calls; the public fields are the run's choices.
 */
public class FusionServer {
    public int selflogin;
    public String payself = "0";
    public boolean newversion;
    public String updatetype = "2";
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Player> sessions = new HashMap<>();
    private HttpServer server;
    private String url;
    private int nextUid = 10001;

    private static class Player {
        String uid;
        String uname;
        String psd;
        boolean autonym;
    }

    /** Starts on a free port and gives the address for AppConfig.SERVER_URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void register(String uname, String psd) {
        players.put(uname, player(uname, psd));
    }

    private Player player(String uname, String psd) {
        Player p = new Player();
        p.uid = String.valueOf(nextUid++);
        p.uname = uname;
        p.psd = psd;
        return p;
    }

    private void login(String sessid, Player p, JsonObject data, String token) {
        sessions.put(sessid, p);
        data.addProperty("uid", p.uid);
        data.addProperty("uname", p.uname);
        data.addProperty("psd", p.psd);
        data.addProperty("token", token);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String sessid = str(req, "sessid");
        Player p = sessions.get(sessid);
        JsonObject data = new JsonObject();
        JsonElement body = data;
        boolean ok = true;
        String msg = "";
        switch (ex.getRequestURI().getPath()) {
            case "/Api/Common/FusionInit":
                data.addProperty("sessid", UUID.randomUUID().toString());
                data.addProperty("token", UUID.randomUUID().toString());
                data.addProperty("selflogin", selflogin);
                break;
            case "/Api/Common/FusionLogin":
                JsonObject sso = JsonParser.parseString(new String(Base64.getDecoder().decode(str(req, "data")), StandardCharsets.UTF_8)).getAsJsonObject();
                p = players.computeIfAbsent("sso:" + str(sso, "ssoid"), k -> player("zn_" + str(sso, "ssoid"), UUID.randomUUID().toString().substring(0, 8)));
                login(sessid, p, data, str(req, "token"));
                break;
            case "/Api/Member/Login":
                p = players.get(str(req, "uname"));
                if (p == null || !p.psd.equals(str(req, "psd"))) {
                    ok = false;
                    msg = "账号或密码错误";
                    break;
                }
                login(sessid, p, data, str(req, "token"));
                break;
            case "/Api/Member/Autonym":
                ok = p != null;
                msg = ok ? "实名成功" : "请先登录";
                if (ok) {
                    p.autonym = true;
                }
                break;
            case "/Api/Member/FusionPay":
                if (p == null || !p.autonym) {
                    ok = false;
                    msg = "根据国家规定，请先实名认证后再充值";
                    body = new JsonPrimitive("{\"isautonym\":\"0\",\"isnonage\":\"0\"}");
                    break;
                }
                String orderid = "FG" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                data.addProperty("orderid", orderid);
                data.addProperty("payself", payself);
                data.addProperty("purl", url + "/pay?orderid=" + orderid);
                data.addProperty("uid", p.uid);
                break;
            case "/Api/Common/SdkUpdate":
                data.addProperty("newversion", newversion);
                data.addProperty("updatetype", updatetype);
                data.addProperty("versionurl", url + "/download/game.apk");
                data.addProperty("updatecontent", "新版本已发布");
                break;
            case "/Api/Member/getcertificate":
                ok = p != null;
                msg = ok ? "" : "请先登录";
                if (ok) {
                    data.addProperty("isautonym", p.autonym ? "1" : "0");
                }
                break;
            default:
                ok = false;
                msg = "not found";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", ok);
        answer.addProperty("msg", msg);
        answer.add("data", body);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
