/*
 * Implements Ijzsdk on the service side. Login authorization and order creation report back
 * through ModelCallback. Each result is re-posted to the main thread before it reaches the
 * caller's notifier, and a successful login is also saved to SPUtil under "userInfo" as UserInfo's
 * JSON string. Order creation, the pay-state report and the exit report call getUserid on the
 * result of IxnoFenLoginImp.getUserInfo, so they need that record to be non-null. isSupportMethod
 * answers only from a fixed list of five names.
 */
package com.ixnofen.sdk.service;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.Ijzsdk;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzimp.game.IxnoFenGameImp;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzimp.pay.IxnoFenPayImp;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.Arrays;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.Map;

/**
 * Service-side Ijzsdk bound to the Activity given at construction. Most calls forward to IxnoFen
 * singletons using that activity rather than one passed by the caller.
 */
public class SdkManager implements Ijzsdk {

    private static final String TAG = "SdkManager";

    /**
     * This is a compile-time constant set to true, so debug() always writes to Logcat.
     */
    private static final boolean ISDEBUG = true;

    private Activity mActivity;

    private JzInitNotifier jzInitNotifier;

    /**
     * Only these names make isSupportMethod return true. authIxnoFenService, initCheck and
     * payDefaultChannel are not in the list, so asking about them returns false.
     */
    private String[] supportedMethods = {
            "initService",
            "createOrderId",
            "reportPayState",
            "uploadRoleInfo",
            "reportExitGame",
    };

    private static final int REQUEST_NECESSARY = 0xFF0F;
    private static final int REQUEST_BASE = 0xFF0E;

    private void debug(String info) {
        if (ISDEBUG) {
            Log.d(TAG, info);
        }
    }

    public SdkManager(Activity activity) {
        mActivity = activity;
    }


    @Override
    @Deprecated
    public void authIxnoFenService(final Activity ctx, Map<String, String> params, final AuthLoginNotifier authLoginNotifier) {
        // Delegates with an empty Action array, so no extra config actions are applied.
        authIxnoFenService(ctx, params, authLoginNotifier, new ConfigWrapper.Action[0]);
    }

    @Override
    public void authIxnoFenService(Activity ctx, Map<String, String> params, final AuthLoginNotifier authLoginNotifier, ConfigWrapper.Action... actions) {
        ModelCallback<UserInfo> callback = new ModelCallback<UserInfo>() {
            @Override
            public void onFailure(final int errcode, final Throwable data) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onFailed(errcode, data);
                    }
                });
            }

            @Override
            public void onSuccess(final UserInfo data) {
                // Stored on the callback's thread before the notifier is posted, so the saved
                // record already exists when onSuccess reaches the caller.
                SPUtil.put("userInfo", data.toString());
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        authLoginNotifier.onSuccess(data);
                    }
                });
            }
        };
        // Uses the ctx passed by the caller, not the stored activity.
        IxnoFenLoginImp.getInstance().authIxnoFenService(ctx, params, callback, actions);
    }

    @Override
    public void createOrderId(final Activity ctx, PayParams payParams, final CreateOrderIdNotifier orderIdNotifier) {
        debug("createOrderId");
        // The user id is looked up with the caller's ctx. If getUserInfo returns null, this throws
        // before any request is made.
        IxnoFenPayImp.getInstance().createOrderId(ctx, payParams, IxnoFenLoginImp.getInstance().getUserInfo(ctx).getUserid(), new ModelCallback<JZOrder>() {
            @Override
            public void onFailure(final int errcode, final Throwable data) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        orderIdNotifier.onFailed(errcode, data);
                    }
                });
            }

            @Override
            public void onSuccess(final JZOrder data) {
                JZSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        orderIdNotifier.onSuccess(data);
                    }
                });
            }
        });
    }

    @Override
    public void initCheck(InitCheckNotifier initCheckNotifier) {
        debug("initCheck");
        IxnoFenGameImp.getInstance().InitCheck(mActivity, initCheckNotifier);
    }

    @Override
    @Deprecated
    public void initService() {
        debug("initService");
        // Delegates with a null notifier, so no completion callback is delivered.
        initService(null);
    }

    @Override
    public void initService(JzInitNotifier initNotifier) {
        // Kept in a field, then handed on to IxnoFenGameImp together with the stored activity.
        jzInitNotifier = initNotifier;
        IxnoFenGameImp.getInstance().InitIxnoFenService(mActivity, jzInitNotifier);

    }

    @Override
    public boolean isSupportMethod(String funName) {

        // Membership test against supportedMethods, using the project's Arrays.contain helper.
        return Arrays.contain(supportedMethods, funName);
    }

    @Override
    public void payDefaultChannel(String type, String params, String version, DefaultCallback defaultCallback) {
        debug("payDefaultChannle");
        // No activity is passed, and defaultCallback goes straight to IxnoFenPayImp without being
        // re-posted to the main thread.
        IxnoFenPayImp.getInstance().payDefaultChannel(type, params, version, defaultCallback);
    }

    @Override
    public void reportExitGame() {
        debug("reportExitGame");
        // The user id comes from getUserInfo on the stored activity, so a null user record throws
        // here.
        IxnoFenGameImp.getInstance().reportExitGame(mActivity, IxnoFenLoginImp.getInstance().getUserInfo(mActivity).getUserid());

    }

    @Override
    public void reportPayState(String extension, String state) {
        debug("reportPayState");
        // Like reportExitGame, this reads the user id through the stored activity before reporting
        // extension and state.
        IxnoFenGameImp.getInstance().reportPayState(mActivity, IxnoFenLoginImp.getInstance().getUserInfo(mActivity).getUserid(), extension, state);
    }

    @Override
    public void uploadRoleInfo(RoleInfo roleinfo) {
        debug("uploadRoleInfo");
        IxnoFenGameImp.getInstance().uploadRoleInfo(mActivity, roleinfo);
    }




}
