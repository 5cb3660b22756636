/*
 * Stand-in for AndEngine's SpriteParticleSystem: the stand-in draws no particles, so it keeps only
 * its emitter; initializers and modifiers are taken and dropped.
 */
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final CircleOutlineParticleEmitter mParticleEmitter;

	public SpriteParticleSystem(final CircleOutlineParticleEmitter pParticleEmitter, final float pRateMinimum,
			final float pRateMaximum, final int pParticlesMaximum, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mParticleEmitter = pParticleEmitter;
	}

	public CircleOutlineParticleEmitter getParticleEmitter() {
		return this.mParticleEmitter;
	}

	/**
	 * Any Object is accepted here; AndEngine's takes only IParticleInitializer and
	 * IParticleModifier instances, and it applies them.
	 */
	public void addParticleInitializer(final Object pParticleInitializer) {
	}

	public void addParticleModifier(final Object pParticleModifier) {
	}
}
