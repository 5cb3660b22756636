/* Stand-in for AndEngine's ScreenOrientation: the manifest fixes the orientation, so the value is only handed on. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only LANDSCAPE_FIXED is defined here; AndEngine also has portrait and sensor values.
	 */
	LANDSCAPE_FIXED
}
