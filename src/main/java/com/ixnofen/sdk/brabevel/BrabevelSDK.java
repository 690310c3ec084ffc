/*
 * Bridges JZSDK login, payment, role reporting, exit and activity lifecycle to the BrabeVel SDK
 * through a single lazily created instance. initSDK with params stores the game id and app key and
 * registers a lifecycle adapter. That adapter's onCreate initializes BrabeVel and then the JZ
 * service. Login runs from BrabeVel's token through server auth to a JZSDK login or switch-account
 * success, chosen by the isswitch flag. Payment first creates a server order and decodes its
 * extension into BrabeVel pay arguments. It keeps that order in mJzorder so the shared pay-status
 * callback can report the result by its ids.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that links JZSDK calls and lifecycle to the BrabeVel SDK. It keeps the latest order and
 * the switch-account flag between callbacks.
 */
public class BrabevelSDK {
	
	/**
	 * Created on the first getInstance call and then reused by every caller, including BrabevelPay
	 * and BrabevelUser.
	 */
	private static BrabevelSDK instance;
	private Activity mActivity;
	/**
	 * Because this is a true constant, every debug message is written to Log.d under TAG.
	 */
	private static final boolean ISDEBUG = true;
	private static final String TAG = "BrabevelSDK";
	private String gameId;
	private String appKey;
	/**
	 * Set only once a created order's extension decodes to non-empty text. The pay-status callback
	 * reads its ids, so a second pay replaces it before an earlier BrabeVel result arrives.
	 */
	private JZOrder mJzorder;
	/**
	 * Set by BrabeVel's switchAccount callback and cleared by login(). authLogin reads it on auth
	 * success to pick switch-account success over login success.
	 */
	private boolean isswitch = false;
	private PayParams payParams;

	private BrabevelSDK() {
	}

	public static BrabevelSDK getInstance() {
		if (instance == null) {
			instance = new BrabevelSDK();
		}
		return instance;
	}
	
	/**
	 * These values are used by BrabeVel init in onCreate, so initSDK with params must run before the
	 * activity's onCreate callback fires.
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		gameId = sdkParams.getString("gameId");
		appKey = sdkParams.getString("appKey");
	}
	
	/**
	 * Registered by initSDK. Every override except onCreate calls super first and then forwards
	 * the same arguments to BrabeVel.
	 */
	private ActivityCallbackAdapter activityCallbackAdapter=new ActivityCallbackAdapter(){
		@Override
		public void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			BrabeVel.getInstance().onActivityResult(requestCode, resultCode, data);
		}
		
		@Override
		public void onCreate() {
			// BrabeVel onCreate runs before init. Init success of the JZ service is posted to the
			// main thread. Failure is reported directly with code "-1".
			BrabeVel.getInstance().onCreate();
			// Passes the JZSDK context rather than the stored activity, together with the game's
			// version name.
			BrabeVel.getInstance().init(JZSDK.getInstance().getContext(), gameId, appKey,JZSDK.getInstance().getVersionName());

			JZGameManager.getInstance().initService(new JzInitNotifier() {
				
				@Override
				public void onSuccess(String result) {
					JZSDK.getInstance().runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							JZSDK.getInstance().onInitSuccess();
						}
					});
				}
				
				@Override
				public void onFailed() {
					JZSDK.getInstance().onInitFailed("init onFailed","-1");
				}
			});
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			BrabeVel.getInstance().onDestroy();
		}
		
		@Override
		public void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			BrabeVel.getInstance().onNewIntent(intent);
		}
		
		@Override
		public void onPause() {
			super.onPause();
			BrabeVel.getInstance().onPause();
		}
		
		@Override
		public void onRestart() {
			super.onRestart();
			BrabeVel.getInstance().onRestart();
		}
		
		@Override
		public void onResume() {
			super.onResume();
			BrabeVel.getInstance().onResume();
		}
		
		@Override
		public void onStart() {
			super.onStart();
			BrabeVel.getInstance().onStart();
		}
		
		@Override
		public void onStop() {
			super.onStop();
			BrabeVel.getInstance().onStop();
		};
		
	};

	private void debug(String msg) {
		if (ISDEBUG) {
			Log.d(TAG, msg);
		};
	}

	/**
	 * Exit success is reported only when BrabeVel's exit callback fires.
	 */
	public void exit(Activity activity) {
		BrabeVel.getInstance().exit(new ExitCallBack() {
			
			@Override
			public void exit() {
				JZSDK.getInstance().onExitSuccess();
			}
		});
	}

	public boolean isInited() {
		return false;
	}
	/**
	 * Shared by every login call. A token goes straight to server auth. switchAccount only raises
	 * the flag, so the next auth success is reported as a switch.
	 */
	LoginCallBack loginCallBack = new LoginCallBack() {
		
		@Override
		public void login(String token) {
		
			debug("login oauth_token");
			authLogin(token);
			
		}

		@Override
		public void switchAccount() {
			debug("switchAccount");
			isswitch = true;

		}
	};
	
	private void authLogin(String oauth_token) {

		Map<String,String> params = new HashMap<String,String>();
		// The BrabeVel token is sent to server auth under the key "oauth_token".
		params.put("oauth_token", oauth_token);

		JZGameManager.getInstance().authIxnoFenService(JZSDK.getInstance().getContext(), params,new AuthLoginNotifier() {
			
			@Override
			public void onSuccess( UserInfo userInfo) {
				debug("authIxnoFenService onSuccess");
				// A successful auth that yields no user still counts as a login failure.
				if (userInfo == null) {
					debug("userinfo null");
					JZSDK.getInstance().onLoginFailed("userinfo null", "");
					return;
				};
				if (isswitch) {
					JZSDK.getInstance().onSwitchAccountSuccess(userInfo);
				}else{
					JZSDK.getInstance().onLoginSuccess(userInfo);
				};
			}
			
			@Override
			public void onFailed(int code, Throwable e) {
				debug("authIxnoFenService onFailure");
				
				e.printStackTrace();
				JZSDK.getInstance().onLoginFailed("登录失败", "服务器返回异常");
			}
		});
	}

	/**
	 * Only registers the lifecycle adapter. mActivity keeps whatever the two-argument overload
	 * stored, and pay uses it.
	 */
	public void initSDK(Activity activity) {
		debug("initSDK");
		JZSDK.getInstance().setActivityCallback(activityCallbackAdapter);
	}
	
	public void initSDK(Activity activity, SDKParams sdkParams) {
		mActivity = activity;
		parseSDKParams(sdkParams);
		initSDK(mActivity);
	}

	public void isVerified(Activity activity) {
	}

	public void login(Activity activity) {
		debug("sdk login");
		// Clearing the flag makes this login's auth result report as a plain login.
		isswitch = false;
		BrabeVel.getInstance().login(JZSDK.getInstance().getContext(), loginCallBack);
	}

	/**
	 * Reports logout success locally. BrabeVel is not called.
	 */
	public void logout(Activity activity) {
		debug("logout");
		JZSDK.getInstance().onLogoutSuccess();
	}

	/**
	 * The order request and the parse-failure toast use mActivity, not the activity argument.
	 */
	public void pay(final Activity activity, final PayParams payParams) {
		debug("pay");
		// The server order is created first. Its extension carries Base64-encoded JSON with the
		// fields BrabeVel's pay needs.
		JZGameManager.getInstance().createOrderId(mActivity, payParams, new CreateOrderIdNotifier() {
			
			@Override
			public void onSuccess( JZOrder jzorder) {
				debug("createOrderId onSuccess");
				
				if (jzorder.getExtension() == null || "".equals(jzorder.getExtension())) {
					JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "返回参数空");
					return;
				};
				String json = new String(Base64.decode(jzorder.getExtension(), Base64.DEFAULT));
				if ( json == null || "".equals(json)) {
					JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "参数解密失败");
					return;
				};
				// Stored before parsing, so a parse failure still leaves this order as the latest
				// one.
				mJzorder = jzorder;
				debug("pay onSuccess json=" + json);
				
				String cpOrderId = "";  					//商户订单号
				String amount = "";						//订单金额
				String goodsId = ""; 					//商户的商品编号
				String goodsName = ""; 					//商品名称
				String roleId = ""; 					//游戏角色ID
				String roleName = ""; 					//游戏角色名称
				String serverId = ""; 					//游戏服务器ID
				String serverName = ""; 				//游戏服务器名称
				String extendParams = ""; 				//扩展参数
				int level = 0; 						//等级，须为整数

				JSONObject jsonObj = null;
				// For example, a decoded extension with "level":"12" or the number 12 gives level
				// 12, since org.json getString also returns numbers as text. "12.5" fails instead.
				try{
					jsonObj = new JSONObject(json);
					// Any missing key throws JSONException, and a level that is not a whole number
					// NumberFormatException. That sends the whole order to the failure branch below.
					cpOrderId = jsonObj.getString("cpOrderId");
					amount = jsonObj.getString("amount");
					goodsId = jsonObj.getString("goodsId");
					goodsName = jsonObj.getString("goodsName");
					roleId = jsonObj.getString("roleId");
					roleName = jsonObj.getString("roleName");
					serverId = jsonObj.getString("serverId");
					serverName = jsonObj.getString("serverName");
					level = Integer.parseInt(jsonObj.getString("level"));
					extendParams = jsonObj.getString("extendParams");
					
				}catch(JSONException | NumberFormatException e){
					e.printStackTrace();
					// The toast is posted to the UI thread because this notifier is not guaranteed
					// to run on it. The order is then reported with state "1" and the game gets a
					// failure under its own order id.
					mActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Toast.makeText(mActivity, "订单信息解析失败", Toast.LENGTH_SHORT).show();
						}
					});
					JZGameManager.getInstance().reportPayState(jzorder.getSdk_orderid(), "1");
					JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "");
					return;
				};
				if (jsonObj == null) {
					debug("pay feeback json == null");
					JZGameManager.getInstance().reportPayState(jzorder.getSdk_orderid(), "1");
					JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "");
				}else{

					// The ten fields go in this fixed order, and BrabeVel reports the outcome
					// through payStatusCallBack.
					BrabeVel.getInstance().pay(cpOrderId, amount, goodsId, goodsName, roleId, roleName, serverId, serverName, level, extendParams, payStatusCallBack);
				};	
			}
			
			@Override
			public void onFailed(int code, Throwable t) {
				debug("createOrderId onFailure");
				t.printStackTrace();
				JZSDK.getInstance().onPayFailed(payParams.getOrderID(), "支付失败", "创建订单失败");
			}
		});
	}
	
	/**
	 * Reports through mJzorder: failure sends state "1", success "2" and close "3". closePay
	 * notifies JZSDK before reporting, while the other two report first. verificationData only
	 * logs.
	 */
	PayStatusCallBack payStatusCallBack = new PayStatusCallBack() {
		
		@Override
		public void payFailed() {
			debug("payFailed");
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "1");
			JZSDK.getInstance().onPayFailed(mJzorder.getCp_orderid(), "", "");
		}
		
		@Override
		public void paySuccessful() {
			debug("paySuccessful");
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "2");
			// Success passes the SDK order id and then the game's order id, while failure and
			// cancel pass only the game's id.
			JZSDK.getInstance().onPaySuccess(mJzorder.getSdk_orderid(), mJzorder.getCp_orderid(), "");
		}
		
		@Override
		public void closePay() {
			debug("closePay");
			JZSDK.getInstance().onPayCancle(mJzorder.getCp_orderid());
			JZGameManager.getInstance().reportPayState(mJzorder.getSdk_orderid(), "3");
		}
		
		@Override
		public void verificationData(int code, String data) {
			debug("verificationData i ="+ code + ";s=" + data) ;
		}
	};

	/**
	 * Does not touch isswitch. The flag changes only if BrabeVel later fires the switchAccount
	 * callback.
	 */
	public void switchLogin(Activity activity) {
		debug("switchLogin");
		
		BrabeVel.getInstance().switchAccountLogin();
	}

	public void updateRole(Activity activity, RoleInfo roleInfo) {

		// Role type "1" logs creation, "2" logs login and "3" logs a level change; any other type
		// sends nothing. The level text goes through Integer.valueOf, so "30" becomes 30 while
		// text that is not a whole number throws NumberFormatException here.
		if ("1".equals(roleInfo.getRoletype())) {
			BrabeVel.getInstance().creatingRole(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		}else if ("2".equals(roleInfo.getRoletype())) {
			BrabeVel.getInstance().loginRole(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		}else if ("3".equals(roleInfo.getRoletype())) {
			BrabeVel.getInstance().levelLog(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), roleInfo.getServerID(), roleInfo.getServerName(), Integer.valueOf(roleInfo.getGameRoleLevel()), "");

		};
	}
}
