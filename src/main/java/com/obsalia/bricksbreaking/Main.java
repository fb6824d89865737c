/*
 * Entry activity: it applies this game's settings before the engine's onCreate runs, then shows a
 * ViewGame when the engine starts the game.
 */
package com.obsalia.bricksbreaking;

import android.os.Bundle;

import com.dalvevex.arbgameengine.ArbActivityGame;

public class Main extends ArbActivityGame {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TypeGame.startSetting(this);
		super.onCreate(savedInstanceState);
	}
	
    @Override
    public void startActivityGame() {
        setContentView(new ViewGame(this));
    }
    
}
