/*
 * Contract for asynchronous HTTP calls: a GET with query parameters, or a POST with text or form
 * parameters, each answered through ICallback.
 */
package com.ixnofen.sdk.impl.yong.base.proxyframework.net;

import java.util.Map;

public interface HttpRequest {

    void get(String url, Map<String, String> params, ICallback callback);

    void post(String url, String content, ICallback callback);

    void post(String url, Map<String, String> params, ICallback callback);
}
