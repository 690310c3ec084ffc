/*
 * Shows a dialog listing how often each tracked call has been recorded, with two buttons that hand
 * off to switch-account and logout callbacks. show() refills the list from the static counters in
 * SimpleRecord and then delegates to SimpleDialog. SimpleDialog builds the title, this class's
 * content and the bottom buttons. The left button reaches onSwitchAccount and the right one
 * onLogoutAccount, so both listeners must be set before the user can press either button.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnofen.sdk.impl.SimpleRecord;

import java.util.ArrayList;

public class SimpleActionDialog extends SimpleDialog {

    /**
     * Called by the right-hand button. It must be set through setOnLogoutAccount before that
     * button is pressed, because clickBtnSuccess calls it without a null check.
     */
    private onLogoutAccount onLogoutAccount;
    private onSwitchAccount onSwitchAccount;
    /**
     * Backing data for adapter. It is cleared and refilled on every show().
     */
    private ArrayList<String> list = new ArrayList<>();
    private BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        // Builds a fresh TextView for each row without reusing convertView, so rows are plain text
        // in the default style.
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(context);
            textView.setText(list.get(position));
            return textView;
        }
    };

    public SimpleActionDialog(Context context, String title) {
        super(context, title);
    }

    /**
     * Cancelling by back key or outside touch needs no callback here; the dialog just closes.
     */
    @Override
    void clickBtnCancel() {

    }

    /**
     * Left button, labelled 切换账号 by SimpleDialog.btnText when the title is ACTION_TITLE.
     * SimpleDialog dismisses the dialog after this returns. onSwitchAccount must be set first.
     */
    @Override
    void clickBtnFailed() {
        onSwitchAccount.onSwitch();
    }

    /**
     * Right button, labelled 退出账号 under ACTION_TITLE.
     */
    @Override
    void clickBtnSuccess() {
        onLogoutAccount.onLogout();
    }

    public interface onSwitchAccount {
        void onSwitch();
    }

    public interface onLogoutAccount {
        void onLogout();
    }

    /**
     * The list gets a fixed height of 100 dp-units, so the 20 rows scroll inside it. The heading
     * layout is added before the list, so it appears above it. Both sit between title and buttons
     * because SimpleDialog.setContentView calls initContent between initTitle and initBottom.
     */
    @Override
    void initContent(Context context, LinearLayout parentView) {
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = dp * 100;
        listView.setLayoutParams(lp);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setPadding(dp * 10, 0, dp * 10, 0);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView = new TextView(context);
        textView.setText("接口调用次数情况：");
        textView.setTextColor(Color.BLACK);
        textView.setPadding(dp * 10, 0, dp * 10, 0);
        layout.addView(textView);

        parentView.addView(layout);
        parentView.addView(listView);
    }

    public void setOnLogoutAccount(onLogoutAccount onLogoutAccount){
        this.onLogoutAccount=onLogoutAccount;
    }

    public void setOnSwitchAccount(onSwitchAccount onSwitchAccount){
        this.onSwitchAccount=onSwitchAccount;
    }
    /**
     * Runs after SimpleDialog.onCreate, which turns outside-touch cancel off; this turns it back
     * on, so the call must come after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Refills before super.show(). On the first show, the dialog's onCreate runs inside
     * super.show(), so the ListView binds to a list that is already filled. Each entry is a name,
     * "=", and that counter's current value, for example login= followed by SimpleRecord.login.
     */
    @Override
    public void show() {
        list.clear();
        list.add("onActivityResult=" + SimpleRecord.onActivityResult);
        list.add("onSaveInstanceState=" + SimpleRecord.onSaveInstanceState);
        list.add("onRestoreInstanceState=" + SimpleRecord.onRestoreInstanceState);
        list.add("onCreate=" + SimpleRecord.onCreate);
        list.add("onStart=" + SimpleRecord.onStart);
        list.add("onPause=" + SimpleRecord.onPause);
        list.add("onResume=" + SimpleRecord.onResume);
        list.add("onNewIntent=" + SimpleRecord.onNewIntent);
        list.add("onStop=" + SimpleRecord.onStop);
        list.add("onDestroy=" + SimpleRecord.onDestroy);
        list.add("onRestart=" + SimpleRecord.onRestart);
        list.add("onBackPressed=" + SimpleRecord.onBackPressed);
        list.add("onRequestPermissionsResult=" + SimpleRecord.onRequestPermissionsResult);
        list.add("onConfigurationChanged=" + SimpleRecord.onConfigurationChanged);

        list.add("init=" + SimpleRecord.init);
        list.add("login=" + SimpleRecord.login);
        list.add("pay=" + SimpleRecord.pay);
        list.add("submitRoleInfo=" + SimpleRecord.submitRoleInfo);
        list.add("onWindowFocusChanged=" + SimpleRecord.onWindowFocusChanged);
        list.add("onKeyDown=" + SimpleRecord.onKeyDown);
        // Matters when the dialog is shown again: the ListView already exists and only redraws
        // after this notification.
        adapter.notifyDataSetChanged();
        super.show();
    }
}
