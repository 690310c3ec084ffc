package com.brabevel.yysdk.bean;

import java.io.Serializable;

/**
 * One account in PrefsStore's list of recent accounts.
 */
public class AccountDataBean implements Serializable {

    private String account;

    public AccountDataBean(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
