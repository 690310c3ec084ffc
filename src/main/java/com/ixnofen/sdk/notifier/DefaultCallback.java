package com.ixnofen.sdk.notifier;

/**
 * Result of paying an order through the default channel.
 */
public interface DefaultCallback {

    void onSuccess();

    void onFailed();
}
