/*
 * Stand-in for the game's order server, reached through the SDK framework: issues an order id
 * made from the order's input with state 1, and refuses a non-positive amount with state 18.
 */
package com.mellerel.framework.platform;

import com.mellerel.framework.util.MelleRelLog;

public class MelleRelComImpl {
    public static void getOrderId(int amount, String userId, String paymentSdkId, String serverId, int channelId,
                                  String deviceId, String productId, String productName, String roleId,
                                  String time, String customData, IGetOrderIdCallBack callBack) {
        MelleRelLog.d("MelleRelComImpl", "getOrderId amount=" + amount + " user=" + userId + " sdk=" + paymentSdkId
                + " server=" + serverId + " channel=" + channelId + " device=" + deviceId + " product=" + productId
                + " " + productName + " role=" + roleId + " time=" + time + " custom=" + customData);
        if (amount <= 0) {
            callBack.callBack(18, "{\"msg\":\"invalid amount " + amount + "\"}", "");
        } else {
            callBack.callBack(1, "order issued", paymentSdkId + "-" + serverId + "-" + roleId + "-" + time);
        }
    }
}
