/*
 * Sends one JSON POST to AppConfig.SERVER_URL plus a path on a new thread and hands the parsed
 * reply to a ResultHandler on the main thread. Gson serialises the params object, and the current
 * session id and token are added to it. The reply must be a JSON object with a boolean result, an
 * optional msg and a data field.
 */
package com.norvano.common.network.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvano.common.network.result.BaseBean;
import com.norvano.constants.AppConfig;
import com.norvano.constants.AppConstants;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 向融合服务器 POST JSON，结果回到主线程 */
public class HttpRequestClient {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> void sendPostRequest(String path, Object params, Class<T> cls, ResultHandler<T> handler) {
        // params must serialise to a JSON object. sessid and token are read now, on the caller's
        // thread, and replace any members of the same name.
        JsonObject body = GSON.toJsonTree(params).getAsJsonObject();
        body.addProperty("sessid", AppConstants.Sessid);
        body.addProperty("token", AppConstants.Token);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(AppConfig.SERVER_URL + path).openConnection();
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject json;
                try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(in).getAsJsonObject();
                }
                // data 是对象时解析成所请求的类，否则保留其文本
                JsonElement data = json.get("data");
                // For example, data {"uid":"1"} becomes an instance of cls, data "ok" or 5 becomes
                // the string "ok" or "5", an array keeps its JSON text, and null or an absent
                // field gives null.
                Object value = data == null || data.isJsonNull() ? null : data.isJsonObject() ? GSON.fromJson(data, cls)
                        : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                BaseBean bean = new BaseBean(json.get("result").getAsBoolean(), json.has("msg") ? json.get("msg").getAsString() : null, value);
                // onResponse always gets the whole bean first; onSuccess follows only when result
                // is true.
                main.post(() -> {
                    handler.onResponse(bean);
                    if (bean.isResult()) {
                        handler.onSuccess((T) bean.getData());
                    }
                });
            } catch (Exception e) {
                // Connection, I/O and parse errors land here, including a reply with no result
                // field, and in that case neither onResponse nor onSuccess runs.
                main.post(() -> handler.onFailure(e));
            }
        }).start();
    }

    public abstract static class ResultHandler<T> {
        public ResultHandler(Context context) {
        }

        public abstract void onSuccess(T object);

        public void onResponse(BaseBean baseBean) {
        }

        public void onFailure(Throwable error) {
        }
    }
}
