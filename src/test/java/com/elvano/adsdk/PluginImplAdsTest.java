/*
 * Exercises the ad plug-in manager under Robolectric. Each test initialises the shared
 * PluginImplAds singleton with a JSON array of plug-in configs, feeds it events and lifecycle
 * calls, and reads back through Logs.of what each plug-in wrote under its tag. Every config
 * carries an "events" array built from EVENTS, so the same game event id can map to a different
 * SDK event name in each plug-in. JsonUtil's lookup is also checked directly against the JRTT
 * config.
 */
package com.elvano.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elvano.adsdk.util.JsonUtil;
import com.elvano.bcore.module.ad.AdvertTemplate;
import com.qualelio.jjr.Logs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginImplAdsTest {
    /**
     * The %s is filled with the event_name for ad_share. "none" is a key that no map in these
     * tests holds, so getEventValue leaves it out of the value it builds.
     */
    static final String EVENTS = "\"events\":[{\"event_id\":\"ad_share\",\"event_name\":\"%s\",\"event_value\":[\"channel\",\"none\"]}]";
    /**
     * jar_name is the plug-in class to load and extr holds its SDK settings. The test expects
     * appid 164998 to come back as aid and gamename as appName in the TeaAgent init line.
     */
    static final String JRTT = "{\"jar_name\":\"com.elvano.adsdkover.jrtt.JrttImplAd\",\"extr\":{\"appid\":\"164998\",\"gamename\":\"jjr\"},"
            + String.format(EVENTS, "share") + "}";
    /**
     * The gameid and opid in extr reappear in the expected YAD init line.
     */
    static final String YAD = "{\"jar_name\":\"com.elvano.adsdk.yad.YadImplAd\",\"extr\":{\"gameid\":\"2002\",\"opid\":\"1001\"},"
            + String.format(EVENTS, "yad_share") + "}";
    /**
     * This is the identity text expected from role(). account becomes user, serverId becomes
     * server, roleId becomes role, roleType becomes type, roleCareer becomes career and roleName
     * becomes name.
     */
    static final String IDENTITY = "Identity{user=u1, server=s1, level=12, role=r7, type=1, career=2, name=Hero}";

    private Activity activity;
    /**
     * The instance is shared by every test, so each test calls init first to choose which plug-ins
     * receive calls.
     */
    private final PluginImplAds ads = PluginImplAds.getInstance();

    /** A plug-in whose init fails. */
    public static class FailingAd extends AdvertTemplate {
        public static FailingAd getInstance() { return new FailingAd(); }
        /**
         * The throw lets the test check that a plug-in failing in init does not stop the entries
         * after it in the array from initialising.
         */
        @Override public void init(Activity act, String adSdkInfo) { throw new IllegalStateException("no network"); }
        @Override public void track(String eventId, Map<String, String> eventsInfo) { }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onResume() { }
        @Override public void onPause() { }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A new map is built on each call, so a map that was passed to track can be compared with an
     * untouched one.
     */
    private static Map<String, String> role() {
        Map<String, String> event = new HashMap<>();
        event.put("account", "u1");
        event.put("serverId", "s1");
        event.put("level", "12");
        event.put("roleId", "r7");
        event.put("roleType", "1");
        event.put("roleCareer", "2");
        event.put("roleName", "Hero");
        return event;
    }

    @Test
    public void loadsPluginsFromConfigAndFansOutCopies() {
        // The array starts with a class that cannot be found and one whose init throws. Neither
        // stops YAD and JRTT from initialising, as the next two assertions show.
        ads.init(activity, "[{\"jar_name\":\"com.elvano.adsdk.NoSuchAd\"},{\"jar_name\":\"" + FailingAd.class.getName()
                + "\"}," + YAD + "," + JRTT + "]");
        assertEquals(Arrays.asList("init gameId=2002 opId=1001 version=1.0.0"), Logs.of("YAD"));
        assertEquals(Arrays.asList("init appName=jjr channel=0 aid=164998"), Logs.of("TeaAgent"));

        Map<String, String> event = role();
        ads.track("ad_login", event);
        // The caller's map must come back unchanged after both plug-ins have handled it.
        assertEquals(role(), event);
        // get(1) skips the init line that each tag logged first.
        assertEquals("login " + IDENTITY + " extra={}", Logs.of("YAD").get(1));
        assertEquals("eventId:ad_login; eventInfo:" + role(), Logs.of("JrttImplAd").get(1));

        ads.onResume();
        ads.onPause();
        assertEquals(Arrays.asList("onResume " + activity, "onPause " + activity), Logs.of("TeaAgent").subList(1, 3));

        ads.init(activity, "[" + YAD + "]");
        ads.track("ad_login", role());
        // The only EventUtils line is the one from the earlier ad_login. After this init with YAD
        // alone, JRTT no longer receives events.
        assertEquals(Collections.singletonList("login method=Mobile success=true"), Logs.of("EventUtils"));
        ads.init(activity, null);
        ads.track("ad_login", role());
        ads.onResume();
        // A null config loads nothing, so the counts stay as the earlier calls left them. YAD has
        // two inits and two logins, and TeaAgent has init, onResume and onPause.
        assertEquals(4, Logs.of("YAD").size());
        assertEquals(3, Logs.of("TeaAgent").size());
    }

    @Test
    public void jrttEventsReachEventUtils() {
        ads.init(activity, "[" + JRTT + "]");
        Map<String, String> event = role();
        event.put("productName", "60 gems");
        event.put("productId", "gem60");
        event.put("amount", "600");
        event.put("channel", "wechat");
        ads.track("ad_login", event);
        ads.track("ad_register", event);
        ads.track("ad_levelup", event);
        // A level of "max" is expected to produce no update_level line.
        ads.track("ad_levelup", Collections.singletonMap("level", "max"));
        ads.track("ad_pay", event);
        // ad_share is found in the events array, so it goes out as "share". Its event_value holds
        // only channel, because the map has no "none" key.
        ads.track("ad_share", Collections.singletonMap("channel", "wechat"));
        // An id with no mapping and no events entry adds no line to either log.
        ads.track("ad_unknown", event);
        // The product name, id and amount come from the map. The type, number, channel and
        // currency are fixed values, and the map's "wechat" channel is not used here.
        assertEquals(Arrays.asList("login method=Mobile success=true", "register method=Mobile success=true",
                "update_level level=12", "purchase type= name=60 gems id=gem60 number=1 channel=Alipay currency=CNY"
                        + " success=true amount=600"), Logs.of("EventUtils"));
        assertEquals(Arrays.asList("onEventV3 share {\"event_value\":{\"channel\":\"wechat\"}}"), Logs.of("AppLogNewUtils"));
    }

    @Test
    public void jrttWithoutAppIdLeavesTeaAgentAlone() {
        // This config has no appid, so the test expects init to fail. TeaAgent logs nothing, and
        // the plug-in logs its init exception instead.
        ads.init(activity, "[{\"jar_name\":\"com.elvano.adsdk.jrtt.JrttImplAd\",\"extr\":{\"gamename\":\"jjr\"}}]");
        assertEquals(Collections.emptyList(), Logs.of("TeaAgent"));
        assertEquals(Arrays.asList("JrttImplAd init Exception!"), Logs.of("JrttImplAd"));
    }

    @Test
    public void yadEventsCarryIdentityAndPay() {
        ads.init(activity, "[" + YAD + "]");
        // ad_open carries no identity, so the whole map is logged as extra.
        ads.track("ad_open", Collections.singletonMap("source", "icon"));
        // These ids are expected as active, level, exit and register. Only exit logs extra=null.
        for (String id : new String[] {"ad_createrole", "ad_levelup", "ad_exit", "ad_register"}) {
            ads.track(id, role());
        }
        Map<String, String> osdk = role();
        // osdk_user_id is expected to replace account as the identity's user. vip, which is not an
        // identity key, is passed as extra.
        osdk.put("osdk_user_id", "o9");
        osdk.put("vip", "3");
        ads.track("ad_login", osdk);
        Map<String, String> pay = role();
        pay.put("orderId", "o-1");
        pay.put("amount", "6.5");
        // "card" is expected as way=0 inside Pay and is also kept in extra.
        pay.put("way", "card");
        pay.put("currency", "CNY");
        pay.put("type", "2");
        pay.put("discount", "0.5");
        pay.put("productId", "gem60");
        ads.track("ad_pay", pay);
        Map<String, String> partial = role();
        // Without roleCareer, ad_share goes out as the custom event yad_share with no identity and
        // the whole map as extra. The ad_login that follows logs nothing.
        partial.remove("roleCareer");
        partial.put("channel", "wechat");
        ads.track("ad_share", partial);
        ads.track("ad_login", partial);

        assertEquals(Arrays.asList("init gameId=2002 opId=1001 version=1.0.0", "open extra={source=icon}",
                "active " + IDENTITY + " extra={}", "level " + IDENTITY + " extra={}", "exit " + IDENTITY + " extra=null",
                "register " + IDENTITY + " extra={}", "login " + IDENTITY.replace("u1", "o9") + " extra={vip=3}",
                "pay " + IDENTITY + " Pay{order=o-1, amount=6.5, way=0, currency=CNY, type=2, discount=0.5, item=gem60}"
                        + " extra={way=card}",
                "custom yad_share null extra=" + partial), Logs.of("YAD"));
    }

    @Test
    public void jsonUtilFindsEventAndItsValues() throws Exception {
        JSONObject config = new JSONObject(JRTT);
        JSONObject entry = JsonUtil.getEventData("ad_share", config);
        assertEquals("share", entry.getString("event_name"));
        assertNull(JsonUtil.getEventData("ad_other", config));
        assertNull(JsonUtil.getEventData("ad_share", null));
        assertEquals("{\"channel\":\"wechat\"}", JsonUtil.getEventValue(entry, Collections.singletonMap("channel", "wechat")));
        assertTrue(JsonUtil.getEventValue(entry, null).equals("{}"));
    }
}
