/* Stand-in for AndEngine's CircleOutlineParticleEmitter: keeps the centre that particles would start around. */
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter {
	private volatile float mCenterX;
	private volatile float mCenterY;

	/**
	 * The radius is dropped here; AndEngine's emitter keeps it and starts particles on that
	 * circle.
	 */
	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		this.setCenter(pCenterX, pCenterY);
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenterX(final float pCenterX) {
		this.mCenterX = pCenterX;
	}

	public void setCenterY(final float pCenterY) {
		this.mCenterY = pCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
