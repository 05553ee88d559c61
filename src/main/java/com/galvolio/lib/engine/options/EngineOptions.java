package com.galvolio.lib.engine.options;

/**
 * The design size the game is laid out in; the renderer scales it to the screen.
 */
public class EngineOptions {

	private final int mWidth;
	private final int mHeight;

	public EngineOptions(int pWidth, int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
