package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

/**
 * 切换账号结果, reported to the game.
 */
public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String errCode, String errMsg);

    void onCancel();
}
