/*
 * Groups physics, layout and screen-geometry constants with helpers that read the device's real
 * display size. The width and height getters refill one shared DisplayMetrics from the default
 * display on each call and log the value, and the center helpers halve those results. The
 * WindowManager is fetched once, when the class loads, from MyApp's context, so that context must
 * exist before Util is first used.
 */
package com.ralbeno.FrogBattle.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class Util {
	
	public static final float DENSITY = 1.0f;
	public static final float ELASTICITY = 0.0f;
	public static final float FRICTION = 40.0f;
	public static final float GRAVITY_Y = 6.0f;
	public static final float TIME_TO_FLY = 5.0f, TIME_BTWN = 6.5f;
	public static final float UP_DIST = 180.0f;

	public static final float SCORE_POS_X = 0.0f;
	public static final float SCORE_POS_Y = 660.0f;
	public static final float SCORE_WIDTH = 1280.0f;
	public static final float BLOCKS_TXT_POS_X = 21.0f;
	public static final float BLOCKS_TXT_POS_Y = 655.0f;
	
	public static final float SCR_CENTER_X = 640.0f;
	public static final float SCR_CENTER_Y = 360.0f;

	//Ground Body Fixture Parameters
	public static final float GRND_X=640.0f, GRND_Y=72.0f, GRND_W=2560.0f, GRND_H=10.0f;
	//Plateform Fixture Parameters
	public static final float PLTF_X=640.0f, PLTF_Y=125.57143f, PLTF_W=640.0f, PLTF_H=107.14286f;

	//Block Footprint on screen
	public static final float BLK_SCALE_X = 128.0f, BLK_SCALE_Y = 128.0f, BLK_SCALE_RAD = 32.0f;

	/**
	 * These are fixed at 1280 by 720, the same as Const's camera size, unlike getScrWidth and
	 * getScrHeight, which measure the device.
	 */
	public static final int SCR_WIDTH = 1280;
	public static final int SCR_HEIGHT = 720;
	public static final float TOUCH_DELAY = 1.0f;

	public static final float GAME_OVAER_DELAY = 0.8f;
	
	public static final float PAUSE_BTN_X = 1210.0f;
	public static final float PAUSE_BTN_Y = 684.0f;
	
	private static WindowManager wm = (WindowManager)MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
	/**
	 * Shared by both getters, so each call overwrites the values the previous call read.
	 */
	private static DisplayMetrics dm = new DisplayMetrics();
	
	public static String USR_BEST_RES = "user-best-res";
	
	public Util(){
		super();
	}
	
	@SuppressWarnings("deprecation")
	public static int getScrWidth(){
		wm.getDefaultDisplay().getMetrics(dm);
		// Log the measured width
		Log.v("SIZE", "Width=" + dm.widthPixels);
		return	dm.widthPixels;
	}

	@SuppressWarnings("deprecation")
	public static int getScrHeight(){
		wm.getDefaultDisplay().getMetrics(dm);
		// Log the measured height
		Log.v("SIZE", "Height=" + dm.heightPixels);
		return	dm.heightPixels;
	}

	public static int getScrCenterX() {
		// Integer division drops the remainder, so a width of 1081 gives 540.
		return getScrWidth()/2;
	}

	public static int getScrCenterY() {
		return getScrHeight()/2;
	}
}
