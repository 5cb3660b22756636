/* Stand-in for AndEngine's SoundManager: the stand-in Sound needs no manager, so it holds nothing. */
package org.andengine.audio.sound;

public class SoundManager {
}
