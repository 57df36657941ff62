/*
 * Serializes a map to JSON with a fresh default Gson, which leaves out entries whose value is
 * null.
 */
package com.norvano.utils;

import com.google.gson.Gson;

import java.util.HashMap;

public class HashmapToJson {
    public static String toJson(HashMap<String, Object> map) {
        return new Gson().toJson(map);
    }
}
