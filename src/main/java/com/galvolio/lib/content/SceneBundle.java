package com.galvolio.lib.content;

import java.util.HashMap;

/**
 * Key/value data handed to a scene when it starts, or back as its result.
 */
public class SceneBundle {

	private final HashMap<String, Object> mValues = new HashMap<String, Object>();

	public void putBoolean(String pKey, boolean pValue) {
		this.mValues.put(pKey, pValue);
	}

	public boolean getBoolean(String pKey, boolean pDefaultValue) {
		Object value = this.mValues.get(pKey);
		return value instanceof Boolean ? (Boolean) value : pDefaultValue;
	}
}
