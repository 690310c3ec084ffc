package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

/**
 * Result of the JZ server's login verification.
 */
public interface AuthLoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(int code, Throwable e);
}
