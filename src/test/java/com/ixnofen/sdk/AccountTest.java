/*
 * Drives account actions end to end through the game activity and the stub server. It covers
 * switching accounts and logging out from the floating view's action panel, logging out from the
 * game, and confirming exit, which must reach the server's exit log and finish the game activity.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnofen.sdk.impl.SimpleFloatView;
import com.ixnofen.sdk.impl.SimpleRecord;

import org.junit.Test;

import stubserver.StubServer;

public class AccountTest extends GameTestBase {

    /**
     * A down and an up at the same instant, one pixel apart, count as a tap on the floating view;
     * the panel it opens is the latest dialog.
     */
    private Dialog tapFloatView() {
        SimpleFloatView floatView = SimpleFloatView.getInstance();
        long now = SystemClock.uptimeMillis();
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 11, 11, 0));
        return latestDialog();
    }

    @Test
    public void switchAccountFromTheActionPanel() {
        login("carol");
        Dialog panel = tapFloatView();
        ListView counters = (ListView) find(panel.getWindow().getDecorView(), v -> v instanceof ListView);
        assertTrue(counters.getAdapter().getCount() > 0);
        // Row 15 of the panel's list shows the login counter's text.
        assertEquals("login=" + SimpleRecord.login, counters.getAdapter().getItem(15));
        clickText(panel, "切换账号");
        Dialog loginDialog = latestDialog();
        ((EditText) find(loginDialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("dave");
        clickText(loginDialog, "成功");
        waitForLog("switch success: dave (");
        // The new account's name must appear together with the user id that the stub server issued
        // for it.
        assertTrue(game.log.getText().toString().contains("(" + StubServer.jz.accounts.get("dave").userid + ")"));
    }

    @Test
    public void logoutFromTheGameAndFromThePanel() {
        login("erin");
        click("logout");
        waitForLog("logout success");
        JZSDK.getInstance().onPause();
        JZSDK.getInstance().onResume();
        // After logout the floating view stays hidden, even across a pause and a resume.
        assertEquals(View.GONE, SimpleFloatView.getInstance().getVisibility());
        // Clearing the log makes the next wait match only the logout done from the panel.
        game.log.setText("");
        clickText(tapFloatView(), "退出账号");
        waitForLog("logout success");
    }

    @Test
    public void exitConfirmedReportsToTheServer() {
        login("frank");
        // Counting the exits first lets the later wait detect exactly one new report.
        int exits = StubServer.jz.exits.size();
        click("exit");
        waitFor("exit dialog", () -> latestDialog() != null && latestDialog().isShowing());
        clickText(latestDialog(), "确定");
        waitForLog("exit success");
        waitFor("exit report", () -> StubServer.jz.exits.size() == exits + 1);
        assertTrue(StubServer.jz.exits.get(exits).contains(StubServer.jz.accounts.get("frank").userid));
        assertTrue(game.isFinishing());
    }
}
