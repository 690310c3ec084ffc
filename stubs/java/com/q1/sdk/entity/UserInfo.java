/*
 * Stand-in for the Q1 platform SDK's signed-in user (com.q1.sdk.entity.UserInfo, outside code that
 * can't be had): its session, which names the account.
 */
package com.q1.sdk.entity;

public class UserInfo {

    private String session;

    public UserInfo(String session) {
        this.session = session;
    }

    public String getSession() {
        return session;
    }
}
