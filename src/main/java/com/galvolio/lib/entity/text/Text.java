/*
 * Holds a CharSequence with a font and keeps the entity's size equal to that text's measured width
 * and the font's line height. setText remeasures every time the text changes.
 */
package com.galvolio.lib.entity.text;

import android.graphics.Color;
import android.graphics.Paint;

import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.lib.res.FontRes;

/**
 * One line of text in a font, in the font's colour until setColor. Its size is the text's
 * measured size.
 */
public class Text extends Entity {

	private final FontRes.Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, FontRes.Font pFont, CharSequence pText, int pMaxLength,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public Text(float pX, float pY, FontRes.Font pFont, CharSequence pText,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this.setPosition(pX, pY);
		this.mFont = pFont;
		int color = pFont.getColor();
		// Colour channels are scaled from 0–255 down to 0–1 floats, so 0x80 becomes about 0.5.
		this.setColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
		this.setText(pText);
	}

	public FontRes.Font getFont() {
		return this.mFont;
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(CharSequence pText) {
		this.mText = pText;
		this.invalidateText();
	}

	/** Measures the text again. */
	public void invalidateText() {
		Paint paint = this.mFont.newPaint();
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// The width is the text measured with the font's paint. The height is descent minus ascent
		// (ascent is negative), so it is the same for every string in the font, even an empty one.
		this.setSize(paint.measureText(this.mText.toString()), metrics.descent - metrics.ascent);
	}
}
