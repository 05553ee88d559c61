package com.galvolio.lib.engine.options;

import android.content.Context;

public class PixelPerfectEngineOptions {

	private final int mWidth;
	private final int mHeight;

	public PixelPerfectEngineOptions(Context context, int width, int height) {
		this.mWidth = width;
		this.mHeight = height;
	}

	public EngineOptions createEngineOptions() {
		return new EngineOptions(this.mWidth, this.mHeight);
	}
}
