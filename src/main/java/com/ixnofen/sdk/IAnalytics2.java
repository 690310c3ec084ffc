/*
 * Analytics calls that each carry a Bundle of extra data beside their own arguments.
 * isSupportMethod lets a caller ask about a call by name before making it.
 */
package com.ixnofen.sdk;

import android.os.Bundle;

import com.ixnofen.sdk.notifier.ICallBackListener;

/**
 * 第二统计插件 (plug-in type 9), with Bundle-based calls.
 */
public interface IAnalytics2 {

    boolean isSupportMethod(String methodName);

    void openGame(Bundle dataBundle, ICallBackListener iCallBackListener);

    void login(Bundle dataBundle, String gameUserID);

    void logout(Bundle dataBundle);

    void registered(Bundle dataBundle, String gameUserID);

    void pay(Bundle dataBundle, PayParams payParams, String virtualCurrency, String orderId, double virtualCoinAmount);

    void submitRoleInfo(Bundle dataBundle, RoleInfo roleInfo);
}
