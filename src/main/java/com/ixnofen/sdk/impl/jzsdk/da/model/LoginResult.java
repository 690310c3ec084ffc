/*
 * Holds the result of a login as three strings: a result code, the player's unique ID and the user
 * name, with plain getters and setters and a toString that prints all three.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class LoginResult {

    private String resultCode;
    /**
     * 玩家唯一标识ID
     */
    private String userid;
    /**
     * 用户名称
     */
    private String username;

    public String getResultCode() {
        return resultCode;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Prints resultCode and userid inside single quotes but username without them, e.g.
        // LoginResult{resultCode='1', userid='42', username=Tom}.
        return "LoginResult{" +
                "resultCode='" + resultCode + '\'' +
                ", userid='" + userid + '\'' +
                ", username=" + username +
                '}';
    }
}
