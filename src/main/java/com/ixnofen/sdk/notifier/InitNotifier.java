package com.ixnofen.sdk.notifier;

/**
 * 初始化结果, reported to the game.
 */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
