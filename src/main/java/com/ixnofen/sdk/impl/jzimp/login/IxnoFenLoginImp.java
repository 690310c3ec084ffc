/*
 * Login verification against the JZ server. The channel's login params plus base parameters are
 * posted to JZSDK's auth URL, and Gson parses the answer into UserInfo. Only an answer that parses
 * and carries resultCode "0" reaches onSuccess; everything else, including transport errors,
 * reaches onFailure. getUserInfo reads a stored UserInfo back from SPUtil.
 */
package com.ixnofen.sdk.impl.jzimp.login;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;
import com.ixnofen.sdk.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Login verification at the JZ server (JZ_AUTH_URL) and the user it answered.
 */
public class IxnoFenLoginImp {

    private static volatile IxnoFenLoginImp instance;

    private IxnoFenLoginImp() {
    }

    public static IxnoFenLoginImp getInstance() {
        if (instance == null) {
            synchronized (IxnoFenLoginImp.class) {
                if (instance == null) {
                    instance = new IxnoFenLoginImp();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the channel's login params with the device's base params; a resultCode other than "0"
     * is a failure.
     */
    public void authIxnoFenService(Activity ctx, Map<String, String> params, final ModelCallback<UserInfo> callback,
                                   ConfigWrapper.Action... actions) {
        // Base parameters go in first, so a channel param with the same key overwrites the base
        // value.
        HashMap<String, String> body = DataSdkUtils.getBaseParameter(ctx, actions);
        body.putAll(params);
        HttpRequestPresenter.getInstance().post(JZSDK.getInstance().getAuthURL(), body, new ICallback() {
            @Override
            public void onSuccess(String result) {
                UserInfo userInfo;
                try {
                    // Gson throws JsonSyntaxException, a RuntimeException, on malformed text. The
                    // catch turns that into onFailure with code -1.
                    userInfo = new Gson().fromJson(result, UserInfo.class);
                } catch (RuntimeException e) {
                    callback.onFailure(-1, e);
                    return;
                }
                // fromJson gives null for an empty answer, and the null check keeps that case on
                // the failure path.
                if (userInfo != null && "0".equals(userInfo.getResultCode())) {
                    callback.onSuccess(userInfo);
                } else {
                    callback.onFailure(-1, new IllegalStateException("auth refused: " + result));
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Transport failures keep their own code rather than -1.
                callback.onFailure(code, e);
            }
        });
    }

    /**
     * The user of the last successful login, an empty one before any.
     */
    public UserInfo getUserInfo(Context context) {
        // Parses the string stored under "userInfo". With nothing stored, the "{}" default still
        // yields a UserInfo object rather than null.
        return new Gson().fromJson(SPUtil.getString("userInfo", "{}"), UserInfo.class);
    }
}
