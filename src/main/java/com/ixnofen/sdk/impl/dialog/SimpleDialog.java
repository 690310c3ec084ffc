/*
 * Base for the SDK's fixed-width white dialogs, built in code from three parts in order: title,
 * subclass content, then an optional pair of buttons. onCreate first computes the pixel scale and
 * colours, then passes a fresh LinearLayout to setContentView. setContentView calls initTitle,
 * initContent and initBottom, then styles the window. Subclasses supply the content and three
 * hooks: the left button runs clickBtnFailed and the right button clickBtnSuccess, each followed
 * by dismiss, while cancel runs clickBtnCancel. Button labels are chosen by matching the title
 * against btnText.
 */
package com.ixnofen.sdk.impl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.utils.DynamicResource;

import java.util.HashMap;
import java.util.Map;

public abstract class SimpleDialog extends Dialog {

    //登录标签
    public static String LOGIN_TITLE = "九尊sdk登录";
    public static String PAY_TITLE = "九尊支付";
    public static String ACTION_TITLE = "ixnofen";
    //隐私政策
    public static String POLICIES = "隐私政策";
    public static String ENSURE = "确认";

    Context context;
    /**
     * Also the lookup key into btnText, so the exact title string decides the button labels.
     */
    String title;
    /**
     * Zero until onCreate, so any size computed from it before then is zero.
     */
    int dp;//像素值
    int mainColor;//主题颜色
    int GrayColor;//灰色
    /**
     * Only the three-argument constructor can turn the buttons off.
     */
    private boolean mBottomBtnShow = true;

    /**
     * Rounds density to the nearest whole number. Density 2.75 gives 3.25, truncated to 3; density
     * 1.5 gives 2.0, which is 2. Every size is therefore a multiple of this integer scale.
     */
    private int dp2px(Context context) {
        return (int) (context.getResources().getDisplayMetrics().density * 1.0f + 0.5f);
    }

    /**
     * Uses the style named jz_game_style_loading, looked up through DynamicResource; the buttons
     * stay shown.
     */
    SimpleDialog(Context context, String title) {
        super(context, DynamicResource.style(context, "jz_game_style_loading"));
        this.title = title;
        this.context = context;
    }

    SimpleDialog(Context context, String title, boolean msgBtnShow) {
        super(context);
        this.title = title;
        this.context = context;
        this.mBottomBtnShow = msgBtnShow;
    }

    //按标题配置按钮文字，未配置的标题使用默认值
    private Map<String, String[]> btnText = new HashMap<String, String[]>() {{
        // Index 0 is the left (fail) button label and index 1 the right (success) one. A title
        // missing from the map gets the defaults set in initBottom.
        put(ACTION_TITLE, new String[]{"切换账号", "退出账号"});
        put(POLICIES, new String[]{"不同意", "同意"});
        put(ENSURE, new String[]{"不同意并退出", "同意"});
    }};

    /**
     * Called from cancel(), by the back key or an outside touch when allowed, and never by either
     * button.
     */
    abstract void clickBtnCancel();

    abstract void clickBtnFailed();

    abstract void clickBtnSuccess();

    // 底部失败和成功两个按钮
    public void initBottom(Context context, LinearLayout parentView) {
        // Builds a row 60 dp-units high with padding of 10 on every side.
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setPadding(dp * 10, dp * 10, dp * 10, dp * 10);
        //底部的高度
        LinearLayout.LayoutParams bottomlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomlp.height = dp * 60;
        bottomLayout.setLayoutParams(bottomlp);

        Button failBtn = new Button(context);
        failBtn.setGravity(Gravity.CENTER);
        failBtn.setTextColor(Color.parseColor("#888888"));
        //左边按钮使用权重为1，宽度为0
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        btnLp.rightMargin = dp * 5;//与右边按钮的间距
        // Width 0 with weight 1 on both buttons splits the row equally, less the 5-unit gap.
        btnLp.width = 0;
        failBtn.setLayoutParams(btnLp);

        Button successBtn = new Button(context);
        successBtn.setGravity(Gravity.CENTER);
        successBtn.setTextColor(Color.WHITE);
        //右边按钮使用权重为1，宽度为0
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp.width = 0;
        successBtn.setLayoutParams(lp);

        // Fill and stroke use the same colour, so each button is a flat rounded rectangle.
        shapeSolid(failBtn, GrayColor, GrayColor);
        shapeSolid(successBtn, mainColor, mainColor);

        bottomLayout.addView(failBtn);
        bottomLayout.addView(successBtn);
        parentView.addView(bottomLayout);

        // The hook runs before dismiss(). A hook that opens another dialog, as
        // SimpleAgreementDialog does, opens it while this one is closing.
        failBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBtnFailed();
                dismiss();
            }
        });
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBtnSuccess();
                dismiss();
            }
        });

        // With title POLICIES the buttons read 不同意 and 同意. Any other title, such as LOGIN_TITLE,
        // gets 失败 and 成功.
        String[] texts = btnText.get(title);
        if (texts != null) {
            failBtn.setText(texts[0]);
            successBtn.setText(texts[1]);
        } else {
            failBtn.setText("失败");
            successBtn.setText("成功");
        }
    }

    //填充内容
    abstract void initContent(Context context, LinearLayout parentView);

    //填充抬头
    public void initTitle(Context context, LinearLayout parentView) {
        // Title and divider are added as the first two children; SimpleAgreementDialog.initTitle
        // relies on this order when it removes index 1.
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(20);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.topMargin = dp * 10;
        lp.bottomMargin = dp * 10;
        textView.setLayoutParams(lp);
        parentView.addView(textView);

        View view = new View(context);
        view.setBackgroundColor(GrayColor);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The divider is 1 dp-unit thick.
        lp2.height = dp;
        lp2.bottomMargin = dp * 10;
        view.setLayoutParams(lp2);
        parentView.addView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setContentView below, which sizes views with dp and colours them
        // with mainColor and GrayColor.
        dp = dp2px(context);
        GrayColor = Color.parseColor("#cccccc");
        mainColor = Color.parseColor("#ff8c1c");

        // Subclasses that want outside-touch cancel turn it back on after super.onCreate.
        setCanceledOnTouchOutside(false);
        setContentView(new LinearLayout(context));
    }

    //构建标题、内容和底部按钮，并设置窗口样式
    @Override
    public void setContentView(View view) {
        // The view passed in must be a LinearLayout, or the cast fails. onCreate passes a new,
        // empty one.
        LinearLayout linearLayout = (LinearLayout) view;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(lp);
        initTitle(context, linearLayout);
        initContent(context, linearLayout);
        if (mBottomBtnShow) {
            initBottom(context, linearLayout);
        }
        // requestWindowFeature has to run before content is added, which is why it comes ahead of
        // super.setContentView at the end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setLayoutParams(params);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp * 8);
            background.setColor(Color.WHITE);
            // On versions below this check the rounded white background is not applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                window.setBackgroundDrawable(background);
            }
            WindowManager.LayoutParams parms = window.getAttributes();
            // Fixed width of 300 dp-units, for example 900 px at scale 3; the height follows the
            // content.
            parms.width = dp * 300;
            parms.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(parms);
        }
        super.setContentView(linearLayout);
    }

    /**
     * The back key cancels the dialog: that is reported as the cancel button reports it.
     */
    @Override
    public void cancel() {
        // The hook runs before the dialog is actually cancelled; super.cancel() then closes it and
        // fires any cancel listener.
        clickBtnCancel();
        super.cancel();
    }

    /**
     * pressColor fills the shape and normalColor strokes a 1 dp-unit border. On versions below the
     * check, the view keeps its default background.
     */
    void shapeSolid(View view, int normalColor, int pressColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(pressColor);
            background.setCornerRadius(dp * 4);
            background.setStroke(dp * 1, normalColor);//边框
            view.setBackground(background);
        }
    }

}
