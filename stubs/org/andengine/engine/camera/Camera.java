/* Stand-in for AndEngine's Camera: the part of the scene that the view shows, which maps touches. */
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;
	private volatile float mCenterX;
	private volatile float mCenterY;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setCenter(pX + pWidth / 2, pY + pHeight / 2);
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getXMin() {
		return this.mCenterX - this.mWidth / 2;
	}

	public float getYMin() {
		return this.mCenterY - this.mHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/** Nothing to reset: the stand-in has no camera motion. */
	public void reset() {
	}
}
