/*
 * Bundles the five strings needed for a payment action: the app identifier and product ID from the
 * aggregation backend, the logged-in userid, the backend order number and the payment action.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class Payment {
    private String sdkappid;	//	聚合后台分配的应用标识
    private String pf	;//	产品ID，聚合后台的产品ID
    private String userid	;//	支付前登录的用户userid
    private String orderid	;//	聚合后台的订单号
    private String payact;	//	支付动作

    /**
     * Takes all five values by position, in field order. Every parameter is a String, so swapping
     * two arguments still compiles without error, and callers must keep this order.
     */
    public Payment(String sdkappid, String pf, String userid, String orderid, String payact) {
        this.sdkappid = sdkappid;
        this.pf = pf;
        this.userid = userid;
        this.orderid = orderid;
        this.payact = payact;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPayact() {
        return payact;
    }

    public String getPf() {
        return pf;
    }

    public String getSdkappid() {
        return sdkappid;
    }

    public String getUserid() {
        return userid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayact(String payact) {
        this.payact = payact;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
