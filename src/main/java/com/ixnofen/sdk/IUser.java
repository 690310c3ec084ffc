/*
 * Channel user plug-in: login, account switching, logout, exit, verification, gift codes and the
 * account center.
 */
package com.ixnofen.sdk;

/**
 * 用户插件 (plug-in type 1).
 */
public interface IUser {

    boolean isSupportMethod(String methodName);

    void login();

    void loginCustom(String customData);

    void switchLogin();

    void logout();

    void exit();

    void isVerified();

    void postGiftCode(String code);

    void showAccountCenter();

    void hideAccountCenter();
}
