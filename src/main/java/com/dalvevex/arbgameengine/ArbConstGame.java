/*
 * Default count of a player's lives, three, held in a mutable static field.
 */
package com.dalvevex.arbgameengine;

public class ArbConstGame {

	public static int lifePlayerCount = 3;
}
