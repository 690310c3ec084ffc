/*
 * Asks the user to accept a user agreement and a privacy policy before play. The body text has two
 * tappable spans, each opening a ShowContentDialog that loads one of the stored URLs in a WebView.
 * Agreeing reports onClickAgree to the listener at once. Declining opens EnsureAgainDialog, an
 * inner class so it can reach the outer onClickAgree and onClickNotAgree; it ignores the back key
 * and ends only by reporting refusal or agreement. Button labels come from SimpleDialog.btnText,
 * keyed by the title strings.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.utils.DynamicResource;

public class SimpleAgreementDialog extends SimpleDialog {

    /**
     * Optional, since every call through it is null-checked; with no listener, button presses
     * report nothing.
     */
    private OnSimpleAgreementDialogListener mListener;
    /**
     * URL for the privacy link; stays null when a constructor does not set it.
     */
    private String mPrivacyUrl;
    /**
     * URL for the user-agreement link; only the four-argument constructor sets it.
     */
    private String mAgreementUserUrl;

    /**
     * 隐私对话框
     */
    public SimpleAgreementDialog(Context context, String title) {
        super(context, title);
    }

    /**
     * Sets only the privacy URL, leaving the user-agreement link with a null URL.
     */
    @Deprecated
    public SimpleAgreementDialog(Context context, String title, String url) {
        super(context, title);
        mPrivacyUrl = url;
    }

    public SimpleAgreementDialog(Context context, String title, String privacyUrl, String agreementUserUrl) {
        super(context, title);
        mPrivacyUrl = privacyUrl;
        mAgreementUserUrl = agreementUserUrl;
    }

    private void onClickAgree() {
        if (mListener != null) {
            mListener.onClickAgree();
        }
    }

    /**
     * Reached only through EnsureAgainDialog's left button.
     */
    private void onClickNotAgree() {
        if (mListener != null) {
            mListener.onClickNotAgree();
        }
    }

    /**
     * Cancelling by back key reports neither choice. Outside touch is already off from
     * SimpleDialog.onCreate.
     */
    @Override
    void clickBtnCancel() {
    }

    /**
     * Left button. SimpleDialog dismisses this dialog right after, so the confirmation stands
     * alone. It blocks outside touch and swallows every key, back included, leaving its two
     * buttons as the only way out.
     */
    @Override
    void clickBtnFailed() {
        //再确认一次
        EnsureAgainDialog ensureAgainDialog = new EnsureAgainDialog(context, ENSURE);
        ensureAgainDialog.setCanceledOnTouchOutside(false);
        ensureAgainDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true; //默认返回 false 不拦截事件
            }
        });
        ensureAgainDialog.show();
    }

    /**
     * Right button: agreement is reported directly, without confirmation.
     */
    @Override
    void clickBtnSuccess() {
        if (mListener != null) {
            mListener.onClickAgree();
        }
    }

    /**
     * The links only respond because of the LinkMovementMethod set near the end; without it the
     * ClickableSpans are drawn but never receive taps.
     */
    @Override
    void initContent(final Context context, LinearLayout parentView) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(lp);
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setPadding(dp * 10, 0, dp * 10, 0);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，在您使用前，请务必阅读我们的《用户协议》与《隐私条款》。\n\n如果您同意此协议，请点击\"同意并继续\"，开始游戏。");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowContentDialog contentDialog = new ShowContentDialog(context, "用户协议", mAgreementUserUrl, false);
                contentDialog.setCancelable(true);
                contentDialog.setCanceledOnTouchOutside(true);
                contentDialog.show();
            }

            // Keeps the link styling from the super call but removes the underline. The colour
            // comes from the ForegroundColorSpan applied below.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowContentDialog contentDialog = new ShowContentDialog(context, "隐私政策", mPrivacyUrl, false);
                contentDialog.setCancelable(true);
                contentDialog.setCanceledOnTouchOutside(true);
                contentDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };


        // Offsets are character indexes into the text above. 《用户协议》 runs from 46 to 51, so end 52
        // covers the full bracketed title; 《隐私条款》 runs from 53 to 58, end 59. Any edit before or
        // inside these titles shifts them, and all four spans must be moved to match.
        spannableStringBuilder.setSpan(clickableSpan1, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan2, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(mainColor), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mainColor), 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        parentView.addView(textView);
    }

    /**
     * SimpleDialog.initTitle adds the title at index 0 and the divider at index 1, so removing
     * index 1 drops the divider. This relies on parentView being empty when initTitle runs, as it
     * is when SimpleDialog.onCreate passes a new layout.
     */
    @Override
    public void initTitle(Context context, LinearLayout parentView) {
        super.initTitle(context, parentView);
        //移除对应的分割线
        parentView.removeViewAt(1);
    }

    public void setOnSimpleAgreementDialogListener(OnSimpleAgreementDialogListener listener) {
        mListener = listener;
    }

    public interface OnSimpleAgreementDialogListener {

        void onClickAgree();

        void onClickNotAgree();
    }

    /**
     * 再确认一次对话框 不使用静态内部类，为了获取到 onClickNotAgree方法。
     */
    class EnsureAgainDialog extends SimpleDialog {

        /**
         * The outer clickBtnFailed always passes ENSURE, which gives the buttons 不同意并退出 and 同意.
         */
        EnsureAgainDialog(Context context, String title) {
            super(context, title);
        }

        @Override
        void clickBtnCancel() {
        }

        //不同意并退出
        @Override
        void clickBtnFailed() {
            onClickNotAgree();
        }

        @Override
        void clickBtnSuccess() {
            onClickAgree();
        }

        /**
         * The larger top padding takes the place of the title, which this dialog leaves out.
         */
        @Override
        void initContent(Context context, LinearLayout parentView) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(lp);
            textView.setTextColor(Color.parseColor("#777777"));
            textView.setPadding(dp * 10, dp * 30, dp * 10, dp * 10);

            textView.setText("不同意此协议，我们将无法为您提供服务，并将立即退出游戏。");
            parentView.addView(textView);
        }

        /**
         * Empty, so no title text and no divider are added.
         */
        @Override
        public void initTitle(Context context, LinearLayout parentView) {

        }
    }

    /**
     * Uses the three-argument SimpleDialog constructor, which means the default dialog theme. With
     * msgBtnShow false, as both callers pass, there are no bottom buttons. Of the three click
     * methods, only clickBtnCancel is reached, through cancel().
     */
    static class ShowContentDialog extends SimpleDialog {

        private WebView mWebView;

        private String mUrl;

        ShowContentDialog(Context context, String title, String url, boolean msgBtnShow) {
            super(context, title, msgBtnShow);
            this.mUrl = url;
        }

        /**
         * Runs from SimpleDialog.cancel() when back reaches the dialog; drops the WebView
         * reference and dismisses.
         */
        @Override
        void clickBtnCancel() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnFailed() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnSuccess() {
            mWebView = null;
            dismiss();
        }

        @Override
        void initContent(Context context, LinearLayout parentView) {
            mWebView = new WebView(context);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            mWebView.setLayoutParams(lp);
            WebSettings webSetting = mWebView.getSettings();
            // Serves cached copies even if they are expired, and goes to the network only when
            // nothing is cached.
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            mWebView.loadUrl(mUrl);
            // On key down while the WebView has focus, back first steps through the page history.
            // Only when no history is left does it return false, letting the dialog handle back
            // and cancel.
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                    return false;
                }
            });
            parentView.addView(mWebView);
        }

        /**
         * Replaces the default title and divider with a layout inflated by name through
         * DynamicResource. The layout must contain views with ids jz_id_txt_title and
         * jz_id_image_back; otherwise findViewById returns null and the calls that follow fail.
         */
        @Override
        public void initTitle(final Context context, LinearLayout parentView) {
            LinearLayout titleLayout = (LinearLayout) ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(DynamicResource.layout(context, "jz_layout_simpleagreement_title"), null);
            TextView titleText = (TextView) titleLayout
                    .findViewById(DynamicResource.id(context, "jz_id_txt_title"));
            titleText.setText(title);
            ImageView close = (ImageView) titleLayout.findViewById(DynamicResource.id(context, "jz_id_image_back"));
            // The close icon calls dismiss() directly, bypassing cancel() and clickBtnCancel.
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            parentView.addView(titleLayout);
        }
    }

}
