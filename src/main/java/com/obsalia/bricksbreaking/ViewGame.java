/*
 * Game view whose setup hook puts this game's manager and animation into the engine's global
 * fields, giving Mang the view's context.
 */
package com.obsalia.bricksbreaking;

import android.content.Context;

import com.dalvevex.arbgameengine.ArbGlobalGame;
import com.dalvevex.arbgameengine.ArbViewGame;

public class ViewGame extends ArbViewGame {

	public ViewGame(Context context) {
		super(context);
	}

	@Override
	public void startViewGame(Context context) {
		ArbGlobalGame.mag = new Mang(context);
		ArbGlobalGame.animation = new Animation();
	}

}
