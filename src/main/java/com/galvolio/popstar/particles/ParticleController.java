/*
 * Forwards centering and reset calls to a circle-outline emitter, and spawn switching to a sprite
 * particle system. Both fields start null, so their setters must run before any forwarding method,
 * or that call throws NullPointerException.
 */
package com.galvolio.popstar.particles;

import com.galvolio.lib.entity.particle.SpriteParticleSystem;
import com.galvolio.lib.entity.particle.emitter.CircleOutlineParticleEmitter;

public class ParticleController {

	public void setEmitter(CircleOutlineParticleEmitter emitter) {
		this.emitter = emitter;
	}

	public void setParticleSystem(SpriteParticleSystem particleSystem) {
		this.particleSystem = particleSystem;
	}

	public void setEmitterCenter(float x, float y) {
		emitter.setCenter(x, y);
	}

	public void reset() {
		emitter.reset();
	}
	
	public void setSpawnEnabled(boolean enabled) {
		particleSystem.setParticlesSpawnEnabled(enabled);
	}

	private CircleOutlineParticleEmitter emitter;
	private SpriteParticleSystem particleSystem;

}
