/*
 * Keeps the current level index and restarts play at a level, fitting and showing or hiding the
 * banner first. nextLevel adds one, and gameOver shows the interstitial and returns to level 0.
 */
package com.dalvevex.arbgameengine;

import android.content.Context;

public class ArbManagerGame {

	public int indexLevel = 0;

	public ArbManagerGame(Context context) {
	}

	public void showLevel(int indexLevel) {
		try {
			this.indexLevel = indexLevel;
			// Needs act and animation set, and the animation's height already known, because
			// topHeight is an eighth of it.
			ArbGlobalGame.act.checkHeightAds(ArbGlobalGame.animation.topHeight());
			ArbGlobalGame.act.setVisibilityAds(ArbTypeGame.typeAdmob == ArbTypeGame.TypeAdmob.AlwaysShow);
			ArbGlobalGame.animation.startLevel(indexLevel);
		} catch (Exception e) {
			ArbGlobalGame.Error("00:010", e);
		}
	}

	public void nextLevel() {
		showLevel(indexLevel + 1);
	}

	public void gameOver() {
		ArbGlobalGame.act.showAdmobThread();
		showLevel(0);
	}
}
