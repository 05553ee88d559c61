/*
 * setNumber rebuilds the children on every call: it removes the old digit sprites and lays out one
 * sprite per decimal digit from left to right. The group's width is then fitted to the digits.
 */
package com.galvolio.popstar.widget;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.res.RegionRes;

/**
 * Shows a number as a row of digit sprites; frame n of the region is digit n.
 */
public class NumberSprite extends EntityGroup {

	private String regionName;
	private int spacing;

	public NumberSprite(float pX, float pY, String pRegionName, int pSpacing, Scene pScene) {
		// The height is fixed at index 1 of the region size, and the width starts at zero until
		// the first setNumber call.
		super(pX, pY, 0, RegionRes.getRegionSize(pRegionName)[1], pScene);
		regionName = pRegionName;
		spacing = pSpacing;
	}

	public void setNumber(int pNumber) {
		detachChildren();
		float x = 0;
		for (char c : String.valueOf(pNumber).toCharArray()) {
			AnimatedSprite digit = new AnimatedSprite(x, 0, regionName, getVertexBufferObjectManager());
			digit.setCurrentTileIndex(c - '0');
			attachChild(digit);
			x = digit.getRightX() + spacing;
		}
		// The last digit's trailing spacing is removed; for three digits 40 px wide with spacing
		// 4, x ends at 132 and the width becomes 128.
		setSize(x - spacing, getHeight());
	}
}
