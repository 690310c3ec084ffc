/*
 * Tests the Brabevel packaging, where the Q1 platform SDK does the channel login and billing
 * behind the JZ SDK. The cases cover the Q1 privacy launcher, the device report and config load at
 * init, and token auto-login with its countdown, switch-account, refused-token and other-failure
 * paths. They also cover account switches, logout and exit, paid and unpaid billing, unreadable
 * order extensions, role tracking and lifecycle forwarding. Assertions read the game's log, the
 * stub JZ and Brabevel servers, the Q1 SDK's static fields and the Advertiser's event lines.
 */
package com.ixnofen.sdk.brabevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.brabevel.AppConstants;
import com.brabevel.AutoLoginDialog;
import com.brabevel.DeviceInfo;
import com.brabevel.PrefsStore;
import com.brabevel.SdkManager;
import com.brabevel.other.sdk.BingChuanCode;
import com.brabevel.other.sdk.LauncherActivity;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformSDK;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sshg.MainActivity;
import stubserver.BrabeVelServer;
import stubserver.JzServer;
import stubserver.StubServer;

public class BrabevelChannelTest extends BrabevelTestBase {

    /**
     * Returns the text after the first occurrence of prefix up to the next space or newline. For
     * the log "pay failed: cp7 支付失败" and prefix "pay failed: " it returns "cp7".
     */
    private String afterLog(String prefix) {
        String log = game.log.getText().toString();
        return log.substring(log.indexOf(prefix) + prefix.length()).split("[ \n]")[0];
    }

    /**
     * Finds the Brabevel order whose cpOrderId parameter matches, and throws if there is none.
     */
    private static BrabeVelServer.Order bvOrder(String cpOrderId) {
        return StubServer.brabevel.orders.values().stream()
                .filter(order -> cpOrderId.equals(order.params.get("cpOrderId"))).findFirst().get();
    }

    @Test
    public void agreeingToTheQ1PrivacyOpensTheGame() {
        // The launcher shows the Q1 privacy dialog; agreeing must start MainActivity and finish
        // the launcher.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        clickText(latestDialog(), "同意");
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void initReportsTheDeviceLoadsTheConfigAndInitsTheChannel() {
        launchGame();
        String deviceId = DeviceInfo.getInstance().getDeviceUniqueId();
        // The device report is sent in the background, so the test waits for it before reading its
        // fields.
        waitFor("the device report", () -> StubServer.brabevel.devices.containsKey(deviceId));
        Map<String, String> device = StubServer.brabevel.devices.get(deviceId);
        assertEquals("sshg", device.get("appId"));
        assertEquals("sshg.game", device.get("packageName"));
        assertEquals("45", device.get("vendorId"));
        assertEquals("notice", SdkManager.getInstance().config.getAfter_login());
        assertTrue(Advertiser.getInstance().events.contains("init sshg.game"));
    }

    @Test
    public void theKeptTokenLogsInAfterTheCountdown() {
        loggedIn();
        String token = PrefsStore.getToken();
        click("login");
        idle();
        AutoLoginDialog dialog = (AutoLoginDialog) latestDialog();
        assertEquals("账号：q1user1", dialog.userNameText.getText().toString());
        // At 3.5 seconds the countdown dialog is still open; the further 0.5 seconds let it run
        // out and start the token login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The count must reach 2 because loggedIn already logged one success; the bracket is
        // escaped since count splits on a regex.
        waitFor("the token login", () -> count("login success: q1user1 \\(") == 2);
        // A token login replaces the kept token with a new one.
        assertNotEquals(token, PrefsStore.getToken());
        assertTrue(StubServer.brabevel.events.stream().anyMatch(event ->
                "after_login".equals(event.get("event")) && AppConstants.uid.equals(event.get("uid"))));
    }

    @Test
    public void switchAccountInTheCountdownHandsOverToTheChannelLogin() {
        loggedIn();
        click("login");
        idle();
        Dialog countdown = latestDialog();
        // Switching account closes the countdown, and the Q1 sign-in dialog follows.
        clickText(countdown, "切换账号");
        assertFalse(countdown.isShowing());
        clickText(latestDialog(), "登录");
        waitFor("the channel login", () -> count("login success: q1user1 \\(") == 2);
    }

    @Test
    public void aTokenTheServerRefusesIsClearedAndTheChannelLogsIn() {
        launchAndAgree();
        // The server never issued this token, so after the countdown it is refused, cleared, and
        // the channel login dialog is shown.
        PrefsStore.setToken("never-issued");
        click("login");
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("the token cleared", () -> PrefsStore.getToken().isEmpty());
        clickText(latestDialog(), "登录");
        waitForLog("login success: q1user1 (");
    }

    @Test
    public void aFailureOtherThanABadTokenKeepsTheToken() {
        loggedIn();
        String token = PrefsStore.getToken();
        // Pointing the server URL at an unknown path makes the token login fail for another
        // reason, so the token stays and the channel login's alert dialog appears.
        AppConstants.serverUrl = "http://127.0.0.1:" + StubServer.PORT + "/none";
        click("login");
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("the channel login", () -> latestDialog() instanceof AlertDialog);
        assertEquals(token, PrefsStore.getToken());
    }

    @Test
    public void aSwitchAfterATokenLoginInAFreshProcess() {
        loggedIn();
        // Dropping the channel's login callback makes the channel look as it would in a new
        // process, before the token login and the later switch.
        BingChuanCode.getInstance().setLoginCallBack(null);
        click("login");
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor("the token login", () -> count("login success: q1user1 \\(") == 2);
        q1SignIn("switch");
        waitForLog("switch success: q1user2 (");
    }

    @Test
    public void aQ1SwitchIsReportedAsASwitch() {
        loggedIn();
        q1SignIn("switch");
        waitForLog("switch success: q1user2 (");
    }

    @Test
    public void logoutAndCancellingTheExit() {
        launchAndAgree();
        click("logout");
        waitForLog("logout success");
        click("exit");
        idle();
        Dialog confirm = latestDialog();
        clickText(confirm, "取消");
        assertFalse(confirm.isShowing());
        assertFalse(game.log.getText().toString().contains("exit success"));
    }

    @Test
    public void unpaidBillingFailsThePayment() {
        loggedIn();
        // The test base resets Q1PlatformSDK.paid to false, so billing is not paid: the JZ order
        // ends in state "1" and the Brabevel order stays "created".
        click("pay");
        waitForLog("pay failed: ");
        String cpOrderId = afterLog("pay failed: ");
        JzServer.Order order = StubServer.jz.orders.values().stream()
                .filter(o -> cpOrderId.equals(o.cpOrderId)).findFirst().get();
        waitFor("state 1", () -> "1".equals(order.state));
        assertEquals("created", bvOrder(cpOrderId).state);
    }

    @Test
    public void paidBillingIsVerifiedAndSucceeds() {
        Q1PlatformSDK.paid = true;
        loggedIn();
        click("pay");
        waitForLog("pay success: ");
        // The token after "pay success: " is the SDK order id, which keys the JZ server's order
        // map.
        JzServer.Order order = StubServer.jz.orders.get(afterLog("pay success: "));
        waitFor("state 2", () -> "2".equals(order.state));
        assertEquals("paid", bvOrder(order.cpOrderId).state);
        assertTrue(Advertiser.getInstance().events.contains("purchase 6.0"));
    }

    /** Pays an order whose extension from the JZ server is this JSON, and waits for the failure. */
    private void payWithExtension(String extension) throws Exception {
        // The extension is sent Base64-encoded inside a fixed order reply whose sdk_orderid is
        // "JZbad".
        String encoded = Base64.getEncoder().encodeToString(extension.getBytes(StandardCharsets.UTF_8));
        // Failures are counted first so the wait ends only on the new failure line.
        int failures = count("pay failed: ");
        try (AutoCloseable order = answer("/sdk/order", 200, "{\"resultCode\":\"0\",\"sdk_orderid\":\"JZbad\","
                + "\"cp_orderid\":\"cp1\",\"extension\":\"" + encoded + "\"}")) {
            click("pay");
            waitFor("pay failed", () -> count("pay failed: ") == failures + 1);
        }
    }

    @Test
    public void anOrderExtensionTheChannelCannotReadFailsThePayment() throws Exception {
        loggedIn();
        int orders = StubServer.brabevel.orders.size();
        // An extension holding only cpOrderId cannot be parsed, giving a failed payment and the
        // parse-failure toast.
        payWithExtension("{\"cpOrderId\":\"cp1\"}");
        assertTrue(game.log.getText().toString().contains("支付失败"));
        assertEquals("订单信息解析失败", ShadowToast.getTextOfLatestToast());
        String full = "{\"cpOrderId\":\"cp1\",\"amount\":\"6\",\"goodsId\":\"g1\",\"goodsName\":\"元宝\",\"roleId\":\"10001\","
                + "\"roleName\":\"剑客\",\"serverId\":\"%s\",\"serverName\":\"一区\",\"level\":\"%s\",\"extendParams\":\"\"}";
        // With server id "1" and an empty level, the payment fails without the order-creation
        // failure message and without any Brabevel order.
        payWithExtension(String.format(full, "1", ""));
        assertFalse(game.log.getText().toString().contains("创建订单失败"));
        assertEquals(orders, StubServer.brabevel.orders.size());
        // With server id "s1" and level "10" a Brabevel order is created, although the payment
        // still ends in failure.
        payWithExtension(String.format(full, "s1", "10"));
        assertEquals(orders + 1, StubServer.brabevel.orders.size());
    }

    @Test
    public void aRoleLoginReachesQ1TrackingNameBeforeId() {
        loggedIn();
        click("role");
        // The tracked line lists server id, user, role name, role id and level, with the name
        // before the id.
        waitFor("the role tracking", () -> Advertiser.getInstance().events.contains("roleLogin 1 q1user1 剑客 10001 10"));
        assertTrue(Advertiser.getInstance().events.contains("selectServer 1 q1user1"));
    }

    @Test
    public void activityCallbacksReachTheChannel() {
        // A controller is kept so that the activity can be paused, stopped, restarted and resumed;
        // each callback must reach the Q1 SDK in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
        waitForLog("init success");
        controller.pause().stop().restart().resume();
        assertEquals(List.of("onStart", "onResume", "onPause", "onRestart", "onStart", "onResume"), Q1PlatformSDK.lifecycle);
    }
}
