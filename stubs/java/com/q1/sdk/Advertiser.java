/*
 * Stand-in for the Q1 platform SDK's ad tracker (com.q1.sdk.Advertiser, outside code that can't be
 * had): it keeps one line per tracked event instead of sending it.
 */
package com.q1.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Advertiser {

    private static final Advertiser instance = new Advertiser();

    /** The tracked events, e.g. "roleLogin 1 q1user1 剑客 10001 10". */
    public final List<String> events = new ArrayList<String>();

    public static Advertiser getInstance() {
        return instance;
    }

    public void init(Application application) {
        events.add("init " + application.getPackageName());
    }

    public void purchase(double amount) {
        events.add("purchase " + amount);
    }

    public void trackSdkLogin(String uid) {
        events.add("sdkLogin " + uid);
    }

    public void trackUserLogin(String uid) {
        events.add("userLogin " + uid);
    }

    public void trackSelectServer(int serverId, String userId) {
        events.add("selectServer " + serverId + " " + userId);
    }

    public void trackCreateRole(int serverId, String userId, String roleName, String roleId, int level) {
        events.add("createRole " + serverId + " " + userId + " " + roleName + " " + roleId + " " + level);
    }

    public void trackRoleLogin(int serverId, String userId, String roleName, String roleId, int level) {
        events.add("roleLogin " + serverId + " " + userId + " " + roleName + " " + roleId + " " + level);
    }

    public void trackLevelUp(int serverId, String userId, String roleName, String roleId, int level) {
        events.add("levelUp " + serverId + " " + userId + " " + roleName + " " + roleId + " " + level);
    }
}
