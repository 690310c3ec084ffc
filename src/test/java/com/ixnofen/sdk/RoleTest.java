/*
 * Checks that the game's role button shows the role as a JSON toast and files it at the stub
 * server under a key built from app id, server id and role id.
 */
package com.ixnofen.sdk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RoleTest extends GameTestBase {

    @Test
    public void roleIsShownAndReachesTheServer() {
        launchGame();
        // Clearing first means the record found afterwards can only come from this click.
        StubServer.jz.roles.clear();
        click("role");
        waitFor("role record", () -> StubServer.jz.roles.containsKey("sshg01:1:10001"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\"gameRoleID\":\"10001\""));
        assertTrue(StubServer.jz.roles.get("sshg01:1:10001").contains("\"gameRoleName\":\"剑客\""));
    }
}
