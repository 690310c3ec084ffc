/*
 * Role plug-in that passes each submission, together with the activity it was made with, to
 * BrabevelSDK.updateRole.
 */
package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.IRold;
import com.ixnofen.sdk.RoleInfo;

/**
 * Role adapter that hands each role submission to BrabevelSDK.
 */
public class BrabevelRole implements IRold {

	private Activity context;

	/**
	 * PluginFactory.initPlugin builds plug-ins through this Activity constructor.
	 */
	public BrabevelRole(Activity context) {
		this.context = context;
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Answers true for any name.
		return true;
	}

	@Override
	public void submitGameRoleInfo(RoleInfo roleInfo) {
		BrabevelSDK.getInstance().updateRole(context, roleInfo);
	}
}
