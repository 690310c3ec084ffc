package com.ixnofen.sdk.impl.jzimp.game;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.UrlConnectionRequest;

/**
 * The JZ service's application side: installs the HTTP transport the service talks through.
 */
public class JZSDKImplApplication {

    private static final String TAG = "JZSDKImplApplication";
    private static volatile JZSDKImplApplication instance;

    private JZSDKImplApplication() {
    }

    public static JZSDKImplApplication getInstance() {
        if (instance == null) {
            synchronized (JZSDKImplApplication.class) {
                if (instance == null) {
                    instance = new JZSDKImplApplication();
                }
            }
        }
        return instance;
    }

    /**
     * The device's advertising id. No OAID provider is bundled, so it is always empty.
     */
    public static String getOaid() {
        return "";
    }

    public void onProxyAttachBaseContext(Context base) {
        HttpRequestPresenter.init(new UrlConnectionRequest());
    }

    public void onProxyCreate() {
        Log.d(TAG, "onProxyCreate");
    }

    public void onProxyConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onProxyConfigurationChanged");
    }

    public void onTerminate() {
        Log.d(TAG, "onTerminate");
    }
}
