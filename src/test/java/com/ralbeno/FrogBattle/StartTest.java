/*
 * Checks the first screens of a fresh activity: the splash scene at once, then the start menu with
 * its sprites, looping music and the three shadows loaded from the shipped asset.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbeno.FrogBattle.data.ShadowDataParser;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void splashThenStartMenuWithMusicAndShadows() {
		assertEquals(SceneType.SCENE_SPLASH, sceneType());
		assertTrue(shows("Loading..."));
		// The splash sprite spans the whole 1280-wide scene.
		assertEquals(1280, find(Sprite.class).get(0).getWidth(), 0);

		waitForStartMenu();
		assertEquals(3, find(Sprite.class).size());
		assertEquals(1, find(ButtonSprite.class).size());
		// The menu's first sprite reuses the splash texture region.
		assertSame(ResourcesManager.getInstance().splashRegion, find(Sprite.class).get(0).getTextureRegion());
		assertTrue(ResourcesManager.music.isPlaying());
		assertTrue(ResourcesManager.music.isLooping());
		assertEquals(3, ShadowDataParser.instance.getShadowsCap());
	}
}
