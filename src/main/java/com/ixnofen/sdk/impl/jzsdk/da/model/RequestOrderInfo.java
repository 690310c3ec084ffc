/*
 * Describes an order a game asks to place: server, role, goods, the CP's own order number,
 * quantity, price and pass-through parameters. All are strings, set once through the ten-argument
 * constructor and changeable later through setters. Nothing here parses or checks the values, so a
 * count or amount that is not a number, or a null, is stored as given.
 */
package com.ixnofen.sdk.impl.jzsdk.da.model;

public class RequestOrderInfo {

    /**
     * 服务器编号
     */
    private String serverID;
    /**
     * 服务器名称
     */
    private String serverName;
    /**
     * 角色名称
     */
    private String gameRoleName;
    /**
     * 角色ID
     */
    private String gameRoleID;
    /**
     * 商品id
     */
    private String goodsID;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * CP业务逻辑订单号
     */
    private String cpOrderID;
    /**
     * 商品数量
     */
    private String count;
    /**
     * 支付价格
     */
    private String amount;
    /**
     * CP透传参数
     */
    private String extrasParams;

    /**
     * All ten parameters are Strings taken by position, so the compiler will not catch two swapped
     * arguments such as amount and count. Keep each call in this order: server ID, server name,
     * role name, role ID, goods ID, goods name, CP order ID, count, amount, extras.
     */
    public RequestOrderInfo(String serverID, String serverName, String gameRoleName, String gameRoleID, String goodsID, String goodsName, String cpOrderID, String count, String amount, String extrasParams) {
        this.serverID = serverID;
        this.serverName = serverName;
        this.gameRoleName = gameRoleName;
        this.gameRoleID = gameRoleID;
        this.goodsID = goodsID;
        this.goodsName = goodsName;
        this.cpOrderID = cpOrderID;
        this.count = count;
        // amount is kept as text, so "6.00" and "6" stay distinct strings and no rounding or
        // conversion happens here.
        this.amount = amount;
        this.extrasParams = extrasParams;
    }


    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
