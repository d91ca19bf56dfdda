package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {

	public static int score = 0;

	PixelPerfectAnimatedSprite lionJumpSprite;
	PixelPerfectAnimatedSprite lionSprite;
	AnimatedSprite lionFlySprite;
	PixelPerfectAnimatedSprite lionRectangleClone;

	AnimatedSprite pigSprite;

	
	private AnimatedSprite diamondSprite;


	PixelPerfectTiledTextureRegion landReg, landReg1, hippoReg, flowerReg,
			octopusReg, pathObsReg, spikeReg, foodReg, foodReg1, foodReg2,
			hillReg,hillFlipReg,bushReg;

	/**
	 * Index i in screen array 1, 2 or 3 pairs with elemStatus[0][i], [1][i] or [2][i].
	 */
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3;

	private AnimatedSprite magnetSprite;
	private AnimatedSprite magnetPowerUpSprite;
	private boolean magBool, magZoomBool;
	private int magActTime, magZoomTime;
	private int magDeActTime;

	// Element status changing array
	private int elemStatus[][];

	private boolean onLand;
	private boolean upBool, downBool;
	private boolean obsTop, obsLanded;

	private AnimatedSprite[] coinBags,groundBG;
	
	private PixelPerfectAnimatedSprite[][] coinArraySprites0;

	// Check for colliding with land or any other objects gets handled here.
	private void checkElementCollision() {
		// obsLanded keeps last call's obsTop before it is reset below, so it always lags one call
		// behind.
		if (obsTop) {
			obsLanded = true;
		} else {
			obsLanded = false;
		}
		// Both flags start false each call, and only the checkRegion calls below run before the
		// fall test at the end, so whatever those calls leave decides whether the lion falls.
		onLand = false;
		obsTop = false;
		for (int i = 0; i < inGameElementsScreen1.length; i++) {
			if (inGameElementsScreen1[i] != null
					&& inGameElementsScreen1[i].isVisible()) {
				if (inGameElementsScreen1[i].getTextureRegion() == landReg
						|| inGameElementsScreen1[i].getTextureRegion() == landReg1) {

					// Land is tested against the offset clone, not the lion, and counts only while
					// the lion's x is still left of the land's right edge, so a lion past the end
					// of a piece does not touch it.
					if (lionRectangleClone
							.pixelPerfectCollidesWith(inGameElementsScreen1[i])) {

						if (lionSprite.getX() < inGameElementsScreen1[i].getX()
								+ (inGameElementsScreen1[i].getWidth())) {
							checkRegion(inGameElementsScreen1[i], 0, i);
						}

					}
						
				}else if (inGameElementsScreen1[i].getTextureRegion() == spikeReg
						|| inGameElementsScreen1[i].getTextureRegion() == flowerReg
						|| inGameElementsScreen1[i].getTextureRegion() == hippoReg
						|| inGameElementsScreen1[i].getTextureRegion() == octopusReg
						|| inGameElementsScreen1[i].getTextureRegion() == pathObsReg
						|| inGameElementsScreen1[i].getTextureRegion() == foodReg
						|| inGameElementsScreen1[i].getTextureRegion() == foodReg1
						|| inGameElementsScreen1[i].getTextureRegion() == foodReg2
						|| inGameElementsScreen1[i].getTextureRegion() == hillFlipReg
						|| inGameElementsScreen1[i].getTextureRegion() == hillReg
						|| inGameElementsScreen1[i].getTextureRegion() == bushReg){
					
					// Obstacles, food, hills and bushes are tested against the full lion sprite,
					// and a hit also zeroes that element's status.
					if (lionSprite.pixelPerfectCollidesWith(inGameElementsScreen1[i])) {
						checkRegion(inGameElementsScreen1[i], 0, i);
						elemStatus[0][i] = 0; 
					}
										
				} else if (lionRectangleClone
						.pixelPerfectCollidesWith(inGameElementsScreen1[i])) {
							
					checkRegion(inGameElementsScreen1[i], 0, i);
					elemStatus[0][i] = 0;
				}
			}
		}
		for (int i = 0; i < inGameElementsScreen2.length; i++) {
			if (inGameElementsScreen2[i] != null
					&& inGameElementsScreen2[i].isVisible()) {
				if (inGameElementsScreen2[i].getTextureRegion() == landReg
						|| inGameElementsScreen2[i].getTextureRegion() == landReg1) {

					if (lionRectangleClone
							.pixelPerfectCollidesWith(inGameElementsScreen2[i])) {

						if (lionSprite.getX() < inGameElementsScreen2[i].getX()
								+ (inGameElementsScreen2[i].getWidth())) {
							checkRegion(inGameElementsScreen2[i], 1, i);
						}

					}
				}  else if (inGameElementsScreen2[i].getTextureRegion() == spikeReg
						|| inGameElementsScreen2[i].getTextureRegion() == flowerReg
						|| inGameElementsScreen2[i].getTextureRegion() == hippoReg
						|| inGameElementsScreen2[i].getTextureRegion() == octopusReg
						|| inGameElementsScreen2[i].getTextureRegion() == pathObsReg
						|| inGameElementsScreen2[i].getTextureRegion() == foodReg
						|| inGameElementsScreen2[i].getTextureRegion() == foodReg1
						|| inGameElementsScreen2[i].getTextureRegion() == foodReg2
						|| inGameElementsScreen2[i].getTextureRegion() == hillFlipReg
						|| inGameElementsScreen2[i].getTextureRegion() == hillReg
						|| inGameElementsScreen2[i].getTextureRegion() == bushReg){
										
					if (lionSprite.pixelPerfectCollidesWith(inGameElementsScreen2[i])) {
						checkRegion(inGameElementsScreen2[i], 1, i);
						elemStatus[1][i] = 0;
					}					
			
				} else if (lionRectangleClone
						.pixelPerfectCollidesWith(inGameElementsScreen2[i])) {
					
					checkRegion(inGameElementsScreen2[i], 1, i);
					elemStatus[1][i] = 0;
				}
			}			
		}
		for (int i = 0; i < inGameElementsScreen3.length; i++) {
			if (inGameElementsScreen3[i] != null
					&& inGameElementsScreen3[i].isVisible()) {
				if (inGameElementsScreen3[i].getTextureRegion() == landReg
						|| inGameElementsScreen3[i].getTextureRegion() == landReg1) {

					if (lionRectangleClone
							.pixelPerfectCollidesWith(inGameElementsScreen3[i])) {

						if (lionSprite.getX() < inGameElementsScreen3[i].getX()
								+ (inGameElementsScreen3[i].getWidth())) {
							checkRegion(inGameElementsScreen3[i], 2, i);
						}

					}
				}  else if (inGameElementsScreen3[i].getTextureRegion() == spikeReg
						|| inGameElementsScreen3[i].getTextureRegion() == flowerReg
						|| inGameElementsScreen3[i].getTextureRegion() == hippoReg
						|| inGameElementsScreen3[i].getTextureRegion() == octopusReg
						|| inGameElementsScreen3[i].getTextureRegion() == pathObsReg
						|| inGameElementsScreen3[i].getTextureRegion() == foodReg
						|| inGameElementsScreen3[i].getTextureRegion() == foodReg1
						|| inGameElementsScreen3[i].getTextureRegion() == foodReg2
						|| inGameElementsScreen3[i].getTextureRegion() == hillFlipReg
						|| inGameElementsScreen3[i].getTextureRegion() == hillReg
						|| inGameElementsScreen3[i].getTextureRegion() == bushReg){
					
					if (lionSprite.pixelPerfectCollidesWith(inGameElementsScreen3[i])) {
						checkRegion(inGameElementsScreen3[i], 2, i);
						elemStatus[2][i] = 0;
					}					
							
				} else if (lionRectangleClone
						.pixelPerfectCollidesWith(inGameElementsScreen3[i])) {

					checkRegion(inGameElementsScreen3[i], 2, i);
					elemStatus[2][i] = 0;
				}
			}
		}
		// The clone is moved only after the tests, so this call's tests used the position from the
		// previous call, offset by (+60, +40).
		lionRectangleClone.setPosition(lionSprite.getX() + 60,
				lionSprite.getY() + 40);
		lionJumpSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 30);
		if (lionFlySprite != null) {
			lionFlySprite.setPosition(lionSprite.getX(), lionSprite.getY() - 10);
		}
		// With neither land nor an obstacle top under the lion, it falls. Otherwise vertical
		// motion stops and the run animation restarts if it had stopped.
		if (!onLand && !obsTop) {
			downBool = true;
		} else {
			upBool = false;
			downBool = false;
			if (!lionSprite.isAnimationRunning()) {
				lionRunAnimation();
			}
		}
	}

	// All powerUp related codings gets handled here.
	private void checkPowerUps() {
		if (magBool) {
			// Deactivation happens only when the two counters are exactly equal.
			if (magActTime == magDeActTime) {
				magBool = false;
				magnetSprite.setVisible(false);
				magnetSprite.setPosition(0, 0);
				powerUpTimerCancel();
			}

			// Magnet Zooming
			if (!magZoomBool) {
				magZoomTime++;
				if (magZoomTime >= 20) {
					magZoomBool = true;
				}
				magnetSprite.setScale(0.6f);
			} else if (magZoomBool) {
				magZoomTime--;
				if (magZoomTime <= 0) {
					magZoomBool = false;
				}
				magnetSprite.setScale(0.8f);
			}
		}

		// This condition checks for and places magnet powerUp.
		if (score != 0 && score % 2000 == 0) {
			Random r = new Random();
			magnetPowerUpSprite.setVisible(true);
			// x falls in 720..1439 and y in 80..379, since abs(n % 720) is 0..719 and abs(n % 300)
			// is 0..299.
			magnetPowerUpSprite.setPosition(
					Math.abs(r.nextInt() % 720) + 720,
					Math.abs(r.nextInt() % 300) + 80);
		}

		// Order matters. A score that is a multiple of several values spawns only the first match.
		// At 10000 the diamond appears, at 8000 the pig, and at 2000 or 6000 the coin bags. The
		// magnet check above runs independently of this chain.
		if (score != 0 && score % 2500 == 0) {
			if (diamondSprite != null) {
				diamondSprite.setVisible(true);
				diamondSprite.setPosition(
						1440, 240);
			}
		} else if (score != 0 && score % 4000 == 0) {
			// The pig is placed only while hidden, so a visible pig keeps its place. It sits with
			// its bottom on the top of groundBG[0].
			if (!pigSprite.isVisible()) {
				pigSprite.setVisible(true);
				pigSprite.setPosition(
						1440,
						groundBG[0].getY() - pigSprite.getHeight());
			}
		} else if (score != 0 && score % 2000 == 0) {
			for (int i = 0; i < coinBags.length; i++) {
				// Only hidden bags are placed, so bags already on screen are left alone.
				if (coinBags[i] != null && !coinBags[i].isVisible()) {
					coinBags[i].setVisible(true);
					coinBags[i].setPosition(
							1440, 240);
				}
			}
		}

		// Magnet Activation
		if (magBool) {

			// coins
			for (int i = 0; i < Utilities.maxCoinRows; i++) {
				for (int j = 0; j < Utilities.maxCoinColumns; j++) {
					if (coinArraySprites0[i][j] != null
							&& coinArraySprites0[i][j].isVisible()) {
						if (coinArraySprites0[i][j].getX() > 0
								&& coinArraySprites0[i][j].getX() <= 540) {
							// lion is collecting coin animation
							coinCollectionAnimation(
									coinArraySprites0[i][j].getX(),
									coinArraySprites0[i][j].getY(),
									coinArraySprites0[i][j].getTextureRegion());
							coinArraySprites0[i][j].setVisible(false);
						}
					}
				}
			}

			// food
			for (int i = 0; i < inGameElementsScreen1.length; i++) {
				if (inGameElementsScreen1[i] != null
						&& inGameElementsScreen1[i].isVisible()) {

					// Only the three food regions are pulled in by the magnet. Obstacles are left
					// untouched.
					if ((inGameElementsScreen1[i].getTextureRegion() == foodReg)
							|| (inGameElementsScreen1[i].getTextureRegion() == foodReg1)
							|| (inGameElementsScreen1[i].getTextureRegion() == foodReg2)) {

						if (inGameElementsScreen1[i].getX() > 0
								&& inGameElementsScreen1[i].getX() <= 540) {

							// lion is collecting food animation
							coinCollectionAnimation(
									inGameElementsScreen1[i].getX(),
									inGameElementsScreen1[i].getY(),
									inGameElementsScreen1[i].getTextureRegion());
							inGameElementsScreen1[i].setVisible(false);

						}
					}
				}
			}
			for (int i = 0; i < inGameElementsScreen2.length; i++) {
				if (inGameElementsScreen2[i] != null
						&& inGameElementsScreen2[i].isVisible()) {

					if ((inGameElementsScreen2[i].getTextureRegion() == foodReg)
							|| (inGameElementsScreen2[i].getTextureRegion() == foodReg1)
							|| (inGameElementsScreen2[i].getTextureRegion() == foodReg2)) {

						if (inGameElementsScreen2[i].getX() > 0
								&& inGameElementsScreen2[i].getX() <= 540) {

							// lion is collecting food animation
							coinCollectionAnimation(
									inGameElementsScreen2[i].getX(),
									inGameElementsScreen2[i].getY(),
									inGameElementsScreen2[i].getTextureRegion());
							inGameElementsScreen2[i].setVisible(false);

						}
					}
				}
			}

			for (int i = 0; i < inGameElementsScreen3.length; i++) {
				if (inGameElementsScreen3[i] != null
						&& inGameElementsScreen3[i].isVisible()) {
					if ((inGameElementsScreen3[i].getTextureRegion() == foodReg)
							|| (inGameElementsScreen3[i].getTextureRegion() == foodReg1)
							|| (inGameElementsScreen3[i].getTextureRegion() == foodReg2)) {

						if (inGameElementsScreen3[i].getX() > 0
								&& inGameElementsScreen3[i].getX() <= 540) {

							// lion is collecting food animation
							coinCollectionAnimation(
									inGameElementsScreen3[i].getX(),
									inGameElementsScreen3[i].getY(),
									inGameElementsScreen3[i].getTextureRegion());
							inGameElementsScreen3[i].setVisible(false);
						}
					}
				}
			}
			
		}
	}
	
}
