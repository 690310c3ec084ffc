/*
 * Payment plug-in: pays with a PayParams and supplies an order extension string.
 */
package com.ixnofen.sdk;

/**
 * 支付插件 (plug-in type 2).
 */
public interface IPay {

    boolean isSupportMethod(String methodName);

    void pay(PayParams data);

    String getOrderExtension();
}
