package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.order.JZOrder;

/**
 * Result of creating an order at the JZ server.
 */
public interface CreateOrderIdNotifier {

    void onSuccess(JZOrder jzOrder);

    void onFailed(int code, Throwable e);
}
