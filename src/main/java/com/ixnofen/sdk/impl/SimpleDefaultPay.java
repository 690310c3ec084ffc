/*
 * Default pay handler: pay validates the PayParams and asks JZGameManager to create an order. On a
 * result code of "0" it shows a SimplePayDialog, built once in the constructor, with the order
 * details. Validation failures, non-zero result codes and request failures are each shown as a
 * toast and reported through JZSDK.onPayFailed with the game's order ID. A null order from the
 * server is only toasted. Toasts are posted through JZSDK.runOnMainThread using the SDK's context.
 */
package com.ixnofen.sdk.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.impl.dialog.SimpleDialog;
import com.ixnofen.sdk.impl.dialog.SimplePayDialog;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;

public class SimpleDefaultPay  implements IPay{
    public SimpleDefaultPay(Activity ctx ) {
        // The dialog is built once here from the activity and reused for every successful order.
        simplePayDialog = new SimplePayDialog(ctx,SimpleDialog.PAY_TITLE);
    }

    private SimplePayDialog simplePayDialog;


    /**
     * 检测参数
     *
     * @param params
     * @return
     */
    private boolean checkPayParms(PayParams params) {
        // Every check runs and each failure overwrites errorInfo, so only the message of the last
        // failing check is shown and reported. For example, an empty ProductId together with a
        // price of 0 reports "price 不能传0". A null params returns early with a toast and no failure
        // callback.
        boolean check = true;
        String errorInfo = "";

        if (params == null) {
            makeToast("PayParams 不能传空");
            return false;
        }
        if (TextUtils.isEmpty(params.getProductId())) {
            check = false;
            errorInfo = "ProductId 不能传null或者空字符串";
        }

        if (TextUtils.isEmpty(params.getProductName())) {
            check = false;
            errorInfo = "ProductName 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getProductDesc())) {
            check = false;
            errorInfo = "ProductDesc 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getRoleId())) {
            check = false;
            errorInfo = "RoleId 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getRoleName())) {
            check = false;
            errorInfo = "RoleName 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getServerId())) {
            check = false;
            errorInfo = "ServerId 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getServerName())) {
            check = false;
            errorInfo = "ServerName 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getVip())) {
            check = false;
            errorInfo = "Vip 不能传null或者空字符串,如果没有该字段请传\"0\"";
        }
        if (TextUtils.isEmpty(params.getOrderID())) {
            check = false;
            errorInfo = "OrderID 不能传null或者空字符串";
        }
        if (TextUtils.isEmpty(params.getOrderID())) {
            check = false;
            errorInfo = "OrderID 不能传null或者空字符串";
        }
        if (params.getPrice() == 0) {
            check = false;
            errorInfo = "price 不能传0";
        }


        if (!TextUtils.isEmpty(errorInfo)) {
            makeToast(errorInfo);

            // The failure is reported with code "-1". onPayFailed takes the message before the
            // code.
            JZSDK.getInstance().onPayFailed(params.getOrderID(),errorInfo, "-1");
        }
        return check;
    }

    /**
     * 土司
     * @param msg
     */
    private void makeToast(final String msg) {
        JZSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JZSDK.getInstance().getContext(), msg,  Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 支付失败
     * @param orderId
     * @param errorCode
     * @param errorMsg
     */
    private void payFailed(String orderId,String errorCode,String errorMsg){
        // Reorders its arguments, because JZSDK.onPayFailed takes the message second and the code
        // third.
        JZSDK.getInstance().onPayFailed(orderId,errorMsg, errorCode);
    }

    @Override
    public String getOrderExtension() {
        // No extension data is supplied for orders.
        return null;
    }

    @Override
    public void pay(final PayParams data) {
        //检测支付参数
         if (!checkPayParms(data)){
             return;
         }
        //调用创建订单接口
        JZGameManager.getInstance().createOrderId(JZSDK.getInstance().getContext(), data, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(JZOrder jzOrder) {
                String message = "";
                // A null order is toasted but not passed to onPayFailed.
                if (jzOrder==null){
                    message = "服务器返回异常,JZOrder 为空";
                    makeToast(message);
                    return;
                }

                // Only "0" counts as success. It skips this block and shows the pay dialog with
                // both the request and the created order.
                if (!jzOrder.getResultCode().equals("0")){

                    Log.e("JZSDK","jzOrder:"+jzOrder.toString());
                    // Codes outside this list leave message empty, and the empty message is still
                    // toasted and reported.
                    switch (jzOrder.getResultCode()) {
                        case "7001":
                            message = "请求数据为空";
                            break;

                        case "7002":
                            message =  "Sdkappid/pf/userId/amount/serverId/roleId为空";
                            break;

                        case "7003":
                            message =  "验签失败";
                            break;

                        case "7004":
                            message = "Sdkappid/pf错误，无法找到游戏";
                            break;

                        case "7005":
                            message =  "游戏已下线";
                            break;

                        case "7006":
                            message =  "游戏关闭支付";
                            break;

                        case "7007":
                            message =  "支付参数错误(商品ID和商品价格不对应)";
                            break;

                        case "7008":
                            message =  "订单创建失败";
                            break;

                        case "7009":
                            message =  "登录失效(登录token缺失)";
                            break;
                        case "7010":
                            message =  "渠道支付验证失败";
                            break;
                        case "1":
                            message =  "游戏上线中不能测这个功能";
                            break;
                    }

                    makeToast(message);

                    payFailed(data.getOrderID(),jzOrder.getResultCode(),message);
                    return;
                }

                //弹出支付框,显示具体的订单信息
                simplePayDialog.show(data,jzOrder);

            }



            @Override
            public void onFailed(int code, Throwable e) {
                makeToast("创建订单失败");
                Log.e("JZSDK","创建订单失败");
                // The numeric failure code becomes the string error code, paired with a fixed
                // message.
                payFailed(data.getOrderID(), String.valueOf(code), "创建订单失败");
            }
        });

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported.
        return true;
    }
}
