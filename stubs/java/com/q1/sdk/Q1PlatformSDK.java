/*
 * Stand-in for the Q1 platform SDK's entry class (com.q1.sdk.Q1PlatformSDK, outside code that
 * can't be had): a two-button privacy agreement, a plain sign-in of account 1 that a switch moves
 * to the next account, billing that answers unpaid, and a record of the lifecycle calls it gets.
 */
package com.q1.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class Q1PlatformSDK {

    /** Billing answers unpaid (result 1); only tests set this to have it answer paid (result 0). */
    public static boolean paid = false;
    /** The number of the account the sign-in offers; its session is "q1user" and the number. */
    public static int account = 1;
    /** The activity lifecycle calls received, by name. */
    public static final List<String> lifecycle = new ArrayList<String>();

    private static Activity activity;
    private static Q1Callback callback;

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void setCallback(Q1Callback c) {
        callback = c;
    }

    /**
     * Shows the privacy agreement; agree or disagree reaches the callback's onAgreePriCallback.
     */
    public static void init(Activity a, final Q1Callback c) {
        setActivity(a);
        setCallback(c);
        new AlertDialog.Builder(a)
                .setTitle("隐私协议")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.onAgreePriCallback(true);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.onAgreePriCallback(false);
                    }
                })
                .show();
    }

    /**
     * Offers the current account; signing in answers result 0 with its session.
     */
    public static void login() {
        final String session = "q1user" + account;
        new AlertDialog.Builder(activity)
                .setTitle("Q1 登录")
                .setMessage("账号：" + session)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onLoginCallback(new LoginResult(0, "", new UserInfo(session)));
                    }
                })
                .show();
    }

    /**
     * Moves to the next account, tells the game, and offers the sign-in.
     */
    public static void switchAccount() {
        account++;
        callback.onSwitchAccountCallback();
        login();
    }

    public static void pay(int serverId, String productId, String userId, String orderNo, String amount,
                           String orderName, String orderSign, String currency) {
        callback.onPaymentCallback(new PaymentResult(paid ? 0 : 1));
    }

    public static void onStart() {
        lifecycle.add("onStart");
    }

    public static void onRestart() {
        lifecycle.add("onRestart");
    }

    public static void onResume() {
        lifecycle.add("onResume");
    }

    public static void onPause() {
        lifecycle.add("onPause");
    }

    public static void onDestroy() {
        lifecycle.add("onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        lifecycle.add("onRequestPermissionsResult");
    }
}
