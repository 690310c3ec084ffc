package com.ixnofen.sdk.notifier;

/**
 * 实名认证结果, reported to the game.
 */
public interface VerifiedNotifier {

    void onSuccess(boolean verifiedStatus, int age, String name);
}
