/*
 * Polls the engine's shown scene every 10 ms for up to 10 s. Each time a different scene object
 * appears, it prints that scene's type, texts and sprite count, and it stops once the start menu
 * shows.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.fail;

import com.ralbeno.FrogBattle.manager.BaseScene;
import com.ralbeno.FrogBattle.manager.SceneManager.SceneType;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/**
 * The README's start command, not one of the tests: runs MainGameActivity as Android would and
 * prints each scene that it shows until the start menu is up.
 */
public class GameStart extends GameTestBase {

	@Test
	public void start() {
		Scene shown = null;
		long end = System.nanoTime() + 10_000_000_000L;
		while (System.nanoTime() < end) {
			BaseScene scene = (BaseScene) scene();
			// Compared by identity, so each scene prints once however many polls see it.
			if (scene != shown) {
				shown = scene;
				List<String> texts = new ArrayList<>();
				for (Text text : find(Text.class)) texts.add(text.getText().toString());
				System.out.println("Shows " + scene.getSceneType() + ": texts " + texts + ", sprites "
						+ find(Sprite.class).size());
				if (scene.getSceneType() == SceneType.SCENE_STRT_MENU) return;
			}
			sleep(10);
		}
		// Reached only when 10 s pass without the start menu.
		fail("the start menu did not come up");
	}
}
