/*
 * Keeps the single lazily created JZPush and the push plug-in that init loads from PluginFactory
 * as type 3.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.PluginFactory;

/**
 * Holds the push plug-in (type 3), loaded by init like its siblings.
 */
public class JZPush {
    private volatile static JZPush instance;
    private Object pushPlugin;

    private JZPush() {
    }

    public static JZPush getInstance() {
        if (null == instance) {
            synchronized (JZPush.class) {
                if (null == instance) {
                    instance = new JZPush();
                }
            }
        }
        return instance;
    }

    /**
     * Each call asks the factory again and replaces the plug-in held so far.
     */
    public void init() {
        pushPlugin = PluginFactory.getInstance().initPlugin(3);
    }
}
