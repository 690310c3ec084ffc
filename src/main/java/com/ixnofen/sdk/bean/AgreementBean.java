/*
 * Holds agreement and privacy URLs, a pass-through extension string, a result code and an integer
 * privacy status, with plain getters and setters and no validation.
 */
package com.ixnofen.sdk.bean;

public class AgreementBean {

    /**
     * agreementUserUrl  用户协议
     * privacyUrl  隐私
     * extension 透传数据
     * resultCode
     */
    private String agreementUserUrl;
    private String privacyUrl;
    private String extension;
    private String resultCode;
    /**
     * Unlike the string fields, which start as null, privacyStatus starts at 0, so 0 cannot be
     * told apart from a value that was never set.
     */
    private int privacyStatus;


    public String getAgreementUserUrl() {
        return agreementUserUrl;
    }

    public String getExtension() {
        return extension;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setAgreementUserUrl(String agreementUserUrl) {
        this.agreementUserUrl = agreementUserUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
