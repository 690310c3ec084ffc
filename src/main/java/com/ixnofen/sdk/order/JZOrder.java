/*
 * Carries the JZ server's createOrderId answer in four string fields that are read through getters
 * only.
 */
package com.ixnofen.sdk.order;

/**
 * The JZ server's answer to createOrderId, read by Gson. resultCode "0" means the order exists.
 */
public class JZOrder {

    /**
     * The field names match the answer's JSON keys, which Gson uses by default to fill them, so
     * renaming a field drops its value.
     */
    private String resultCode;
    private String sdk_orderid;
    private String cp_orderid;
    private String extension;

    public String getResultCode() {
        return resultCode;
    }

    public String getSdk_orderid() {
        return sdk_orderid;
    }

    public String getCp_orderid() {
        return cp_orderid;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "JZOrder{resultCode='" + resultCode + "', sdk_orderid='" + sdk_orderid
                + "', cp_orderid='" + cp_orderid + "', extension='" + extension + "'}";
    }
}
