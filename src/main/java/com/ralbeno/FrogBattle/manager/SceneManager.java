/*
 * Each load method loads the next scene's resources, builds that scene and shows it through
 * setScene. Only then does it dispose the scene it left and unload that scene's resources.
 * currentScene mirrors the engine's scene, and the back key goes to it.
 */
package com.ralbeno.FrogBattle.manager;

import com.ralbeno.FrogBattle.activity.ActiveGameScene;
import com.ralbeno.FrogBattle.activity.SplashScreenScene;
import com.ralbeno.FrogBattle.activity.StartMenuScene;

import org.andengine.engine.Engine;

/**
 * Singleton that builds each scene after loading its resources, shows it, and frees what the scene
 * it leaves held.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_STRT_MENU, SCENE_ACT_GAME
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(Engine engine, BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	/**
	 * Returns the splash scene for the activity to show first.
	 */
	public BaseScene createSplashScene() {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScreenScene();
		// The engine's scene is not set here: the activity returns this scene from onCreateScene,
		// so only currentScene is recorded.
		currentScene = splashScene;
		return splashScene;
	}

	public void loadStartMenuScene(Engine mEngine) {
		ResourcesManager.getInstance().loadStartMenuResources();
		menuScene = new StartMenuScene();
		setScene(mEngine, menuScene);
		// splashScene is cleared after the first call, so any later call skips the splash
		// disposal.
		if (splashScene != null) {
			splashScene.disposeScene();
			ResourcesManager.unloadSplashResources();
			splashScene = null;
		}
	}

	public void loadActGameScene(Engine mEngine) {
		ResourcesManager.getInstance().loadActivGameResources();
		setScene(mEngine, new ActiveGameScene());
		// Needs loadStartMenuScene to have run first, or menuScene is null here.
		menuScene.disposeScene();
		ResourcesManager.unloadMenuResources();
	}
}
