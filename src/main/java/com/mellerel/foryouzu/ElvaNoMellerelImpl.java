/*
 * Bridges the game-side plugin interface (BasePlugin callbacks) to the platform SDK reached
 * through SdkManager. Both channels report results: mCallback/CallBackListenerManager for the core
 * flows, and PlatformCallbackHandler.callExtraResult for the Map-based extra methods. The call
 * order matters: getInstance wires mCallback and mConfig, init then reads mConfig to build
 * mGameConfig, and onEnterGame later adds role and server data to that same mGameConfig. Payment
 * is two-stage: an order id is fetched first, and only on success does the platform pay screen
 * open, whose outcome comes back through mPayCallback. Login success is handed to
 * PluginTools.loginVerify rather than reported directly.
 */
package com.mellerel.foryouzu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.mellerel.bcore.platform.PlatformCallbackHandler;
import com.mellerel.framework.CallBackListenerManager;
import com.mellerel.framework.MelleRelManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.platform.IGetOrderIdCallBack;
import com.mellerel.framework.platform.MelleRelComImpl;
import com.mellerel.framework.util.DeviceUtil;
import com.mellerel.framework.util.MelleRelLog;
import com.elvano.bcore.base.BCoreLog;
import com.elvano.sdk.platform.SdkManager;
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
import com.elvano.su.platform.utils.BasePlugin;
import com.elvano.su.platform.utils.PluginTools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ElvaNoMellerelImpl extends BasePlugin {

    /**
     * Each call rebinds mCallback and mConfig to the current framework singletons before returning
     * the shared instance, so getInstance must run before init, which dereferences mConfig.
     */
    public static ElvaNoMellerelImpl getInstance() {
        InstanceImpl.mInstance.mCallback = CallBackListenerManager.getInstance();
        InstanceImpl.mInstance.mConfig = SdkConfig.getInstance();
        return InstanceImpl.mInstance;
    }

    /**
     * Holder-class idiom: the instance is created on first access to InstanceImpl, and class
     * initialization makes that creation happen once per class loader.
     */
    private static class InstanceImpl {
        private static final ElvaNoMellerelImpl mInstance = new ElvaNoMellerelImpl();
    }

    private String TAG = "ElvaNoMellerelImpl";

    private Activity mActivity;
    private CallBackListenerManager mCallback;
    private GameConfig mGameConfig;
    private SdkConfig mConfig;

    @Override
    public void init(Activity act) {
        mActivity = act;

        MelleRelLog.d(TAG, "init begin");

        // All settings come from the config map keyed by this class's full name. "orientation"
        // must parse as a decimal integer, and "enableguest" must be present, since its value is
        // dereferenced before the comparison.
        int orientation = Integer.valueOf((String) mConfig.getMapByName("com.mellerel.foryouzu.ElvaNoMellerelImpl").get("orientation"));
        String appId = (String) mConfig.getMapByName("com.mellerel.foryouzu.ElvaNoMellerelImpl").get("appid");
        String appKey = (String) mConfig.getMapByName("com.mellerel.foryouzu.ElvaNoMellerelImpl").get("appkey");
        boolean enableGuest = ((String) mConfig.getMapByName("com.mellerel.foryouzu.ElvaNoMellerelImpl").get("enableguest")).equals("true");
        // Only the exact value "0" makes this true, and it is negated below. So deviceid "0" gives
        // setEnableDevice(false), while "1", any other value, or a missing key gives
        // setEnableDevice(true).
        boolean disableDevice = "0".equals(mConfig.getMapByName("com.mellerel.foryouzu.ElvaNoMellerelImpl").get("deviceid"));

        mGameConfig = new GameConfig();
        mGameConfig.setAppId(appId);
        mGameConfig.setAppKey(appKey);
        mGameConfig.setOrientation(orientation);
        mGameConfig.setEnableGuest(enableGuest);
        mGameConfig.setEnableDevice(!disableDevice);

        // Init completion is reported asynchronously through initCallback, not when this method
        // returns.
        SdkManager.getInstance().init(mActivity, mGameConfig, initCallback);

        MelleRelLog.d(TAG, "init end");
    }


    @Override
    public void checkVersion() {
        MelleRelLog.d(TAG, "checkVersion");
        // Reports a fixed result without contacting any server; it is also invoked from
        // initCallback right after the init result.
        mCallback.callCheckVersionResult("no check version", 1, 102);
    }


    /**
     * Field initializer that runs at construction, before getInstance has assigned mCallback. It
     * only reads mCallback when onCompleted fires, by which point getInstance has set it. The init
     * report is sent first, then the version report.
     */
    private InitCallback initCallback = new InitCallback() {
        @Override
        public void onCompleted() {
            mCallback.callPlatformInitResult("init success", 1);
            checkVersion();
        }
    };

    @Override
    public void loginMode2(GameData gameData) {
        MelleRelLog.d(TAG, "loginMode2");

        // One AccountCallback serves both login and logout events. It is registered anew on every
        // loginMode2 call and is the only place in this class that reports a logout result.
        SdkManager.getInstance().login(mActivity, new AccountCallback() {
            @Override
            public void onLogoutSuccess() {
                String message = "logout success";
                mCallback.callLogoutResult(message, 1, 110);
            }

            @Override
            public void onLoginSuccess(AuthInfo authInfo) {
                // Success is not reported here. The uuid and token are packed into login params
                // and passed to PluginTools.loginVerify, which takes over the rest of the login
                // flow.
                JSONObject jsonObject = PluginBase.getLoginParamsJson(mActivity, authInfo.getUuid(), authInfo.getToken());
                PluginTools.loginVerify(authInfo.getUuid(), jsonObject);
            }

            @Override
            public void onLoginFailed(int errorCode, String errorMessage) {
                MelleRelLog.d(TAG, "login failed|" + errorCode + "|" + errorMessage);
                String message = "login failed|" + errorCode + "|" + errorMessage;
                mCallback.callLoginResult(message, -10104);
            }
        });
    }

    @Override
    public void logout(GameData gameData) {
        MelleRelLog.d(TAG, "logout");
        // Asks the platform to switch accounts; any logout outcome comes through onLogoutSuccess
        // of the callback passed at login.
        SdkManager.getInstance().changeAccount(mActivity);
    }

    @Override
    public int getLogoutType() {
        return 114;
    }


    @Override
    public void pay(final int amount, final String productId, final String productName,
                    String productDesc, String pointRate,
                    String pointName, String orderTitle,
                    final String customData, final int channelId, final GameData gameData) {

        MelleRelLog.d(TAG, "pay begin");
        // The payment SDK id is looked up under the same class-name key that init uses for its
        // settings.
        final String paymentSdkId = SdkConfig.getInstance().getSdkIdByName("com.mellerel.foryouzu.ElvaNoMellerelImpl");
        final String serverId = gameData.getServerId();
        final String deviceid = DeviceUtil.getDeviceID(MelleRelManager.getInstance().getActivity());
        final String roleId = gameData.getRoleId();
        // Seconds since the epoch as a decimal string; for example, 1700000000123 ms becomes
        // "1700000000".
        final String timestamp = (System.currentTimeMillis() / 1000) + "";
        final String userId = gameData.getAccountId();

        MelleRelComImpl.getOrderId(amount, userId, paymentSdkId, serverId, channelId, deviceid, productId, productName, roleId, timestamp, customData, new IGetOrderIdCallBack() {
            @Override
            public void callBack(int stateCode, String errorMsg, String onlineOrder) {
                // State 1 means an order id was issued. The game is told first, then the platform
                // pay screen opens with the amount as a string, for example 600 becomes "600". The
                // server order id is passed as the order and an empty string fills the other slot.
                // The final outcome arrives later in mPayCallback.
                if (1 == stateCode) {
                    CallBackListenerManager.getInstance().callGetOrderIdSuccessResult(errorMsg, stateCode, onlineOrder);
                    SdkManager.getInstance().pay(mActivity, amount + "", productName, onlineOrder, "", mPayCallback);
                } else if (stateCode == 18 || stateCode == 19 || stateCode == 20 || (stateCode >= 30 && stateCode <= 50)) {
                    // these codes may carry a JSON body whose "msg" is shown to the player
                    String tip;
                    try {
                        // If errorMsg is JSON with a "msg" field, that text is toasted. Plain
                        // text, or JSON missing "msg", throws JSONException and the raw errorMsg
                        // is toasted instead. Either way the game receives the unparsed errorMsg.
                        JSONObject errorMessage = new JSONObject(errorMsg);
                        tip = errorMessage.getString("msg");
                    } catch (JSONException e) {
                        tip = errorMsg;
                    }
                    Toast.makeText(mActivity, tip, Toast.LENGTH_SHORT).show();
                    CallBackListenerManager.getInstance().callPayResult(errorMsg, stateCode);
                } else {
                    // Any other state code, such as 0 or 25, is passed through unchanged without
                    // showing a toast.
                    CallBackListenerManager.getInstance().callPayResult(errorMsg, stateCode);
                }
            }
        });
    }

    /**
     * Maps platform pay codes onto framework codes: 0 becomes 1, -1 becomes -10206, and anything
     * else becomes -10204. Each message carries both order ids; for example, code 0 with "c1" and
     * "o1" gives "pay success|0|c1|o1".
     */
    private PayCallback mPayCallback = new PayCallback() {
        @Override
        public void payResult(int code, String channelOrder, String order) {
            if (code == 0) {
                String message = "pay success|" + code + "|"
                        + channelOrder + "|" + order;
                mCallback.callPayResult(message, 1);
            } else if (code == -1){
                String message = "pay back|" + code + "|"
                        + channelOrder + "|" + order;
                mCallback.callPayResult(message,
                        -10206);
            } else {
                String message = "pay failed|" + code + "|"
                        + channelOrder + "|" + order;
                mCallback.callPayResult(message,
                        -10204);
            }
        }
    };

    @Override
    public void onResumeGame(GameData gameData) {
        super.onResumeGame(gameData);
        // createToolbar is called once for the null check and again to show. The toolbar is shown
        // only once an activity has been set by init or setActivity.
        if (mActivity != null && SdkManager.getInstance().createToolbar() != null)
            SdkManager.getInstance().createToolbar().show(mActivity);
    }

    @Override
    public void onPauseGame(GameData gameData) {
        super.onPauseGame(gameData);
        // Unlike resume, only mActivity is checked here; the toolbar returned by createToolbar is
        // not null-checked.
        if (mActivity != null)
            SdkManager.getInstance().createToolbar().hide();
    }

    @Override
    public void exit(GameData gameData) {
        MelleRelLog.d(TAG, "exit");
        // Reports the exit result at once with an empty message; no platform exit dialog is
        // involved.
        mCallback.callExitGameResult("", 105);
    }

    @Override
    public void onExitGame(GameData gameData) {
        super.onExitGame(gameData);
        // The toolbar is destroyed both here and in onDestroy, so with both lifecycle paths
        // destroy can run twice.
        SdkManager.getInstance().createToolbar().destroy();
    }

    @Override
    public void onDestroy() {
        MelleRelLog.d(TAG, "onDestroy");
        SdkManager.getInstance().createToolbar().destroy();
    }

    @Override
    public void setActivity(Activity activity) {
        MelleRelLog.d(TAG, "setActivity");
        mActivity = activity;
    }


    @Override
    public void onEnterGame(GameData gameData) {
        MelleRelLog.d(TAG, "onEnterGame");
        // mGameConfig is created in init, so init must have run before this method. The config is
        // updated in place and keeps the last role and server data.
        mGameConfig.setServerName(gameData.getServerName());
        mGameConfig.setRoleName(gameData.getRoleName());
        mGameConfig.setOpId(PluginBase.getOpId(mActivity));
        mGameConfig.setServerId(gameData.getServerId());
        mGameConfig.setGameId(PluginBase.getGameId(mActivity));

        MelleRelLog.e("result", "enterGame: opId=" + mGameConfig.getOpId());
        MelleRelLog.e("result", "enterGame: gameId=" + mGameConfig.getGameId());

        // The ENTER_GAME event is submitted only when a server id exists; with an empty or null
        // id, only a log line is written.
        if (TextUtils.isEmpty(gameData.getServerId())) {
            MelleRelLog.d(TAG, "server_id is empty");
        } else {
            Map<String, String> extendData = new HashMap<>();
            extendData.put("server_id", gameData.getServerId());
            SdkManager.getInstance().submitExtendData(mActivity, YZLogType.ENTER_GAME, extendData);
        }
    }

    @Override
    public void onCreatRole(GameData gameData) {
        MelleRelLog.d(TAG, "onCreatRole");
        // Role id is checked before server id, so when both are missing only the role message is
        // logged. CREATE_ROLE is submitted only when both are non-empty.
        if (TextUtils.isEmpty(gameData.getRoleId())) {
            MelleRelLog.d(TAG, "role_id is empty");
        } else if (TextUtils.isEmpty(gameData.getServerId())) {
            MelleRelLog.d(TAG, "server_id is empty");
        } else {
            Map<String, String> extendData = new HashMap<>();
            extendData.put("role_id", gameData.getRoleId());
            extendData.put("server_id", gameData.getServerId());
            SdkManager.getInstance().submitExtendData(mActivity, YZLogType.CREATE_ROLE, extendData);
        }

    }

    @Override
    public void callOtherFunction(String functionName, String functionParam) {
        // String-keyed dispatch used by the older callback channel. Unrecognized names are echoed
        // back with their parameter and status 1, so callers get a reply even when nothing was
        // done.
        if ("isBind".equals(functionName)) {
            isBind();
        } else if ("bind".equals(functionName)) {
            bind();
        } else if ("checkReal".equals(functionName) || "showRealView".equals(functionName)) {
            realName(functionName, functionParam);
        } else if ("realNameAuthentication".equals(functionName)) {
            realNameAuth(functionName, functionParam);
        } else if ("showPrivacyPolicyView".equals(functionName)) {
            SdkManager.getInstance().privacy(mActivity);
        } else {
            mCallback.callOtherFunctionResult(functionName, functionParam, 1);
        }
    }

    private void isBind() {
        SdkManager.getInstance().isBind(mActivity, new BindCallback() {
            @Override
            public void onComplete(BindInfo bindInfo, boolean hasBundle) {
                MelleRelLog.d(TAG, "isBind = " + bindInfo.getUserName() + "," + bindInfo.isBind());
                // The bind state is reported as the string "true" or "false", always with status
                // 1.
                CallBackListenerManager.getInstance().callOtherFunctionResult("isBind", bindInfo.isBind() + "", 1);
            }
        });
    }

    private void bind() {
        SdkManager.getInstance().bind(mActivity, new BindCallback() {
            @Override
            public void onComplete(BindInfo bindInfo, boolean hasBundle) {
                MelleRelLog.d(TAG, "bind = " + bindInfo.getUserName() + "," + bindInfo.isBind());
                // Reports "userName|uuid" rather than the bind flag, for example "alice|123", with
                // status 1 whatever bindInfo.isBind() returns.
                CallBackListenerManager.getInstance().callOtherFunctionResult("bind", bindInfo.getUserName() + "|" + bindInfo.getUuid(), 1);
            }
        });
    }

    private void realName(final String funcName, String funcParams) {
        // One callback serves both entry points. It reports flag, realName and card as JSON under
        // the caller's function name, always with status 1, so success or failure must be read
        // from "flag".
        RealNameCallback realNameCallback = new RealNameCallback() {
            @Override
            public void onResult(boolean flag, String realName, String card) {
                JSONObject realNameParams = new JSONObject();
                try {
                    realNameParams.put("flag", flag);
                    realNameParams.put("realName", realName);
                    realNameParams.put("card", card);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mCallback.callOtherFunctionResult(funcName, realNameParams.toString(), 1);
            }
        };

        // "showRealView" opens the platform's real-name screen; any other name that reaches here
        // (only "checkReal" via dispatch) queries whether the account is already verified.
        if ("showRealView".equals(funcName)) {
            SdkManager.getInstance().showRealNameView(mActivity, realNameCallback);
        } else {
            SdkManager.getInstance().hasRealNameAccount(mActivity, realNameCallback);
        }
    }


    private void realNameAuth(final String funcName, String funcParams) {
        ExtRealNameCallback extCallback = new ExtRealNameCallback() {
            @Override
            public void onResult(boolean flag, String realName, String card, String desc) {
                JSONObject params = new JSONObject();
                try {
                    params.put("flag", flag);
                    params.put("realName", realName);
                    params.put("card", card);
                    params.put("desc", desc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mCallback.callOtherFunctionResult(funcName, params.toString(), 1);
            }
        };

        // This object starts with flag false and is reused by every validation failure below,
        // which adds only a "desc". That way each rejection has the same shape:
        // {"flag":false,"desc":...}.
        JSONObject params = new JSONObject();
        try {
            params.put("flag", false);

            // The order of checks fixes the status: empty input returns -1, an empty name -2, and
            // an empty card -3. Only input that passes all three reaches the platform call.
            if (TextUtils.isEmpty(funcParams)) {
                params.put("desc", "身份信息为空");
                mCallback.callOtherFunctionResult(funcName, params.toString(), -1);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // funcParams must be a JSON object holding both "realName" and "card" string keys; for
            // example {"realName":"A","card":"B"} passes to the platform. Anything else is rejected
            // with -1.
            JSONObject userInfo = new JSONObject(funcParams);
            String realName = userInfo.getString("realName");
            String IDCard = userInfo.getString("card");
            if (TextUtils.isEmpty(realName)) {
                params.put("desc", "姓名为空");
                mCallback.callOtherFunctionResult(funcName, params.toString(), -2);
            } else if (TextUtils.isEmpty(IDCard)) {
                params.put("desc", "身份证号码为空");
                mCallback.callOtherFunctionResult(funcName, params.toString(), -3);
            } else {
                // On this path the result comes later through extCallback, which adds the
                // platform's "desc" and again always reports status 1.
                SdkManager.getInstance().realNameAuthentication(mActivity, realName, IDCard, extCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mCallback.callOtherFunctionResult(funcName, params.toString(), -1);
        }
    }


    /**
     * This and the Map-based methods below report through PlatformCallbackHandler.callExtraResult
     * with a 1/0 status instead of callOtherFunctionResult; their params arguments are ignored
     * unless stated.
     */
    public void isBindPhone(Map<String, Object> params) {
        SdkManager.getInstance().isBind(mActivity, new BindCallback() {
            @Override
            public void onComplete(BindInfo bindInfo, boolean hasBundle) {
                MelleRelLog.d(TAG, "isBindPhone = " + bindInfo.getUserName() + "," + bindInfo.isBind());
                // Status is 1 when bound and 0 otherwise, and the message joins the user name with
                // a bound or not-bound phrase.
                PlatformCallbackHandler.getInstance().callExtraResult("isBindPhone", bindInfo.isBind() ? 1 : 0, bindInfo.getUserName() + (bindInfo.isBind() ? "已经" : "还未") + "绑定电话", null);
            }
        });
    }

    /**
     * Uses the same platform bind flow as bind(). Here, though, the status follows isBind(), and
     * the message states success or failure instead of returning the uuid.
     */
    public void bindPhone(Map<String, Object> params) {
        MelleRelLog.d(TAG, "bindPhone+get");
        SdkManager.getInstance().bind(mActivity, new BindCallback() {
            @Override
            public void onComplete(BindInfo bindInfo, boolean hasBundle) {
                MelleRelLog.d(TAG, "bind = " + bindInfo.getUserName() + "," + bindInfo.isBind());
                PlatformCallbackHandler.getInstance().callExtraResult("bindPhone", bindInfo.isBind() ? 1 : 0, bindInfo.getUserName() + "绑定电话" + (bindInfo.isBind() ? "成功" : "失败"), null);
            }
        });
    }

    public void checkReal(Map<String, Object> params) {
        // addRealNameCallback fixes the reported function name, so the result is tagged
        // "checkReal".
        SdkManager.getInstance().hasRealNameAccount(mActivity, addRealNameCallback("checkReal"));
    }

    public void showPrivacyPolicyView(Map<String, Object> params) {
        SdkManager.getInstance().privacy(mActivity);
    }

    public void showRealView(Map<String, Object> params) {
        SdkManager.getInstance().showRealNameView(mActivity, addRealNameCallback("showRealView"));
    }

    public void scanQRCode(Map<String, Object> params) {
        // Without an activity, which only init or setActivity provides, the scan is skipped and
        // only an error is logged.
        if (mActivity == null) {
            BCoreLog.e("need qr login,but activity is null,maybe not init");
        } else {
            SdkManager.getInstance().scanQRCode(mActivity);
        }
    }

    public void openGameFloatWindow(Map<String, Object> params) {
        // Both "x" and "y" must be present, and their toString must parse as decimal integers; for
        // example, "120" and "40" open the float window at 120, 40.
        int x = Integer.parseInt(params.get("x").toString()), y = Integer.parseInt(params.get("y").toString());
        BCoreLog.i("openFloatWindow :" + x + "|" + y);
        SdkManager.getInstance().createToolbar().open(mActivity, x, y);
    }

    public void closeGameFloatWindow(Map<String, Object> params) {
        BCoreLog.i("closeFloatWindow");
        SdkManager.getInstance().createToolbar().close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, GameData gameData) {
        super.onActivityResult(requestCode, resultCode, data, gameData);
        // Activity results are forwarded to the platform SDK after the base class has handled
        // them.
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a callback for the extra-result channel. Null name or card becomes "", and idType is
     * always "1". The data object is sent only when flag is true: for a success it is 1 with data,
     * otherwise 0 with null.
     */
    private RealNameCallback addRealNameCallback(final String funcName) {
        return new RealNameCallback() {

            @Override
            public void onResult(boolean flag, String realName, String card) {
                JSONObject data = new JSONObject();
                try {
                    data.put("card", card == null ? "" : card);
                    data.put("idType", "1");
                    data.put("realName", realName == null ? "" : realName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MelleRelLog.d(TAG, "checkReal:" + data.toString());
                PlatformCallbackHandler.getInstance().callExtraResult(funcName, flag ? 1 : 0, funcName + " flag:" + flag, flag ? data : null);
            }
        };
    }

    public void authentication(Map<String, Object> funcParams) {
        // Entry point for the Map channel; results are always tagged "authentication".
        realNameAuth(funcParams);
    }

    private void realNameAuth(Map<String, Object> funcParams) {
        ExtRealNameCallback extCallback = new ExtRealNameCallback() {
            @Override
            public void onResult(boolean flag, String realName, String card, String desc) {
                JSONObject data = new JSONObject();
                try {
                    data.put("card", card == null ? "" : card);
                    data.put("idType", "1");
                    data.put("realName", realName == null ? "" : realName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The platform's desc becomes the message, and card data goes with it only on
                // success.
                PlatformCallbackHandler.getInstance().callExtraResult("authentication", flag ? 1 : 0, desc, flag ? data : null);
            }
        };

        // A null or empty map is rejected before any conversion, with status 0.
        if (funcParams == null || funcParams.size() == 0) {
            PlatformCallbackHandler.getInstance().callExtraResult("authentication", 0, "身份信息为空", null);
            return;
        }

        try {
            // The map is converted to JSON so that "realName" and "card" can be read with
            // getString. The same name-then-card check runs as in the string variant, but each
            // failure reports status 0 instead of -2 or -3.
            JSONObject userInfo = new JSONObject(funcParams);
            String realName = userInfo.getString("realName");
            String IDCard = userInfo.getString("card");
            if (TextUtils.isEmpty(realName)) {
                PlatformCallbackHandler.getInstance().callExtraResult("authentication", 0, "姓名为空", null);
            } else if (TextUtils.isEmpty(IDCard)) {
                PlatformCallbackHandler.getInstance().callExtraResult("authentication", 0, "身份证号码为空", null);
            } else {
                SdkManager.getInstance().realNameAuthentication(mActivity, realName, IDCard, extCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PlatformCallbackHandler.getInstance().callExtraResult("authentication", 0, e.getMessage(), null);
        }
    }
}
