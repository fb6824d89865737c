package com.dalvevex.arbgameengine;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The play of a game: ArbViewGame gives it its size, frames, touches and canvas.
 */
public abstract class ArbAnimationGame {

	public int width, height;

	/**
	 * The strip above the play, kept for the banner and the score: an eighth of the view.
	 */
	public int topHeight() {
		return height / 8;
	}

	public abstract void startLevel(int indexLevel);

	public abstract void move();

	public abstract void draw(Canvas canvas);

	public abstract void touch(MotionEvent event);
}
