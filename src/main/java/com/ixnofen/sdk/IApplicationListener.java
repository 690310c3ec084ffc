package com.ixnofen.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application proxy named in the JZ_APPLICATION_PROXY_NAME meta-data; JZSDK hands it the
 * application's lifecycle.
 */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration config);

    void onTerminate();
}
