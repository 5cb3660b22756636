/* Stand-in for AndEngine's ITexture: the stand-in keeps no pixels, only whether the texture is loaded. */
package org.andengine.opengl.texture;

/**
 * AndEngine's ITexture declares many more members, such as its size and binding.
 */
public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
