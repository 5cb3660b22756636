/*
 * Stand-in for AndEngine's Entity (GLES2-AnchorCenter: x,y is the centre, y grows upward). It draws
 * nothing; it keeps the tree, position, size, scale, rotation and colour, and updates its handlers
 * and children on the update thread. The game's worker threads change the tree while the update
 * thread walks it, so children and handlers are copy-on-write lists, and attach and detach share a
 * lock.
 */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {
	private static final Object TREE_LOCK = new Object();

	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private volatile Entity mParent;
	private volatile boolean mDisposed;
	private volatile float mX;
	private volatile float mY;
	private volatile float mWidth;
	private volatile float mHeight;
	private volatile float mScaleX = 1;
	private volatile float mScaleY = 1;
	private volatile float mRotation;
	private volatile int mColor = 0xFFFFFFFF;

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.setPosition(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public float getRotation() {
		return this.mRotation;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** The colour as an Android ARGB int. */
	public int getColor() {
		return this.mColor;
	}

	/**
	 * Takes an ARGB int here; AndEngine's Entity takes a Color or separate float channels, and its
	 * getColor returns a Color.
	 */
	public void setColor(final int pColor) {
		this.mColor = pColor;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		synchronized (TREE_LOCK) {
			if (pEntity.mParent != null) {
				throw new IllegalStateException("pEntity already has a parent!");
			}
			pEntity.mParent = this;
			this.mChildren.add(pEntity);
		}
	}

	@Override
	public boolean detachSelf() {
		synchronized (TREE_LOCK) {
			final Entity parent = this.mParent;
			if (parent == null) {
				return false;
			}
			parent.mChildren.remove(this);
			this.mParent = null;
			return true;
		}
	}

	public void detachChildren() {
		synchronized (TREE_LOCK) {
			for (final Entity child : this.mChildren) {
				child.mParent = null;
			}
			this.mChildren.clear();
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * AndEngine's Entity also runs its entity modifiers first and skips the update when
	 * ignoreUpdate is set; here only the handlers run, then the children.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Puts scale and rotation back, here and in the children. */
	public void reset() {
		this.setScale(1, 1);
		this.setRotation(0);
		for (final Entity child : this.mChildren) {
			child.reset();
		}
	}

	public boolean isDisposed() {
		return this.mDisposed;
	}

	public void dispose() {
		this.mDisposed = true;
	}

	/** Whether a scene point lies in this entity's unscaled, unrotated rectangle. */
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - this.mX) <= this.mWidth / 2 && Math.abs(pY - this.mY) <= this.mHeight / 2;
	}

	/** Called by the scene for a touch area that contains the touch; true consumes the touch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
