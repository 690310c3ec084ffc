/*
 * Singleton relay like JZAnalytics, but for the IAnalytics2 plugin from PluginFactory, whose
 * events carry an Android Bundle alongside their data. init must run before any event: while the
 * plugin is null, every method returns at once and isSupport gives false. Each event is wrapped in
 * a Runnable given to JZSDK.runOnMainThread.
 */
package com.ixnofen.sdk.plugin;

import android.os.Bundle;

import com.ixnofen.sdk.IAnalytics2;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ICallBackListener;

public class JZAnalytics2 {
    private volatile static JZAnalytics2 instance;
    private IAnalytics2 analyticsPlugin;

    private JZAnalytics2() {
    }

    public static JZAnalytics2 getInstance() {
        if (null == instance) {
            synchronized (JZAnalytics2.class) {
                if (null == instance) {
                    instance = new JZAnalytics2();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化.
     */
    public void init() {
        // A null result leaves the plugin unset, so every call below becomes a no-op. A result of
        // the wrong type throws ClassCastException.
        analyticsPlugin = (IAnalytics2) PluginFactory.getInstance()
                .initPlugin(9);
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String flag) {
        if (analyticsPlugin == null) {
            return false;
        }
        return analyticsPlugin.isSupportMethod(flag);
    }

    /**
     * The listener is handed to the plugin and not invoked here, so when the plugin is missing it
     * is never called back at all.
     */
    public void openGame(final Bundle dataBundle, final ICallBackListener iCallBackListener) {
        if (null == analyticsPlugin) {
            return;
        }

        // Only scheduling failures are caught and printed here. login, logout and the other events
        // let such exceptions reach the caller.
        try {
            JZSDK.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    analyticsPlugin.openGame(dataBundle, iCallBackListener);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void login(final Bundle dataBundle, final String gameUserID) {
        if (analyticsPlugin == null) {
            return;
        }
        // The Bundle is captured by reference, not copied. A caller that modifies it after this
        // returns may change what the plugin sees when the runnable runs.
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.login(dataBundle, gameUserID);
            }
        });
    }

    public void logout(final Bundle dataBundle) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.logout(dataBundle);
            }
        });
    }

    public void registered(final Bundle dataBundle, final String gameUserID) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                analyticsPlugin.registered(dataBundle, gameUserID);
            }
        });
    }

    /**
     * The five values are forwarded in one call, and virtualCoinAmount stays a double, so no
     * rounding happens here.
     */
    public void pay(final Bundle dataBundle, final PayParams payParams, final String virtualCurrency, final String orderId, final double virtualCoinAmount) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.pay(dataBundle, payParams, virtualCurrency, orderId, virtualCoinAmount);
            }
        });
    }

    /**
     * Passes a whole RoleInfo object, unlike login and registered, which pass only the game user
     * id string.
     */
    public void submitRoleInfo(final Bundle dataBundle, final RoleInfo roleInfo) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.submitRoleInfo(dataBundle, roleInfo);
            }
        });
    }

}
