/*
 * The start: Android launches the app from its manifest, then this class plays the hosts that call
 * it: Unity's scripts, the ad module of the base framework and the SDK framework. Run it with
 *   mvn -B test -Dtest=AppStart -Drobolectric.logging=stdout
 */
package com.qualelio.jjr;

import android.app.Activity;
import android.content.Intent;

import com.elvano.adsdk.PluginImplAds;
import com.mellerel.foryouzu.ElvaNoMellerelImpl;
import com.mellerel.framework.data.GameData;
import com.qualelio.syc.libsyc.CrashReportAgent;
import com.qualelio.syc.libsyc.GameAgent;
import com.qualelio.syc.libsyc.ScreenAdaptation;
import com.qualelio.syc.libsyc.activity.ElvanoActivity;
import com.qualelio.syc.libsyc.no.NotificationObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final String ADS = "[{\"jar_name\":\"com.elvano.adsdkover.jrtt.JrttImplAd\","
            + "\"extr\":{\"appid\":\"164998\",\"gamename\":\"jjr\"},"
            + "\"events\":[{\"event_id\":\"ad_share\",\"event_name\":\"share\",\"event_value\":[\"channel\"]}]},"
            + "{\"jar_name\":\"com.elvano.adsdk.yad.YadImplAd\",\"extr\":{\"gameid\":\"2002\",\"opid\":\"1001\"},"
            + "\"events\":[{\"event_id\":\"ad_share\",\"event_name\":\"yad_share\",\"event_value\":[\"channel\"]}]}]";

    @Test
    public void start() throws Exception {
        // Uncaught exceptions from any thread are printed to the run's output.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        // The activity is started from the launch intent that the manifest declares. setup then
        // drives it through create, start and resume.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<ElvanoActivity> controller =
                Robolectric.buildActivity(ElvanoActivity.class, launch).setup();
        Activity activity = controller.get();

        // Unity's scripts
        GameAgent.setGameObject("SDKCallback");
        // The notification holds a string, an int and a bool. It goes to the game object set just
        // above, once as an object and once as its encoded JSON.
        NotificationObject no = new NotificationObject();
        no.setString("event", "start");
        no.setInt("code", 1);
        no.setBool("ok", true);
        GameAgent.invokeUnity(no);
        GameAgent.showToast("welcome");
        GameAgent.invokeJson("SDKCallback", "OnJson", no.encode());
        ScreenAdaptation.setFullScreenDisplay();
        System.out.println("notch: " + ScreenAdaptation.hasNotchInScreen() + " " + ScreenAdaptation.getNotchHeight());
        // This Lua stack is what a crash report would carry.
        CrashReportAgent.setLuaStack("main.lua:12 in function 'start'");

        // the ad module of the base framework
        PluginImplAds ads = PluginImplAds.getInstance();
        // Both plug-ins are configured with the same ad_share id, each mapped to a different event
        // name.
        ads.init(activity, ADS);
        // One map grows across these calls, so the pay and share events also carry every key added
        // before them.
        Map<String, String> event = new HashMap<>();
        event.put("account", "u1001");
        event.put("serverId", "s1");
        event.put("level", "12");
        event.put("roleId", "r7");
        event.put("roleType", "1");
        event.put("roleCareer", "2");
        event.put("roleName", "Hero");
        ads.track("ad_login", event);
        ads.track("ad_levelup", event);
        event.put("orderId", "o-1");
        event.put("amount", "600");
        event.put("productId", "gem60");
        event.put("productName", "60 gems");
        ads.track("ad_pay", event);
        event.put("channel", "wechat");
        // channel is the only key in ad_share's event_value, so it is what JRTT's share event
        // carries.
        ads.track("ad_share", event);
        ads.onResume();
        ads.onPause();

        // the SDK framework
        ElvaNoMellerelImpl plugin = ElvaNoMellerelImpl.getInstance();
        // The plug-in logs in with an empty GameData; the ids are filled in afterwards, before
        // entering the game.
        plugin.init(activity);
        GameData gameData = new GameData();
        plugin.loginMode2(gameData);
        gameData.setAccountId("u1001");
        gameData.setServerId("s1");
        gameData.setServerName("Server One");
        gameData.setRoleId("r7");
        gameData.setRoleName("Hero");
        plugin.onEnterGame(gameData);
        plugin.onCreatRole(gameData);
        plugin.onResumeGame(gameData);
        // The first pay goes through the order request. The second has amount 0, which the plug-in
        // rejects with code 18.
        plugin.pay(600, "gem60", "60 gems", "60 gems", "10", "gem", "60 gems", "cp-1", 0, gameData);
        plugin.pay(0, "gem0", "free", "", "10", "gem", "free", "cp-2", 0, gameData);
        // bind comes after the login, so a guest account exists to bind.
        plugin.callOtherFunction("isBind", "");
        plugin.callOtherFunction("bind", "");
        plugin.callOtherFunction("realNameAuthentication", "{\"realName\":\"Li Lei\",\"card\":\"110101199001011234\"}");
        plugin.callOtherFunction("checkReal", "");
        plugin.callOtherFunction("openShop", "gem60");
        plugin.isBindPhone(new HashMap<>());
        plugin.showPrivacyPolicyView(new HashMap<>());
        plugin.scanQRCode(new HashMap<>());
        plugin.onPauseGame(gameData);
        plugin.logout(gameData);
        plugin.exit(gameData);
        plugin.onExitGame(gameData);
        // Runs the tasks that the calls above posted to the main looper, before teardown.
        ShadowLooper.idleMainLooper();

        // Takes the activity through pause, stop and destroy, then calls the plug-in's onDestroy
        // once the activity is gone.
        controller.pause().stop().destroy();
        plugin.onDestroy();
    }
}
