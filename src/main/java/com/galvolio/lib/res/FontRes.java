package com.galvolio.lib.res;

import java.util.HashMap;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Fonts by name.
 */
public class FontRes {

	private static final HashMap<String, Font> sFonts = new HashMap<String, Font>();

	/** The texture size and antialias flag are not used: text is drawn with a Paint. */
	public static void loadFont(int pTextureWidth, int pTextureHeight, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor, String pName) {
		sFonts.put(pName, new Font(pTypeface, pSize, pColor));
	}

	public static Font getFont(String pName) {
		return sFonts.get(pName);
	}

	public static class Font {

		private final Typeface mTypeface;
		private final float mSize;
		private final int mColor;

		Font(Typeface pTypeface, float pSize, int pColor) {
			this.mTypeface = pTypeface;
			this.mSize = pSize;
			this.mColor = pColor;
		}

		public int getColor() {
			return this.mColor;
		}

		/** A paint set to this font's typeface and size (the colour is left to the caller). */
		public Paint newPaint() {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTypeface(this.mTypeface);
			paint.setTextSize(this.mSize);
			return paint;
		}
	}
}
