/* Stand-in for AndEngine's RatioResolutionPolicy: the stand-in view fills the window, so it keeps nothing. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratio is ignored here; AndEngine's policy sizes the view to keep it.
	 */
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
