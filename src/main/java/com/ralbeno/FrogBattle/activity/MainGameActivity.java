/*
 * Sets up a fixed landscape camera, loads the shared resources and the shadow data, shows the
 * splash scene, and switches to the start menu when a one-second timer fires on the update thread.
 * The base activity calls onCreateEngineOptions, onCreateResources and onCreateScene in that
 * order, so the managers exist before SceneManager builds any scene.
 */
package com.ralbeno.FrogBattle.activity;

import android.view.KeyEvent;

import com.ralbeno.FrogBattle.data.ShadowDataParser;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager;
import com.ralbeno.FrogBattle.util.Const;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's only activity: shows the splash, then the start menu, and hands the back key to the
 * current scene.
 */
public class MainGameActivity extends SimpleBaseGameActivity {
	private Camera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is kept in a field because ResourcesManager.initialize receives it later, in
		// onCreateResources.
		camera = new Camera(0, 0, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreateResources() {
		// Must run before createSplashScene, which asks ResourcesManager for the splash resources.
		ResourcesManager.initialize(mEngine, this, camera, getVertexBufferObjectManager());
		ShadowDataParser.initialize(this);
	}

	@Override
	protected Scene onCreateScene() {
		// The splash stays up for a second, then the start menu loads on the update thread.
		mEngine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().loadStartMenuScene(mEngine);
			}
		}));
		return SceneManager.getInstance().createSplashScene();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true without calling super keeps the base activity's own back handling
			// out, so the scene alone decides what back does.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
