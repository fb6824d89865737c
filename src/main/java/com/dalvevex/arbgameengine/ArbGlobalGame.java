/*
 * Static state shared across the engine: the running activity, level manager and animation, and
 * log helpers that write under one tag, with AddProcessor joining title and value without a
 * separator.
 */
package com.dalvevex.arbgameengine;

import android.util.Log;

public class ArbGlobalGame {

	public static final String TAG = "ArbGame";

	public static ArbActivityGame act;
	public static ArbManagerGame mag;
	public static ArbAnimationGame animation;

	public static void Error(String code, Exception e) {
		Log.e(TAG, "Error " + code, e);
	}

	public static void AddProcessor(String title, String value) {
		Log.i(TAG, title + value);
	}
}
