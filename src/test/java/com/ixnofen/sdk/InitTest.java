package com.ixnofen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnofen.sdk.utils.ConfigWrapper;

import org.junit.Test;

import stubserver.StubServer;

public class InitTest extends GameTestBase {

    @Test
    public void initReachesTheServerAndKeepsItsPf() {
        int devices = StubServer.jz.devices.size();
        launchGame();
        assertEquals(devices + 1, StubServer.jz.devices.size());
        assertEquals("pf_sshg_srv", ConfigWrapper.getInstance().get(ConfigWrapper.PF));
        assertTrue(game.log.getText().toString().contains("init success"));
    }
}
