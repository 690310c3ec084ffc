/*
 * Keeps process-wide string settings in a lazily created singleton, keyed by the PF and IS_CHANGE
 * ids. The IS_CHANGE value works as a mode: missing, empty or "0" means off, "1" means changed for
 * all and "2" changed for half. getCurrentPf returns the stored PF, except that a LOGIN call in
 * mode "2" takes the PF from the app's meta-data.
 */
package com.ixnofen.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKTools;

public class ConfigWrapper {
	
	private static final String TAG = "ConfigWrapper";
	
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static ConfigWrapper _instance;
	
	private SparseArray<String> _ids = new SparseArray<String>();
	
	public final static int PF = 1;
	public final static int IS_CHANGE = 2;
	
	public static ConfigWrapper getInstance()
	{
        if (_instance == null)
        {
            synchronized (ConfigWrapper.class)
            {
                if (_instance == null)
                {
                	_instance = new ConfigWrapper();
                }
            }
        }

        return _instance;
    }
	
	public String get(int nId)
	{
		synchronized (this) {
			// Returns null for an id that was never put.
			return _ids.get(nId);
		}
	}

	public String getChangeVal() {
		String changeVal = get(IS_CHANGE);
		if (TextUtils.isEmpty(changeVal))
			return "0";
		
		return changeVal;
	}
	
	/**
	 * Only the first action counts; e.g. with IS_CHANGE "2", getCurrentPf(Action.LOGIN) reads the
	 * "PF" meta-data, while getCurrentPf() returns the stored value.
	 */
	public String getCurrentPf(Action... action) {
		String ret = get(PF);

		if (action.length == 0)
			return ret;

		Action act = action[0];
		if (!act.equals(Action.LOGIN))
			return ret;

		if (isChangeForHalf())
			return getMetaDataPf(JZSDK.getInstance().getContext());
		
		return ret;
	}
	
	public String getMetaDataPf(Context context) {
		return SDKTools.getMetaData(context, "PF");
	}
	
	public boolean isChange() {
		String changeVal = getChangeVal();
		
		// Any value other than "0", compared ignoring case, counts as changed, "3" included.
		return !TextUtils.isEmpty(changeVal) && !"0".equalsIgnoreCase(changeVal); 
	}
	
	public boolean isChangeForHalf() {
		return "2".equals(getChangeVal());
	}
	
	public boolean isChangedForAll() {
		return "1".equals(getChangeVal());
	}
	
	public void put(int nId, String value)
	{
		synchronized (this) {
			// Null and empty values are both stored as "", which getChangeVal then reads as "0".
			if (TextUtils.isEmpty(value))
				_ids.put(nId,"");
			else
				_ids.put(nId,value);
		}
	}
	
	public enum Action {
		INIT, LOGIN, SWITCH_LOGIN, LOGOUT, PAY, SUBMIT_ROLE_INFO, EXIT, OTHER
	}
}
