/*
 * Holds one user's login result as mutable string fields and serializes them to a JSON object
 * string in toString. SdkManager stores that string in preferences after a successful login.
 */
package com.ixnofen.sdk.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息类.
 */
public class UserInfo {

    /**
     * Defaults to "-1" when the no-argument constructor is used. The six-argument constructor
     * overwrites it.
     */
    private String resultCode = "-1";
    /**
     * 用户的uid.
     */
    private String userid;
    /**
     * 用户的账号.
     */
    private String useraccount;
    /**
     * 用户的真实账号.
     */
    private String realuserid;
    private String extension;
    /**
     * 用户的token.
     */
    private String token;
    /**
     * Neither constructor sets this field. It stays null until setIsnew is called.
     */
    private String isnew;

    public UserInfo() {
    }

    /**
     * realuserid comes last in the parameter list even though it is declared before extension, so
     * watch the argument order at call sites.
     */
    public UserInfo(String resultCode, String userid, String useraccount, String extension, String token, String realuserid) {
        this.resultCode = resultCode;
        this.userid = userid;
        this.useraccount = useraccount;
        this.extension = extension;
        this.token = token;
        this.realuserid = realuserid;
    }

    public String getExtension() {
        return extension;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getRealuserid() {
        return realuserid;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getToken() {
        return token;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getUserid() {
        return userid;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setRealuserid(String realuserid) {
        this.realuserid = realuserid;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Android's JSONObject.put removes the key when the value is null, so unset fields are
        // left out. For example, a new UserInfo() serializes as {"resultCode":"-1"}.
        JSONObject object = new JSONObject();
        try {
            object.put("resultCode", resultCode);
            object.put("userid", userid);
            object.put("useraccount", useraccount);
            object.put("extension", extension);
            object.put("token", token);
            object.put("isnew", isnew);
            object.put("realuserid", realuserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
