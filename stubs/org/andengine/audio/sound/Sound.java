/* Stand-in for AndEngine's Sound: plays nothing, counts how often it was played, so a test can see it. */
package org.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

public class Sound {
	private final AtomicInteger mPlayCount = new AtomicInteger();

	public void play() {
		this.mPlayCount.incrementAndGet();
	}

	public int getPlayCount() {
		return this.mPlayCount.get();
	}
}
