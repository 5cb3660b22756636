/* Stand-in for AndEngine's FontManager: stand-in fonts load themselves, so it holds nothing. */
package org.andengine.opengl.font;

public class FontManager {
}
