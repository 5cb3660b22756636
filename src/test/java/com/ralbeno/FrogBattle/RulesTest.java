/*
 * Swaps the running game's shadow parser for one built on a mocked Context whose assets return
 * given text. It then checks parsing and, through ResourcesManager, that a game's two fighters
 * always differ.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralbeno.FrogBattle.data.Shadow;
import com.ralbeno.FrogBattle.data.ShadowDataParser;
import com.ralbeno.FrogBattle.manager.ResourcesManager;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The shadow list's rules and the choice of two different fighters. */
public class RulesTest extends GameTestBase {
	/**
	 * Shared by parserOf and the tests, so a test can restub open("shadows") on the same parser.
	 */
	private final AssetManager assets = mock(AssetManager.class);

	/** Makes the parser read the given text as its shadows asset. */
	private ShadowDataParser parserOf(String shadows) throws IOException {
		Context context = mock(Context.class);
		when(context.getAssets()).thenReturn(assets);
		when(assets.open("shadows")).thenReturn(new ByteArrayInputStream(shadows.getBytes(StandardCharsets.UTF_8)));
		// The running game is first let reach the menu, which StartTest shows has filled the
		// shipped parser, before that parser is replaced.
		waitForStartMenu();
		ShadowDataParser.instance = null;
		ShadowDataParser.initialize(context);
		return ShadowDataParser.instance;
	}

	@After
	public void forgetParser() {
		ShadowDataParser.instance = null;
	}

	@Test
	public void shadowLinesAreParsedBlankSkippedBadThrow() throws IOException {
		// Fields are picture:handX:handY:legX:legY; the blank line is skipped and the negative
		// number is kept.
		ShadowDataParser parser = parserOf("a.png:1:2:3:-4\n\nb.png:5:6:7:8\n");
		parser.loadShadowsFromAssets();
		assertEquals(2, parser.getShadowsCap());
		Shadow a = parser.getShadow(0);
		assertEquals("a.png", a.getShadowPic());
		assertEquals(1, a.getHandStrkX());
		assertEquals(2, a.getHandStrkY());
		assertEquals(3, a.getLegStrkX());
		assertEquals(-4, a.getLegStrkY());

		when(assets.open("shadows")).thenReturn(new ByteArrayInputStream("a.png:1:2:3\n".getBytes()));
		// Each bad input reloads the same parser: four fields fail on the missing index, a
		// non-number fails in parsing, and a missing asset becomes a RuntimeException with that
		// message.
		assertThrows(ArrayIndexOutOfBoundsException.class, parser::loadShadowsFromAssets);
		when(assets.open("shadows")).thenReturn(new ByteArrayInputStream("a.png:1:x:3:4\n".getBytes()));
		assertThrows(NumberFormatException.class, parser::loadShadowsFromAssets);
		when(assets.open("shadows")).thenThrow(new FileNotFoundException("shadows"));
		assertEquals("Invalid file name:shadows",
				assertThrows(RuntimeException.class, parser::loadShadowsFromAssets).getMessage());
	}

	@Test
	public void pairOfFightersAlwaysDiffers() throws IOException {
		parserOf("shadow1.png:1:2:3:4\nshadow2.png:5:6:7:8\n").loadShadowsFromAssets();
		ResourcesManager res = ResourcesManager.getInstance();
		// If the two fighters were drawn independently from two shadows, each load would repeat a
		// shadow with chance 1/2, so 30 passing loads would have chance 2^-30.
		for (int i = 0; i < 30; i++) {
			res.loadActivGameResources();
			assertEquals(2, res.getPairShadow().size());
			assertNotEquals(res.getPairShadow().get(0), res.getPairShadow().get(1));
		}
	}
}
