/* Stand-in for AndEngine's MusicManager: the stand-in Music needs no manager, so it holds nothing. */
package org.andengine.audio.music;

public class MusicManager {
}
