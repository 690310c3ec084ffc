/*
 * JZ service contract. Init and the init check come first, then login verification, order
 * creation, default-channel payment and the reports. Results come back through notifier callbacks,
 * not return values.
 */
package com.ixnofen.sdk;

import android.app.Activity;

import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.Map;

/**
 * The JZ service plug-in (type 8): talks to the JZ server for init, login, orders and reports.
 */
public interface Ijzsdk {

    boolean isSupportMethod(String funName);

    /**
     * Takes no notifier, so the caller learns nothing of the init result.
     */
    @Deprecated
    void initService();

    void initService(JzInitNotifier initNotifier);

    void initCheck(InitCheckNotifier initCheckNotifier);

    @Deprecated
    void authIxnoFenService(Activity ctx, Map<String, String> params, AuthLoginNotifier authLoginNotifier);

    /**
     * The Action values pick the base parameters that go with the login, as in IxnoFenLoginImp,
     * which hands them to DataSdkUtils.getBaseParameter.
     */
    void authIxnoFenService(Activity ctx, Map<String, String> params, AuthLoginNotifier authLoginNotifier, ConfigWrapper.Action... actions);

    void createOrderId(Activity ctx, PayParams payParams, CreateOrderIdNotifier orderIdNotifier);

    void payDefaultChannel(String sdkappid, String pf, String orderId, DefaultCallback defaultCallback);

    void reportPayState(String orderId, String state);

    void reportExitGame();

    void uploadRoleInfo(RoleInfo roleInfo);
}
