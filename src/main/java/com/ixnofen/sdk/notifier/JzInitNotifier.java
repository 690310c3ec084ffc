package com.ixnofen.sdk.notifier;

/**
 * Result of the JZ init service; onSuccess receives the server's answer.
 */
public interface JzInitNotifier {

    void onSuccess(String result);

    void onFailed();
}
