/*
 * Wraps a single JSONObject as a small typed key/value record. It is built either empty or by
 * parsing JSON text, and encode turns it back into text the string constructor can read again.
 */
package com.qualelio.syc.libsyc.no;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NotificationObject {
	private JSONObject jobject;

    public NotificationObject(){
        jobject =  new JSONObject();
    }
	/**
	 * Only JSONException is caught here. On a parse failure the stack trace is printed and the
	 * object starts empty, as the no-argument constructor makes it.
	 */
	public NotificationObject(String jstring){
		try {
			JSONTokener jsonParser = new JSONTokener(jstring);
			jobject = (JSONObject) jsonParser.nextValue();			
		} catch (JSONException e) {
			e.printStackTrace();
			jobject = new JSONObject();
		}
	}

	/**
	 * Following org.json rules, each getter throws JSONException when the key is absent or its
	 * value cannot be coerced to the requested type.
	 */
	public String getString(String key) throws JSONException {
		return jobject.getString(key);
	}
	public void setString(String key, String value) throws JSONException {
		jobject.put(key, value);
	}

	public int getInt(String key) throws JSONException {
		return jobject.getInt(key);
	}
	public void setInt(String key, int value) throws JSONException {
		jobject.put(key, value);
	}
	public boolean getBool(String key) throws JSONException {
		return jobject.getBoolean(key);
	}
	public void setBool(String key, boolean value) throws JSONException {
		jobject.put(key, value);
	}
	public String encode() {
		return jobject.toString();
	}
}
