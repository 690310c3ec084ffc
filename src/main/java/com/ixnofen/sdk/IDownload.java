/*
 * Download plug-in taking a package name and two flags, isDir and isWifi.
 */
package com.ixnofen.sdk;

/**
 * 下载插件 (plug-in type 6).
 */
public interface IDownload {

    boolean isSupportMethod(String methodName);

    void download(String pkg, boolean isDir, boolean isWifi);
}
