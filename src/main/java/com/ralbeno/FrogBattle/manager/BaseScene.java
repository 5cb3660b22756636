/*
 * Base class for every scene. Its constructor copies the engine, camera, vertex buffer manager and
 * activity out of ResourcesManager, then calls createScene, so subclasses build their content
 * during construction. ResourcesManager.initialize must run before any scene is created. The
 * engine, resMngr and activity fields are static and shared by all scenes.
 */
package com.ralbeno.FrogBattle.manager;

import android.app.Activity;
import android.widget.Toast;

import com.ralbeno.FrogBattle.util.MyApp;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected static ResourcesManager resMngr;
	protected static Engine engine;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	protected static Activity activity;

	public BaseScene() {
		this.resMngr = ResourcesManager.getInstance();
		this.engine = resMngr.engine;
		this.vbom = resMngr.vbom;
		this.camera = resMngr.camera;
		this.activity = resMngr.activity;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();

	/**
	 * This works only after some scene has been constructed, because construction sets the static
	 * activity. The toast is posted through runOnUiThread, so it can be called from any thread.
	 */
	public static void makeToastOnUiThread(final String msg,
			final int toastShowTime) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MyApp.getContext(), msg, toastShowTime).show();
			}
		});
	}

}
