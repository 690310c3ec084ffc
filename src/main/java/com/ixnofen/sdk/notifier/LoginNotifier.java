package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

/**
 * 登录结果, reported to the game.
 */
public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String errCode, String errMsg);

    void onCancel();
}
