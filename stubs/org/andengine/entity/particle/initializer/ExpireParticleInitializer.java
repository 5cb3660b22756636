/* Stand-in for AndEngine's ExpireParticleInitializer: the stand-in draws no particles, so it keeps nothing. */
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> {
	/**
	 * The lifetime is ignored here; AndEngine's expires each particle after it.
	 */
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
