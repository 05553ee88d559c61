/*
 * A ScaleButtonSprite built from a region name. The short constructor places it at (0, 0), and
 * every click goes to the given listener.
 */
package com.galvolio.popstar.widget;

import com.galvolio.lib.entity.sprite.ScaleButtonSprite;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

public class MenuTextButton extends ScaleButtonSprite {

	public MenuTextButton(String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager,
			OnClickListener pOnClickListener) {
		this(0, 0, pRegionName, pVertexBufferObjectManager, pOnClickListener);
	}

	public MenuTextButton(float pX, float pY, String pRegionName,
			VertexBufferObjectManager pVertexBufferObjectManager, OnClickListener pOnClickListener) {
		super(pX, pY, pRegionName, pVertexBufferObjectManager, pOnClickListener);
	}
}
