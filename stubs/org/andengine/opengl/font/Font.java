/* Stand-in for AndEngine's Font: its size and the texture that loading loads. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(final ITexture pTexture, final float pSize) {
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public float getLineHeight() {
		// Here the line height is the font size; AndEngine's Font measures it from the font
		// metrics.
		return this.mSize;
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}
}
