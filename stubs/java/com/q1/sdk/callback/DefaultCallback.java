/*
 * Stand-in for the Q1 platform SDK's empty callback (com.q1.sdk.callback.DefaultCallback, outside
 * code that can't be had): every Q1Callback method does nothing.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UploadEntity;

public class DefaultCallback implements Q1Callback {

    @Override
    public void onAgreePriCallback(boolean isAgreePri) {
    }

    @Override
    public void onLoginCallback(LoginResult loginResult) {
    }

    @Override
    public void onSwitchAccountCallback() {
    }

    @Override
    public void onPaymentCallback(PaymentResult paymentResult) {
    }

    @Override
    public void onUpdateTokenCallback(String currentToken, int resultCode) {
    }

    @Override
    public void onChangPasswordLoginCallback(LoginResult loginResult) {
    }

    @Override
    public void onBindingCallback(BindingResult bindingResult) {
    }

    @Override
    public void onAuthCallback(AuthResult authResult) {
    }

    @Override
    public void onUpLoadImageResult(int type, String progress, UploadEntity.ResultEntity resultEntity) {
    }
}
