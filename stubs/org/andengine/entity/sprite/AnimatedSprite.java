/*
 * Stand-in for AndEngine's AnimatedSprite: plays the given tiles once, each for its duration, on the
 * update thread, and tells the listener when it starts, when the frame changes and when it ends.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private IAnimationListener mAnimationListener;
	private boolean mAnimationRunning;
	private float mAnimationProgress;
	private int mCurrentFrameIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		// pLoopCount only reaches onAnimationStarted here: the tiles play once and
		// onAnimationLoopFinished is never called, unlike AndEngine, which repeats the frames for
		// the given loops.
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationProgress = 0;
		this.mCurrentFrameIndex = -1;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			if (this.mCurrentFrameIndex < 0) {
				// The listener is called with no null check here; AndEngine accepts a null
				// listener.
				this.mAnimationListener.onAnimationStarted(this, this.mLoopCount);
			} else {
				this.mAnimationProgress += pSecondsElapsed * 1000;
			}
			final int lastFrame = this.mFrames.length - 1;
			int frame = 0;
			long frameEnd = this.mFrameDurations[0];
			while (frame < lastFrame && this.mAnimationProgress >= frameEnd) {
				frameEnd += this.mFrameDurations[++frame];
			}
			if (frame != this.mCurrentFrameIndex) {
				final int oldFrameIndex = this.mCurrentFrameIndex;
				this.mCurrentFrameIndex = frame;
				this.setCurrentTileIndex(this.mFrames[frame]);
				this.mAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, frame);
			}
			if (this.mAnimationProgress >= frameEnd) {
				this.mAnimationRunning = false;
				this.mAnimationListener.onAnimationFinished(this);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
