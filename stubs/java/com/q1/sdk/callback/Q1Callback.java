/*
 * Stand-in for the Q1 platform SDK's callback interface (com.q1.sdk.callback.Q1Callback, outside
 * code that can't be had): what the Q1 SDK reports to the game.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.UploadEntity;

public interface Q1Callback {

    void onAgreePriCallback(boolean isAgreePri);

    void onLoginCallback(LoginResult loginResult);

    void onSwitchAccountCallback();

    void onPaymentCallback(PaymentResult paymentResult);

    void onUpdateTokenCallback(String currentToken, int resultCode);

    void onChangPasswordLoginCallback(LoginResult loginResult);

    void onBindingCallback(BindingResult bindingResult);

    void onAuthCallback(AuthResult authResult);

    void onUpLoadImageResult(int type, String progress, UploadEntity.ResultEntity resultEntity);
}
