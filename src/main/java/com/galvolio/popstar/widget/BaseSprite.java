/*
 * An EntityGroup of a given size on a scene. It keeps the vertex buffer object manager in a
 * protected field for subclasses, and its half-size helpers help with centring children.
 */
package com.galvolio.popstar.widget;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * A group that menus build their buttons in.
 */
public class BaseSprite extends EntityGroup {

	/**
	 * Java runs field initialisers after the superclass constructor, so the scene passed to super
	 * is already set when this is read.
	 */
	protected VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();

	public BaseSprite(float pWidth, float pHeight, Scene pScene) {
		super(pWidth, pHeight, pScene);
	}

	public float getWidthHalf() {
		return getWidth() / 2;
	}

	public float getHeightHalf() {
		return getHeight() / 2;
	}
}
