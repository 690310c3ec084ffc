/*
 * Adapts the JZ user interface to the BrabevelSDK singleton, forwarding each call with the stored
 * activity. Building it initializes the SDK with JZSDK's params, so the lifecycle adapter is
 * registered as soon as this adapter exists.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.utils.Arrays;

/**
 * User adapter that forwards each supported call to the BrabevelSDK singleton.
 */
public class BrabevelUser extends JZUserAdapter {

	private Activity context;
	/**
	 * isSupportMethod answers true only for these names, so "pay" gives false.
	 */
	private String[] supportedMethods = { "login", "logout", "exit", "switchLogin" };
	
	public BrabevelUser(Activity context) {
		this.context = context;
		BrabevelSDK.getInstance().initSDK(this.context, JZSDK.getInstance().getSDKParams());
	}
	
	@Override
	public void exit() {
		BrabevelSDK.getInstance().exit(context);
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}
	
	@Override
	public void login() {
		BrabevelSDK.getInstance().login(context);
	}
	
	@Override
	public void logout() {
		BrabevelSDK.getInstance().logout(context);
	}
	
	@Override
	public void switchLogin() {
		BrabevelSDK.getInstance().switchLogin(context);
	}
	
	
}
