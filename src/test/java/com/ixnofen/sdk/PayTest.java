/*
 * Tests payment from the game's pay button through the stub JZ server and the simple pay dialog.
 * The outcome pressed in the dialog must appear in the game's log and set the server order's
 * state: "2" after success, "1" after failure, still "0" after cancel. Missing parameters, a
 * missing user, a bad signature and an HTTP failure of order creation must each be reported with
 * their own message and code.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.plugin.JZPay;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.JzServer;
import stubserver.StubServer;

public class PayTest extends GameTestBase {

    /** Presses pay and waits for the pay dialog with the server's order. */
    private JzServer.Order order() {
        // The stub numbers its orders "JZ1", "JZ2" and so on, so with n orders before the click
        // the new one is "JZ" followed by n+1.
        int orders = StubServer.jz.orders.size();
        click("pay");
        waitFor("pay dialog", () -> latestDialog() instanceof SimplePayDialog && latestDialog().isShowing());
        return StubServer.jz.orders.get("JZ" + (orders + 1));
    }

    @Test
    public void paySuccessPaysAtTheServer() {
        login("gina");
        JzServer.Order order = order();
        clickText(latestDialog(), "成功");
        waitForLog("pay success: " + order.sdkOrderId + " " + order.cpOrderId);
        waitFor("paid", () -> "2".equals(order.state));
    }

    @Test
    public void payFailureAndCancel() {
        login("ivan");
        JzServer.Order order = order();
        clickText(latestDialog(), "失败");
        waitForLog("pay failed: " + order.cpOrderId + " 支付失败");
        waitFor("failed state", () -> "1".equals(order.state));
        JzServer.Order second = order();
        clickText(latestDialog(), "取消");
        waitForLog("pay cancelled: " + second.cpOrderId);
        // A cancel leaves the order at "0", so no wait is needed here.
        assertEquals("0", second.state);
    }

    @Test
    public void missingParamsAreReportedWithoutAnOrder() {
        launchGame();
        PayParams params = new PayParams();
        params.setOrderID("cp1");
        params.setPrice(6);
        // Without a Vip value the SDK fails before creating any order, logging code -1 and showing
        // the message as a toast.
        JZPay.getInstance().pay(params);
        waitForLog("pay failed: cp1 Vip 不能传null或者空字符串,如果没有该字段请传\"0\" -1");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Vip"));
    }

    @Test
    public void payBeforeLoginIsRefusedForTheMissingUser() {
        launchGame();
        click("pay");
        // Without a login the user id is empty, so the request is refused with code 7002 and an
        // empty cp order id leads the message.
        waitForLog(" Sdkappid/pf/userId/amount/serverId/roleId为空 7002");
    }

    @Test
    public void serverRefusalIsMappedToItsMessageAndAFailedOrderFailsThePayment() throws Exception {
        login("hank");
        JzServer.App app = StubServer.jz.apps.get("sshg01");
        String key = app.appKey;
        // A different key makes the server's signature check fail with 7003, and the finally
        // restores the key for later tests.
        app.appKey = "another-key";
        try {
            click("pay");
            waitFor("refusal", () -> game.log.getText().toString().contains("pay failed: cp"));
        } finally {
            app.appKey = key;
        }
        assertTrue(game.log.getText().toString().contains(" 验签失败 7003"));
        // answer makes "/sdk/order" reply HTTP 500 until closed, and that status is reported as
        // the failure code.
        try (AutoCloseable down = answer("/sdk/order", 500, "")) {
            click("pay");
            waitForLog(" 创建订单失败 500");
        }
    }
}
