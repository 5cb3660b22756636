/*
 * Plays rounds by tapping the view: the play button at (1024, 216), the centre (640, 360) for
 * START and Play again, and x 100 or 1180 for the left or right fighter. As the asserted positions
 * show, a step moves a fighter 30 and a strike pushes the other 60.
 */
package com.ralbeno.FrogBattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbeno.FrogBattle.data.Shadow;
import com.ralbeno.FrogBattle.manager.ResourcesManager;
import com.ralbeno.FrogBattle.manager.SceneManager.SceneType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** A whole round through touches on the activity's view, from opening a game to play again. */
public class RoundTest extends GameTestBase {
	private final ResourcesManager res = ResourcesManager.getInstance();

	@Test
	public void playButtonShowsLoadingThenOpensGame() {
		waitForStartMenu();
		// The next tick counts the whole tick that loaded the menu; tap after it, so the delay runs from the tap.
		AtomicBoolean ticked = new AtomicBoolean();
		// A task queued now runs at the start of the next tick, so once it has run, the tick that
		// loaded the menu is over.
		activity.getEngine().runOnUpdateThread(() -> ticked.set(true));
		waitFor("a tick on the menu", ticked::get);
		ButtonSprite play = find(ButtonSprite.class).get(0);
		long tapped = System.nanoTime();
		tap(1024, 216);
		// Tile 1 of the play button is its loading look, shown before the game scene replaces the
		// menu.
		waitFor("the loading tile", () -> play.getCurrentTileIndex() == 1);
		waitFor("the game scene", () -> sceneType() == SceneType.SCENE_ACT_GAME);
		assertTrue(System.nanoTime() - tapped >= 600_000_000L);
		assertSame(res.activ_game_bckgrnd, find(Sprite.class).get(0).getTextureRegion());
		assertEquals(426, fighter(true).getX(), 0);
		assertEquals(853, fighter(false).getX(), 0);
		assertNotEquals(res.getPairShadow().get(0).getShadowPic(), res.getPairShadow().get(1).getShadowPic());
		assertEquals(130, find(Rectangle.class).get(0).getColor() >>> 24);
		assertTrue(shows("START"));
	}

	@Test
	public void startRunsCountdownThenTimer() {
		openGame();
		int gongs = ResourcesManager.gong.getPlayCount();
		tap(640, 360);
		waitFor("the countdown", () -> shows("3"));
		// A tap on the left during the countdown must not move that fighter; it is still at 426
		// once the timer runs.
		tap(100, 300);
		waitFor("2", () -> shows("2"));
		// No gong while 3 and 2 show, and exactly one by the time 1 does.
		assertEquals(gongs, ResourcesManager.gong.getPlayCount());
		waitFor("1", () -> shows("1"));
		assertEquals(gongs + 1, ResourcesManager.gong.getPlayCount());
		// Either text passes, since a tick may take the timer below 30.0 before the poll sees it.
		waitFor("the timer", () -> shows("30.0") || shows("29.9"));
		waitFor("the timer counting", () -> shows("29.5"));
		assertTrue(find(Rectangle.class).isEmpty());
		assertFalse(shows("1"));
		assertEquals(426, fighter(true).getX(), 0);
	}

	@Test
	public void tapStepsTheFighterOnThatSide() {
		openGame();
		startRound();
		AnimatedSprite left = fighter(true);
		AnimatedSprite right = fighter(false);
		int moves = ResourcesManager.move.getPlayCount();
		tap(100, 300);
		tap(100, 300);
		tap(1180, 300);
		// Two quick taps move the left fighter only once, from 426 to 456, because the second
		// falls in its cooldown; the right fighter steps from 853 to 823.
		waitFor("both steps", () -> left.getX() == 456 && right.getX() == 823);
		assertEquals(0.9f, left.getScaleY(), 0);
		waitFor("the squash to end", () -> left.getScaleX() == 1 && right.getScaleX() == -1 && right.getScaleY() == 1);
		waitFor("the move sound", () -> ResourcesManager.move.getPlayCount() > moves);
		assertEquals(456, left.getX(), 0);
		step(true);
		assertEquals(486, left.getX(), 0);
	}

	@Test
	public void closeStepStrikesAndPushes() {
		openGame();
		startRound();
		// Six steps take the left fighter from 426 to 606; the seventh tap steps it to 636 and
		// pushes the right one from 853 to 913. The right then steps to 883, and its next tap
		// reaches 853 and pushes the left one from 636 to 576.
		for (int i = 0; i < 6; i++) step(true);
		strike(true, 636, 913);
		step(false);
		strike(false, 853, 576);
	}

	/** Taps the striker's side and checks the push, the hit effect's place and the sounds. */
	private void strike(boolean left, float strikerX, float pushedTo) {
		AnimatedSprite striker = fighter(left);
		AnimatedSprite pushed = fighter(!left);
		CircleOutlineParticleEmitter emitter = find(SpriteParticleSystem.class).get(left ? 0 : 1).getParticleEmitter();
		int ouches = ResourcesManager.ouch.getPlayCount();
		int hits = ResourcesManager.hit.getPlayCount();
		tap(left ? 100 : 1180, 300);
		waitFor("the push", () -> pushed.getX() == pushedTo);
		assertEquals(4, pushed.getCurrentTileIndex());
		// Tile 2 marks a hand strike and any other tile a leg strike. The hit effect sits at the
		// striker's x plus the shadow's x offset, mirrored for the right fighter, and at its y
		// plus the offset's y.
		boolean hand = striker.getCurrentTileIndex() == 2;
		Shadow shadow = res.getPairShadow().get(left ? 0 : 1);
		float offsetX = hand ? shadow.getHandStrkX() : shadow.getLegStrkX();
		assertEquals(strikerX + (left ? offsetX : -offsetX), emitter.getCenterX(), 0);
		assertEquals(striker.getY() + (hand ? shadow.getHandStrkY() : shadow.getLegStrkY()), emitter.getCenterY(), 0);
		assertEquals(ouches + 1, ResourcesManager.ouch.getPlayCount());
		waitFor("the hit sound", () -> ResourcesManager.hit.getPlayCount() == hits + 1);
		waitFor("the strike's end", () -> striker.getCurrentTileIndex() == 0 && pushed.getCurrentTileIndex() == 0);
		// After the strike the emitter is parked at (1330, 770), outside the 1280 × 720 scene.
		assertEquals(1330, emitter.getCenterX(), 0);
		assertEquals(770, emitter.getCenterY(), 0);
	}

	@Test
	public void pushedOffFighterFallsAndOtherWins() {
		openGame();
		startRound();
		int gongs = ResourcesManager.gong.getPlayCount();
		assertEquals(1093, pushOff(true), 0);
		AnimatedSprite right = fighter(false);
		waitFor("the fall", () -> right.getY() < 0 && right.getRotation() > 100);
		waitFor("the result", () -> shows("1:0"));
		assertTrue(shows("Blue wins!"));
		assertTrue(shows("Play again"));
		assertEquals(gongs + 1, ResourcesManager.gong.getPlayCount());
		assertEquals(1, find(Rectangle.class).size());
	}

	@Test
	public void playAgainResetsFightersAndKeepsScore() {
		openGame();
		startRound();
		pushOff(true);
		waitFor("the result", () -> shows("Play again"));
		startRound();
		assertEquals(426, fighter(true).getX(), 0);
		assertEquals(853, fighter(false).getX(), 0);
		// Mirrors the first round: 1093 is 240 right of the right fighter's start at 853, and 186
		// is 240 left of the left fighter's start at 426.
		assertEquals(186, pushOff(false), 0);
		waitFor("the result", () -> shows("1:1"));
		assertTrue(shows("Red wins!"));
	}

	@Test
	public void timeOutDecidesByMidpoint() {
		openGame();
		startRound();
		// Each round is left to time out within waitFor's 40 s. The fighters' midpoints are 639.5
		// untouched (draw), 654.5 after one left step (blue wins) and 609.5 after two right steps
		// (red wins).
		waitFor("a draw", () -> shows("Draw!"));
		assertTrue(shows("0:0"));
		startRound();
		step(true);
		waitFor("blue's win", () -> shows("1:0"));
		assertTrue(shows("Blue wins!"));
		startRound();
		step(false);
		step(false);
		waitFor("red's win", () -> shows("1:1"));
		assertTrue(shows("Red wins!"));
	}
}
