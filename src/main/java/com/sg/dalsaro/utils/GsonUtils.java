/*
 * Shares one Gson instance for object-to-JSON conversion in both directions, and builds an
 * org.json JSONObject from a map.
 */
package com.sg.dalsaro.utils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    private final static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonFrom(String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }

    public static Gson getGson() {
        return gson;
    }

    public static JSONObject resposeJson(HashMap<String, Object> hashMap) {
        JSONObject allJson = new JSONObject();
        try {
            // Each entry becomes a field; putOpt skips a null value.
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                // An exception here ends the loop, so entries after the failing one are missing
                // from the returned object.
                allJson.putOpt(entry.getKey(), JSONObject.wrap(entry.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allJson;
    }
}
