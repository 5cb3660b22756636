/* Stand-in for AndEngine's IEntity: the member that the game calls through it. */
package org.andengine.entity;

public interface IEntity {
	/**
	 * AndEngine's IEntity declares far more members; only detachSelf is here.
	 */
	boolean detachSelf();
}
