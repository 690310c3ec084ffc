package com.ixnofen.sdk;

import org.json.JSONObject;

/**
 * The developer config (an asset), read as one JSON object.
 */
public class SDKParams {

    private final JSONObject params;

    public SDKParams(JSONObject params) {
        this.params = params;
    }

    public boolean contains(String key) {
        return params.has(key);
    }

    public String getString(String key) {
        return params.optString(key, null);
    }

    /**
     * Numbers may be written as numbers or as text; anything else gives 0.
     */
    public int getInt(String key) {
        return params.optInt(key, 0);
    }
}
