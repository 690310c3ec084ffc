package com.ixnofen.sdk.brabevel;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;

/**
 * Pay adapter that hands each payment to BrabevelSDK and keeps the last params for the order
 * extension.
 */
public class BrabevelPay implements IPay {
	
	private Activity context;
	private PayParams mPayParams;
	
	public BrabevelPay(Activity context){
		this.context = context;
	}
	
	@Override
	public void pay(PayParams payParams) {
		// getOrderExtension reads this field, so call it only after pay.
		mPayParams = payParams;
		BrabevelSDK.getInstance().pay(context, payParams);
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}

	@Override
	public String getOrderExtension() {
		return mPayParams.getExtension();
	}
}
