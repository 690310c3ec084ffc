/*
 * Tests logging in through the game's login dialog. A successful login must register the account
 * at the stub server and show the floating view, which must come back after pause, destroy and
 * resume. The dialog's failure, empty-account, cancel and back-press outcomes must each reach the
 * game's log.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.ixnofen.sdk.impl.SimpleFloatView;

import org.junit.Test;

import stubserver.StubServer;

public class LoginTest extends GameTestBase {

    @Test
    public void loginReachesTheServerAndShowsTheFloatView() {
        login("alice");
        assertTrue(StubServer.jz.accounts.containsKey("alice"));
        assertEquals(View.VISIBLE, SimpleFloatView.getInstance().getVisibility());
        assertTrue(SimpleFloatView.getInstance().isAttachedToWindow());
        // After this pause, destroy and resume sequence the float view must still be visible, and
        // reattaching happens later, so it is polled for.
        JZSDK.getInstance().onPause();
        JZSDK.getInstance().onDestroy();
        JZSDK.getInstance().onResume();
        assertEquals(View.VISIBLE, SimpleFloatView.getInstance().getVisibility());
        waitFor("the float view again", () -> SimpleFloatView.getInstance().isAttachedToWindow());
    }

    @Test
    public void loginDialogReportsEmptyAccountFailureCancelAndBack() {
        Dialog dialog = openLoginDialog();
        // Pressing the success button with no account entered is reported as the empty-account
        // failure.
        clickText(dialog, "成功");
        waitForLog("login failed: 账号为空");
        dialog = openLoginDialogAgain();
        clickText(dialog, "失败");
        waitForLog("login failed: login failed");
        dialog = openLoginDialogAgain();
        clickText(dialog, "取消");
        waitForLog("login cancelled");
        // The log is cleared so that the second "login cancelled" can only come from the back
        // press.
        game.log.setText("");
        openLoginDialogAgain().onBackPressed();
        waitForLog("login cancelled");
    }

    /**
     * Reopens the dialog from the game's login button and waits until it is showing, because it
     * appears asynchronously.
     */
    private Dialog openLoginDialogAgain() {
        click("login");
        waitFor("login dialog", () -> latestDialog().isShowing());
        return latestDialog();
    }
}
