/*
 * Custom-event lookup in an ad plug-in's config. The config's "events" array holds one entry per
 * event, for example {"event_id":"ad_share","event_name":"share","event_value":["channel"]}:
 * the game's event id, the name the SDK receives and the keys of the event map it carries.
 */
package com.elvano.adsdk.util;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * Returns the entry of the config's "events" array whose "event_id" is eventId, or null when the
	 * config or the entry is missing.
	 */
	public static JSONObject getEventData(String eventId, JSONObject pluginConfig) {
		JSONArray events = pluginConfig == null ? null : pluginConfig.optJSONArray("events");
		for (int i = 0; events != null && i < events.length(); i++) {
			JSONObject event = events.optJSONObject(i);
			if (event != null && eventId.equals(event.optString("event_id"))) {
				return event;
			}
		}
		return null;
	}

	/**
	 * Returns, as JSON text, the values of the keys that the entry's "event_value" names, taken from
	 * eventInfo; a key the map lacks is left out.
	 */
	public static String getEventValue(JSONObject eventEntry, Map<String, String> eventInfo) throws JSONException {
		JSONObject values = new JSONObject();
		JSONArray keys = eventEntry.optJSONArray("event_value");
		for (int i = 0; keys != null && eventInfo != null && i < keys.length(); i++) {
			String key = keys.getString(i);
			if (eventInfo.containsKey(key)) {
				values.put(key, eventInfo.get(key));
			}
		}
		return values.toString();
	}
}
