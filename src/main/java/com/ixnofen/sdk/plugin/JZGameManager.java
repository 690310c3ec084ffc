/*
 * Singleton relay between the game and the Ijzsdk plugin that PluginFactory supplies, covering
 * service init, init check, login auth, order creation, payment, role upload and exit reporting.
 * init must run first. While the plugin is null, each method writes a debug line and returns
 * without calling any notifier. Otherwise each call is wrapped in a Runnable handed to
 * JZSDK.runOnMainThread, and results come back only through the notifier or callback objects the
 * plugin receives.
 */
package com.ixnofen.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.Map;

public class JZGameManager {
    public static final boolean DEBUG = true;
    public static final String TAG = "JZGameManager";
    /**
     * Logs at debug level under TAG. Every public method calls this before its null check.
     */
    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
    private volatile static JZGameManager instance;
    private Ijzsdk jzSdkPlugin;

    private JZGameManager() {
    }

    public static JZGameManager getInstance() {
        if (null == instance) {
            synchronized (JZGameManager.class) {
                if (null == instance) {
                    instance = new JZGameManager();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化.
     */
    public void init() {
        debug("init");
        // A null result is kept and turns every relay method into a logged no-op.
        jzSdkPlugin = (Ijzsdk) PluginFactory.getInstance().initPlugin(8);
    }

    public void initCheck(final InitCheckNotifier initCheckNotifier) {
        debug("initCheck");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.initCheck(initCheckNotifier);
            }
        });
    }


    public void uploadRoleInfo(final RoleInfo roleInfo) {
        debug("uploadRoleInfo");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.uploadRoleInfo(roleInfo);
            }
        });
    }


    public void authIxnoFenService(final Activity context,
                                  final Map<String, String> params, final AuthLoginNotifier authLoginNotifier) {
        // Overload without actions that passes an empty ConfigWrapper.Action array, so on this
        // path the plugin gets an empty array, not null.
        authIxnoFenService(context, params, authLoginNotifier, new ConfigWrapper.Action[0]);
    }

    public void authIxnoFenService(final Activity context,
                                  final Map<String, String> params, final AuthLoginNotifier authLoginNotifier, final ConfigWrapper.Action... action) {
        debug("authIxnoFenService");
        if (null == jzSdkPlugin) {
            return;
        }
        // Logged only after the null check passes, so seeing both lines in the log shows that the
        // plugin was present.
        debug("jzSdkPlugin not null");
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // action is the varargs array captured as is, so the plugin receives the same
                // array object the caller passed.
                jzSdkPlugin.authIxnoFenService(context, params, authLoginNotifier, action);
            }
        });
    }

    /**
     * All four arguments are captured as finals and reach the plugin unchanged when the runnable
     * runs.
     */
    public void payDefaultChannel(final String sdkappid, final String pf, final String orderID, final DefaultCallback defaultCallback) {
        debug("payDefaultChannle");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.payDefaultChannel(sdkappid, pf, orderID, defaultCallback);
            }
        });
    }

    /**
     * orderid and state go to the plugin as given. Nothing here ties them to an order made by
     * createOrderId.
     */
    public void reportPayState(final String orderid, final String state) {
        debug("reportPayState");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.reportPayState(orderid, state);
            }
        });
    }

    /**
     * 游戏通知退出游戏
     **/
    public void reportExitGame() {
        debug("reportExitGame");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // Nothing is returned and no notifier is passed, so this method gives the caller
                // no sign that the report happened.
                jzSdkPlugin.reportExitGame();
            }
        });
    }

    /**
     * activity stays referenced by the runnable until the runnable runs.
     */
    public void createOrderId(final Activity activity, final PayParams data, final CreateOrderIdNotifier createOrderIdNotifier) {
        debug("createOrderId");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.createOrderId(activity, data,createOrderIdNotifier);
            }
        });
    }

    /**
     * 初始化插件服务.
     */
        public void initService(final JzInitNotifier jzInitNotifier) {
            // Newer form of initService that passes a JzInitNotifier. The deprecated no-argument
            // form below gives the plugin no notifier.
            debug("initService new ");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                jzSdkPlugin.initService(jzInitNotifier);
            }
        });
    }

    /**
     * 初始化插件服务.
     */
    @Deprecated
    public void initService() {

        debug("initService");
        if (null == jzSdkPlugin) {
            return;
        }

        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // Calls the plugin's no-argument overload of initService.
                jzSdkPlugin.initService();
            }
        });
    }
}
