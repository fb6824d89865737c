/*
 * Hosts the game's drawing surface and drives it. The first size change stores width and height in
 * the animation and starts level 0, and later ones only update the size. After that a frame of
 * move then invalidate repeats every refreshRate ms. onDraw paints the background and the
 * animation, and touches reach the animation only in TouchMove mode.
 */
package com.dalvevex.arbgameengine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game's view: shows level 0 when it first has its size, then runs one frame every refreshRate ms.
 */
public abstract class ArbViewGame extends View {

	/**
	 * Set on the first size change so that rotations or resizes never restart the level or start a
	 * second frame loop.
	 */
	private boolean isStart = false;

	public ArbViewGame(Context context) {
		super(context);
		startViewGame(context);
	}

	public abstract void startViewGame(Context context);

	// one frame, always on the UI thread
	private final Runnable frame = new Runnable() {
		public void run() {
			try {
				ArbGlobalGame.animation.move();
				invalidate();
				// In thread mode the frame does not repost itself, because the thread posts one
				// each tick.
				if (!ArbTypeGame.isLevelThread)
					postDelayed(this, ArbTypeGame.refreshRate);
			} catch (Exception e) {
				ArbGlobalGame.Error("00:003", e);
			}
		}
	};

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Size goes in before showLevel, since startLevel and topHeight read width and height.
		ArbGlobalGame.animation.width = w;
		ArbGlobalGame.animation.height = h;
		if (isStart)
			return;
		isStart = true;
		ArbGlobalGame.mag.showLevel(0);
		if (!ArbTypeGame.isLevelThread) {
			postDelayed(frame, ArbTypeGame.refreshRate);
			return;
		}
		// The thread posts frames to the UI thread and ends once the activity is destroyed, so the
		// context must be an Activity.
		new Thread() {
			@Override
			public void run() {
				try {
					while (true) {
						sleep(ArbTypeGame.refreshRate);
						if (((Activity) getContext()).isDestroyed())
							return;
						post(frame);
					}
				} catch (Exception e) {
					ArbGlobalGame.Error("00:004", e);
				}
			}
		}.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			canvas.drawColor(ArbTypeGame.levelBackground);
			ArbGlobalGame.animation.draw(canvas);
		} catch (Exception e) {
			ArbGlobalGame.Error("00:005", e);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Other keyboard types fall back to View's default handling and report the touch as not
		// consumed.
		if (ArbTypeGame.typeKeyboard != ArbTypeGame.TypeKeyboard.TouchMove)
			return super.onTouchEvent(event);
		ArbGlobalGame.animation.touch(event);
		return true;
	}
}
