/*
 * Static game settings read across the engine: ad mode, placement and unit IDs, the frame
 * interval, input mode, orientation, background and the stage thresholds. A game sets them before
 * its view starts.
 */
package com.dalvevex.arbgameengine;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

public class ArbTypeGame {

	public enum TypeAdmob { None, AlwaysShow, AutoHide }

	public enum WayAdmob { Top, Bottom, Left, Right }

	public enum TypeKeyboard { TouchMove }

	public enum ScreenType { Vertical }

	public static TypeAdmob typeAdmob = TypeAdmob.None;
	public static WayAdmob wayAdmob = WayAdmob.Top;
	public static boolean isSmartAds = false;
	public static String adsID = "";
	public static String adsInterstitialID = "";

	public static String pathFile = "";
	public static int pageCountlevel;
	/**
	 * Milliseconds between frames, used both for the view's self-posting and for the level
	 * thread's sleep.
	 */
	public static int refreshRate = 100;
	public static TypeKeyboard typeKeyboard;
	public static boolean isInfoScore;
	/**
	 * When true, a background thread posts each frame. Otherwise each frame posts the next one on
	 * the UI thread.
	 */
	public static boolean isLevelThread;
	public static int typeGames;
	public static int levelBackground;
	public static boolean isMenuPlay2;
	public static ScreenType screenType;
	public static int loadCharacter;

	/**
	 * Score and frame-count thresholds at which Animation.stage moves to 2 and 3, which raises the
	 * ball speed.
	 */
	public static int scoreLevel2, scoreLevel3;
	public static int timeLevel2, timeLevel3;

	/**
	 * A debuggable build asks for AdMob's published test units instead of the real ones.
	 */
	public static void adsTest(Activity act) {
		// Only a debuggable build swaps the IDs. A release build keeps whatever IDs the game set.
		if ((act.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			adsID = "ca-app-pub-3940256099942544/6300978111";
			adsInterstitialID = "ca-app-pub-3940256099942544/1033173712";
		}
	}
}
