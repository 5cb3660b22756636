/*
 * Builds the start menu with a background, a title and a play button, reloads shadow data from
 * assets, and starts the menu music. The camera, vertex buffer manager and texture regions come
 * from the fields BaseScene copies out of ResourcesManager, so the menu resources must be loaded
 * before this scene is constructed. Tapping play swaps the button to its loading picture and stops
 * taking touches. After 0.6 seconds it asks SceneManager to load the game scene.
 */
package com.ralbeno.FrogBattle.activity;

import com.ralbeno.FrogBattle.data.ShadowDataParser;
import com.ralbeno.FrogBattle.manager.BaseScene;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager;
import com.ralbeno.FrogBattle.util.Const;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class StartMenuScene extends BaseScene implements ButtonSprite.OnClickListener {

	/**
	 * Создание меню
	 */
	@Override
	public void createScene() {
		// Centres the camera on the point the sprites here are laid out around.
		camera.setCenter(640, 360);
		setUpBackground();
		setupUI();
		// Reloads the shadow list each time the menu is built, because the game resource loader
		// later picks its two shadows from this list.
		loadShadows();
		ResourcesManager.music.play();
	}

	private void loadShadows() {
		ShadowDataParser.instance.loadShadowsFromAssets();
	}

	private void setUpBackground() {
		attachChild(new Sprite(640, 360, Const.CAMERA_WIDTH, Const.CAMERA_HEIGHT, resMngr.splashRegion, vbom));
		attachChild(new Sprite(512, 468, resMngr.gameTitleImg,
				vbom));
	}

	private void setupUI() {
		playButton = new ButtonSprite(1024, 216, resMngr.playButton,
				resMngr.playBtnLoadPrss, vbom, this);
		attachChild(playButton);
		registerTouchArea(playButton);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_STRT_MENU;
	}

	@Override
	public void onBackKeyPressed() {
		// Pressing back on the menu ends the whole process.
		System.exit(0);
	}

	@Override
	public void disposeScene() {
	}

	/**
	 * This field is declared without an initializer because createScene runs inside the BaseScene
	 * constructor. A field initializer would run afterwards and overwrite the button.
	 */
	private ButtonSprite playButton;

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Index 1 selects the second region given to the button, which is the loading picture.
		playButton.setCurrentTileIndex(1);
		// Later taps are ignored, so the game scene is loaded only once.
		unregisterTouchArea(playButton);
		// The handler resets and unregisters itself when it fires, so the scene load runs once,
		// 0.6 seconds after the tap.
		engine.registerUpdateHandler(new TimerHandler(0.6f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						pTimerHandler.reset();
						engine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().loadActGameScene(engine);
					}
				}));
	}
}
