package com.brabevel.yysdk.bean;

/**
 * A BrabeVel server answer, read by Gson: the signed-in user, or for an order its channel_data.
 */
public class UserDataBean {

    private String uid;
    private String name;
    private String open_uid;
    private String mobile;
    private String is_idcard;
    /** Kept for the next auto login. */
    private String access_token;
    /** One-shot token the game's server exchanges for the account. */
    private String oauth_token;
    private ChannelData channel_data;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getOpen_uid() {
        return open_uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIs_idcard() {
        return is_idcard;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public ChannelData getChannel_data() {
        return channel_data;
    }

    /**
     * What the channel needs to bill a BrabeVel order.
     */
    public static class ChannelData {

        private String orderNo;
        private String orderItem;
        private String orderSign;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderItem() {
            return orderItem;
        }

        public String getOrderSign() {
            return orderSign;
        }
    }
}
