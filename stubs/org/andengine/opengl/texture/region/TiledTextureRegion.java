/* Stand-in for AndEngine's TiledTextureRegion: a picture cut into columns and rows; its size is one tile's. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight,
			final int pTileColumns, final int pTileRows) {
		// No current tile index, unlike AndEngine.
		super(pTexture, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
