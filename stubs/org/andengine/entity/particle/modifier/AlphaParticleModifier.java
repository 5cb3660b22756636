/* Stand-in for AndEngine's AlphaParticleModifier: the stand-in draws no particles, so it keeps nothing. */
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> {
	/**
	 * Nothing fades here; AndEngine's moves particle alpha from pFromAlpha to pToAlpha between the
	 * two times.
	 */
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha,
			final float pToAlpha) {
	}
}
