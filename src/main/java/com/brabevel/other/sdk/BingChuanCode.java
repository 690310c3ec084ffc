/*
 * Holds one shared instance with the login and payment callbacks for a channel and the user id
 * that later tracking calls read. setUserLoginRet wraps a session string as {"session": ...} JSON
 * and passes it, with the fixed channel and sub-channel ids, to loginData. The returned bean's
 * open uid then replaces the default user id. The payment methods forward to the stored
 * PayStatusCallBack.
 */
package com.brabevel.other.sdk;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.LoginDataCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class BingChuanCode {

    public final String CHANNEL_ID          = "45";
    public final String CHANNEL_SON_ID     = "41";

    private  static final BingChuanCode BING_CHUAN_CODE = new BingChuanCode();
    private LoginCallBack loginCallBack;
    private PayStatusCallBack payStatusCallBack;
    /**
     * Stays "0" until the loginData callback delivers a user bean; role tracking and pay calls
     * read it.
     */
    public String  userId           = "0";

    private BingChuanCode() {

    }

    public static BingChuanCode getInstance() {
        return BING_CHUAN_CODE;
    }

    public void closePay(){
        if(payStatusCallBack != null){
            payStatusCallBack.closePay();
        }
    }
    public LoginCallBack getLoginCallBack(){
        return loginCallBack;
    }

    public void payFailed(){
        if(payStatusCallBack != null){
            payStatusCallBack.payFailed();
        }
    }

    public void setData(){
        // Reports verification with 0 and an empty string, and needs setPayStatusCallBack to have
        // run first.
        payStatusCallBack.verificationData(0, "");
    }

    public void setLoginCallBack(LoginCallBack callBack){
        this.loginCallBack = callBack;
    }

    public void setPayStatusCallBack(PayStatusCallBack callBack){
        this.payStatusCallBack =callBack;
    }

    public void setUserLoginRet(String  data){
        try{
            JSONObject json = new JSONObject();
            json.put("session", data);
            loginCallBack.loginData(CHANNEL_ID, CHANNEL_SON_ID, json.toString(), new LoginDataCallBack() {
                @Override
                public void userBeanReturn(UserDataBean user_bean) {
                    userId = user_bean.getOpen_uid();
                }
            });
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
