/*
 * Launches the real game activity under Robolectric. It checks the start-up state, the frame loop,
 * level advance and game over, and error logging, and it holds shared helpers for the other tests.
 * launch, frame and ballOnFirstBrick let a test place the ball and run exactly one frame by moving
 * the looper's clock.
 */
package com.obsalia.bricksbreaking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.dalvevex.arbgameengine.ArbGlobalGame;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Starts the game from its launcher entry; without the level thread, frames run only as the clock
	 * moves on.
	 */
	static ActivityController<Main> launch(boolean isLevelThread) {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obsalia.bricksbreaking");
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class, intent).create();
		// Set after create but before start, overriding whatever the game chose. The view reads it
		// only at its first layout.
		TypeGame.isLevelThread = isLevelThread;
		controller.start().resume().visible();
		// Runs the looper's pending work so that layout, level 0 and the first ad answers happen
		// before return.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	static Animation animation() {
		return (Animation) ArbGlobalGame.animation;
	}

	static void frame() {
		// Moves the clock on by one interval, so the one frame posted for then runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TypeGame.refreshRate));
	}

	// the ball held still on the first brick of the top row: the next frame breaks it
	static void ballOnFirstBrick(Animation a) {
		// One pixel into row 0 and column 0, so the next move breaks that brick in place.
		a.ballX = 1;
		a.ballY = a.topHeight() + 1;
		a.dirX = a.dirY = 0;
	}

	static boolean logged(String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ArbGlobalGame.TAG))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	// README's start command: the game as launched, its view written to target/screen.png
	@Test
	public void start() throws Exception {
		// Thread mode, so frames come from the background thread and need a real sleep before the
		// looper runs them.
		ActivityController<Main> controller = launch(true);
		Main act = controller.get();
		assertSame(act, ArbGlobalGame.act);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, act.getRequestedOrientation());
		ViewGame view = (ViewGame) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(ArbGlobalGame.mag instanceof Mang);
		assertEquals(3, animation().bricks.length);

		Thread.sleep(5 * TypeGame.refreshRate);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(animation().time > 0);

		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Expects a target directory under the working directory, since FileOutputStream does not
		// create it.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(Color.BLACK, bitmap.getPixel(1, view.getHeight() / 2));
		// The ball's centre pixel must be drawn white.
		assertEquals(Color.WHITE, bitmap.getPixel((int) animation().ballX, (int) animation().ballY));
		controller.destroy();
	}

	@Test
	public void levels() {
		launch(false);
		Animation a = animation();
		assertTrue(Global.isLevel);
		// Leaves one brick, so breaking it clears the level within a single frame.
		for (int[] row : a.bricks)
			Arrays.fill(row, 0);
		a.bricks[0][0] = 1;
		a.bricksLeft = 1;
		a.life = 2;
		ballOnFirstBrick(a);
		frame();
		assertEquals(1, ArbGlobalGame.mag.indexLevel);
		assertFalse(Global.isLevel);
		// Level 1 has one more row, and score and lives carry over because isLevel is now false.
		assertEquals(4, a.bricks.length);
		assertEquals(10, a.score);
		assertEquals(2, a.life);

		// Game over returns to level 0 with 3 rows, score 0 and full lives.
		a.life = 1;
		a.ballY = 2 * a.height;
		frame();
		assertEquals(0, ArbGlobalGame.mag.indexLevel);
		assertTrue(Global.isLevel);
		assertEquals(3, a.bricks.length);
		assertEquals(0, a.score);
		assertEquals(Const.lifePlayerCount, a.life);
	}

	@Test
	public void errors() {
		launch(false);
		assertTrue(logged("*****isLoadAdmob: true"));
		// A null explosions array makes the next move throw, and the move must catch the error and
		// log it under Error004.
		animation().explosions = null;
		frame();
		assertTrue(logged("Error " + Meg.Error004));
	}
}
