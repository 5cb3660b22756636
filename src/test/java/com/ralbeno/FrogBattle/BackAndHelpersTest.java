/*
 * Each test runs on a fresh activity from GameTestBase and checks results only from outside:
 * SceneManager's scene type, the texts in the scene, the Sound play counts and Robolectric's
 * shadows.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import com.ralbeno.FrogBattle.manager.BaseScene;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager.SceneType;
import com.ralbeno.FrogBattle.util.Util;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The back key, the ambient ouch, and the screen and toast helpers. */
public class BackAndHelpersTest extends GameTestBase {

	@Test
	public void backInGameReturnsToMenuAndNewGameStartsAtZero() {
		openGame();
		startRound();
		pushOff(true);
		waitFor("the result", () -> shows("1:0"));
		tap(640, 360);
		waitFor("the countdown", () -> shows("3"));
		// Back during the countdown leaves the game scene in place and the round goes on; only the
		// next back, during the round, returns to the menu.
		back();
		assertEquals(SceneType.SCENE_ACT_GAME, sceneType());
		waitFor("the round", () -> shows("29.0"));
		back();
		assertEquals(SceneType.SCENE_STRT_MENU, sceneType());
		assertFalse(ResourcesManager.getInstance().shadowLeft.getTexture().isLoadedToHardware());
		assertFalse(ResourcesManager.getInstance().activ_game_bckgrnd.getTexture().isLoadedToHardware());
		assertFalse(ResourcesManager.font.getTexture().isLoadedToHardware());
		// The new game's first win reads 1:0 again, so the score does not outlive the game scene.
		openGame();
		startRound();
		pushOff(true);
		waitFor("the result", () -> shows("1:0"));
		assertTrue(shows("Blue wins!"));
	}

	@Test
	public void backOnSplashDoesNothingAndOnMenuEndsProcess() {
		back();
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		waitForStartMenu();
		// Allows every permission but turns System.exit into a SecurityException carrying the
		// status, so the exit does not end the test JVM and its code can be checked.
		SecurityManager noExit = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(noExit);
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, this::back).getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void ouchPlaysBetweenRoundsOnly() {
		openGame();
		int ouches = ResourcesManager.ouch.getPlayCount();
		sleep(3300);
		// Without window focus no ouch plays over 3.3 s; windowFocusChanged(true) then lets the
		// ambient ouch start.
		assertEquals("no focus, no ouch", ouches, ResourcesManager.ouch.getPlayCount());
		controller.windowFocusChanged(true);
		waitFor("an ambient ouch", () -> ResourcesManager.ouch.getPlayCount() > ouches);
		startRound();
		int inRound = ResourcesManager.ouch.getPlayCount();
		sleep(3300);
		assertEquals(inRound, ResourcesManager.ouch.getPlayCount());
	}

	@Test
	@Config(qualifiers = "w1081dp-h721dp")
	public void screenHelpersReadTheDisplay() {
		// At Robolectric's default density one dp is one pixel; halving with the fraction dropped
		// turns 1081 and 721 into 540 and 360.
		assertEquals(1081, Util.getScrWidth());
		assertEquals(721, Util.getScrHeight());
		assertEquals(540, Util.getScrCenterX());
		assertEquals(360, Util.getScrCenterY());
	}

	@Test
	public void toastShowsFromAnyThread() throws InterruptedException {
		// The worker thread has no looper and has ended before the check; waitFor idles the main
		// looper until the toast is there.
		Thread worker = new Thread(() -> BaseScene.makeToastOnUiThread("hello", Toast.LENGTH_LONG));
		worker.start();
		worker.join();
		waitFor("the toast", () -> "hello".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
