package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

/**
 * Answer of one HTTP request, delivered on the main thread.
 */
public interface ICallback {

    void onSuccess(String result);

    void onFailure(int code, Throwable e);
}
