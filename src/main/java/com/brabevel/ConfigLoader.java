/*
 * Posts the device's unique id to /config through SdkManager.post, which adds the game id and key
 * and passes on only answers whose code is 0. Gson reads that whole answer body into ConfigData.
 * SdkManager.config is set before the callback runs, so anything the callback triggers already
 * finds the new config there.
 */
package com.brabevel;

import android.app.Activity;

import com.brabevel.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the remote config for this game and device into SdkManager.config. The callback hears only
 * of a loaded config; a failure is logged.
 */
public class ConfigLoader {

    private ConfigCallback callback;

    public ConfigLoader(ConfigCallback callback) {
        this.callback = callback;
    }

    public void load(Activity activity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", DeviceInfo.getInstance().getDeviceUniqueId());
        SdkManager.getInstance().post("/config", params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                // Gson skips answer fields that ConfigData does not declare.
                ConfigData configData = new Gson().fromJson(result, ConfigData.class);
                SdkManager.getInstance().config = configData;
                callback.onConfigLoaded(configData);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // The callback is not called on this path, so a caller waiting for onConfigLoaded
                // waits on nothing after a failed load.
                LogUtil.e("config not loaded: %d %s", code, e);
            }
        });
    }

    public interface ConfigCallback {

        void onConfigLoaded(ConfigData configData);
    }
}
