/*
 * Holds fixed game settings as static constants: screen and camera size, delays and countdown,
 * sound lock and random ranges, hit effect image names, timer values, and a random pick among the
 * background image names.
 */
package com.ralbeno.FrogBattle.util;

import java.util.Random;

public class Const {
	public static final int CAMERA_WIDTH = 1280;
	public static final int CAMERA_HEIGHT = 720;
	public static final int FONT_SIZE = 100;
	public static final int END_GAME_DELAY  = 1000;
	public static final int COUNTDOWN = 3;
	
	
	public static final int OOH_SOUND_LOCK  = 400;
	public static final int HIT_SOUND_LOCK  = 100;
	public static final int QUA_SOUND_LOCK  = 650;
	public static final int HIT_RANDOM_PART  = 100;
	public static final int OOH_RANDOM_PART  = 700;
	public static final int QUA_RANDOM_PART  = 2500;
	
	public static final String RIGHT_HIT_EFFECT = "hitRight.png";
	public static final String LEFT_HIT_EFFECT  = "hitLeft.png";
	
	public static final int RING_END  = 130;
	public static final int STEP = 30;
	/**
	 * Evaluates to 150, because 0.3*500 is 150.0 and the cast drops any fraction.
	 */
	public static final int TOUCH_COOLDOWN = (int)(0.3*500);
	
	public static final String SHADOW_INF = "shadows";
	
	/**
	 * 30*1000 gives 30000, so stepping by TIMER_STEP of 100 takes 300 steps to use it up.
	 */
	public final static long TIMER_TIME = (long)30*1000;  
	public final static long TIMER_STEP = 100;  
	
	private static final String [] gameBacks = {"b1.png","b2.png","b3.png"};
	
	public static String getRandGameBacks() {
		// Builds a new Random on each call, and nextInt(3) returns 0 to 2, so any of the three
		// names can come back.
		return gameBacks [new Random().nextInt(gameBacks.length)];
	}
}
