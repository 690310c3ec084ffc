package com.brabevel;

/**
 * One way of logging in at the BrabeVel server.
 */
public interface LoginHelper {

    void login(String data, LoginResultListener listener);
}
