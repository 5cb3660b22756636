/* Stand-in for AndEngine's AlphaParticleInitializer: the stand-in draws no particles, so it keeps nothing. */
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> {
	/**
	 * The alpha is ignored here; AndEngine's sets each new particle's alpha to it.
	 */
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
