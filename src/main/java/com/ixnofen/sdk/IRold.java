/*
 * Role plug-in that receives the game's role submissions as RoleInfo.
 */
package com.ixnofen.sdk;

/**
 * 角色信息插件 (plug-in type 7).
 */
public interface IRold {

    boolean isSupportMethod(String methodName);

    void submitGameRoleInfo(RoleInfo roleInfo);
}
