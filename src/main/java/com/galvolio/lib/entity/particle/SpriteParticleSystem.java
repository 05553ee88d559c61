/*
 * Spawns and runs short-lived particles. Each onUpdate adds mRate × elapsed seconds to a
 * fractional counter and attaches one Particle per whole unit, at a random emitter point, while
 * fewer than mMaxParticles are attached. Each Particle then moves itself outward, fades, and
 * detaches once its age reaches LIFETIME. A particle reads the emitter centre only when it is
 * built, so moving the emitter changes only later particles.
 */
package com.galvolio.lib.entity.particle;

import com.galvolio.lib.entity.Entity;
import com.galvolio.lib.entity.particle.emitter.CircleOutlineParticleEmitter;
import com.galvolio.lib.entity.sprite.AnimatedSprite;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;

/**
 * While spawning is enabled, puts small region sprites at its emitter's points (pRate a second,
 * at most pMaxParticles at once); each moves away from the emitter's centre and fades out over
 * half a second, then is removed.
 */
public class SpriteParticleSystem extends Entity {

	private static final float LIFETIME = 0.5f;
	private static final float SPEED = 200;

	private final CircleOutlineParticleEmitter mEmitter;
	private final float mRate;
	private final int mMaxParticles;
	private final String mRegionName;
	private final VertexBufferObjectManager mVertexBufferObjectManager;
	private boolean mSpawnEnabled = true;
	private float mToSpawn;

	public SpriteParticleSystem(CircleOutlineParticleEmitter pEmitter, float pRate, int pMaxParticles,
			String pRegionName, VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mEmitter = pEmitter;
		this.mRate = pRate;
		this.mMaxParticles = pMaxParticles;
		this.mRegionName = pRegionName;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void setParticlesSpawnEnabled(boolean pEnabled) {
		this.mSpawnEnabled = pEnabled;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!this.mSpawnEnabled) {
			// Clearing the counter keeps a backlog from bursting out all at once when spawning is
			// enabled again.
			this.mToSpawn = 0;
			return;
		}
		// The fractional remainder carries over between frames. For example, mRate 30 with a 0.05
		// s frame adds 1.5, spawns one particle and keeps 0.5 for the next frame. Units that come
		// due while the cap is reached are dropped, not deferred.
		for (this.mToSpawn += this.mRate * pSecondsElapsed; this.mToSpawn >= 1; this.mToSpawn--) {
			if (this.getChildCount() < this.mMaxParticles) {
				this.attachChild(new Particle(this.mEmitter.getPosition()));
			}
		}
	}

	private class Particle extends AnimatedSprite {

		private final float mVelocityX;
		private final float mVelocityY;
		private float mAge;

		Particle(float[] pPosition) {
			super(0, 0, SpriteParticleSystem.this.mRegionName, SpriteParticleSystem.this.mVertexBufferObjectManager);
			this.setCentrePosition(pPosition[0], pPosition[1]);
			float dx = pPosition[0] - SpriteParticleSystem.this.mEmitter.getCenterX();
			float dy = pPosition[1] - SpriteParticleSystem.this.mEmitter.getCenterY();
			// The length is at least 1, so a point at the centre gives zero velocity instead of a
			// division by zero. For lengths of 1 or more, the direction is normalised to SPEED
			// pixels per second.
			float length = Math.max(1, (float) Math.hypot(dx, dy));
			this.mVelocityX = dx / length * SPEED;
			this.mVelocityY = dy / length * SPEED;
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			super.onUpdate(pSecondsElapsed);
			this.mAge += pSecondsElapsed;
			this.setPosition(this.getX() + this.mVelocityX * pSecondsElapsed, this.getY() + this.mVelocityY * pSecondsElapsed);
			this.setAlpha(Math.max(0, 1 - this.mAge / LIFETIME));
			if (this.mAge >= LIFETIME) {
				this.detachSelf();
			}
		}
	}
}
