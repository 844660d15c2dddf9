/*
 * Sends ad-tracking calls out to a list of AdvertTemplate plugins loaded by reflection. init
 * parses a JSON array of plugin configs; each entry's "jar_name" names a class whose static
 * getInstance supplies the plugin, which is initialized with its own entry and added to eachAds.
 * track and the lifecycle methods then loop over eachAds, catching each plugin's exceptions so one
 * failure does not stop the others. Until init has added plugins, every other method does nothing.
 */
package com.elvano.adsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.elvano.adsdk.util.AdLog;
import com.elvano.bcore.module.ad.AdvertTemplate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组合多个广告统计sdk，以组件的方式
 * 负责循环调用各个广告的相关接口
 */
public class PluginImplAds extends AdvertTemplate {
	private static String TAG = PluginImplAds.class.getSimpleName();
	
	/**
	 * Created lazily on the first getInstance call and reused after that.
	 */
	private static PluginImplAds sPluginImplAds = null;
	private ArrayList<AdvertTemplate> eachAds = new ArrayList<AdvertTemplate>();
	private PluginImplAds() {
	}
	
	public static PluginImplAds getInstance() {
		if (sPluginImplAds == null) {
			sPluginImplAds = new PluginImplAds();
		}
		
		return sPluginImplAds;
	}

	@Override
	public void init(Activity act, String adSdkInfo) {
		AdLog.d(TAG, "adEvent->init:");
		// Clearing first means a second init replaces the plugin list instead of appending
		// duplicate plugins.
		eachAds.clear();
		if (!TextUtils.isEmpty(adSdkInfo)) { 
			try {
				JSONArray array = new JSONArray(adSdkInfo);
				for(int i = 0; i < array.length(); i++){
					JSONObject  adConfig = array.getJSONObject(i);
					adInitByJarName(act, adConfig);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void adInitByJarName(Activity act, JSONObject adConfig) {
		if (adConfig != null) {
			try {
				AdLog.d(TAG, "adInit: PluginImplAds add a new instance start");
				String jar_name = (String) adConfig.get("jar_name");
				// For example "a.adsdkover.B" becomes "a.adsdk.B". Every occurrence is replaced,
				// and a name without the substring passes through unchanged.
				jar_name = replace(jar_name);
				AdLog.d(TAG, "adInit jarName:" + jar_name);
				Class<?> c = Class.forName(jar_name);
				Method m = c.getMethod("getInstance");
				// getInstance is looked up by name with no parameters and invoked as a static
				// method, so the receiver argument is ignored. A class without it throws and is
				// skipped.
				AdvertTemplate adPlugin = (AdvertTemplate) m.invoke(c);
				AdLog.d(TAG, "adInit: PluginImplAds add a new instance end");
				// A plugin is added only after its own init returns. If that init throws, the
				// catch below skips the add.
				if (adPlugin != null) {
					adPlugin.init(act, adConfig.toString());
					eachAds.add(adPlugin);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private String replace(String jarName){
		return jarName.replace("adsdkover", "adsdk");
	}

	@Override
	public void track(String eventId, Map<String, String> eventsInfo) {
		AdLog.d(TAG, "adEvent->eventId:" + eventId);
		for (AdvertTemplate advertTemplate : eachAds){
			try{
				// Each plugin gets a separate copy because plugins such as YadImplAd remove keys
				// from the map they receive.
				advertTemplate.track(eventId, copyMap(eventsInfo));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStart() {
		for (AdvertTemplate advertTemplate : eachAds){
			try{
				advertTemplate.onStart();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStop() {
		for (AdvertTemplate advertTemplate : eachAds){
			try{
				advertTemplate.onStop();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		for (AdvertTemplate advertTemplate : eachAds){
			try{
				advertTemplate.onResume();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {
		for (AdvertTemplate advertTemplate : eachAds){
			try{
				advertTemplate.onPause();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns a shallow HashMap copy, or null for null input, so plugins must handle a null event
	 * map themselves.
	 */
	private Map<String, String> copyMap(Map<String, String> eventsInfo) {
		Map<String, String> objMap = null;
		if (eventsInfo == null) {
			AdLog.d(TAG, "eventsInfo is null");
		} else {
			objMap = new HashMap<String, String>();
			for (String s : eventsInfo.keySet()) {
				objMap.put(s, eventsInfo.get(s));
			}
		}
		
		return objMap;
	}
}
