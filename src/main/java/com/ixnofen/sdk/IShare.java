/*
 * Share plug-in that receives the game's ShareParams as they are.
 */
package com.ixnofen.sdk;

/**
 * 分享插件 (plug-in type 4).
 */
public interface IShare {

    boolean isSupportMethod(String methodName);

    void share(ShareParams params);
}
