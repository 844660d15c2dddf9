/*
 * Adapts the generic AdvertTemplate calls to the TeaAgent, EventUtils and AppLogNewUtils analytics
 * API. init reads the app id and game name from the "extr" object of its config, adds the channel
 * id and configures TeaAgent. The config is kept in jsonData so that track can look up custom
 * events later. track maps four fixed event ids to built-in EventUtils calls; any other id is
 * resolved through the config and sent with onEventV3. onResume and onPause pass the activity
 * stored by init on to TeaAgent.
 */
package com.elvano.adsdk.jrtt;

import android.app.Activity;
import android.text.TextUtils;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;
import com.elvano.adsdk.util.AdLog;
import com.elvano.adsdk.util.JsonUtil;
import com.elvano.bcore.module.ad.AdvertTemplate;
import com.elvano.bcore.utils.AppUtils;

import java.util.Map;

import org.json.JSONObject;

public class JrttImplAd extends AdvertTemplate {
	private static  String TAG = JrttImplAd.class.getSimpleName();// 获取日志TAG
	private static  JrttImplAd adImpl = null; //实例化对象
	private JSONObject jsonData; //保存json对象
	private Activity act;
	private JrttImplAd(){
	}
	public static JrttImplAd getInstance(){
		if(adImpl == null){
			adImpl = new JrttImplAd();
		}
		return adImpl;
	}
	
	/**
	 * 1.调用初始化方法
	 * 
	 * @param act
	 * @param adSdkInfo
	 */
	@Override
	public void init(Activity act, String adSdkInfo) {
		// The activity is stored even when the config string is empty, so onResume and onPause
		// still have it.
		this.act = act;
		if (!TextUtils.isEmpty(adSdkInfo)) {// 判断传递进来参数是否为空
			try {
				jsonData = new JSONObject(adSdkInfo);// 获取json对象
				JSONObject extr = jsonData.optJSONObject("extr");
				// If "appid" is missing, optString returns "" and valueOf throws
				// NumberFormatException. A missing "extr" throws NullPointerException instead.
				// Either way the catch logs the failure, TeaAgent is never initialized, and
				// jsonData stays set because it was assigned first.
				Integer appId =Integer.valueOf(extr.optString("appid"));
				String gameName = extr.optString("gamename");// 获取gamName
				String channel = AppUtils.getChannelId(); // 获取渠道号
				if (TextUtils.isEmpty(channel)) {
					// An empty channel id falls back to "0".
					channel = "0";
				}
				TeaAgent.init(TeaConfigBuilder.create(act).setAppName(gameName).setChannel(channel).setAid(appId)
						.createTeaConfig());
				AdLog.d(TAG, "JrttImplAd init success");
			} catch (Exception e) {
				// 捕捉错误
				AdLog.e(TAG, "JrttImplAd init Exception!");
			}
		}
	}

	/**
	 * track事件调用
	 * 
	 * 事件相关方法
	 * 
	 * @param eventId
	 *            事件id
	 * @param eventInfo
	 *            相关参数
	 * 
	 */
	@Override
	public void track(String eventId, Map<String, String> eventInfo) {
		AdLog.d(TAG, "eventId:" + eventId + "; eventInfo:" + eventInfo);
		
		// eventId must be non-null; a null throws NullPointerException out of track, which
		// PluginImplAds catches for each plugin.
		if (eventId.equals("ad_login")) {
			EventUtils.setLogin("Mobile", true);// 登陆事件
			AdLog.d(TAG, "AD_LOGIN:" + eventInfo);
		} else if (eventId.equals("ad_register")) {
			EventUtils.setRegister("Mobile", true);// 注册事件
			AdLog.d(TAG, "AD_REGISTER:" + eventInfo);
		} else if (eventId.equals("ad_levelup")) {
			// 升级事件，需要一个int型等级
			if (eventInfo != null) {
				try{
					// A missing or non-numeric "level" throws, and the event is logged and
					// dropped.
					int level = Integer.valueOf(eventInfo.get("level"));
					EventUtils.setUpdateLevel(level);
					AdLog.d(TAG, "AD_LEVELUP:" + eventInfo);
				}catch(Exception e){
					AdLog.e(TAG, "AD_LEVELUP Exception:" + e.getMessage());
				}
			}
		} else if (eventId.equals("ad_pay")) {
			// 支付事件
			// 参数说明:
			// 订单编号-String; 商品名称-String; 商品（充值币值）Id-String;
			// 商品数量-int; 支付渠道-String;
			// 货币类型-String; 支付是否成功-boolean;虚拟币总额-int;
			if (eventInfo != null) {
				try{
					String productName = eventInfo.get("productName");
					String productId = eventInfo.get("productId");
					int amount = Integer.valueOf(eventInfo.get("amount"));
					// Only productName, productId and amount come from the map. The order id is
					// always empty, quantity 1, channel "Alipay", currency "CNY" and success true.
					EventUtils.setPurchase("", productName, productId, 1,
							"Alipay", "CNY", true, amount);
					AdLog.d(TAG, "AD_PAY:" + eventInfo);
				}catch(Exception e){
					AdLog.e(TAG, "AD_PAY Exception is："+e.getMessage());
				}
			}
		} else {// 按eventId在配置中查找事件
			try{
				// If the lookup yields null, optString throws and the catch below only logs the
				// event id.
				JSONObject jsonEvent=JsonUtil.getEventData(eventId, this.jsonData);
				String event_name =jsonEvent.optString("event_name");
				// event_values is used only in the log line below.
				String event_values = JsonUtil.getEventValue(jsonEvent,eventInfo);
				JSONObject event_value = new JSONObject();
				if (eventInfo != null) {
					try {
						// The whole map is nested, as a JSON object, under the single key
						// "event_value"; with a null map, an empty object is sent.
						event_value.put("event_value", new JSONObject(eventInfo));
					} catch (Exception e) {
						AdLog.d(TAG, "Exception is："+e.getMessage());
					}
				}

				// Events with no "event_name" in the config are never sent.
				if (!TextUtils.isEmpty(event_name)) {
					AppLogNewUtils.onEventV3(event_name, event_value);
					AdLog.d(TAG, "eventId:" + eventId + "; eventName:"
							+ event_name + "; eventValue;" + event_values);
				}
			}catch(Exception e){
				AdLog.d(TAG, "no eventId:" + eventId + " , e:" + e.getMessage());
			}
		}
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {
		// act is null if init has not run.
		TeaAgent.onResume(act);
	}

	@Override
	public void onPause() {
		TeaAgent.onPause(act);
	}
}
