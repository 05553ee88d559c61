/*
 * Declares the members that Entity implements. Entity casts the entities it attaches, detaches or
 * offers touches to into Entity, so an object that only implements this interface fails there.
 */
package com.galvolio.lib.entity;

import com.galvolio.lib.engine.handler.IUpdateHandler;
import com.galvolio.lib.entity.modifier.IEntityModifier;

/**
 * Something in the scene tree. Every entity extends {@link Entity}, which has the full set of members.
 */
public interface IEntity {

	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	float getWidth();

	float getHeight();

	void setSize(float pWidth, float pHeight);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void setScale(float pScale);

	float getScaleX();

	float getScaleY();

	void setAlpha(float pAlpha);

	float getAlpha();

	IEntity getParent();

	void attachChild(IEntity pEntity);

	/**
	 * False when the entity is not a child; nothing changes then.
	 */
	boolean detachChild(IEntity pEntity);

	void detachChildren();

	/**
	 * Does nothing when there is no parent.
	 */
	void detachSelf();

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	void unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	/**
	 * Called on the child after detachChild has removed it and cleared its parent.
	 */
	void onDetached();

	void onUpdate(float pSecondsElapsed);
}
