/*
 * Robolectric checks of the ad wiring, run against the stub SDK. They cover banner placement and
 * visibility in both load orders, the banner window closing at destroy, the switch to AutoHide
 * when the strip is too short, the interstitial at game over, a failed load being logged, and test
 * units only in debuggable builds.
 */
package com.obsalia.bricksbreaking;

import static com.obsalia.bricksbreaking.MainTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.dalvevex.arbgameengine.ArbGlobalGame;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * adView is a private field of the activity, so it is read by reflection.
	 */
	static AdView banner(Main act) {
		return ReflectionHelpers.getField(act, "adView");
	}

	@Test
	public void bannerVisibleWithAlwaysShow() {
		Main act = launch(false).get();
		assertEquals(Gravity.TOP, ((WindowManager.LayoutParams) banner(act).getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, banner(act).getVisibility());

		// asked for before it has loaded, and measured after the load or before it
		for (boolean isLayoutFirst : new boolean[] { false, true }) {
			ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create();
			TypeGame.isLevelThread = false;
			// Asks for visibility right after create, before start, so the banner's load is still
			// pending.
			controller.get().setVisibilityAds(true);
			AdView adView = banner(controller.get());
			if (isLayoutFirst) {
				adView.measure(0, 0);
				adView.layout(0, 0, adView.getMeasuredWidth(), adView.getMeasuredHeight());
				// Runs global-layout listeners by hand to imitate the banner being laid out before
				// its load answers.
				adView.getViewTreeObserver().dispatchOnGlobalLayout();
			}
			controller.start().resume().visible();
			// Runs the stub's posted load answer.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(View.VISIBLE, adView.getVisibility());
		}
	}

	@Test
	public void bannerWindowClosedAtDestroy() {
		ActivityController<Main> controller = launch(false);
		AdView adView = banner(controller.get());
		assertTrue(adView.isAttachedToWindow());
		// After destroy the banner must no longer be attached to a window.
		controller.pause().stop().destroy();
		assertFalse(adView.isAttachedToWindow());
	}

	@Test
	@Config(qualifiers = "w320dp-h300dp")
	public void shortStripTurnsToAutoHide() {
		Main act = launch(false).get();
		assertEquals(TypeGame.TypeAdmob.AutoHide, TypeGame.typeAdmob);
		ArbGlobalGame.mag.nextLevel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner(act).getVisibility());
	}

	@Test
	public void interstitialAtGameOver() throws Exception {
		Main act = launch(false).get();
		assertTrue(act.isLoadInterstitial());
		Animation a = animation();
		a.life = 1;
		// With one life, a ball below the view ends the game on the next frame.
		a.ballY = 2 * a.height;
		frame();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// Waits in real time, then runs the main looper. It expects one stub show, the dialog
		// closed and a fresh interstitial loaded.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		InterstitialAd interstitialAd = ReflectionHelpers.getField(act, "interstitialAd");
		assertEquals(1, interstitialAd.showCount);
		assertFalse(dialog.isShowing());
		assertTrue(act.isLoadInterstitial());
	}

	@Test
	public void refusedUnitTraced() {
		Main act = launch(false).get();
		TypeGame.adsID = "";
		// This ID lacks the prefix the stub accepts, so its load fails with an invalid request.
		TypeGame.adsInterstitialID = "refused";
		act.startAds();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("onAdFailedToLoad (Invalid request)"));
	}

	@Test
	public void testUnitsOnlyWhenDebuggable() {
		launch(false);
		assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", TypeGame.adsID);
		// Marks the app debuggable and launches again, so adsTest swaps in the test units.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		launch(false);
		assertEquals("ca-app-pub-3940256099942544/6300978111", TypeGame.adsID);
		assertEquals("ca-app-pub-3940256099942544/1033173712", TypeGame.adsInterstitialID);
	}
}
