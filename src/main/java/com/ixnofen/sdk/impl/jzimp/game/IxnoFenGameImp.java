/*
 * Server calls for the game side of the JZ service, each posted through HttpRequestPresenter to a
 * path under JZSDK's host. Init and the init check report back through notifiers, and init also
 * stores the server's pf and change flag in ConfigWrapper. The pay-state, exit and role reports
 * only log their answers. Init, initCheck and the role report send base parameters built for their
 * Action, while the pay and exit reports post JSON bodies built by Gson.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.bean.AgreementBean;
import com.ixnofen.sdk.impl.dialog.SimpleAgreementDialog;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.jzsdk.da.model.ImlExitInfo;
import com.ixnofen.sdk.impl.jzsdk.da.model.Payment;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.notifier.InitCheckNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game-level calls to the JZ server: init, the agreement check and the pay, exit and role reports.
 */
public class IxnoFenGameImp {

    private static final String TAG = "IxnoFenGameImp";
    /**
     * volatile, so the double-checked getInstance never hands another thread a half-built object.
     */
    private static volatile IxnoFenGameImp instance;

    private IxnoFenGameImp() {
    }

    public static IxnoFenGameImp getInstance() {
        if (instance == null) {
            synchronized (IxnoFenGameImp.class) {
                if (instance == null) {
                    instance = new IxnoFenGameImp();
                }
            }
        }
        return instance;
    }

    /**
     * Plain concatenation: no slash is added or removed between host and path.
     */
    private static String url(String path) {
        return JZSDK.getInstance().getHost() + path;
    }

    /**
     * Keeps the server's pf and change flag in ConfigWrapper, then reports the answer; a refusal
     * or an unreachable server is onFailed. The notifier may be null.
     */
    public void InitIxnoFenService(Activity activity, final JzInitNotifier notifier) {
        HashMap<String, String> params = DataSdkUtils.getBaseParameter(activity, ConfigWrapper.Action.INIT);
        HttpRequestPresenter.getInstance().post(url("/sdk/init"), params, new ICallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Only resultCode "0" counts as success; a missing code reads as "" and fails.
                    if ("0".equals(json.optString("resultCode"))) {
                        // Both values are stored before the notifier hears of success, so its
                        // onSuccess can already read them.
                        ConfigWrapper.getInstance().put(ConfigWrapper.PF, json.optString("pf"));
                        ConfigWrapper.getInstance().put(ConfigWrapper.IS_CHANGE, json.optString("isChange"));
                        if (notifier != null) {
                            notifier.onSuccess(result);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Refusals and unparseable answers reach the same onFailure as transport errors,
                // so the notifier sees a single onFailed either way.
                onFailure(-1, new IllegalStateException("init refused: " + result));
            }

            @Override
            public void onFailure(int code, Throwable e) {
                // Logs, then tells a non-null notifier. A refusal arrives here with code -1.
                Log.e(TAG, "init failed", e);
                if (notifier != null) {
                    notifier.onFailed();
                }
            }
        });
    }

    /**
     * When the server asks for consent (privacyStatus 1) the agreement dialog decides; otherwise
     * the server's answer does.
     */
    public void InitCheck(final Activity activity, final InitCheckNotifier notifier) {
        HashMap<String, String> params = DataSdkUtils.getBaseParameter(activity, ConfigWrapper.Action.INIT);
        HttpRequestPresenter.getInstance().post(url("/sdk/initCheck"), params, new ModelCallback<AgreementBean>() {
            @Override
            public void onSuccess(AgreementBean bean) {
                // A non-zero resultCode fails at once, before any dialog is shown.
                if (!"0".equals(bean.getResultCode())) {
                    notifier.onFailed();
                } else if (bean.getPrivacyStatus() == 1) {
                    SimpleAgreementDialog dialog = new SimpleAgreementDialog(activity, SimpleDialog.POLICIES,
                            bean.getPrivacyUrl(), bean.getAgreementUserUrl());
                    dialog.setOnSimpleAgreementDialogListener(new SimpleAgreementDialog.OnSimpleAgreementDialogListener() {
                        @Override
                        public void onClickAgree() {
                            notifier.onSuccess();
                        }

                        @Override
                        public void onClickNotAgree() {
                            notifier.onFailed();
                        }
                    });
                    dialog.show();
                } else {
                    // Any other privacyStatus passes without asking.
                    notifier.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, Throwable e) {
                Log.e(TAG, "initCheck failed", e);
                notifier.onFailed();
            }
        });
    }

    public void reportPayState(Activity activity, String userid, String orderId, String state) {
        // Uses the pf stored for the PAY action. The body is Gson's JSON of the Payment, not form
        // parameters.
        Payment payment = new Payment(JZSDK.getInstance().getSdkAppId(),
                JZSDK.getInstance().getPf(ConfigWrapper.Action.PAY), userid, orderId, state);
        HttpRequestPresenter.getInstance().post(url("/sdk/payState"), new Gson().toJson(payment), log("reportPayState"));
    }

    public void reportExitGame(Activity activity, String userid) {
        // Same shape as reportPayState, but with the EXIT pf and no order.
        ImlExitInfo exitInfo = new ImlExitInfo(JZSDK.getInstance().getSdkAppId(),
                JZSDK.getInstance().getPf(ConfigWrapper.Action.EXIT), userid);
        HttpRequestPresenter.getInstance().post(url("/sdk/exit"), new Gson().toJson(exitInfo), log("reportExitGame"));
    }

    public void uploadRoleInfo(Activity activity, RoleInfo roleInfo) {
        HashMap<String, String> params = DataSdkUtils.getBaseParameter(activity, ConfigWrapper.Action.SUBMIT_ROLE_INFO);
        // The whole role goes as one JSON string from RoleInfo.toString, beside the base
        // parameters.
        params.put("roleInfo", roleInfo.toString());
        HttpRequestPresenter.getInstance().post(url("/sdk/role"), params, log("uploadRoleInfo"));
    }

    /**
     * Fire-and-forget callback: logs the answer or error tagged with the call's name and tells the
     * caller nothing.
     */
    private static ICallback log(final String call) {
        return new ICallback() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, call + " result=" + result);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                Log.e(TAG, call + " failed", e);
            }
        };
    }
}
