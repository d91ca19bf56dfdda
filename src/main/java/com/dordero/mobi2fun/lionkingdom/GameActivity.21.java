package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.Random;
import java.util.Timer;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {

	AnimatedSprite lionAlertSprite, lionFlySprite, lionParachuteSprite, lionSurfingSprtie;
	private AnimatedSprite[] groundBG, spikePathSprite;
	private PixelPerfectAnimatedSprite[] boatSprites;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1,
			inGameElementsScreen2, inGameElementsScreen3;
	private AnimatedSprite swingSprite;
	private Sound gameOverSound, coinBagSound, magnetCollectionSound;
	private AnimatedSprite magnetPowerUpSprite, magnetSprite, diamondSprite,
			lionDeathSprite, lionDeathSprite1;
	private int magActTime, magDeActTime, maxHeight, totalDiamonds, lionBlinkTime;
	private boolean upBool, downBool, obsTop, swipeRight, gliding, tryAgainBool,
			swipeUp, swipeDown, flowerJump, onLand, magBool;
	private float upInt, downInt, lionUpY;
	private int lionAnimateSpeed, sRightItn, magZoomTime;
	PixelPerfectAnimatedSprite lionSprite, lionJumpSprite, lionRectangleClone;
	PixelPerfectTiledTextureRegion wheelReg, foodReg;
	Timer sTimer;
	private AnimatedSprite[] leafSprites, coinBags;
	private PixelPerfectAnimatedSprite[][] coinArraySprites0;
	private boolean magZoomBool;
	int tutExerNo, tutExerNOTicks, showExer;
	public static int score = 0;
	private int coins;
	boolean tutGlideBool;
	private int leafAngles[];

	private void checkNavigation() {
		// Above y = -10 the lion is forced to fall, whatever the jump height left.
		if (lionSprite.getY() < -10 && !swipeRight) {
			upBool = false;
			downBool = true;
		}
		if (upBool && !swipeRight && !swingSprite.isVisible()) {
			// A normal jump rises 6 per tick up to maxHeight above lionUpY. A flower jump rises 8
			// per tick up to 1.5 times maxHeight, and the third branch then turns the lion
			// downward.
			if (lionUpY < (lionSprite.getY() + maxHeight) && !obsTop && !flowerJump) {
				upInt = 6;
				lionSprite.setPosition(lionSprite.getX(), lionSprite.getY()
						- upInt);
			} else if (lionUpY < (lionSprite.getY() + maxHeight + maxHeight / 2)
					&& !obsTop && flowerJump) {
				upInt = 8;
				lionSprite.setPosition(lionSprite.getX(), lionSprite.getY()
						- upInt);
			} else if (lionUpY >= (lionSprite.getY() + maxHeight)) {
				upBool = false;
				downBool = true;
			}
		} else if (downBool && !swipeRight && !obsTop && !swingSprite.isVisible()) {
			if (gliding) {
				if (downBool && lionFlySprite != null) {
					// tutGlideBool keeps a single glide from counting more than once for tutorial
					// exercise 5.
					if (!tutGlideBool && tutExerNo == 5 && showExer > 0) {
						tutExerNOTicks++;
						tutGlideBool = true;
					}
					lionSprite.setVisible(false);
					lionJumpSprite.setVisible(false);
					lionFlySprite.setVisible(true);
					lionAlertSprite.setVisible(false);
				}
				downInt = 2;
			} else {
				if (lionFlySprite != null) {
					gliding = false;
					lionFlySprite.setVisible(false);
					if (!tryAgainBool && !lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible()
							&& !lionDeathSprite1.isVisible()
							&& !lionJumpSprite.isVisible()) {
						lionSprite.setVisible(true);
					}
					lionSprite.setCurrentTileIndex(0);
					downInt = 7;
				}
			}
			if (flowerJump) {
				downInt = 9;
			}

			// The lion only falls while a full step of downInt still leaves its feet above the
			// ground line.
			if (lionSprite.getY() + lionSprite.getHeight() < groundBG[0]
					.getY() + downInt) {
				lionSprite
						.setPosition(lionSprite.getX(), lionSprite.getY() + downInt);
			}
		}

		// Every collision test uses this clone, offset 60 right and 40 down from the lion, so it
		// must follow every move of the lion made above.
		lionRectangleClone.setPosition(lionSprite.getX() + 60, lionSprite.getY()+40);
		lionJumpSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 30);

	}

	private void checkCollision() {
		boolean groundBool = false;
		for (int j = 0; j < boatSprites.length; j++) {
			if (boatSprites[j] != null && boatSprites[j].isVisible()
					&& lionRectangleClone.pixelPerfectCollidesWith(boatSprites[j])) {
				downInt = 7;
				swipeUp = false;
				swipeDown = false;
				gliding = false;
				flowerJump = false;
				downBool = false;
				groundBool = true;
				onLand = true;
				if (lionFlySprite != null && lionFlySprite.isVisible()
						&& !lionDeathSprite.isVisible()
						&& !lionDeathSprite1.isVisible()) {
					lionSprite.setVisible(true);
					lionFlySprite.setVisible(false);
				}
				setLionAction(downBool);
				// Each surface snaps the lion so its feet sink a set depth into it: 10 for boats,
				// 24 for spikes, 5 for ground.
				lionSprite.setPosition(lionSprite.getX(), boatSprites[j].getY()
						- lionSprite.getHeight() + 10);
			}
		}
		for (int j = 0; j < spikePathSprite.length; j++) {
			if (spikePathSprite[j] != null && spikePathSprite[j].isVisible()
					&& lionRectangleClone.collidesWith(spikePathSprite[j])) {
				downInt = 7;
				swipeUp = false;
				swipeDown = false;
				gliding = false;
				downBool = false;
				groundBool = true;
				onLand = true;
				if (!tryAgainBool && lionFlySprite != null
						&& lionFlySprite.isVisible()
						&& !lionDeathSprite.isVisible()
						&& !lionDeathSprite1.isVisible()) {
					lionSprite.setVisible(true);
					lionFlySprite.setVisible(false);
				}
				setLionAction(downBool);
				lionSprite.setPosition(lionSprite.getX(), spikePathSprite[j].getY()
						- lionSprite.getHeight() + 24);
			}
		}

		// Hidden on every call and shown again below only while the lion is in contact with a tile
		// during sTimer or a blink.
		lionSurfingSprtie.setVisible(false);
		if (!obsTop) {
			for (int j = 0; j < groundBG.length; j++) {
				if (!swipeRight && sTimer == null && lionSprite != null
						&& groundBG[j] != null
						&& groundBG[j].getCurrentTileIndex() == 0
						&& groundBG[j].isVisible()
						&& lionRectangleClone.collidesWith(groundBG[j])) {
					downInt = 7;
					swipeUp = false;
					swipeDown = false;
					gliding = false;
					flowerJump = false;
					downBool = false;
					groundBool = true;
					if (lionFlySprite != null && lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible()
							&& !lionDeathSprite1.isVisible()) {
						makeLionVisible(0);
					}
					setLionAction(downBool);
					lionSprite.setPosition(lionSprite.getX(), groundBG[0].getY()
							- lionSprite.getHeight() + 5);
					// The first ground landing ends the scan, and groundBool then skips the tile-1
					// checks.
					break;
				} else if (score > 10 && !tryAgainBool && !swipeRight
						&& sTimer == null && lionBlinkTime == 0
						&& lionSprite != null && groundBG[j] != null
						&& groundBG[j].getCurrentTileIndex() == 0
						&& !groundBG[j].isVisible()
						&& lionRectangleClone.collidesWith(groundBG[j])) {
					// Fell into a gap in the ground: game over
					downInt = 7;
					swipeUp = false;
					swipeDown = false;
					gliding = false;
					downBool = true;
					flowerJump = false;
					if (lionFlySprite != null && lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible()
							&& !lionDeathSprite1.isVisible()) {
						makeLionVisible(0);
					}
					bgMusicStop();
					waterBounce();
					playSound(gameOverSound);
					Utilities.lionDeathPos = 0;
					lionDeathSprite1.setPosition(lionSprite.getX()
							+ Utilities.lionDeathX, groundBG[0].getY() - 45);
					return;
				}
			}
			// Tiles with index 1 kill the lion only when no landing happened this tick, score is
			// over 10, and neither sTimer nor a blink is active. With sTimer running they are
			// surfed instead, and each touching tile takes 4 off sRightItn.
			if (!groundBool) {
				for (int j = 0; j < groundBG.length; j++) {
					if (score > 10 && !tryAgainBool && !swipeRight
							&& sTimer == null && lionBlinkTime == 0
							&& lionSprite != null && groundBG[j] != null
							&& groundBG[j].isVisible()
							&& groundBG[j].getCurrentTileIndex() == 1
							&& lionRectangleClone.collidesWith(groundBG[j])) {
						downInt = 7;
						swipeUp = false;
						swipeDown = false;
						gliding = false;
						downBool = true;
						if (lionFlySprite != null && lionFlySprite.isVisible()
								&& !lionDeathSprite.isVisible()
								&& !lionDeathSprite1.isVisible()) {
							makeLionVisible(0);
						}
						bgMusicStop();
						playSound(gameOverSound);
						Utilities.lionDeathPos = 0;
						waterBounce();
						lionDeathSprite1.setPosition(lionSprite.getX()
								+ Utilities.lionDeathX, groundBG[0].getY() - 45);
						return;
					} else if (sTimer != null && lionSprite != null
							&& groundBG[j] != null
							&& groundBG[j].getCurrentTileIndex() == 1
							&& lionRectangleClone.collidesWith(groundBG[j])) {
						sRightItn -= 4;
						lionSurfingSprtie.setVisible(true);
						lionSurfingSprtie.setPosition(lionSprite.getX(),
								lionSprite.getY() + lionSprite.getHeight() / 2);

					} else if (lionBlinkTime > 0 && groundBG[j] != null
							&& lionRectangleClone.collidesWith(groundBG[j])) {
						lionSurfingSprtie.setVisible(true);
						lionSurfingSprtie.setPosition(lionSprite.getX(),
								lionSprite.getY() + lionSprite.getHeight() / 2);
					}
				}
			}
		}

		for (int i = 0; i < Utilities.maxCoinRows; i++) {
			for (int j = 0; j < Utilities.maxCoinColumns; j++) {
				// Coins more than one food-region width past the left edge are hidden. Pickup uses
				// the lion sprite itself, not the clone.
				if (coinArraySprites0[i][j] != null
						&& coinArraySprites0[i][j].getX() < 0 - foodReg.getWidth()) {
					coinArraySprites0[i][j].setVisible(false);
				}

				else if (coinArraySprites0[i][j] != null
						&& coinArraySprites0[i][j].isVisible()
						&& lionSprite
								.pixelPerfectCollidesWith(coinArraySprites0[i][j])) {
					coinArraySprites0[i][j].setVisible(false);
					coinCollectionAnimation(coinArraySprites0[i][j].getX(),coinArraySprites0[i][j].getY(),coinArraySprites0[i][j].getTextureRegion());
				}
			}
		}
		for (int i = 0; i < coinBags.length; i++) {
			if (coinBags[i] != null
					&& coinBags[i].isVisible()
					&& lionRectangleClone.collidesWith(coinBags[i])) {
				coinBags[i].setVisible(false);
				coins += 100;
				playSound(coinBagSound);
			}
		}

		if (diamondSprite != null && diamondSprite.isVisible()
				&& lionRectangleClone.collidesWith(diamondSprite)) {
			diamondSprite.setVisible(false);
			totalDiamonds += 1;
			SaveGame();
		}
		if (magnetPowerUpSprite != null && lionSprite != null
				&& magnetPowerUpSprite.isVisible()
				&& lionRectangleClone.collidesWith(magnetPowerUpSprite)) {
			magnetPowerUpSprite.setVisible(false);
			playSound(magnetCollectionSound);

			Random ran = new Random();
			magActTime = 0;
			magZoomTime = 0;
			magZoomBool = false;
			// nextInt() % 5 lies in -4..4 and abs folds it to 0..4, so the magnet lasts 15 to 19
			// ticks of the power-up timer's count.
			magDeActTime = Math.abs(ran.nextInt() % 5) + 15;
			magBool = true;
			magnetSprite.setScale(1);
			magnetSprite.setVisible(true);
			magnetSprite.setPosition(360, 0);
			// Cancelling first means a second magnet restarts the timer instead of running two.
			powerUpTimerCancel();
			powerUpTimerStart();
		}

	}

	
	private void rotateWheels() {
		for (int i = 0; i < inGameElementsScreen1.length; i++) {
			if (sTimer == null && lionBlinkTime == 0
					&& inGameElementsScreen1[i] != null
					&& inGameElementsScreen1[i].isVisible()
					&& inGameElementsScreen1[i].getTextureRegion() == wheelReg) {
				inGameElementsScreen1[i].setRotation(inGameElementsScreen1[i]
						.getRotation() + 3);
				// Wheels on the three screens turn 3, 2 and 4 degrees per call and wrap at 360.
				// They stop while sTimer or a blink runs.
				if (inGameElementsScreen1[i].getRotation() >= 360) {
					inGameElementsScreen1[i].setRotation(0);
				}
			}
		}
		for (int i = 0; i < inGameElementsScreen2.length; i++) {
			if (sTimer == null && lionBlinkTime == 0
					&& inGameElementsScreen2[i] != null
					&& inGameElementsScreen2[i].isVisible()
					&& inGameElementsScreen2[i].getTextureRegion() == wheelReg) {
				inGameElementsScreen2[i].setRotation(inGameElementsScreen2[i]
						.getRotation() + 2);
				if (inGameElementsScreen2[i].getRotation() >= 360) {
					inGameElementsScreen2[i].setRotation(0);
				}
			}
		}
		for (int i = 0; i < inGameElementsScreen3.length; i++) {
			if (sTimer == null && lionBlinkTime == 0
					&& inGameElementsScreen3[i] != null
					&& inGameElementsScreen3[i].isVisible()
					&& inGameElementsScreen3[i].getTextureRegion() == wheelReg) {
				inGameElementsScreen3[i].setRotation(inGameElementsScreen3[i]
						.getRotation() + 4);
				if (inGameElementsScreen3[i].getRotation() >= 360) {
					inGameElementsScreen3[i].setRotation(0);
				}
			}
		}
	}

	private void leafFallingAnimation() {
		Random ran = new Random();
		// fallStatus is 0..149, so a new leaf shower starts on about 1 call in 150.
		int fallStatus = Math.abs(ran.nextInt() % 150) + 0;
		if (fallStatus == 1) {
			// leafNo is 0..2, and the loop's "leafs <= leafNo" lets leafNo + 1 leaves start, so 1
			// to 3 leaves fall per trigger, fewer if not enough are hidden.
			int leafNo = Math.abs(ran.nextInt() % 3) + 0;
			int leafs = 0;
			for (int i = 0; i < leafSprites.length; i++) {
				if (leafs <= leafNo && leafSprites[i] != null
						&& !leafSprites[i].isVisible()) {
					leafs++;
					leafAngles[i] = Math.abs(ran.nextInt() % 2);
					leafSprites[i].setVisible(true);
					leafSprites[i].setCurrentTileIndex(Math.abs(ran.nextInt() % 4));
					// Leaves start at the top edge with x from 250 to 969.
					leafSprites[i].setPosition(
							Math.abs(ran.nextInt() % 720) + 250, 0);
				}
			}
		}
	}
	
	private void lionAlertAnimation() {
		gliding = false;
		lionSprite.setVisible(false);
		if (lionParachuteSprite != null) {
			lionParachuteSprite.setVisible(false);
		}
		if (lionFlySprite != null) {
			lionFlySprite.setVisible(false);
		}
		lionAlertSprite.setVisible(true);
		lionAlertSprite.setPosition(lionSprite.getX(), lionSprite.getY());
		// Stopping first makes the alert always replay from frame 0.
		if (lionAlertSprite.isAnimationRunning()) {
			lionAlertSprite.stopAnimation();
		}
		// Eight durations, one for each of tiles 0..7. The first frame gets no display time.
		lionAlertSprite.animate(new long[] { 0, lionAnimateSpeed,
				lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed,
				lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed }, 0, 7, 0,
				new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
						lionAlertSprite.setVisible(false);
						// After a game over, the alert does not bring the running lion back.
						if (!tryAgainBool) {
							lionSprite.setVisible(true);
						}
					}
				});
	}

}
