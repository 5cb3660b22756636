/*
 * Copies the application context into a static field in onCreate, so getContext returns null until
 * the Application has been created.
 */
package com.ralbeno.FrogBattle.util;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context for the helpers that have no activity at hand.
 */
public class MyApp extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
