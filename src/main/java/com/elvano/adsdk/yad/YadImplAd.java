/*
 * Adapts the generic AdvertTemplate calls to the YAD analytics SDK. init reads integer game and
 * operator ids from the "extr" object of its config, adds the app version name and calls YAD.init.
 * The config is kept for custom-event lookup. track first builds an Identity from the user and
 * role fields of the event map and removes those fields, so only the remaining extras reach YAD.
 * It then dispatches by event id; most built-in events need the Identity. The lifecycle methods do
 * nothing.
 */
package com.elvano.adsdk.yad;

import android.app.Activity;
import android.text.TextUtils;

import com.elvano.adsdk.util.AdLog;
import com.elvano.adsdk.util.JsonUtil;
import com.elvano.bcore.module.ad.AdvertTemplate;
import com.elvano.yad.YAD;
import com.elvano.yad.model.Identity;
import com.elvano.yad.model.Pay;

import java.util.Map;

import org.json.JSONObject;

/**
 * YAD 广告统计sdk实现
 */
public class YadImplAd extends AdvertTemplate {

	private static String TAG = YadImplAd.class.getSimpleName();// 获取日志TAG

	private static YadImplAd yadImplAd = null; // 实例化对象
	private JSONObject jsonData; // 保存json对象
	private Activity act;

	private YadImplAd() {
	}

	public static YadImplAd getInstance() {
		if (yadImplAd == null) {
			yadImplAd = new YadImplAd();
		}
		return yadImplAd;
	}

	
	/**
	 * 1.调用初始化方法
	 * 
	 * @param act
	 * @param adSdkInfo
	 */
	@Override
	public void init(Activity act, String adSdkInfo) {
		this.act = act;
		if (!TextUtils.isEmpty(adSdkInfo)) {// 判断传递进来参数是否为空
			try {
				jsonData = new JSONObject(adSdkInfo);// 获取json对象
				JSONObject extr = jsonData.optJSONObject("extr");// 获取json对象
				// A missing "gameid" or "opid" makes valueOf throw, and YAD.init is skipped.
				Integer gameId = Integer.valueOf(extr.optString("gameid")); // 获取gameid
				Integer opid = Integer.valueOf(extr.optString("opid"));
				String pkName =act.getPackageName();// 获取包名
				String versionInfo =act.getPackageManager().getPackageInfo(pkName, 0).versionName;// 获取版本号
				YAD.init(act, gameId, opid, versionInfo);
				AdLog.d(TAG, "YadImplAd init success");
			} catch (Exception e) {
				// 捕捉错误
				AdLog.e(TAG, "YadImplAd init Exception!");
				e.printStackTrace();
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
		// uid stays null unless every required field below parses.
		Identity uid =null;
		Pay pay = null;
		if (eventInfo != null) {
			try{
				// When "osdk_user_id" is null or empty, "account" is used as the user id.
				String osdk_user_id = eventInfo.get("osdk_user_id");
				//如果osdk_user_id为空，直接获取account，account为用户id
				if(TextUtils.isEmpty(osdk_user_id)){
					osdk_user_id = eventInfo.get("account");
				}
				String server_id = eventInfo.get("serverId");
				// level, roleType and roleCareer must be integers. For example
				// {"account":"a1","level":"5","roleType":"1"} has no roleCareer, so valueOf(null)
				// throws: uid stays null, nothing is removed, and ad_login falls through to the
				// custom-event path.
				int level = Integer.valueOf(eventInfo.get("level"));
				String role_id = eventInfo.get("roleId");
				int roleType = Integer.valueOf(eventInfo.get("roleType"));
				int roleCareer =Integer.valueOf(eventInfo.get("roleCareer"));
				String roleName = eventInfo.get("roleName");
				uid = new Identity(osdk_user_id,server_id,level,role_id,roleType,roleCareer,roleName);
				
				if(eventId.equals("ad_pay")){
					// getPay also removes the payment fields it consumes from the map.
					pay = getPay(eventInfo);
				}
				
				//移除已放入Identity的字段
				eventInfo.remove("osdk_user_id");
				eventInfo.remove("account");
				eventInfo.remove("serverId");
				eventInfo.remove("level");
				eventInfo.remove("roleId");
				eventInfo.remove("roleType");
				eventInfo.remove("roleCareer");
				// An empty roleName entry is left in the map.
				if(!TextUtils.isEmpty(roleName)){
				eventInfo.remove("roleName");
				}
			}catch(Exception e){
				AdLog.d(TAG, "Exception is："+e.getMessage());
			}
		}
		
		// ad_open is the only built-in event sent without an Identity.
		if(eventId.equals("ad_open")){
			YAD.openEvent(eventInfo);
            AdLog.d(TAG, "openEvent over!");
		}else if(uid != null&&eventId.equals("ad_login")){
			YAD.loginEvent(uid, eventInfo);
			AdLog.d(TAG, "loginEventInfo:" + eventInfo);
		}else if(uid != null&&eventId.equals("ad_createrole")){
			YAD.activeEvent(uid, eventInfo);
			AdLog.d(TAG, "activeEventInfo:" + eventInfo);
		}else if(uid != null && eventId.equals("ad_levelup")){
			YAD.levelEvent(uid, eventInfo);
			AdLog.d(TAG, "levelEventInfo:" + eventInfo);
		}else if(uid != null && eventId.equals("ad_exit")){
			// Exit events always send null extras.
			YAD.exitEvent(uid, null);
			AdLog.d(TAG, "exitEvent over!");
		}else if(uid != null && eventId.equals("ad_register")){
			YAD.registerEvent(uid, eventInfo);
			AdLog.d(TAG, "registerEvent:" + eventInfo);
		}else if(uid != null && eventId.equals("ad_pay")){
			AdLog.d(TAG, "pay:" + eventInfo);
			// pay is null if getPay failed, and it is passed through as null.
			YAD.payEvent(uid, pay, eventInfo);
		}else{
			try{
				JSONObject jsonEvent=	 JsonUtil.getEventData(eventId, this.jsonData);
				String event_name =jsonEvent.optString("event_name");
				String event_values = JsonUtil.getEventValue(jsonEvent,eventInfo);
				if(!TextUtils.isEmpty(event_name)){
					// Custom events send uid as it stands, which may be null.
					YAD.sendCustom(event_name, uid, eventInfo);
					AdLog.d(TAG, "eventId:" + eventId + "; eventName:" + event_name + "; eventValue;" + event_values);
				}
			}catch(Exception e){
				AdLog.e(TAG, "\u53c2\u6570error:" + e.getMessage());
			}
		}
		
		
	}
	/**
	 * orderId and amount are required; if either fails, null is returned. orderId has already been
	 * removed when amount fails to parse. Each optional field below is parsed in its own try, so a
	 * bad value, such as "way":"x", is logged and left in the map without losing the Pay.
	 */
	private Pay getPay(Map<String, String> eventInfo){
		try{
		    String orderId = eventInfo.get("orderId");
			eventInfo.remove("orderId");
            Float amount = Float.parseFloat(eventInfo.get("amount"));
            eventInfo.remove("amount");
			Pay pay = new Pay(orderId, amount);
			try{
				if(!TextUtils.isEmpty(eventInfo.get("way"))){
					pay.way = Integer.parseInt(eventInfo.get("way"));// 支付方式
					eventInfo.remove("way");
				}
			}catch(Exception e){
				AdLog.e("CommAdSDKOver: ","pay way exception "+e.getMessage());
			}
			// The currency is copied as text, so it needs no try block.
			if(!TextUtils.isEmpty(eventInfo.get("currency"))){
				pay.currency = eventInfo.get("currency");// 货币单位
				eventInfo.remove("currency");
			}
			try{
				if(!TextUtils.isEmpty(eventInfo.get("type"))){
				pay.type = Integer.parseInt(eventInfo.get("type"));// 支付类型
					eventInfo.remove("type");
				}
			}catch(Exception e){
				AdLog.e("CommAdSDKOver: ","pay type exception "+e.getMessage());
			}
			try{
				if(!TextUtils.isEmpty(eventInfo.get("discount"))){
				pay.discount = Float.parseFloat(eventInfo.get("discount"));// 折扣
				eventInfo.remove("discount");
				}
			}catch(Exception e){
				AdLog.e("CommAdSDKOver: ","pay discount exception "+e.getMessage());
			}if(!TextUtils.isEmpty(eventInfo.get("productId"))){
			// The product id goes to item_id and leaves the map, like the other consumed fields.
			pay.item_id = eventInfo.get("productId");// 充值商品id
				eventInfo.remove("productId");
			}
			return pay;
		}catch(Exception e){
			AdLog.e(TAG, "get pay error "+e.getMessage());
			return null;
		}
	}
	
	/**
	 * YAD receives no lifecycle calls; these empty overrides exist only to satisfy the template.
	 */
	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {

	}

}
