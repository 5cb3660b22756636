/* Stand-in for AndEngine's ITextureAtlasBuilder and the exception its builds declare. */
package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * AndEngine's interface also declares the build method; here only the exception is declared.
 */
public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
	}
}
