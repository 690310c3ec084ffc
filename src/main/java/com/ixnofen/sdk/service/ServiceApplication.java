/*
 * Forwards each application lifecycle callback it receives through IApplicationListener to the
 * JZSDKImplApplication singleton, logging the callback's name first. It keeps no state of its own,
 * so call order and behaviour depend entirely on the host and the delegate.
 */
package com.ixnofen.sdk.service;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ixnofen.sdk.IApplicationListener;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;

public class ServiceApplication implements IApplicationListener {

	private final static String TAG = "ServiceApplication";

	@Override
	public void onProxyAttachBaseContext(Context base) {
		Log.i(TAG, "onProxyAttachBaseContext");
		JZSDKImplApplication.getInstance().onProxyAttachBaseContext(base);
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		Log.i(TAG, "onProxyConfigurationChanged");
		JZSDKImplApplication.getInstance().onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onProxyCreate() {
		Log.i(TAG, "onProxyCreate");
		JZSDKImplApplication.getInstance().onProxyCreate();
	}

	@Override
	public void onTerminate() {
		Log.i(TAG, "onTerminate");
		JZSDKImplApplication.getInstance().onTerminate();
	}

}
