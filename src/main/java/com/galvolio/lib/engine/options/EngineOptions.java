package com.galvolio.lib.engine.options;

/**
 * The design size the game is laid out in; the renderer scales it to the screen.
 */
public class EngineOptions {

	private final int mWidth;
	private final int mHeight;

	public EngineOptions(int width, int height) {
		this.mWidth = width;
		this.mHeight = height;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
