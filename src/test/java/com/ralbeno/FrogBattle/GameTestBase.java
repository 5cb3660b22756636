/*
 * Each test gets a MainGameActivity that Robolectric runs through its lifecycle, and afterwards
 * the test is left through the back key. Helpers act as a player would, with key events and
 * touches on the view, and read results off the engine's scene tree. The engine ticks on its own
 * thread, so checks poll through waitFor.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralbeno.FrogBattle.activity.MainGameActivity;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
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
		// setup() takes the activity through create, start, resume and making it visible before
		// each test.
		controller = Robolectric.buildActivity(MainGameActivity.class).setup();
		activity = controller.get();
	}

	/** Leaves a game the way a player would, so that no round outlives its test. */
	@After
	public void stopActivity() {
		// Back is pressed until the game scene is gone, 100 ms apart, because a back during the
		// countdown leaves the player in the game.
		while (sceneType() == SceneManager.SceneType.SCENE_ACT_GAME) {
			back();
			sleep(100);
		}
		controller.pause().stop().destroy();
	}

	protected void back() {
		// Only the down event is sent, since MainGameActivity acts in onKeyDown.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentScene().getSceneType();
	}

	/** Waits up to 40 s, letting the main looper run what was posted to it. */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.nanoTime() + 40_000_000_000L;
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) fail("timed out waiting for " + what);
			// Robolectric runs work posted to the main looper only when the looper is idled, so
			// each poll idles it.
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
		// Maps a 1280 × 720 scene with y up onto the view with y down, the inverse of the Engine's
		// onTouch: on a 1280 × 720 view, the play button at (1024, 216) lands at (1024, 504).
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

	/**
	 * Visits a parent before its children, depth first, so the list keeps the scene tree's order
	 * and get(0) is the first such entity in it.
	 */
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

	/** From the start menu, taps the play button and waits for the game scene. */
	protected void openGame() {
		waitForStartMenu();
		tap(1024, 216);
		waitFor("the game scene", () -> sceneType() == SceneManager.SceneType.SCENE_ACT_GAME);
	}

	/** Taps START or Play again and waits until the countdown has taken the overlay away. */
	protected void startRound() {
		tap(640, 360);
		waitFor("the countdown", () -> shows("3"));
		// The countdown's overlay is a Rectangle; when none is left in the scene, the round has
		// begun.
		waitFor("the round", () -> find(Rectangle.class).isEmpty());
	}

	/** The left fighter is the one that is not mirrored. */
	protected AnimatedSprite fighter(boolean left) {
		// A mirrored fighter has a negative scaleX; the step squash changes only its size, so the
		// sign still tells the sides apart.
		for (AnimatedSprite frog : find(AnimatedSprite.class)) if (frog.getScaleX() > 0 == left) return frog;
		throw new AssertionError("no fighter");
	}

	/** Taps a player's side and waits for the step and for that side's cooldown to end. */
	protected void step(boolean left) {
		AnimatedSprite frog = fighter(left);
		float x = frog.getX();
		tap(left ? 100 : 1180, 300);
		waitFor("a step", () -> frog.getX() != x);
		// The cooldown counts as over when the squash is over, with scaleX back to plus or minus
		// one.
		waitFor("the cooldown", () -> Math.abs(frog.getScaleX()) == 1);
	}

	/**
	 * Steps one side until the other fighter falls; returns that fighter's x before the tap that
	 * made it fall.
	 */
	protected float pushOff(boolean left) {
		// A rise in fall sounds after a step means the pushed fighter fell; the loop gives up
		// after 20 steps.
		int falls = ResourcesManager.fall.getPlayCount();
		for (int i = 0; i < 20; i++) {
			float x = fighter(!left).getX();
			step(left);
			AnimatedSprite striker = fighter(left);
			// Each step may strike, so the next tap waits until the striker's tile is back to 0.
			waitFor("the strike's end", () -> striker.getCurrentTileIndex() == 0);
			if (ResourcesManager.fall.getPlayCount() > falls) return x;
		}
		throw new AssertionError("no fall");
	}
}
