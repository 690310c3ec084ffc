/*
 * Wraps one IUser plugin behind a lazily created singleton, so callers reach login, logout,
 * account switching, the account center and exit through one entry point. init() must run first.
 * Until it does, every user operation returns without effect, and isSupport returns false. Most
 * operations are posted to the main thread through JZSDK.runOnMainThread, but isVerified and
 * postGiftCode call the plugin on the caller's thread. Both login overloads, logout and
 * switchLogin also bump SimpleRecord counters before they dispatch.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.IUser;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.impl.SimpleDefaultUser;
import com.ixnofen.sdk.impl.SimpleRecord;
import com.ixnofen.sdk.utils.LogUtils;

/**
 * 用户插件接口 该接口用来实现用户的操作，如：登录 注销。
 * 调用会被转到主线程执行。
 */
public class JZUser {

    private static final String TAG = "JZUser";

    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private static volatile JZUser instance;

    /**
     * Written only by init(). The posted Runnables read this field when they run on the main
     * thread, so a later init() changes which plugin an already queued call reaches.
     */
    private IUser userPlugin;

    /**
     * 使用单例模式.
     */
    public static JZUser getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (JZUser.class) {
                if (instance == null) {
                    instance = new JZUser();
                }
            }
        }
        return instance;
    }

    /**
     * 退出接口
     */
    public void exit() {
        // The guard is checked on the caller's thread. The call itself runs later on the main
        // thread.
        if (userPlugin == null) return;
        LogUtils.i(TAG, "exit()");
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.exit();
            }
        });
    }

    /**
     * 隐藏账号中心接口
     */
    public void hideAccountCenter() {
        if (userPlugin == null) return;

        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.hideAccountCenter();
            }
        });
    }


    /**
     * 初始化，未找到用户插件时使用默认实现.
     */
    public void init() {
        // Asks PluginFactory for plugin type 1. The cast throws ClassCastException if the factory
        // returns an object that is not an IUser.
        userPlugin = (IUser)PluginFactory.getInstance().initPlugin(1);
        JZSDK.getInstance().getMetaData().getString("PF");
        // A null result means no user plugin was found, so the default implementation built from
        // the SDK context is used instead.
        if (userPlugin == null) {
            userPlugin = new SimpleDefaultUser(JZSDK.getInstance().getContext());
        }

    }

    /**
     * 查询用户插件是否支持此方法.
     * @param methodName 方法名称.
     * @return 是否支持.
     */
    public boolean isSupport(String methodName) {
        if (userPlugin == null) return false;
        return userPlugin.isSupportMethod(methodName);
    }

    /**
     * 实名认证接口
     */
    public void isVerified() {
        if (userPlugin == null) return;
        // Runs synchronously on whatever thread calls it, not on the main thread.
        userPlugin.isVerified();
    }

    /**
     * 聚尊登陆接口
     */
    public void login() {
        if (userPlugin == null) return;
        // Incremented on the caller's thread before the call is queued, so the count tracks
        // requests made, not logins completed.
        SimpleRecord.login++;
        LogUtils.i(TAG, "login()");
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.login();
            }
        });
    }

    /**
     * 聚尊登陆接口 该接口允许传入自定义字符串
     *
     * @param customData 自定义的字符串
     */
    public void login(final String customData) {
        if (userPlugin == null) return;
        SimpleRecord.login++;
        LogUtils.i(TAG, "loginCustom()");
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // customData is final so the anonymous Runnable can capture it. It is forwarded to
                // loginCustom rather than login.
                userPlugin.loginCustom(customData);
            }
        });
    }

    /**
     * 聚尊登出接口
     */
    public void logout() {
        if (userPlugin == null) return;
        SimpleRecord.logout++;
        LogUtils.i(TAG, "logout()");
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.logout();
            }
        });
    }

    /**
     * 发放礼包
     *
     * @param code 礼包码.
     */
    public void postGiftCode(String code) {
        if (userPlugin == null) return;
        // Like isVerified, this runs on the caller's thread.
        userPlugin.postGiftCode(code);
    }

    /**
     * 打开账号中心
     */
    public void showAccountCenter() {
        if (userPlugin == null) return;
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.showAccountCenter();
            }
        });
    }

    /**
     * 聚尊切换账号接口
     */
    public void switchLogin() {
        if (userPlugin == null) return;
        SimpleRecord.switchAccount++;
        LogUtils.i(TAG, "switchLogin()");
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                userPlugin.switchLogin();
            }
        });
    }

}
