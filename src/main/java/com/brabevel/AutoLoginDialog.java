/*
 * Shows a non-cancelable dialog that counts down four seconds and then logs in with the stored
 * token, unless the user taps the switch-account text first. onCreate inflates the layout and
 * binds the views, and onStart starts the countdown. When the timer finishes, it creates an
 * AutoLoginHelper that reports back to this dialog through onLoginSuccess or onLoginFailed.
 * Success stores the new token and name, fills AppConstants and passes the oauth token to the
 * callback taken from SdkManager in show().
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

public class AutoLoginDialog extends BaseDialog implements View.OnClickListener, LoginResultListener {

    public Activity activity;

    public CountDownTimer countDownTimer;
    public TextView userNameText;
    public TextView countdownText;
    public TextView switchAccountText;

    public LoginHelper helper;
    public LoginCallBack loginCallBack;

    public AutoLoginDialog(Context context, Activity activity, int themeResId) {
        super(context, themeResId);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            SdkManager.getInstance().setDialogShowing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        countDownTimer.cancel();
        dismiss();
        SdkManager.getInstance().onDialogClosed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(activity, "layout", "automatic_login_layout"));
        setCancelable(false);
        //绑定view
        bindViews();
        //创建不同登录类型的helper
        createHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
        userNameText.setText("账号：" + PrefsStore.getName());
        // Four-second countdown that ticks every 500 ms; onTick truncates to whole seconds, so
        // 3600 ms remaining shows as 3s.
        countDownTimer = new CountDownTimer(4 * 1000, 500) {
            @Override
            public void onFinish() {
                // A new helper replaces the one from createHelper. The dialog is dismissed as soon
                // as login starts but stays the listener for its result.
                helper = new AutoLoginHelper(activity);
                helper.login(PrefsStore.getToken(), AutoLoginDialog.this);
                AutoLoginDialog.this.dismiss();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf((int) (millisUntilFinished / 1000)); //毫秒转化为秒
                countdownText.setText("自动登录中" + seconds + "s");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is read after showing so onLoginSuccess can forward the oauth token; it is
        // read even when super.show() threw.
        loginCallBack = SdkManager.getInstance().loginCallBack;
    }

    @Override
    public void onLoginFailed(int code) {
        // Only these three codes empty the stored token and random account, and any other code
        // keeps them; every failure still tells SdkManager the dialog closed.
        if (code == 1101 || code == 1102 || code == 1103) {
            PrefsStore.setToken("");
            PrefsStore.setRandomAccount("");
        }
        SdkManager.getInstance().onDialogClosed();
    }

    @Override
    public void onLoginSuccess(UserDataBean dataBean) {
        PrefsStore.setToken(dataBean.getAccess_token());
        PrefsStore.setName(dataBean.getName());
        AppConstants.uid = dataBean.getUid();
        AppConstants.mobile = dataBean.getMobile();
        AppConstants.isIdcard = dataBean.getIs_idcard();
        loginCallBack.login(dataBean.getOauth_token());
        dismiss();
        SdkManager.getInstance().onLoginComplete();
        if (SdkManager.getInstance().config != null) {
            if (SdkManager.getInstance().config.getAfter_login() != null) {
                SdkManager.getInstance().reportEvent("after_login", SdkManager.getInstance().config.getAfter_login(), null);
            }
        }

    }

    public final void bindViews() {
        // Ids are resolved by type and name through MappingDerUtil, so the layout must define all
        // three of these names.
        userNameText = this.findViewById(MappingDerUtil.getResource(activity, "id", "tv_automatic_user_name"));
        countdownText = this.findViewById(MappingDerUtil.getResource(activity, "id", "tv_countdown"));
        switchAccountText = this.findViewById(MappingDerUtil.getResource(activity, "id", "tv_switch_account"));
        switchAccountText.setOnClickListener(this);
    }

    public final void createHelper() {
        helper = new AutoLoginHelper(activity);
    }
}
