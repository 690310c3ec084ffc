package com.ixnofen.sdk.notifier;

/**
 * Result of the init check: onSuccess when the user agreed to the agreement or none is needed.
 */
public interface InitCheckNotifier {

    void onSuccess();

    void onFailed();
}
