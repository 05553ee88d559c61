/*
 * An AnimatedSprite built from a region name alone. The short constructor places it at (0, 0), and
 * callers then move it with setCentrePosition and similar calls.
 */
package com.galvolio.popstar.widget;

import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

public class ImageSprite extends AnimatedSprite {

	public ImageSprite(String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(0, 0, pRegionName, pVertexBufferObjectManager);
	}

	public ImageSprite(float pX, float pY, String pRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager);
	}
}
