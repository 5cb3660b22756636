/*
 * Stand-in for AndEngine's Text: keeps its text, whatever its length. Its size, which touches test,
 * is half the font's line height a character wide and one line high.
 */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private volatile CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mFont = pFont;
		this.setPosition(pX, pY);
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
		this.setSize(pText.length() * this.mFont.getLineHeight() / 2, this.mFont.getLineHeight());
	}
}
