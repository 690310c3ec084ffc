/*
 * Singleton relay for the IPay plugin from PluginFactory. Unlike the analytics relays, init falls
 * back to SimpleDefaultPay, built from the JZSDK context, when the factory gives nothing. pay
 * counts each request in SimpleRecord.pay on the caller's thread and runs the plugin call in a
 * Runnable passed to JZSDK.runOnMainThread.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.PluginFactory;
import com.ixnofen.sdk.impl.SimpleDefaultPay;
import com.ixnofen.sdk.impl.SimpleRecord;

public class JZPay {
    private volatile static JZPay instance;
    private IPay payPlugin;

    private JZPay() {
    }

    public static JZPay getInstance() {
        if (null == instance) {
            synchronized (JZPay.class) {
                if (null == instance) {
                    instance = new JZPay();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化.
     */
    public void init() {

        payPlugin = (IPay) PluginFactory.getInstance().initPlugin(2);
        JZSDK.getInstance().getMetaData().getString("PF");
        if (null == payPlugin) {
            /**
             * 默认支付实现
             */
            payPlugin = new SimpleDefaultPay(JZSDK.getInstance().getContext());
        }
    }

    /**
     * 检查是否支持此标识.
     */
    public boolean isSupport(String methodName) {
        if (null == payPlugin) {
            return false;
        }
        return payPlugin.isSupportMethod(methodName);
    }
    /**
     * Returns null before init. Afterwards it returns whatever the plugin gives, and that includes
     * the default implementation.
     */
    public String getOrderExtension(){
        if (null == payPlugin) {
            return null;
        }
        return payPlugin.getOrderExtension();
    }
    /**
     * 支付调用.
     */
    public void pay(final PayParams data) {
        // After init completes normally, payPlugin is non-null, so this guard only drops calls
        // made before init. Such calls are not counted.
        if (null == payPlugin) {
            return;
        }
        SimpleRecord.pay ++;
        JZSDK.getInstance().runOnMainThread(new Runnable() {

            @Override
            public void run() {
                payPlugin.pay(data);
            }
        });
    }

}
