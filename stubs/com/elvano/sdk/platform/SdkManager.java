/*
 * Stand-in for the platform SDK (sign-in and billing service). Init completes at once; login signs
 * in a guest made from the device when the config enables guests; the account starts unbound and
 * without a verified real name; billing answers unpaid (-1); everything else is logged.
 */
package com.elvano.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elvano.sdk.platform.callback.AccountCallback;
import com.elvano.sdk.platform.callback.AuthInfo;
import com.elvano.sdk.platform.callback.BindCallback;
import com.elvano.sdk.platform.callback.BindInfo;
import com.elvano.sdk.platform.callback.ExtRealNameCallback;
import com.elvano.sdk.platform.callback.InitCallback;
import com.elvano.sdk.platform.callback.PayCallback;
import com.elvano.sdk.platform.callback.RealNameCallback;
import com.elvano.sdk.platform.common.util.YZLogType;
import com.elvano.sdk.platform.config.GameConfig;
import com.mellerel.framework.util.DeviceUtil;

import java.util.Map;
import java.util.UUID;

public class SdkManager {
    private static final String TAG = "SdkManager";
    private static final SdkManager instance = new SdkManager();
    private static int payCode = -1;

    private final Toolbar toolbar = new Toolbar();
    private GameConfig gameConfig;
    private AccountCallback accountCallback;
    private String uuid;
    private boolean bound;
    private String realName;
    private String card;

    public static SdkManager getInstance() {
        return instance;
    }

    public void init(Activity activity, GameConfig config, InitCallback callback) {
        Log.i(TAG, "init " + config);
        gameConfig = config;
        callback.onCompleted();
    }

    public void login(Activity activity, AccountCallback callback) {
        accountCallback = callback;
        if (gameConfig == null || !gameConfig.isEnableGuest()) {
            Log.i(TAG, "login refused: no guest sign-in");
            callback.onLoginFailed(-1, "guest login disabled");
            return;
        }
        uuid = DeviceUtil.getDeviceID(activity);
        String token = UUID.nameUUIDFromBytes((gameConfig.getAppId() + ":" + uuid).getBytes()).toString();
        Log.i(TAG, "login guest " + uuid);
        callback.onLoginSuccess(new AuthInfo(uuid, token));
    }

    public void changeAccount(Activity activity) {
        Log.i(TAG, "changeAccount " + uuid);
        uuid = null;
        if (accountCallback != null) {
            accountCallback.onLogoutSuccess();
        }
    }

    public void pay(Activity activity, String amount, String productName, String order, String ext, PayCallback callback) {
        Log.i(TAG, "pay " + amount + " " + productName + " order=" + order + " ext=" + ext);
        callback.payResult(payCode, "", order);
    }

    public void submitExtendData(Activity activity, YZLogType type, Map<String, String> data) {
        Log.i(TAG, "submitExtendData " + type + " " + data);
    }

    public void privacy(Activity activity) {
        Log.i(TAG, "privacy");
    }

    public void scanQRCode(Activity activity) {
        Log.i(TAG, "scanQRCode");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void isBind(Activity activity, BindCallback callback) {
        callback.onComplete(bindInfo(), bound);
    }

    public void bind(Activity activity, BindCallback callback) {
        bound = uuid != null;
        callback.onComplete(bindInfo(), bound);
    }

    private BindInfo bindInfo() {
        return new BindInfo(uuid == null ? "" : "guest_" + uuid, uuid, bound);
    }

    public void hasRealNameAccount(Activity activity, RealNameCallback callback) {
        callback.onResult(realName != null, realName, card);
    }

    public void showRealNameView(Activity activity, RealNameCallback callback) {
        Log.i(TAG, "showRealNameView");
        hasRealNameAccount(activity, callback);
    }

    public void realNameAuthentication(Activity activity, String name, String idCard, ExtRealNameCallback callback) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            callback.onResult(false, name, idCard, "name and card needed");
            return;
        }
        realName = name;
        card = idCard;
        callback.onResult(true, name, idCard, "verified");
    }

    public Toolbar createToolbar() {
        return toolbar;
    }

    /** The floating toolbar: keeps whether it is shown. */
    public static class Toolbar {
        private boolean shown;

        public void show(Activity activity) {
            setShown(true, "show");
        }

        public void hide() {
            setShown(false, "hide");
        }

        public void destroy() {
            setShown(false, "destroy");
        }

        public void open(Activity activity, int x, int y) {
            setShown(true, "open at " + x + "," + y);
        }

        public void close() {
            setShown(false, "close");
        }

        private void setShown(boolean shown, String what) {
            this.shown = shown;
            Log.i(TAG, "toolbar " + what + ", shown=" + shown);
        }
    }
}
