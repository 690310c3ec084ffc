/*
 * Stand-in for the Q1 platform SDK's billing result (com.q1.sdk.entity.PaymentResult, outside code
 * that can't be had): result 0 is paid.
 */
package com.q1.sdk.entity;

public class PaymentResult {

    private int result;

    public PaymentResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
