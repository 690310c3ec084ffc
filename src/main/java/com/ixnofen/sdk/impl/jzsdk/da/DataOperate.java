/*
 * Builds telemetry reports (init, login, order creation, pay status, real-name and role info),
 * encrypts each one and posts it to a fixed report URL. A single instance is created through
 * getInstance, whose constructor captures app and device fields once; every report reuses those
 * fields. Each report is a JSON object whose "rows" array holds values only, in a fixed position
 * order, so the order in which the add helpers put values is the only thing that identifies each
 * field. The JSON text goes through getEncryptedString, is sent with HttpRequestPresenter.post,
 * and most callbacks then go through processResult, which maps the server's resultCode onto
 * HCallBack.success or fail.
 */
package com.ixnofen.sdk.impl.jzsdk.da;

import android.app.Activity;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.impl.jzsdk.da.model.LoginResult;
import com.ixnofen.sdk.impl.jzsdk.da.model.OrderInfo;
import com.ixnofen.sdk.impl.jzsdk.da.model.RequestOrderInfo;
import com.ixnofen.sdk.impl.jzsdk.da.tools.DataSdkUtils;
import com.ixnofen.sdk.impl.jzsdk.da.tools.MCrypt;
import com.ixnofen.sdk.impl.jzsdk.da.tools.NetWorkUtils;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.HttpRequestPresenter;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ICallback;
import com.ixnofen.sdk.impl.yong.base.proxyframework.net.ModelCallback;
import com.ixnofen.sdk.utils.SPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataOperate {

    /**
     * Tag used by debug and by the direct Log.d call in reportpaystatus.
     */
    private static final String TAG = "DataOperate";
    // 是否显示Log
    private static final boolean ISDEBUG = true;

    /**
     * Read from JZSDK in initBase; these two values open the rows of every report.
     */
    private String sdkappid;
    private String pf;

    /**
     * Activity given to the first getInstance call; used for the package name, device lookups and
     * network checks.
     */
    private Activity mActivity;
    /**
     * In-memory copies of the user identity, backed by SPUtil under the keys "userid" and
     * "username" so they outlive the process.
     */
    private String userid;
    private String username;

    // 游戏包名
    private String GamePackage;
    // 游戏版本号
    private String GameVersion;
    // 用户设备信息
    private String imei;
    /**
     * Device and network fields are filled once in initBase and are not refreshed unless init is
     * called again.
     */
    private String imsi;
    private String ph_BRAND;
    private String ph_Model;
    private String ph_OsVersion;
    private String ph_NetMode;

    /**
     * One endpoint per report type; reportlogin and reportloginOrExit both post to the login
     * endpoint.
     */
    private static final String url_reportinit = "http://report.example/Log/reportinit";
    private static final String url_reportlogin = "http://report.example/Log/reportlogin";
    private static final String url_createOrderNO = "http://report.example/Log/createOrderNo";
    private static final String url_reportpaystatus = "http://report.example/Log/reportpaystatus";
    private static final String url_reportRealNameInfo = "http://report.example/Log/reportRealNameInfo";
    private static final String url_reportRoleInfo = "http://report.example/Log/reportRoleInfo";

    /**
     * Shared instance set by getInstance.
     */
    public static DataOperate instance;

    /**
     * Construction runs init at once, so the device fields are ready before any report method can
     * run.
     */
    private DataOperate(Activity activity) {
        this.mActivity = activity;
        init();
    }

    /**
     * Public, so a caller can re-run initBase to re-read the SDK ids and device fields, for
     * example after the network type has changed.
     */
    public void init(){
        initBase();
    }

    /**
     * JZSDK must already have its app id and pf set before the first getInstance call, because
     * they are copied here only once.
     */
    private void initBase(){
        requestPermission();
        this.sdkappid = JZSDK.getInstance().getSdkAppId();
        this.pf = JZSDK.getInstance().getPf();
        debug("sdkappid="+sdkappid+";pf="+pf);

        this.GamePackage = mActivity.getPackageName();
        this.GameVersion = DataSdkUtils.getVersionCode(mActivity);
        debug("GamePackage="+GamePackage+";GameVersion="+GameVersion);
        this.imei = DataSdkUtils.getIMEI(mActivity);
        this.imsi = DataSdkUtils.getIMSI(mActivity);
        debug("imsi="+imsi+";imei="+imei);

        this.ph_BRAND = DataSdkUtils.getDeviceBrand();
        this.ph_Model = DataSdkUtils.getSystemModel();
        this.ph_OsVersion = DataSdkUtils.getSystemVersion();
        debug("ph_BRAND="+ph_BRAND+";ph_Model="+ph_Model+";ph_OsVersion="+ph_OsVersion);

        // Network type at construction time; later reports keep sending this value even if the
        // connection changes.
        ph_NetMode = NetWorkUtils.getAPNType2(mActivity);
        debug("ph_NetMode="+ph_NetMode);
    }

    private void requestPermission() {
    }


    /**
     * Loads lazily from SPUtil when the field is null or empty; if nothing was stored, the result
     * is the default "".
     */
    public String getUserId(){
        if (this.userid == null || "".equals(this.userid)) {
            this.userid = (String) SPUtil.get("userid","");
        }
        return this.userid;
    }

    public String getUserName() {
        if (this.username == null || "".equals(this.username)) {
            this.username = (String) SPUtil.get("username","");
        }
        return this.username;
    }

    /**
     * Writes both the field and SPUtil, so getUserId returns the new id in this process and after
     * a restart.
     */
    public void setUserId(String id) {
        this.userid = id;
        SPUtil.put("userid",this.userid);
    }

    public void setUserName(String username) {
        this.username = username;
        SPUtil.put("username",this.username);
    }

    /**
     * Double-checked creation: the first call builds the instance with its activity; later calls
     * return that same instance and ignore their activity argument.
     */
    public static DataOperate getInstance(Activity activity) {
        if (instance == null) {
            synchronized (DataOperate.class) {
                if (instance == null) {
                    instance = new DataOperate(activity);
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Appends each string in array order; used to build key lists that mirror the value lists.
     */
    private void addSystemInfoKey(JSONArray jsonarray, String[] values) {
        for (String value : values) {
            jsonarray.put(value);
        }
    }

    // 将数据添加到jsonarray中
    private void addSystemInfoValue(JSONArray jsonarray, Object[] objs) {
        for (Object obj : objs) {
            jsonarray.put(obj);
        }
    }

    /**
     * Appends the ten app and device values in a fixed order that matches
     * addSystemInfoKeyJsonArry; reportinit, reportloginOrExit and reportlogin depend on this
     * order.
     */
    public void addSystemInfo(JSONArray jsonarray) {
        jsonarray.put(sdkappid);
        jsonarray.put(pf);
        jsonarray.put(GamePackage);
        jsonarray.put(GameVersion);
        jsonarray.put(imei);
        jsonarray.put(imsi);
        jsonarray.put(ph_BRAND);
        jsonarray.put(ph_Model);
        jsonarray.put(ph_OsVersion);
        jsonarray.put(ph_NetMode);
    }

    /**
     * Names the ten fields of addSystemInfo in the same positions, e.g. index 4 is "imei" here and
     * the imei value there.
     */
    public void addSystemInfoKeyJsonArry(JSONArray jsonarray) {
        jsonarray.put("sdkappid");
        jsonarray.put("pf");
        jsonarray.put("GamePackage");
        jsonarray.put("GameVersion");
        jsonarray.put("imei");
        jsonarray.put("imsi");
        jsonarray.put("ph_BRAND");
        jsonarray.put("ph_Model");
        jsonarray.put("ph_OsVersion");
        jsonarray.put("ph_NetMode");

    }

    // ======== 加密 =======
    /**
     * 秘钥
     */
    private static String KEY = "eGo1d2NRckVaTEQ0dThVTQ==";
    /**
     * 向量
     */
    private static String IV = "eHE1OVpKSmFWcmZwNFp5MA==";


    /**
     * Encrypts the JSON text with MCrypt and hex-encodes the bytes; on any exception it logs the
     * trace and returns null, which is then passed to post as the body.
     */
    private String getEncryptedString(String json) {
        try {
            MCrypt mcrypt = new MCrypt();
            return MCrypt.bytesToHex(mcrypt.encrypt(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    // ======== 加密  end =======

    /**
     * 初始化上报，设备信息
     */
    public void reportinit(final HCallBack callBack) {
        // When the connection check fails, the caller gets fail() right away and nothing is sent.
        if (!NetWorkUtils.isMobileConnected(mActivity)) {
            debug("Network Unavailable");
            callBack.fail();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray systemArray = new JSONArray();
        JSONArray rowsArray = new JSONArray();
        try {
            // Every request body carries resultCode "0" as a string, next to rows.
            jsonObject.put("resultCode", "0");

            // The init report's rows hold only the ten system values.
            addSystemInfo(rowsArray);
            jsonObject.put("rows", rowsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("reportJson(eJson)=" + eJson);
        // The server reply goes to processResult, so success means the reply parsed and its
        // resultCode was 0.
        HttpRequestPresenter.getInstance().post(url_reportinit, eJson,
                new ICallback() {
                    @Override
                    public void onFailure(int code, Throwable e) {
                        debug("reportinit onFailure:" + e.getMessage());
                        e.printStackTrace();
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(String result) {
                        debug("reportinit result=" + result);
                        processResult(result, callBack);
                    }
                });

    }

    /**
     * 用户登录上报
     */
    public void reportloginOrExit(String uid, String username, String qn_ParaMeter,
                                  final HCallBack callBack) {
        // Same offline short-circuit as reportinit: fail() is called before any JSON is built.
        if (!NetWorkUtils.isMobileConnected(mActivity)) {
            debug("Network Unavailable");
            callBack.fail();
            return;
        }
        debug("userAccount=" + uid);
        debug("userName=" + username);
        debug("qn_ParaMeter=" + qn_ParaMeter);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");
            // The leading number 2 comes before the system values, giving 15 rows: 2, the ten
            // system fields, uid, username, qn_ParaMeter and the stored user id.
            jsonarray.put(2);
            addSystemInfo(jsonarray);
            jsonarray.put(uid);
            jsonarray.put(username);
            jsonarray.put(qn_ParaMeter);
            // Sends the id saved through setUserId, which can differ from the uid argument.
            jsonarray.put(getUserId());
            jsonObject.put("rows", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("reportlogin reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("reportlogin(eJson)=" + eJson);
        // The reply is parsed into LoginResult by the callback type, and success() is called
        // without checking any result code, unlike processResult.
        HttpRequestPresenter.getInstance().post(url_reportlogin, eJson,
                new ModelCallback<LoginResult>() {
                    @Override
                    public void onFailure(int code, Throwable e) {
                        e.printStackTrace();
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(LoginResult result) {
                        debug("reportlogin onSuccess :" + result.toString());
                        callBack.success();
                    }
                });
    }

    /**
     * 用户登录上报
     */
    public void reportlogin(String uid, Map<String,String> channelMap,
                                  final ICallback callBack) {
        // In this variant the caller's ICallback receives the raw reply; rows are the ten system
        // values, uid, then one entry per channel parameter.
        if (!NetWorkUtils.isMobileConnected(mActivity)) {
            debug("Network Unavailable");
            return;
        }
        debug("userId=" + uid);
        debug("channelParms=" + channelMap);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");
            addSystemInfo(jsonarray);
            jsonarray.put(uid);
            if(channelMap != null){
                // Only the map's values are sent, in keySet iteration order; the keys are dropped,
                // so the map type decides the order of these extra rows.
                for (String key: channelMap.keySet()) {
                    // Each value is URL-encoded as UTF-8 before it goes into the JSON, e.g. "a b"
                    // becomes "a+b".
                    jsonarray.put(URLEncoder.encode(channelMap.get(key),"utf-8"));
                }
            }
            jsonObject.put("rows", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("reportlogin reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("reportlogin(eJson)=" + eJson);
        // The given callback goes straight to post, so its onSuccess and onFailure see the raw
        // response.
        HttpRequestPresenter.getInstance().post(url_reportlogin, eJson,
                callBack);
    }

    /**
     * 创建订单
     */
    public void createOrderNo(RequestOrderInfo requestOrderInfo,
                              final ModelCallback<OrderInfo> callBack) {
        // Builds 13 rows: sdkappid, pf, stored user id, then the ten order fields from
        // RequestOrderInfo.
        debug("createOrderNo requestOrderInfo=" + requestOrderInfo.toString());
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray_key = new JSONArray();
        JSONArray jsonarray_value = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");
            // The key list mirrors the value list one-for-one: three fixed names plus the ten
            // order names.
            jsonarray_key.put("Sdkappid");
            jsonarray_key.put("pf");
            jsonarray_key.put("userAccount");

            addKeyToOrderNoJSONArray(jsonarray_key);

            jsonarray_value.put(sdkappid);
            jsonarray_value.put(pf);
            jsonarray_value.put(getUserId());
            // Appends the order values in the same order as the names in addKeyToOrderNoJSONArray;
            // count and amount keep the types their getters return.
            addValuesToOrderNoJSONArray(jsonarray_value, requestOrderInfo);

            jsonObject.put("rows", jsonarray_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("createOrderNo reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("createOrderNo(eJson)=" + eJson);
        HttpRequestPresenter.getInstance().post(url_createOrderNO, eJson,
                callBack);
    }

    /**
     * Ten names whose positions match the values in addValuesToOrderNoJSONArray.
     */
    private void addKeyToOrderNoJSONArray(JSONArray jsonarray_key) {
        String[] keys = new String[]{"serverID",
                "serverName", "gameRoleName", "gameRoleID",
                "goodsID", "goodsName",
                "cpOrderID", "count","amount","extrasParams"
        };
        addSystemInfoKey(jsonarray_key, keys);
    }

    /**
     * Reads all ten getters on requestOrderInfo, so it must not be null.
     */
    private void addValuesToOrderNoJSONArray(JSONArray jsonarray_value,
                                             RequestOrderInfo requestOrderInfo) {
        Object[] values = new Object[]{requestOrderInfo.getServerID(),
                requestOrderInfo.getServerName(), requestOrderInfo.getGameRoleName(), requestOrderInfo.getGameRoleID(),
                requestOrderInfo.getGoodsID(), requestOrderInfo.getGoodsName(),
                requestOrderInfo.getCpOrderID(), requestOrderInfo.getCount(),requestOrderInfo.getAmount(),
                requestOrderInfo.getExtrasParams()
        };
        addSystemInfoValue(jsonarray_value, values);
    }

    /**
     * 支付结果上报
     */
    public void reportpaystatus(String orderno, int paystatus, String reason,
                                final HCallBack callBack) {
        // Rows: sdkappid, pf, stored user id, orderno, paystatus as a number, and reason.
        debug("createOrderNo orderno=" + orderno + ";paystatus=" + paystatus+"reason="+reason);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray_key = new JSONArray();
        JSONArray jsonarray_value = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");
            jsonarray_value.put(sdkappid);
            jsonarray_value.put(pf);

            jsonarray_value.put(getUserId());

            jsonarray_value.put(orderno);
            // paystatus is put as an int, so it is sent as a JSON number rather than a string.
            jsonarray_value.put(paystatus);
            jsonarray_value.put(reason);
            jsonObject.put("rows", jsonarray_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("paystatus reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("createOrderNo(eJson)=" + eJson);
        HttpRequestPresenter.getInstance().post(url_reportpaystatus, eJson,
                new ICallback() {

                    @Override
                    public void onFailure(int code, Throwable e) {
                        e.printStackTrace();
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG,"reportpaystatus result=" + result);
                        processResult(result, callBack);
                    }
                });
    }

    /**
     * 实名注册信息上报
     */
    public void reportRealNameInfo(final String userAccount,final int fcmStatus,
                                   final HCallBack callBack) {
        // Rows: sdkappid, pf, the given userAccount (not the stored user id) and fcmStatus as a
        // number.
        debug("reportRealNameInfo userAccount=" + userAccount + ";fcm_status="+fcmStatus);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray_key = new JSONArray();
        JSONArray jsonarray_value = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");

            jsonarray_key.put("Sdkappid");
            jsonarray_key.put("pf");
            jsonarray_key.put("userAccount");
            jsonarray_key.put("fcm_status");

            jsonarray_value.put(sdkappid);
            jsonarray_value.put(pf);

            jsonarray_value.put(userAccount);
            jsonarray_value.put(fcmStatus);
            jsonObject.put("rows", jsonarray_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("reportRealNameInfo reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("reportRealNameInfo(eJson)=" + eJson);
        HttpRequestPresenter.getInstance().post(url_reportRealNameInfo, eJson,
                new ICallback() {

                    @Override
                    public void onFailure(int code, Throwable e) {
                        e.printStackTrace();
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(String result) {
                        debug("reportRealNameInfo onSuccess result=" + result);
                        processResult(result, callBack);
                    }
                });
    }

    /**
     * 角色信息上报
     */
    public void reportRoleInfo(final String userAccount,final RoleInfo roleInfo,
                                   final HCallBack callBack) {
        // roleInfo is dereferenced for logging and for every field, so a null roleInfo throws
        // before anything is sent.
        debug("reportRealNameInfo userAccount=" + userAccount + ";roleInfo="+roleInfo.toString());
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonarray_key = new JSONArray();
        JSONArray jsonarray_value = new JSONArray();
        try {
            jsonObject.put("resultCode", "0");

            jsonarray_key.put("Sdkappid");
            jsonarray_key.put("pf");
            // Key list: "Sdkappid", "pf" and 18 role names, 20 in all, matching the 20 values
            // built below.
            addRoleInfoKeyToJSONArray(jsonarray_key);

            jsonarray_value.put(sdkappid);
            jsonarray_value.put(pf);
            // Appends the 18 role values after sdkappid and pf, giving 20 rows.
            addRoleInfoToJSONArray(jsonarray_value, roleInfo);
            jsonObject.put("rows", jsonarray_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        debug("reportRoleInfo reportJson=" + json);
        String eJson = getEncryptedString(json);
        debug("reportRoleInfo(eJson)=" + eJson);
        HttpRequestPresenter.getInstance().post(url_reportRoleInfo, eJson,
                new ICallback() {

                    @Override
                    public void onFailure(int code, Throwable e) {
                        e.printStackTrace();
                        callBack.fail();
                    }

                    @Override
                    public void onSuccess(String result) {
                        debug("reportRoleInfo onSuccess result=" + result);
                        processResult(result, callBack);
                    }
                });
    }

    /**
     * The 18 names follow the value order in addRoleInfoToJSONArray; "createRole" names the slot
     * filled by getRoletype.
     */
    private void addRoleInfoKeyToJSONArray(JSONArray jsonarray_key){
        String[] keys = new String[]{
                "createRole","serverID", "serverName", "gameRoleName", "gameRoleID","gameRoleBalance",
                "vipLevel","gameRoleLevel","partyName","roleCreateTime","partyId","gameRoleGender",
                "gameRolePower","partyRoleId","partyRoleName","professionId","profession","friendlist"
        };
        addSystemInfoKey(jsonarray_key, keys);
    }

    /**
     * Getter order must stay in step with the key names, because the rows carry only positions.
     */
    private void addRoleInfoToJSONArray(JSONArray jsonarray_value,
                                             RoleInfo roleInfo) {
        Object[] values = new Object[]{
                roleInfo.getRoletype(),roleInfo.getServerID(),roleInfo.getServerName(),roleInfo.getGameRoleName(),
                roleInfo.getGameRoleID(),roleInfo.getGameRoleBalance(),roleInfo.getVipLevel(),
                roleInfo.getGameRoleLevel(),roleInfo.getPartyName(),roleInfo.getRoleCreateTime(),
                roleInfo.getPartyId(),roleInfo.getGameRoleGender(),roleInfo.getGameRolePower(),
                roleInfo.getPartyRoleId(),roleInfo.getPartyRoleName(),roleInfo.getProfessionId(),
                roleInfo.getProfession(),roleInfo.getFriendlist()
        };
        addSystemInfoValue(jsonarray_value, values);
    }

    /**
     * Maps a raw reply to the callback: null or empty text, unparseable JSON, a missing or
     * non-integer resultCode, or any code other than 0 all lead to fail().
     */
    public void processResult(String json, HCallBack callBack) {
        int resultCode = -1;
        if(json == null || "".equals(json)){
            callBack.fail();
            return;
        }
        try {
            // A reply such as {"resultCode":0} gives success(); {"resultCode":1} or {"msg":"x"}
            // gives fail(), the second through the exception path.
            JSONObject jsonobject = new JSONObject(json);
            resultCode = jsonobject.getInt("resultCode");
        } catch (Exception e) {
            e.printStackTrace();
            callBack.fail();
            return;
        }
        // Only a code of exactly 0 counts as success.
        if (resultCode == 0) {
            callBack.success();
        } else {
            callBack.fail();
        }
    }

    /**
     * ISDEBUG is a compile-time true, so every call logs under TAG, including device identifiers
     * and request JSON.
     */
    public void debug(String info){
        if (ISDEBUG){
            Log.d(TAG,info);
        }
    }
}
