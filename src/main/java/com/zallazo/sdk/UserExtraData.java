/*
 * Role report bean that fastjson fills from the page. OnlyPlatform passes it to
 * IUser.submitExtraData when the channel supports that method. toString serializes it back to JSON
 * through the getters.
 */
package com.zallazo.sdk;

import com.alibaba.fastjson.JSON;

/**
 * 角色数据，由页面的JSON填充；dataType 2为创建角色，3为进入游戏，4为角色升级
 */
public class UserExtraData {
    /**
     * Only the values 2, 3 and 4 are described, and nothing here checks the value.
     */
    private int dataType;
    /**
     * Typed int here, while PayParams keeps serverId as a String.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * Typed text here, unlike the int roleLevel in PayParams.
     */
    private String roleLevel;
    /**
     * A long, so values beyond the int limit of 2147483647 still fit.
     */
    private long roleCreateTime;
    private String vip;
    /**
     * partyID, partyName and partyMasterName stay null when the page omits them.
     */
    private String partyID;
    private String partyName;
    private String partyMasterName;
    private String professionID;
    private String professionName;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyID() {
        return partyID;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getPartyMasterName() {
        return partyMasterName;
    }

    public void setPartyMasterName(String partyMasterName) {
        this.partyMasterName = partyMasterName;
    }

    public String getProfessionID() {
        return professionID;
    }

    public void setProfessionID(String professionID) {
        this.professionID = professionID;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    @Override
    public String toString() {
        // Produces the same kind of fastjson output as PayParams.toString: keys follow getter
        // names such as "serverID" and "roleCreateTime", and null fields are left out.
        return JSON.toJSONString(this);
    }
}
