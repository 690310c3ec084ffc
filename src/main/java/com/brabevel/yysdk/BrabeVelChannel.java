package com.brabevel.yysdk;

import com.brabevel.AppConstants;

/**
 * What BrabeVel tells its channels about the signed-in user.
 */
public class BrabeVelChannel {

    private static final BrabeVelChannel instance = new BrabeVelChannel();

    public static BrabeVelChannel getInstance() {
        return instance;
    }

    /**
     * The BrabeVel user id, "" before the first login.
     */
    public String getUid() {
        return AppConstants.uid;
    }
}
