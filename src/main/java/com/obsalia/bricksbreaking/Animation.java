/*
 * Runs brick breaking below the top strip. Each move advances the frame clock, explosions and the
 * gift timer, steps the ball and bounces it off the side walls, the strip edge and the paddle. It
 * then breaks at most one brick, moves the gift, and hands a cleared level or game over to
 * ArbGlobalGame.mag. draw paints the same state, and touch sets the paddle's centre. Every size
 * scales from width and height, which must be set before startLevel.
 */
package com.obsalia.bricksbreaking;

import java.util.Arrays;
import java.util.Random;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.dalvevex.arbgameengine.ArbAnimationGame;
import com.dalvevex.arbgameengine.ArbGlobalGame;

/**
 * The brick-breaking play, below the top strip that holds the banner and the score.
 */
public class Animation extends ArbAnimationGame {

	// brick colours; a brick of the last one drops the gift
	private static final int[] colors = { Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA,
			0xFF8000FF, 0xFF008080, Color.YELLOW };
	private static final int colorExplosion = 0xFFFF8000;
	private static final int colorGift = 0xFFFF69B4;

	private final Random random = new Random();
	private final Paint paint = new Paint();

	public int score, time, life;
	// colour index + 1 of each brick, 0 where none stands
	public int[][] bricks;
	// frames left of each brick's explosion
	public int[][] explosions;
	public int bricksLeft;
	public float ballX, ballY, dirX, dirY;
	public float paddleX;
	public boolean isGift;
	public float giftX, giftY;
	// frames left of the doubled paddle
	public int giftTime;

	@Override
	public void startLevel(int indexLevel) {
		try {
			// Score, time and lives reset only when Global.isLevel is set, so otherwise they carry
			// over into the next level.
			if (Global.isLevel) {
				score = 0;
				time = 0;
				life = Const.lifePlayerCount;
			}
			// One more row per level: level 0 gives 3 rows, level 1 gives 4, and it stops at
			// Const.rowMax.
			int rows = Math.min(indexLevel + 3, Const.rowMax);
			bricks = new int[rows][Const.colCount];
			explosions = new int[rows][Const.colCount];
			// Each row takes one random value from 1 to cubicCount, which must not exceed the 8
			// colours.
			for (int[] row : bricks)
				Arrays.fill(row, 1 + random.nextInt(Const.cubicCount));
			bricksLeft = rows * Const.colCount;
			isGift = false;
			giftTime = 0;
			paddleX = width / 2f;
			startBall();
		} catch (Exception e) {
			ArbGlobalGame.Error(Meg.Error001, e);
		}
	}

	private void startBall() {
		ballX = paddleX;
		ballY = paddleY() - radius();
		dirX = 0.5f;
		dirY = -1;
	}

	/**
	 * Stage 3 is tested first because either its score or its frame threshold alone is enough.
	 */
	public int stage() {
		if ((score >= TypeGame.scoreLevel3) || (time >= TypeGame.timeLevel3))
			return 3;
		if ((score >= TypeGame.scoreLevel2) || (time >= TypeGame.timeLevel2))
			return 2;
		return 1;
	}

	public float speed() {
		// For example, a height of 1200 px at stage 1 gives 10 × 2 = 20 px per frame.
		return height / 120f * (stage() + 1);
	}

	private float brickWidth() {
		return width / (float) Const.colCount;
	}

	private float brickHeight() {
		// Bricks are at most half as tall as wide, and together they fill at most half the play
		// area below the strip.
		return Math.min(brickWidth() / 2, (height - topHeight()) / 2f / bricks.length);
	}

	private float radius() {
		return brickWidth() / 5;
	}

	public float paddleWidth() {
		return width / 5f * ((giftTime > 0) ? 2 : 1);
	}

	private float paddleY() {
		return height - height / 16f;
	}

	@Override
	public void move() {
		try {
			time++;
			if (giftTime > 0)
				giftTime--;
			for (int[] row : explosions)
				for (int c = 0; c < row.length; c++)
					if (row[c] > 0)
						row[c]--;

			// Each frame moves the ball by speed along (dirX, dirY), not by a unit vector, so
			// diagonal motion is faster.
			float speed = speed(), radius = radius(), half = paddleWidth() / 2;
			ballX += dirX * speed;
			ballY += dirY * speed;
			// abs keeps the ball moving inward, so it cannot flip back and forth while it is still
			// past a wall.
			if (ballX < radius)
				dirX = Math.abs(dirX);
			if (ballX > width - radius)
				dirX = -Math.abs(dirX);
			if (ballY < topHeight() + radius)
				dirY = 1;
			// Only a falling ball whose edge reaches the paddle band and whose centre is within
			// half a paddle width bounces.
			if ((dirY > 0) && (ballY + radius >= paddleY()) && (ballY <= paddleY() + radius)
					&& (Math.abs(ballX - paddleX) <= half)) {
				dirY = -1;
				// The angle follows the hit point: the right end gives dirX 1, the centre 0 and
				// the left end −1.
				dirX = (ballX - paddleX) / half;
			}

			// A ball above the strip truncates toward row 0, so ballY >= topHeight guards the
			// lookup.
			int row = (int) ((ballY - topHeight()) / brickHeight()), col = (int) (ballX / brickWidth());
			if ((ballY >= topHeight()) && (row < bricks.length) && (col >= 0) && (col < Const.colCount)
					&& (bricks[row][col] > 0)) {
				// Only a brick holding the last value, cubicCount, drops the gift, from that
				// brick's centre.
				if (bricks[row][col] == Const.cubicCount) {
					isGift = true;
					giftX = (col + 0.5f) * brickWidth();
					giftY = topHeight() + (row + 0.5f) * brickHeight();
				}
				bricks[row][col] = 0;
				explosions[row][col] = Const.explosionCount;
				bricksLeft--;
				// Each brick adds 10 points, capped at Const.pointCount.
				score = Math.min(score + 10, Const.pointCount);
				// Only the vertical direction flips on a brick hit.
				dirY = -dirY;
			}

			if (isGift) {
				// The gift falls at half the ball speed. The paddle catches it anywhere at or
				// below paddleY, but it is lost once it is past the bottom edge.
				giftY += speed / 2;
				if ((giftY >= paddleY()) && (Math.abs(giftX - paddleX) <= half)) {
					isGift = false;
					giftTime = Const.timeGift;
				} else if (giftY > height) {
					isGift = false;
				}
			}

			// A life is lost only once the whole ball is below the view. A lost ball takes
			// precedence over a cleared level in the same frame.
			if (ballY - radius > height) {
				life--;
				// gameOver calls showLevel(0), which runs startLevel again from inside this move.
				if (life <= 0)
					ArbGlobalGame.mag.gameOver();
				else
					startBall();
			} else if (bricksLeft == 0) {
				ArbGlobalGame.mag.nextLevel();
			}
		} catch (Exception e) {
			ArbGlobalGame.Error(Meg.Error004, e);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			float cellWidth = brickWidth(), cellHeight = brickHeight(), top = topHeight();
			for (int r = 0; r < bricks.length; r++) {
				for (int c = 0; c < Const.colCount; c++) {
					float x = c * cellWidth, y = top + r * cellHeight;
					if (bricks[r][c] > 0) {
						paint.setColor(colors[bricks[r][c] - 1]);
						// A 1 px inset on every side leaves a gap between neighbouring bricks.
						canvas.drawRect(x + 1, y + 1, x + cellWidth - 1, y + cellHeight - 1, paint);
					} else if (explosions[r][c] > 0) {
						paint.setColor(colorExplosion);
						// The circle shrinks as frames run out: with k frames left its radius is
						// half a cell × k / explosionCount.
						canvas.drawCircle(x + cellWidth / 2, y + cellHeight / 2, cellWidth / 2 * explosions[r][c] / Const.explosionCount, paint);
					}
				}
			}
			float half = paddleWidth() / 2;
			paint.setColor(Color.LTGRAY);
			// The paddle is as thick as the ball's radius.
			canvas.drawRect(paddleX - half, paddleY(), paddleX + half, paddleY() + radius(), paint);
			paint.setColor(Color.WHITE);
			canvas.drawCircle(ballX, ballY, radius(), paint);
			if (isGift) {
				paint.setColor(colorGift);
				canvas.drawCircle(giftX, giftY, radius() * 2, paint);
			}
			paint.setColor(Color.WHITE);
			// The text size is a third of the strip, and the baseline sits an eighth above the
			// strip's bottom edge.
			paint.setTextSize(top / 3);
			canvas.drawText("Score: " + score + "   Lives: " + life, top / 4, top - top / 8, paint);
		} catch (Exception e) {
			ArbGlobalGame.Error(Meg.Error007, e);
		}
	}

	@Override
	public void touch(MotionEvent event) {
		int action = event.getActionMasked();
		// The paddle centre follows the finger's x with no clamp, so half the paddle can leave the
		// screen.
		if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_MOVE))
			paddleX = event.getX();
	}
}
