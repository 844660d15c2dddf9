/*
 * Stand-in for the SDK framework's order-id callback.
 */
package com.mellerel.framework.platform;

public interface IGetOrderIdCallBack {
    void callBack(int stateCode, String errorMsg, String onlineOrder);
}
