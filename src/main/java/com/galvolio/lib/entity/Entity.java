package com.galvolio.lib.entity;

import java.util.ArrayList;

import com.galvolio.lib.engine.handler.IUpdateHandler;
import com.galvolio.lib.entity.modifier.IEntityModifier;
import com.galvolio.lib.input.touch.TouchEvent;

/**
 * The base of every entity. x, y is the top-left corner in the parent's coordinates (y grows
 * downward); scale is about the scale centre, which is the middle of the entity. Children are
 * drawn in attach order and touched from the last attached down.
 */
public class Entity implements IEntity {

	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private boolean mVisible = true;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.setSize(pWidth, pHeight);
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/** Also puts the scale centre in the new middle. */
	@Override
	public void setSize(float pWidth, float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.resetScaleCenter();
	}

	public float getLeftX() {
		return this.mX;
	}

	public float getRightX() {
		return this.mX + this.mWidth;
	}

	public float getTopY() {
		return this.mY;
	}

	public float getBottomY() {
		return this.mY + this.mHeight;
	}

	public float getCentreX() {
		return this.mX + this.mWidth / 2;
	}

	public float getCentreY() {
		return this.mY + this.mHeight / 2;
	}

	public void setLeftPositionX(float pX) {
		this.mX = pX;
	}

	public void setRightPositionX(float pX) {
		this.mX = pX - this.mWidth;
	}

	public void setTopPositionY(float pY) {
		this.mY = pY;
	}

	public void setBottomPositionY(float pY) {
		this.mY = pY - this.mHeight;
	}

	public void setCentrePositionX(float pX) {
		this.mX = pX - this.mWidth / 2;
	}

	public void setCentrePositionY(float pY) {
		this.mY = pY - this.mHeight / 2;
	}

	public void setCentrePosition(float pX, float pY) {
		this.setCentrePositionX(pX);
		this.setCentrePositionY(pY);
	}

	/** Right edge at pX, top edge at pY. */
	public void setRightPosition(float pX, float pY) {
		this.setRightPositionX(pX);
		this.mY = pY;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public void setScale(float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	public float getScaleCenterX() {
		return this.mScaleCenterX;
	}

	public float getScaleCenterY() {
		return this.mScaleCenterY;
	}

	public void resetScaleCenter() {
		this.mScaleCenterX = this.mWidth / 2;
		this.mScaleCenterY = this.mHeight / 2;
	}

	/** Nothing is rotated in this engine, so there is no rotation centre to reset. */
	public void resetRotationCenter() {
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	@Override
	public void setAlpha(float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void attachChild(IEntity pEntity) {
		((Entity) pEntity).mParent = this;
		this.mChildren.add(pEntity);
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		pEntity.onDetached();
		return true;
	}

	@Override
	public void detachChildren() {
		for (IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			this.detachChild(child);
		}
	}

	@Override
	public void detachSelf() {
		if (this.mParent != null) {
			this.mParent.detachChild(this);
		}
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void onDetached() {
	}

	/** Runs the entity modifiers (dropping finished ones), the update handlers, then the children. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Offers a touch at (pX, pY) in the parent's coordinates to the children, topmost first, then
	 * to this entity. Invisible entities take no touches. Which entities are offered the touch, and
	 * where, is fixed when it arrives, so a handler that moves entities does not pass it on to them.
	 * 
	 * @return true when some entity took it
	 */
	public boolean dispatchTouch(TouchEvent pTouchEvent, float pX, float pY) {
		ArrayList<Entity> entities = new ArrayList<Entity>();
		ArrayList<float[]> points = new ArrayList<float[]>();
		this.collectTouch(pX, pY, entities, points);
		for (int i = 0; i < entities.size(); i++) {
			if (entities.get(i).onTouch(pTouchEvent, points.get(i)[0], points.get(i)[1])) {
				return true;
			}
		}
		return false;
	}

	/** Lists the visible entities in touch order, each with the point in its own coordinates. */
	private void collectTouch(float pX, float pY, ArrayList<Entity> pEntities, ArrayList<float[]> pPoints) {
		if (!this.mVisible) {
			return;
		}
		float localX = (pX - this.mX - this.mScaleCenterX) / this.mScaleX + this.mScaleCenterX;
		float localY = (pY - this.mY - this.mScaleCenterY) / this.mScaleY + this.mScaleCenterY;
		for (int i = this.mChildren.size() - 1; i >= 0; i--) {
			((Entity) this.mChildren.get(i)).collectTouch(localX, localY, pEntities, pPoints);
		}
		pEntities.add(this);
		pPoints.add(new float[] { localX, localY });
	}

	/** The entity's own part of {@link #dispatchTouch}; entities that take touches override it. */
	protected boolean onTouch(TouchEvent pTouchEvent, float pLocalX, float pLocalY) {
		return false;
	}

	protected boolean contains(float pLocalX, float pLocalY) {
		return pLocalX >= 0 && pLocalY >= 0 && pLocalX < this.mWidth && pLocalY < this.mHeight;
	}
}
