/*
 * Plays the brick game through its public state. Touches move the paddle, a ball held on a brick
 * breaks it, and a dropped ball costs a life. The gift doubles the paddle for exactly timeGift
 * frames, the score is capped, and score or elapsed frames raise the stage and speed.
 */
package com.obsalia.bricksbreaking;

import static com.obsalia.bricksbreaking.MainTest.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

	@Test
	public void play() {
		Main act = launch(false).get();
		Animation a = animation();
		View view = ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		// A finger down at x 40 puts the paddle's centre at 40.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 300, 0));
		assertEquals(40, a.paddleX, 0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 300, 0));
		assertEquals(200, a.paddleX, 0);

		ballOnFirstBrick(a);
		frame();
		assertEquals(0, a.bricks[0][0]);
		assertEquals(10, a.score);
		assertEquals(Const.explosionCount, a.explosions[0][0]);

		a.ballY = 2 * a.height;
		frame();
		assertEquals(Const.lifePlayerCount - 1, a.life);
	}

	@Test
	public void giftDoublesPaddleForTimeGift() {
		launch(false);
		Animation a = animation();
		float width = a.paddleWidth();
		a.bricks[0][0] = Const.cubicCount;
		ballOnFirstBrick(a);
		a.move();
		assertTrue(a.isGift);

		// the ball held still in the middle, the paddle under the gift
		a.ballX = a.width / 2;
		a.ballY = a.height / 2;
		a.dirY = 0;
		a.paddleX = a.giftX;
		while (a.isGift)
			a.move();
		assertEquals(2 * width, a.paddleWidth(), 0);
		// The catching move set giftTime to timeGift after its decrement. timeGift − 1 more moves
		// leave 1, and the next move reaches 0 and restores the width.
		for (int i = 1; i < Const.timeGift; i++)
			a.move();
		assertEquals(2 * width, a.paddleWidth(), 0);
		a.move();
		assertEquals(width, a.paddleWidth(), 0);
	}

	@Test
	public void scoreCapAndSpeedStages() {
		launch(false);
		Animation a = animation();
		// pointCount − 5 plus 10 would pass the cap, so the score stops at pointCount.
		a.score = Const.pointCount - 5;
		ballOnFirstBrick(a);
		a.move();
		assertEquals(Const.pointCount, a.score);

		a.score = TypeGame.scoreLevel2 - 10;
		assertEquals(1, a.stage());
		float speed = a.speed();
		a.score = TypeGame.scoreLevel2;
		assertEquals(2, a.stage());
		assertTrue(a.speed() > speed);
		a.score = TypeGame.scoreLevel3;
		assertEquals(3, a.stage());

		a.score = 0;
		// One move adds a frame, which reaches timeLevel2 and so stage 2 while the score stays 0.
		a.time = TypeGame.timeLevel2 - 1;
		assertEquals(1, a.stage());
		a.move();
		assertEquals(2, a.stage());
		a.time = TypeGame.timeLevel3;
		assertEquals(3, a.stage());
	}
}
