/* Stand-in for AndEngine's TextureManager: stand-in textures load themselves, so it holds nothing. */
package org.andengine.opengl.texture;

public class TextureManager {
}
