/*
 * Static pass-throughs from the Q1 channel into the Q1 platform SDK, each forwarding its arguments
 * unchanged and in the same order. The class keeps no state of its own.
 */
package com.brabevel.other.sdk;

import android.app.Activity;

import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.callback.Q1Callback;

/**
 * Hands the Q1 channel's calls to the Q1 platform SDK: sign-in and billing to Q1PlatformSDK,
 * tracking to its Advertiser.
 */
public class Q1SdkHelper {

    /**
     * Shows the privacy agreement; the answer reaches the callback's onAgreePriCallback.
     */
    public static void init(Activity activity, Q1Callback callback) {
        Q1PlatformSDK.init(activity, callback);
    }

    public static void setActivity(Activity activity) {
        Q1PlatformSDK.setActivity(activity);
    }

    public static void setCallBack(Q1Callback callback) {
        Q1PlatformSDK.setCallback(callback);
    }

    public static void login() {
        Q1PlatformSDK.login();
    }

    public static void switchAccount() {
        Q1PlatformSDK.switchAccount();
    }

    /**
     * serverId goes as an int while amount stays a String, and orderSign passes through exactly as
     * given. The caller builds all of these from the order's data.
     */
    public static void pay(int serverId, String productId, String userId, String orderNo, String amount,
                           String orderName, String orderSign, String currency) {
        Q1PlatformSDK.pay(serverId, productId, userId, orderNo, amount, orderName, orderSign, currency);
    }

    /**
     * trackSdkLogin and trackUserLogin take the same single uid and reach different Advertiser
     * methods. Which one a caller picks is their only difference here.
     */
    public static void trackSdkLogin(String uid) {
        Advertiser.getInstance().trackSdkLogin(uid);
    }

    public static void trackUserLogin(String uid) {
        Advertiser.getInstance().trackUserLogin(uid);
    }

    public static void trackSelectServer(int serverId, String userId) {
        Advertiser.getInstance().trackSelectServer(serverId, userId);
    }

    /**
     * The three role trackers share one argument order: server id, user id, role name, role id,
     * level. Unlike the MWChannels role calls, they take no server name.
     */
    public static void trackCreateRole(int serverId, String userId, String roleName, String roleId, int level) {
        Advertiser.getInstance().trackCreateRole(serverId, userId, roleName, roleId, level);
    }

    public static void trackRoleLogin(int serverId, String userId, String roleName, String roleId, int level) {
        Advertiser.getInstance().trackRoleLogin(serverId, userId, roleName, roleId, level);
    }

    public static void trackLevelUp(int serverId, String userId, String roleName, String roleId, int level) {
        Advertiser.getInstance().trackLevelUp(serverId, userId, roleName, roleId, level);
    }
}
