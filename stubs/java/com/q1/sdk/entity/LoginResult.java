/*
 * Stand-in for the Q1 platform SDK's sign-in result (com.q1.sdk.entity.LoginResult, outside code
 * that can't be had): result 0 is signed in.
 */
package com.q1.sdk.entity;

public class LoginResult {

    private int result;
    private String message;
    private UserInfo userInfo;

    public LoginResult(int result, String message, UserInfo userInfo) {
        this.result = result;
        this.message = message;
        this.userInfo = userInfo;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
