/*
 * Adds one shared flag, isLevel, to the engine's global state; Mang sets it.
 */
package com.obsalia.bricksbreaking;

import com.dalvevex.arbgameengine.ArbGlobalGame;

public class Global extends ArbGlobalGame {
	public static boolean isLevel = false;
}
