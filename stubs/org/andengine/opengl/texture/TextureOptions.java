/* Stand-in for AndEngine's TextureOptions: the stand-in draws nothing, so the options are only names. */
package org.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * AndEngine's options hold GL filter and wrap settings, and it defines more presets than these
	 * two.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
