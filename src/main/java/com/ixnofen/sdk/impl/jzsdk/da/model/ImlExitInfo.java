/*
 * Holds the three identifiers sdkappid, pf and userid as plain mutable strings; the constructor
 * sets all three at once and the setters can change any of them later, with no checks for null or
 * empty values.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class ImlExitInfo {
            private String sdkappid;
            private String pf;
    private String userid;

    public ImlExitInfo(String sdkappid, String pf, String userid) {
        this.sdkappid = sdkappid;
        this.pf = pf;
        this.userid = userid;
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
