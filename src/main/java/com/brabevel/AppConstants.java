package com.brabevel;

/**
 * Values the BrabeVel SDK shares: the game it runs for, where its server is, and the signed-in
 * user.
 */
public class AppConstants {

    /** The game id and key given to BrabeVel.init; every server call carries them. */
    public static String appId = "";
    public static String appKey = "";
    /** The BrabeVel server address, "serverUrl" in the asset otherconfig.json. */
    public static String serverUrl = "";

    public static String uid = "";
    public static String mobile = "";
    public static String isIdcard = "";
}
