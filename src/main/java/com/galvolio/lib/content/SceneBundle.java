package com.galvolio.lib.content;

import java.util.HashMap;

/**
 * Key/value data handed to a scene when it starts, or back as its result.
 */
public class SceneBundle {

	private final HashMap<String, Object> mValues = new HashMap<String, Object>();

	public void putBoolean(String key, boolean value) {
		this.mValues.put(key, value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		Object value = this.mValues.get(key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	public void putInt(String key, int value) {
		this.mValues.put(key, value);
	}

	public int getInt(String key, int defaultValue) {
		Object value = this.mValues.get(key);
		return value instanceof Integer ? (Integer) value : defaultValue;
	}
}
