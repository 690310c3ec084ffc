/*
 * Shows a simple login dialog that accepts any non-empty account id, sends it to
 * JZGameManager.authIxnoFenService and reports the outcome to JZSDK. initContent builds a text
 * field prefilled with the last id saved in the private preferences file "defaultUser", and
 * initBottom adds success, failure and cancel buttons, each of which runs its handler and then
 * dismisses the dialog. The openedByLogin flag is set by login() or switchLogin() just before
 * showing. On a successful auth it sends the result either to LoginCallback plus
 * JZSDK.onLoginSuccess, or only to SwitchLoginCallback.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的登录界面
 */
public class SimpleLoginDialog extends SimpleDialog {

	/**
	 * Set by initContent and read by clickBtnSuccess when the success button is clicked.
	 */
	private EditText edit;

	private LoginCallback loginCallback;

	private SwitchLoginCallback switchLoginCallback;

	/**
	 * Read only inside the asynchronous auth success callback, so it reflects the mode at the time
	 * the response arrives, not the mode at the time of the click.
	 */
	private boolean openedByLogin;

	/**
	 * Notified before JZSDK.onLoginSuccess when an auth in login mode succeeds; it receives no
	 * user data itself.
	 */
	public interface LoginCallback {

		void onSuccess();

	}

	/**
	 * Receives the UserInfo from a successful auth in switch mode; JZSDK.onLoginSuccess is not
	 * called on that path.
	 */
	public interface SwitchLoginCallback {

		void onSuccess(UserInfo userInfo);

	}

	public void setLoginCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	public void setSwitchLoginCallback(SwitchLoginCallback switchLoginCallback) {
		this.switchLoginCallback = switchLoginCallback;
	}

	public SimpleLoginDialog(Context context, String title) {
		super(context, title);
	}

	@SuppressWarnings("deprecation")
	public void initContent(Context context, LinearLayout content) {

		edit = new EditText(context);
		edit.setHeight(30 * dp);
		edit.setPadding(5 * dp, dp, 5 * dp, dp);
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = 10 * dp;
		layoutParams.leftMargin = 10 * dp;
		layoutParams.rightMargin = 10 * dp;
		edit.setLayoutParams(layoutParams);
		edit.setTextColor(GrayColor);
		SpannableString spannableString = new SpannableString("输入任意账号登录");
		edit.setHint(spannableString);
		// Prefills the last id that passed the empty check in clickBtnSuccess; until one has been
		// saved, the default leaves the field blank so the hint shows.
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"defaultUser", Context.MODE_PRIVATE);
		String text = sharedPreferences.getString("userId", "");
		edit.setText(text);

		// hidden placeholder password field
		EditText pwd = new EditText(context);
		pwd.setHeight(30 * dp);
		pwd.setPadding(5 * dp, dp, 5 * dp, dp);
		LayoutParams layoutParams_pwd = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams_pwd.leftMargin = 10 * dp;
		layoutParams_pwd.rightMargin = 10 * dp;
		pwd.setLayoutParams(layoutParams_pwd);
		pwd.setText("默认密码");
		pwd.setTextColor(GrayColor);
		pwd.setFocusable(false);
		// GONE takes the field out of the layout entirely, and its text is never read, so the auth
		// request carries only userId.
		pwd.setVisibility(View.GONE);

		shapeSolid(edit, GrayColor, Color.WHITE);
		shapeSolid(pwd, GrayColor, Color.WHITE);

		content.addView(edit);
		content.addView(pwd);

	}

	@SuppressWarnings("deprecation")
	public void initBottom(Context context, LinearLayout content) {

		LinearLayout linearLayout1 = new LinearLayout(context);
		linearLayout1.setGravity(Gravity.CENTER);
		linearLayout1.setOrientation(LinearLayout.VERTICAL);
		linearLayout1.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
		LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout1.setLayoutParams(marginLayoutParams);

		// Full-width button on its own row; the failure and cancel buttons share the row below it.
		Button btn_chenggong = new Button(context);
		btn_chenggong.setGravity(Gravity.CENTER);
		btn_chenggong.setTextColor(Color.parseColor("#888888"));
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		btn_chenggong.setLayoutParams(layoutParams);
		btn_chenggong.setText("成功");
		shapeSolid(btn_chenggong, mainColor, mainColor);
		linearLayout1.addView(btn_chenggong);

		LinearLayout linearLayout2 = new LinearLayout(context);
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout2.setPadding(0, 10 * dp, 0, 10 * dp);
		LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout2.setLayoutParams(layoutParams2);

		Button btn_shibai = new Button(context);
		btn_shibai.setGravity(Gravity.CENTER);
		btn_shibai.setTextColor(Color.parseColor("#888888"));
		LayoutParams layoutParams_shibai = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams_shibai.rightMargin = 5 * dp;
		// A width of 0 with weight 1 on both lower buttons makes them split the row evenly
		// whatever their text length, and the right margin of 5 * dp keeps a gap between them.
		layoutParams_shibai.width = 0;
		btn_shibai.setLayoutParams(layoutParams_shibai);
		btn_shibai.setText("失败");
		shapeSolid(btn_shibai, GrayColor, GrayColor);

		Button btn_cancel = new Button(context);
		btn_cancel.setGravity(Gravity.CENTER);
		btn_cancel.setTextColor(Color.parseColor("#888888"));
		LayoutParams layoutParams_cancel = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams_cancel.width = 0;
		btn_cancel.setLayoutParams(layoutParams_cancel);
		btn_cancel.setText("取消");
		shapeSolid(btn_cancel, GrayColor, GrayColor);

		linearLayout2.addView(btn_shibai);
		linearLayout2.addView(btn_cancel);

		linearLayout1.addView(linearLayout2);

		content.addView(linearLayout1);

		// Each handler dismisses right after its action, so the dialog closes even when
		// clickBtnSuccess rejects an empty id or while the auth request is still pending.
		btn_shibai.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				clickBtnFailed();
				SimpleLoginDialog.this.dismiss();
			}
		});
		btn_chenggong.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				clickBtnSuccess();
				SimpleLoginDialog.this.dismiss();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				clickBtnCancel();
				SimpleLoginDialog.this.dismiss();
			}
		});

	}

	void clickBtnFailed() {
		// Reported with fixed text and no user data; the toast and log tell the user to bring the
		// login up again.
		JZSDK.getInstance().onLoginFailed("login failed", "");
		Toast.makeText(context, "登录失败，如果登录界面没有登录按钮，你应该重新拉起登录", Toast.LENGTH_LONG).show();
		Log.e("JZSDK", "登录失败，如果登录界面没有登录按钮，你应该重新拉起登录");
	}

	/**
	 * Validates the typed id, saves it for the next prefill, then starts the auth call with a
	 * params map holding only userId; the result arrives later through the notifier.
	 */
	void clickBtnSuccess() {
		Map<String, String> params = new HashMap<String, String>();
		String userId = edit.getText().toString();
		// An empty id fails at once without any request, and the click listener still dismisses
		// the dialog, so the user must reopen it to try again.
		if (userId == null || "".equals(userId)) {
			Toast.makeText(JZSDK.getInstance().getContext(), "请填写账号",
					Toast.LENGTH_SHORT).show();
			JZSDK.getInstance().onLoginFailed("账号为空", "");
			return;
		}
		params.put("userId", userId);
		// Saved before the auth result is known, so an id the service rejects is still offered
		// next time.
		context.getSharedPreferences("defaultUser", Context.MODE_PRIVATE).edit()
				.putString("userId", userId).apply();

		JZGameManager.getInstance().authIxnoFenService(
				JZSDK.getInstance().getContext(), params,
				new AuthLoginNotifier() {

					@Override
					public void onFailed(int code, Throwable e) {
						// Login and switch failures are reported the same way; the code and the
						// exception are both ignored.
						JZSDK.getInstance()
								.onLoginFailed("聚合验证或请求失败", "");
					}

					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null userInfo reports nothing: neither callback nor onLoginFailed
						// runs.
						if (userInfo != null) {
							// In login mode loginCallback must have been set, and in switch mode
							// switchLoginCallback must have been set, because neither is checked
							// before the call.
							if (openedByLogin) {
								loginCallback.onSuccess();
								JZSDK.getInstance().onLoginSuccess(userInfo);
							} else {
								switchLoginCallback.onSuccess(userInfo);
							}
						}
					}
				});

	}

	void clickBtnCancel() {
		Log.i("JZSDK", "default login cancel");
		// Cancel sends no reason or user data to JZSDK.
		JZSDK.getInstance().onLoginCancel();
	}

	/**
	 * Use this or switchLogin() instead of show(), so that openedByLogin is set. A plain show()
	 * keeps the previous value, which starts as false.
	 */
	public void login() {
		openedByLogin = true;
		super.show();
	}

	/**
	 * Marks the next successful auth as an account switch, routing it only to switchLoginCallback.
	 */
	public void switchLogin() {
		openedByLogin = false;
		super.show();
	}

}
