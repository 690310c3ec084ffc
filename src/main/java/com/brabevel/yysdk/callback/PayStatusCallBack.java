package com.brabevel.yysdk.callback;

/**
 * The outcome of a payment. A channel reports a finished payment through verificationData (0 means
 * paid); BrabeVel checks it at the server and then calls paySuccessful or payFailed.
 */
public interface PayStatusCallBack {

    void payFailed();

    void paySuccessful();

    void closePay();

    void verificationData(int code, String data);
}
