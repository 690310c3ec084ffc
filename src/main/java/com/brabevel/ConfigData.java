package com.brabevel;

/**
 * The remote config, read by Gson: the game's settings and what the server holds for this device.
 */
public class ConfigData {

    public String altMacAddress;
    public String wifiMacAddress;
    public String adId;
    /** Reported as the value of the after_login event; null means no event. */
    private String after_login;

    public String getAfter_login() {
        return after_login;
    }
}
