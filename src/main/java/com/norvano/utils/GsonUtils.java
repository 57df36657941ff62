/*
 * Parses a JSON object into a string-to-string map with a fresh Gson; a nested object or array
 * value makes Gson throw, and null input returns null.
 */
package com.norvano.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class GsonUtils {
    public static HashMap<String, String> createObj(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
    }
}
