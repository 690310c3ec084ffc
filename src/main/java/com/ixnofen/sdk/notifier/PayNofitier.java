package com.ixnofen.sdk.notifier;

/**
 * 支付结果, reported to the game.
 */
public interface PayNofitier {

    void onSuccess(String orderId, String sku, String token);

    void onCancel(String code);

    void onFailed(String orderId, String errCode, String errMsg);
}
