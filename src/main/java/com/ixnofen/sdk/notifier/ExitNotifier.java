package com.ixnofen.sdk.notifier;

/**
 * 退出结果, reported to the game.
 */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
