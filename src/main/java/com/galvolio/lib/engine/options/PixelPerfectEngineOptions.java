/*
 * Holds a design width and height and turns them into an EngineOptions of that size.
 */
package com.galvolio.lib.engine.options;

import android.content.Context;

public class PixelPerfectEngineOptions {

	private final int mWidth;
	private final int mHeight;

	public PixelPerfectEngineOptions(Context pContext, int pWidth, int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/**
	 * Each call builds a new EngineOptions.
	 */
	public EngineOptions createEngineOptions() {
		return new EngineOptions(this.mWidth, this.mHeight);
	}
}
