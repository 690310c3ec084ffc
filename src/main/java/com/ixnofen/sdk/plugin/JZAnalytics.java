/*
 * Lazily created singleton that relays game analytics events to a plugin obtained from
 * PluginFactory. init must run first: until it has stored a non-null plugin, isSupport returns
 * false and every event method returns without doing anything. Each event method checks the plugin
 * on the caller's thread and then wraps the plugin call in a Runnable handed to
 * JZSDK.runOnMainThread. The plugin therefore receives the captured final arguments from that
 * Runnable, not directly inside the caller's code.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.IAnalytics;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.RoleInfo;

public class JZAnalytics {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static JZAnalytics instance;
    /**
     * Written only by init. It stays null when PluginFactory returns nothing for id 5, and then
     * every method of this class does nothing.
     */
    private IAnalytics analyticsPlugin;

    private JZAnalytics() {
    }

    public static JZAnalytics getInstance() {
        if (null == instance) {
            synchronized (JZAnalytics.class) {
                if (null == instance) {
                    instance = new JZAnalytics();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化.
     */
    public void init() {
        // A result that does not implement IAnalytics makes this cast throw ClassCastException. A
        // null result is kept and silences the event methods.
        analyticsPlugin = (IAnalytics) PluginFactory.getInstance()
                .initPlugin(5);
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String flag) {
        if (analyticsPlugin == null) {
            return false;
        }
        // Answers whatever the plugin reports for the flag, since no list of flags is kept here.
        return analyticsPlugin.isSupportMethod(flag);
    }

    /**
     * 统计用户登陆信息.
     */
    public void login(final String userID, final String isNew) {
        if (analyticsPlugin == null) {
            return;
        }
        // The runnable reads the analyticsPlugin field when it runs, so a later init that replaces
        // the plugin changes which instance receives the event.
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // Only the exact string "1" counts as a new user, so "0", "true", an empty string
                // and null all give false.
                boolean isNewUser = "1".equals(isNew) ? true : false;
                analyticsPlugin.login(userID, isNewUser);
            }
        });
    }

    /**
     * 统计进入游戏.
     */
    public void openGame() {
        if (analyticsPlugin == null) {
            return;
        }
        // Unlike the other event methods, exceptions thrown while scheduling the runnable are
        // printed and swallowed here. An exception thrown later inside run is outside this try.
        try {
            JZSDK.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    analyticsPlugin.openGame();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计用户登出信息.
     */
    public void logout() {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.logout();
            }
        });
    }


    /**
     * 统计完成引导.
     */
    public void finishTask(final String task) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.finishTask(task);
            }
        });
    }

    /**
     * 统计引导失败.
     */
    public void failTask(final String task) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.failTask(task);
            }
        });
    }

    /**
     * 统计开始引导.
     */
    public void startTask(final String task, final String beforeTask) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.startTask(task, beforeTask);
            }
        });
    }

    /**
     * 统计角色升级信息.
     */
    public void levelup(final RoleInfo roleInfo) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.levelup(roleInfo);
            }
        });
    }

    /**
     * 统计升级成功.
     */
    public void finishLevel(final String level) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.finishLevel(level);
            }
        });
    }

    /**
     * 统计升级失败.
     */
    public void failLevel(final String level) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.failLevel(level);
            }
        });
    }

    /**
     * 统计开始升级.
     */
    public void startLevel(final String level) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.startLevel(level);
            }
        });
    }

    /**
     * Overload of levelup(RoleInfo) that passes a bare level number to the plugin's int variant
     * instead of a role object.
     */
    public void levelup(final int level) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.levelup(level);
            }
        });
    }

    /**
     * number and amout are forwarded unchanged, with no range or sign check, so any validation is
     * left to the plugin.
     */
    public void buy(final String item, final int number, final double amout) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.buy(item, number, amout);
            }
        });
    }

    public void use(final String item, final int number, final double amout) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.use(item, number, amout);
            }
        });
    }

    /**
     * type is passed straight through, and its meaning is defined by the plugin's bonus method,
     * not here.
     */
    public void bonus(final String item, final int number, final double amout, final int type) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.bonus(item, number, amout, type);
            }
        });
    }

    /**
     * cash and source go to the plugin as given. A call made before init is dropped rather than
     * queued.
     */
    public void pay(final double cash, final int source) {
        if (analyticsPlugin == null) {
            return;
        }
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                analyticsPlugin.pay(cash, source);
            }
        });
    }
}
