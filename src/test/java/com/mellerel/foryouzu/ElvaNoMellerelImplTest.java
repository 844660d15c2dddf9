/*
 * Drives ElvaNoMellerelImpl inside an ElvanoActivity under Robolectric. It checks what the plug-in
 * reports to the game under the GameCallback tag and what it passes on under the SdkManager and
 * MelleRelComImpl tags. Before each test, the SdkManager singleton's bound, realName and card
 * fields and its static payCode are reset by reflection, so binding, verification and payment
 * outcomes don't carry from one test into the next. The plug-in is then initialised, and a
 * GameData is filled with account, server and role ids.
 */
package com.mellerel.foryouzu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elvano.sdk.platform.SdkManager;
import com.mellerel.framework.data.GameData;
import com.mellerel.framework.data.SdkConfig;
import com.mellerel.framework.util.DeviceUtil;
import com.qualelio.jjr.Logs;
import com.qualelio.syc.libsyc.activity.ElvanoActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ElvaNoMellerelImplTest {
    /**
     * SdkConfig holds this plug-in's settings under this key. Tests change entries there and run
     * init again to see the effect.
     */
    private static final String NAME = "com.mellerel.foryouzu.ElvaNoMellerelImpl";
    private Activity activity;
    private ElvaNoMellerelImpl plugin;
    private final GameData gameData = new GameData();

    @Before
    public void initPlugin() {
        SdkManager sdk = SdkManager.getInstance();
        ReflectionHelpers.setField(sdk, "bound", false);
        ReflectionHelpers.setField(sdk, "realName", null);
        ReflectionHelpers.setField(sdk, "card", null);
        // With payCode -1, the first pay in payFetchesOrderThenMapsPayResults ends as -10206. That
        // test sets 0 and 2 later for the other outcomes.
        ReflectionHelpers.setStaticField(SdkManager.class, "payCode", -1);
        activity = Robolectric.buildActivity(ElvanoActivity.class).setup().get();
        plugin = ElvaNoMellerelImpl.getInstance();
        // init runs before every test, so every test starts with its init and checkVersion
        // callbacks already logged.
        plugin.init(activity);
        gameData.setAccountId("u1");
        gameData.setServerId("s1");
        gameData.setServerName("Server One");
        gameData.setRoleId("r7");
        gameData.setRoleName("Hero");
    }

    private static List<String> game() {
        return Logs.of("GameCallback");
    }

    /**
     * Returns the tag's newest message. It throws when the tag has logged nothing.
     */
    private static String last(String tag) {
        List<String> logs = Logs.of(tag);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void initPassesSettingsThenReportsInitAndVersion() {
        // init reports twice: success first, then a version check that was not performed.
        assertEquals(Arrays.asList("init 1 init success", "checkVersion 102 1 no check version"), game());
        // device=true holds until the deviceid setting is changed to "0" below.
        assertTrue(last("SdkManager"), last("SdkManager").startsWith("init GameConfig{appId=100031, orientation=0, guest=true, device=true"));
        SdkConfig.getInstance().getMapByName(NAME).put("deviceid", "0");
        // Running init again applies the changed setting.
        plugin.init(activity);
        assertTrue(last("SdkManager"), last("SdkManager").contains("device=false"));
    }

    @Test
    public void loginVerifiesGuestAndLogoutReportsThroughLoginCallback() throws Exception {
        // A guest login reports the login params JSON in the shape PluginBase.getLoginParamsJson
        // builds. It holds the device id as uuid, a 36-character token, and the opid and gameid
        // from the manifest meta-data.
        plugin.loginMode2(gameData);
        String login = last("GameCallback");
        assertTrue(login, login.startsWith("login 1 "));
        JSONObject params = new JSONObject(login.substring("login 1 ".length()));
        assertEquals(DeviceUtil.getDeviceID(activity), params.getString("uuid"));
        assertEquals(36, params.getString("token").length());
        assertEquals("1001", params.getString("opid"));
        assertEquals("2002", params.getString("gameid"));

        plugin.logout(gameData);
        // Logout reports code 110 and leaves the plug-in's logout type at 114.
        assertEquals("logout 110 1 logout success", last("GameCallback"));
        assertEquals(114, plugin.getLogoutType());

        // With enableguest set to false, the next guest login fails with -10104.
        SdkConfig.getInstance().getMapByName(NAME).put("enableguest", "false");
        plugin.init(activity);
        plugin.loginMode2(gameData);
        assertEquals("login -10104 login failed|-1|guest login disabled", last("GameCallback"));
    }

    @Test
    public void payFetchesOrderThenMapsPayResults() {
        // The time is in seconds. The request's time only has to fall within one second of it, so
        // the test still passes when a second boundary falls between the two readings.
        long now = System.currentTimeMillis() / 1000;
        plugin.pay(600, "gem60", "60 gems", "desc", "10", "gem", "title", "cp-1", 3, gameData);
        String request = last("MelleRelComImpl");
        // Takes the time field out of the logged request, so the expected order id can be built
        // from it.
        String time = request.replaceAll(".* time=(\\d+) .*", "$1");
        assertTrue(Math.abs(Long.parseLong(time) - now) <= 1);
        // The request carries the amount, account, sdk 31, server, the channel argument 3, device
        // id, product id and name, role, time and the cp-1 argument.
        assertEquals("getOrderId amount=600 user=u1 sdk=31 server=s1 channel=3 device=" + DeviceUtil.getDeviceID(activity)
                + " product=gem60 60 gems role=r7 time=" + time + " custom=cp-1", request);
        // The order id joins 31, server, role and time with dashes, for example 31-s1-r7- followed
        // by the time.
        String order = "31-s1-r7-" + time;
        // subList(2, 4) skips the two init callbacks. With payCode -1, the pay result is -10206,
        // with the order id in its last field.
        assertEquals(Arrays.asList("orderId 1 " + order + " order issued", "pay -10206 pay back|-1||" + order),
                game().subList(2, 4));
        assertEquals("pay 600 60 gems order=" + order + " ext=", last("SdkManager"));

        // payCode 0 is expected as pay 1 success and 2 as -10204 failed. In both results the code
        // follows the first bar.
        ReflectionHelpers.setStaticField(SdkManager.class, "payCode", 0);
        plugin.pay(600, "gem60", "60 gems", "desc", "10", "gem", "title", "cp-1", 3, gameData);
        assertTrue(last("GameCallback").startsWith("pay 1 pay success|0||31-s1-r7-"));
        ReflectionHelpers.setStaticField(SdkManager.class, "payCode", 2);
        plugin.pay(600, "gem60", "60 gems", "desc", "10", "gem", "title", "cp-1", 3, gameData);
        assertTrue(last("GameCallback").startsWith("pay -10204 pay failed|2||31-s1-r7-"));

        // An amount of 0 gets callback code 18 with a JSON msg, and the same text is shown as a
        // toast.
        plugin.pay(0, "gem0", "free", "desc", "10", "gem", "title", "cp-2", 3, gameData);
        assertEquals("pay 18 {\"msg\":\"invalid amount 0\"}", last("GameCallback"));
        assertEquals("invalid amount 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterGameAndCreateRoleSubmitOnlyWithIds() {
        plugin.onEnterGame(gameData);
        plugin.onCreatRole(gameData);
        // Only onEnterGame writes the manifest ids to the result tag; onCreatRole adds nothing
        // there.
        assertEquals(Arrays.asList("enterGame: opId=1001", "enterGame: gameId=2002"), Logs.of("result"));
        GameData noServer = new GameData();
        noServer.setRoleId("r8");
        plugin.onEnterGame(noServer);
        plugin.onCreatRole(noServer);
        plugin.onCreatRole(new GameData());
        List<String> sdk = Logs.of("SdkManager");
        // A GameData without a server id, or without either id, is not submitted, and the plug-in
        // logs which id is empty. subList(1, ...) skips SdkManager's init line.
        assertEquals(Arrays.asList("submitExtendData ENTER_GAME {server_id=s1}",
                "submitExtendData CREATE_ROLE {role_id=r7, server_id=s1}"), sdk.subList(1, sdk.size()));
        assertTrue(Logs.of("ElvaNoMellerelImpl").containsAll(Arrays.asList("server_id is empty", "role_id is empty")));
    }

    @Test
    public void exitToolbarFloatWindowAndActivityResult() {
        plugin.exit(gameData);
        // exit answers with code 105 and an empty message.
        assertEquals("exit 105 ", last("GameCallback"));
        plugin.onResumeGame(gameData);
        plugin.onPauseGame(gameData);
        Map<String, Object> at = new HashMap<>();
        // x is a String and y an Integer, yet both are expected as 120,40 in the toolbar open
        // line.
        at.put("x", "120");
        at.put("y", 40);
        plugin.openGameFloatWindow(at);
        plugin.closeGameFloatWindow(at);
        // onExitGame and onDestroy each log a toolbar destroy line.
        plugin.onExitGame(gameData);
        plugin.onDestroy();
        Intent data = new Intent("result");
        // The result is passed on as given, and RESULT_OK shows as -1.
        plugin.onActivityResult(5, Activity.RESULT_OK, data, gameData);
        // With no activity, onResumeGame adds no toolbar line; the activity is restored right
        // after.
        plugin.setActivity(null);
        plugin.onResumeGame(gameData);
        plugin.setActivity(activity);
        List<String> sdk = Logs.of("SdkManager");
        assertEquals(Arrays.asList("toolbar show, shown=true", "toolbar hide, shown=false", "toolbar open at 120,40, shown=true",
                "toolbar close, shown=false", "toolbar destroy, shown=false", "toolbar destroy, shown=false",
                "onActivityResult 5 -1 " + data), sdk.subList(1, sdk.size()));
    }

    @Test
    public void callOtherFunctionBindsAndVerifiesRealName() throws Exception {
        // Logs in first so that bind has a guest account, then clears every log so that game()
        // holds only the callbacks below.
        plugin.loginMode2(gameData);
        String uuid = DeviceUtil.getDeviceID(activity);
        ShadowLog.reset();
        // isBind turns from false to true after bind. bind returns the guest account and the
        // device id joined by a bar.
        plugin.callOtherFunction("isBind", "");
        plugin.callOtherFunction("bind", "");
        plugin.callOtherFunction("isBind", "");
        plugin.callOtherFunction("checkReal", "");
        // The call fails with -1 for an empty argument, -2 for an empty name and -3 for an empty
        // card. It succeeds only when both values are given.
        plugin.callOtherFunction("realNameAuthentication", "");
        plugin.callOtherFunction("realNameAuthentication", "{\"realName\":\"\",\"card\":\"1101\"}");
        plugin.callOtherFunction("realNameAuthentication", "{\"realName\":\"Li Lei\",\"card\":\"\"}");
        plugin.callOtherFunction("realNameAuthentication", "{\"realName\":\"Li Lei\",\"card\":\"1101\"}");
        // showRealView returns the verified name and card. The privacy view adds no callback, only
        // an SdkManager line, and openShop returns its argument.
        plugin.callOtherFunction("showRealView", "");
        plugin.callOtherFunction("showPrivacyPolicyView", "");
        plugin.callOtherFunction("openShop", "gem60");
        assertEquals(Arrays.asList("other isBind 1 false", "other bind 1 guest_" + uuid + "|" + uuid, "other isBind 1 true",
                "other checkReal 1 {\"flag\":false}",
                "other realNameAuthentication -1 {\"flag\":false,\"desc\":\"身份信息为空\"}",
                "other realNameAuthentication -2 {\"flag\":false,\"desc\":\"姓名为空\"}",
                "other realNameAuthentication -3 {\"flag\":false,\"desc\":\"身份证号码为空\"}",
                "other realNameAuthentication 1 {\"flag\":true,\"realName\":\"Li Lei\",\"card\":\"1101\",\"desc\":\"verified\"}",
                "other showRealView 1 {\"flag\":true,\"realName\":\"Li Lei\",\"card\":\"1101\"}",
                "other openShop 1 gem60"), game());
        assertTrue(Logs.of("SdkManager").contains("privacy"));
    }

    @Test
    public void mapExtrasReportThroughExtraResult() {
        plugin.loginMode2(gameData);
        String user = "guest_" + DeviceUtil.getDeviceID(activity);
        ShadowLog.reset();
        // These map-taking calls report through the extra callback with a status of 0 or 1 and a
        // message, rather than the codes that callOtherFunction uses.
        plugin.isBindPhone(null);
        plugin.bindPhone(null);
        plugin.isBindPhone(null);
        plugin.checkReal(null);
        // An empty map gets the same message as the empty argument given to
        // realNameAuthentication.
        plugin.authentication(Collections.emptyMap());
        Map<String, Object> person = new HashMap<>();
        person.put("realName", "");
        person.put("card", "1101");
        plugin.authentication(person);
        person.put("realName", "Li Lei");
        person.put("card", "");
        plugin.authentication(person);
        person.put("card", "1101");
        plugin.authentication(person);
        plugin.showRealView(null);
        plugin.showPrivacyPolicyView(null);
        plugin.scanQRCode(null);
        // With an activity, scanQRCode goes to SdkManager. Without one, it logs the
        // not-initialised message under BCore instead.
        plugin.setActivity(null);
        plugin.scanQRCode(null);
        plugin.setActivity(activity);
        String card = "{\"card\":\"1101\",\"idType\":\"1\",\"realName\":\"Li Lei\"}";
        assertEquals(Arrays.asList("extra isBindPhone 0 " + user + "还未绑定电话 null", "extra bindPhone 1 " + user + "绑定电话成功 null",
                "extra isBindPhone 1 " + user + "已经绑定电话 null", "extra checkReal 0 checkReal flag:false null",
                "extra authentication 0 身份信息为空 null", "extra authentication 0 姓名为空 null",
                "extra authentication 0 身份证号码为空 null", "extra authentication 1 verified " + card,
                "extra showRealView 1 showRealView flag:true " + card), game());
        // Only showRealView, the privacy view and scanQRCode add SdkManager lines after the reset.
        assertEquals(Arrays.asList("showRealNameView", "privacy", "scanQRCode"), Logs.of("SdkManager"));
        assertEquals(Arrays.asList("need qr login,but activity is null,maybe not init"), Logs.of("BCore"));
    }
}
