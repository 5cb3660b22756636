/* Stand-in for AndEngine's Music: plays nothing, keeps whether it was played and looped, so a test can see it. */
package org.andengine.audio.music;

public class Music {
	private volatile boolean mPlaying;
	private volatile boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	/**
	 * Never resets here; AndEngine's Music asks its MediaPlayer.
	 */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public boolean isLooping() {
		return this.mLooping;
	}
}
