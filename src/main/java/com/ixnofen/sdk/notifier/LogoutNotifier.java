package com.ixnofen.sdk.notifier;

/**
 * 登出结果, reported to the game.
 */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
