/*
 * Payment requests to the JZ server. createOrderId merges the PAY base parameters, the stored
 * login token and the PayParams fields, then signs them and posts to JZSDK's order URL. The parsed
 * JZOrder goes straight to the caller's ModelCallback. payDefaultChannel posts an existing order
 * id to the host's /sdk/payDefault path and turns the answer into DefaultCallback's success or
 * failure.
 */
package com.ixnofen.sdk.impl.jzimp.pay;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.jzimp.login.IxnoFenLoginImp;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.EncryptUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders at the JZ server (JZ_ORDER_URL) and payment through its default channel.
 */
public class IxnoFenPayImp {

    private static volatile IxnoFenPayImp instance;

    private IxnoFenPayImp() {
    }

    public static IxnoFenPayImp getInstance() {
        if (instance == null) {
            synchronized (IxnoFenPayImp.class) {
                if (instance == null) {
                    instance = new IxnoFenPayImp();
                }
            }
        }
        return instance;
    }

    /**
     * The order is signed with md5(sdkappid + userid + amount + cpOrderId + appKey); the server's
     * JZOrder, whatever its resultCode, reaches the callback.
     */
    public void createOrderId(Activity ctx, PayParams payParams, String userid, ModelCallback<JZOrder> callback) {
        HashMap<String, String> params = DataSdkUtils.getBaseParameter(ctx, ConfigWrapper.Action.PAY);
        // The token comes from the stored UserInfo, not from the userid argument.
        UserInfo userInfo = IxnoFenLoginImp.getInstance().getUserInfo(ctx);
        // The price as integer text, so 6 becomes "6". This one string is both sent and signed, so
        // the two always agree.
        String amount = String.valueOf(payParams.getPrice());
        params.put("userid", userid);
        params.put("token", userInfo.getToken());
        params.put("amount", amount);
        params.put("count", String.valueOf(payParams.getBuyNum()));
        params.put("productId", payParams.getProductId());
        params.put("productName", payParams.getProductName());
        params.put("productDesc", payParams.getProductDesc());
        params.put("serverId", payParams.getServerId());
        params.put("serverName", payParams.getServerName());
        params.put("roleId", payParams.getRoleId());
        params.put("roleName", payParams.getRoleName());
        params.put("roleLevel", String.valueOf(payParams.getRoleLevel()));
        params.put("cpOrderId", payParams.getOrderID());
        params.put("extension", payParams.getExtension());
        params.put("notifyUrl", payParams.getPayNotifyUrl());
        // The sign input is plain concatenation in a fixed order: sdkappid from the base params,
        // then userid, amount, cpOrderId and the app key. For example, sdkappid "a1", userid "u1",
        // price 6 and order "c9" hash "a1u16c9" followed by the key. Changing any of these values,
        // or their order, changes the sign.
        params.put("sign", EncryptUtils.md5(params.get("sdkappid") + userid + amount
                + payParams.getOrderID() + JZSDK.getInstance().getAppKey()));
        HttpRequestPresenter.getInstance().post(JZSDK.getInstance().getOrderURL(), params, callback);
    }

    /**
     * Pays the order at the server's default channel; any answer but resultCode "0" is onFailed.
     */
    public void payDefaultChannel(String sdkappid, String pf, String orderId, final DefaultCallback callback) {
        // A fresh map rather than base parameters, so only these three fields are sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("sdkappid", sdkappid);
        params.put("pf", pf);
        params.put("orderid", orderId);
        HttpRequestPresenter.getInstance().post(JZSDK.getInstance().getHost() + "/sdk/payDefault", params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Unparseable text lands in the catch and then in onFailed, the same as a
                    // non-zero code.
                    if ("0".equals(new JSONObject(result).optString("resultCode"))) {
                        callback.onSuccess();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onFailed();
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // The transport's code and error are dropped, because DefaultCallback carries no
                // detail.
                callback.onFailed();
            }
        });
    }
}
