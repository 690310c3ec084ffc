/*
 * Custom events: an action name plus any number of untyped values.
 */
package com.ixnofen.sdk;

/**
 * 自定义事件插件 (plug-in type 10).
 */
public interface ICustomize {

    boolean isSupportMethod(String methodName);

    void event(String action, Object... param);
}
