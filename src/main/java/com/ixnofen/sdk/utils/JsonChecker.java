package com.ixnofen.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonChecker {

    /**
     * True for a JSON object or array; false for null, plain text or broken JSON.
     */
    public static boolean isJsonString(String str) {
        if (str == null) {
            return false;
        }
        String text = str.trim();
        try {
            if (text.startsWith("{")) {
                new JSONObject(text);
                return true;
            }
            if (text.startsWith("[")) {
                new JSONArray(text);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
