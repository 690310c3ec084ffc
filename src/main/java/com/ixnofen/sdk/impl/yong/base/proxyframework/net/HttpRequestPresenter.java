/*
 * Singleton delegate that forwards every HttpRequest call to the implementation passed to init,
 * and the single-string post also logs the URL under TAG first. init must run before getInstance,
 * which returns null until then.
 */
package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import android.util.Log;

import java.util.Map;

public class HttpRequestPresenter implements HttpRequest {
    private static final String TAG = "HttpRequestPresenter";
    private HttpRequest httpRequest;
    private volatile static HttpRequestPresenter instance;

    private HttpRequestPresenter(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    public static HttpRequestPresenter getInstance() {
        return instance;
    }

    /**
     * Double-checked locking on the volatile instance means only the first call stores its
     * argument. Later calls are ignored, even when they pass a different HttpRequest.
     */
    public static void init(HttpRequest httpRequest) {
        if (null == instance) {
            synchronized (HttpRequestPresenter.class) {
                if (null == instance) {
                    instance = new HttpRequestPresenter(httpRequest);
                }
            }
        }
    }

    @Override
    public void get(String url, Map<String, String> params, ICallback callback) {
        httpRequest.get(url, params, callback);
    }

    @Override
    public void post(String url, String content, ICallback callback) {
        Log.d(TAG, "url:" + url);
        httpRequest.post(url, content, callback);
    }

    @Override
    public void post(String url, Map<String, String> params, ICallback callback) {
        httpRequest.post(url, params, callback);
    }
}
