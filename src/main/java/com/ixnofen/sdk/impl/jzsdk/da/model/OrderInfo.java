/*
 * Pairs an integer result code with an order number string; the no-argument constructor leaves
 * resultCode at 0 and orderno at null until the setters run.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class OrderInfo {

    private int resultCode;
    private String orderno;


    public OrderInfo(){

    }

    public OrderInfo(int resultCode, String orderno, String cpOrderid) {
        this.resultCode = resultCode;
        this.orderno = orderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }


    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
