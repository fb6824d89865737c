package com.dalvevex.arbgameengine;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * A game's activity: the game's settings come first (before onCreate), then its view and the ads.
 */
public abstract class ArbActivityGame extends ArbActivityAdmob {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			ArbGlobalGame.act = this;
			if (ArbTypeGame.screenType == ArbTypeGame.ScreenType.Vertical)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			startActivityGame();
			startAds();
		} catch (Exception e) {
			ArbGlobalGame.Error("00:001", e);
		}
	}

	public abstract void startActivityGame();
}
