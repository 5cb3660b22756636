package com.ralbeno.FrogBattle;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbeno.FrogBattle.activity.MainGameActivity;
import com.ralbeno.FrogBattle.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts MainGameActivity as Android would, and lets a test touch its view and wait for what the
 * engine's update thread does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainGameActivity> controller;
	protected MainGameActivity activity;

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(MainGameActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stopActivity() {
		controller.pause().stop().destroy();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentScene().getSceneType();
	}

	/** Waits up to 10 s, letting the main looper run what was posted to it. */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.nanoTime() + 10_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) fail("timed out waiting for " + what);
			ShadowLooper.idleMainLooper();
			sleep(5);
		}
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Touches down and up at a point given in scene coordinates (y up). */
	protected void tap(float sceneX, float sceneY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float x = sceneX / 1280 * view.getWidth();
		float y = (1 - sceneY / 720) * view.getHeight();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** All entities of a type in the shown scene's tree. */
	protected <T extends Entity> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(scene(), type, found);
		return found;
	}

	private static <T extends Entity> void collect(Entity entity, Class<T> type, List<T> found) {
		if (type.isInstance(entity)) found.add(type.cast(entity));
		for (int i = 0; i < entity.getChildCount(); i++) collect(entity.getChildByIndex(i), type, found);
	}

	/** Whether the shown scene has a Text with exactly this text. */
	protected boolean shows(String text) {
		for (Text t : find(Text.class)) if (text.contentEquals(t.getText())) return true;
		return false;
	}

	protected void waitForStartMenu() {
		waitFor("the start menu", () -> sceneType() == SceneManager.SceneType.SCENE_STRT_MENU);
	}
}
