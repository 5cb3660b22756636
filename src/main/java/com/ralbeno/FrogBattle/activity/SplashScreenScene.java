/*
 * Builds the splash scene: a full-camera background from the splash region with a "Loading..."
 * caption, both centred at (640, 360).
 */
package com.ralbeno.FrogBattle.activity;

import com.ralbeno.FrogBattle.manager.BaseScene;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager;
import com.ralbeno.FrogBattle.util.Const;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class SplashScreenScene extends BaseScene {

	@Override
	public void createScene() {
		Text loadingText = new Text(
				640, 
				360,
				ResourcesManager.font, 
				"Loading...",
				vbom);

		attachChild(new Sprite(
				640, 
				360, 
				Const.CAMERA_WIDTH, 
				Const.CAMERA_HEIGHT, 
				resMngr.splashRegion, 
				vbom));
		
		// The caption is attached after the background sprite so it is drawn on top of it.
		attachChild(loadingText);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The scene is detached from its parent before its own resources are disposed.
		detachSelf();
		dispose();
	}
}
