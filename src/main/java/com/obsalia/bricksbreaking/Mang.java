/*
 * Game manager that records whether level 0 is being shown before the base class displays it.
 */
package com.obsalia.bricksbreaking;

import android.content.Context;

import com.dalvevex.arbgameengine.ArbManagerGame;

public class Mang extends ArbManagerGame {

	public Mang(Context context) {
		super(context);
	}

	@Override
	public void showLevel(int indexLevel) {
		Global.isLevel = (indexLevel == 0);
		super.showLevel(indexLevel);
		
	}
}
