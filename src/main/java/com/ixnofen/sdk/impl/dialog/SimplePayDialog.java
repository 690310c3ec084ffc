/*
 * Shows a simple payment dialog that lists the fields of a PayParams and lets the user end the
 * payment as success, failure or cancel. show(PayParams, JZOrder) stores the order, rebuilds the
 * string list that the ListView adapter reads, and opens the dialog. Every button handler then
 * reads that order, so this overload is the one to use. Success goes through
 * JZGameManager.payDefaultChannel, and its callback reports to JZSDK and to JZGameManager with
 * state "2" on success or "1" on failure. The failure button reports "1" directly, and cancel only
 * notifies JZSDK.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;

import java.util.ArrayList;

/**
 * 默认支付界面
 */
public class SimplePayDialog extends SimpleDialog {

    /**
     * Set only by show(PayParams, JZOrder) and null until then; all three click handlers and the
     * pay callback dereference it.
     */
    private JZOrder jzOrder;

    public SimplePayDialog(Context context, String title) {
        super(context, title);
    }

    @SuppressWarnings("deprecation")
    @Override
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
        // A width of 0 with weight 1 on both lower buttons splits the row evenly, and the right
        // margin of 5 * dp leaves a gap between them.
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

        // Each handler dismisses right after starting its action; for the success button the pay
        // callback runs later on an already dismissed dialog, still using the jzOrder held in the
        // field.
        btn_shibai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickBtnFailed();
                SimplePayDialog.this.dismiss();
            }
        });
        btn_chenggong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickBtnSuccess();
                SimplePayDialog.this.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickBtnCancel();
                SimplePayDialog.this.dismiss();
            }
        });

    }

    /**
     * Display rows for the adapter, one "name=value" string per PayParams field; cleared and
     * refilled on each show call.
     */
    private ArrayList<String> list = new ArrayList<String>();

    @Override
    public void initContent(Context context, LinearLayout content) {

        ListView listView = new ListView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This fixed height replaces the WRAP_CONTENT passed above, so the 15 rows scroll inside a
        // box 100 * dp high instead of growing the dialog.
        layoutParams.height = 100 * dp;
        listView.setLayoutParams(layoutParams);
        listView.setPadding(5 * dp, 5 * dp, 5 * dp, 5 * dp);
        // A null divider removes the lines between rows.
        listView.setDivider(null);

        listView.setAdapter(adapter);
        content.addView(listView);
    }

    /**
     * Reports failure to JZSDK by the cp order id and to JZGameManager by the sdk order id with
     * state "1", the same pair the pay failure callback sends.
     */
    void clickBtnFailed() {
        Log.e("JZSDK", "default pay falied");
        JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付失败", "");
        JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
    }

    /**
     * Reads SDKAPPID and PF from the SDK metadata and the sdk order id from jzOrder, then asks
     * payDefaultChannel to pay; nothing is reported until its callback runs.
     */
    void clickBtnSuccess() {
        String appid = JZSDK.getInstance().getMetaData().getString("SDKAPPID");
        String pf = JZSDK.getInstance().getMetaData().getString("PF");
        String orderId = jzOrder.getSdk_orderid();
        JZGameManager.getInstance().payDefaultChannel(appid, pf, orderId, new DefaultCallback() {

            @Override
            public void onSuccess() {
                Log.i("JZSDK", "default pay success");
                // Success gives JZSDK the sdk order id, the cp order id and the extension, then
                // reports state "2" under the sdk order id.
                JZSDK.getInstance()
                        .onPaySuccess(jzOrder.getSdk_orderid(),
                                jzOrder.getCp_orderid(), jzOrder.getExtension());
                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "2");

            }

            @Override
            public void onFailed() {
                Log.e("JZSDK", "default pay falied");
                JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付失败", "");
                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
            }
        });
    }

    /**
     * Reads list directly, so list should change only before notifyDataSetChanged is called, as
     * show does.
     */
    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no identity of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is made for every row request, and convertView is not reused.
            TextView textView = new TextView(context);
            textView.setText(list.get(position));
            return textView;
        }
    };

    void clickBtnCancel() {
        Log.i("JZSDK", "default pay cancel");
        // Cancel notifies JZSDK with the cp order id only; unlike failure, no state is sent to
        // JZGameManager.
        JZSDK.getInstance().onPayCancle(jzOrder.getCp_orderid());
    }

    /**
     * One call adds 15 rows, from "buyNum=..." to "payNotifyUrl=...", each built by string
     * concatenation, so a getter that returns null shows as "name=null".
     */
    public void show(PayParams payParams, JZOrder jzOrder) {
        this.jzOrder = jzOrder;
        // Clearing first keeps rows from an earlier show call from piling up when the same dialog
        // instance is shown again.
        list.clear();
        list.add("buyNum=" + payParams.getBuyNum());
        list.add("coinNum=" + payParams.getCoinNum());
        list.add("extension=" + payParams.getExtension());
        list.add("price=" + payParams.getPrice());
        list.add("productId=" + payParams.getProductId());
        list.add("productName=" + payParams.getProductName());
        list.add("productDesc=" + payParams.getProductDesc());
        list.add("roleId=" + payParams.getRoleId());
        list.add("roleLevel=" + payParams.getRoleLevel());
        list.add("roleName=" + payParams.getRoleName());
        list.add("serverId=" + payParams.getServerId());
        list.add("serverName=" + payParams.getServerName());
        list.add("vip=" + payParams.getVip());
        list.add("orderID=" + payParams.getOrderID());
        list.add("payNotifyUrl=" + payParams.getPayNotifyUrl());
        // Notifies the adapter before showing, so the ListView draws the new rows rather than
        // stale ones.
        adapter.notifyDataSetChanged();
        super.show();
    }
}
