/*
 * Fixed game constants: gift time, counts of cubics and explosions, grid columns, maximum rows and
 * a point count.
 */
package com.obsalia.bricksbreaking;

import com.dalvevex.arbgameengine.ArbConstGame;

public class Const extends ArbConstGame {

	public static final int timeGift = 1000;
	public static final int cubicCount = 8;
	public static final int explosionCount = 7;
	
	public static final int colCount = 11;
	public static final int rowMax = 100;
	public static final int pointCount = 500000;
}
