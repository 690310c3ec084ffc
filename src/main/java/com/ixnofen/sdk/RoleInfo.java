/*
 * Plain holder of one role snapshot in which every field is text, so the game formats numbers,
 * times and lists itself. toString turns it into a JSON object keyed by the field names.
 * IxnoFenGameImp.uploadRoleInfo sends that JSON as the roleInfo parameter, while BrabevelRole
 * hands the object itself to BrabevelSDK. Nothing checks the fields, so any of them may stay null.
 */
package com.ixnofen.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色信息, filled by the game. roletype: "1" created, "2" login, "3" level change.
 */
public class RoleInfo {

    private String roletype;
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    /**
     * Balance as text, sent unchanged.
     */
    private String gameRoleBalance;
    private String vipLevel;
    /**
     * Text here, while PayParams keeps the role level as an int; the game sets the two separately.
     */
    private String gameRoleLevel;
    private String partyName;
    /**
     * Whatever time format the game chooses; it is sent unchanged as a JSON string.
     */
    private String roleCreateTime;
    private String partyId;
    private String gameRoleGender;
    private String gameRolePower;
    private String partyRoleId;
    private String partyRoleName;
    /**
     * Id and display name are set separately, and nothing keeps them consistent.
     */
    private String professionId;
    private String profession;
    /**
     * One string, not a list, so a game with several friends must pack them into it itself.
     */
    private String friendlist;

    public String getRoletype() {
        return roletype;
    }

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleBalance() {
        return gameRoleBalance;
    }

    public void setGameRoleBalance(String gameRoleBalance) {
        this.gameRoleBalance = gameRoleBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getGameRoleGender() {
        return gameRoleGender;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.gameRoleGender = gameRoleGender;
    }

    public String getGameRolePower() {
        return gameRolePower;
    }

    public void setGameRolePower(String gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    /**
     * Builds the JSON afresh on each call, so a later setter call shows up in the next string.
     */
    @Override
    public String toString() {
        // Same form as UserInfo.toString: unset fields are left out.
        JSONObject object = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number. With literal keys and
        // string values this catch is not reached.
        try {
            // Keys match the field names exactly, including the casing of serverID and gameRoleID.
            // Renaming a key changes what the server receives.
            object.put("roletype", roletype);
            object.put("serverID", serverID);
            object.put("serverName", serverName);
            object.put("gameRoleName", gameRoleName);
            object.put("gameRoleID", gameRoleID);
            object.put("gameRoleBalance", gameRoleBalance);
            object.put("vipLevel", vipLevel);
            object.put("gameRoleLevel", gameRoleLevel);
            object.put("partyName", partyName);
            object.put("roleCreateTime", roleCreateTime);
            object.put("partyId", partyId);
            object.put("gameRoleGender", gameRoleGender);
            object.put("gameRolePower", gameRolePower);
            object.put("partyRoleId", partyRoleId);
            object.put("partyRoleName", partyRoleName);
            object.put("professionId", professionId);
            object.put("profession", profession);
            object.put("friendlist", friendlist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With every field null this gives "{}".
        return object.toString();
    }
}
