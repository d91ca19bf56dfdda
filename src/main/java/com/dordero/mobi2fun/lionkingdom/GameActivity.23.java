package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.Timer;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener, SDKCallbackListener {
	
	
	private AnimatedSprite honeyDropSprite;
	PixelPerfectAnimatedSprite lionSprite;
	PixelPerfectAnimatedSprite lionJumpSprite;
	AnimatedSprite lionFlySprite;
	
	private AnimatedSprite lionDeathSprite;
	private AnimatedSprite lionDeathSprite1;
	private AnimatedSprite swingSprite;
	private AnimatedSprite nestfallingSprite;
	
	private AnimatedSprite[] groundBG;
	private AnimatedSprite[] beeSprites;
	private AnimatedSprite[] branchSprite;
	private AnimatedSprite[] eagleSprite;
	private AnimatedSprite[] obsBreakSprite;
	
	private AnimatedSprite[] monkeySprite;
    private AnimatedSprite[] cactusPlantSprites;
    private AnimatedSprite[] flowerJumpSprites;

	private boolean swipeUp;
	private boolean swipeDown;
	private boolean swipeRight;

	private boolean upBool;
	private boolean downBool;
	private boolean gliding;
	
	private boolean obsLanded;
	private boolean obsTop;
	private boolean onLand;
	private boolean tryAgainBool;
	private boolean flowerJump;

	// Regions required for collision
	PixelPerfectTiledTextureRegion foodReg, foodReg1, foodReg2, landReg, landReg1, obsReg,
			pathObsReg, bushReg, bwReg, stoneReg, spikeReg, spikeObsReg, nestReg, tailReg,
					hillReg,
			hillFlipReg, hippoReg, flowerReg, cactusReg;
	PixelPerfectTiledTextureRegion octopusReg, porcupineReg, porcupineRightReg,wheelReg;


	/**
	 * This grid holds per-element status for checkRegion, indexed as [statusCount][num]. Status 1
	 * enables most hazards and pickups, and land moves from 1 to 2 once stood on.
	 */
	private int elemStatus[][];
	private float lionUpY;
	private int enemyAttackDistance;
	private int lionBlinkTime = 0;

	private Sound obsCrushingSound;
	private Sound razorBladeSound;
	private Sound saveNestSound;
	private Sound mashroomRhinoJumpSound;
	private Sound jumpCactusSound;
	private Sound honeyCollectingSound;
	
	private ChangeableText savedNestsText;

	Timer sTimer;
	
	/**
	 * score is static, so it is shared by every instance of this activity and keeps its value
	 * between instances.
	 */
	public static int score = 0;
	private int nests;
	
	private Sound gameOverSound;

	/**
	 * Resolves the lion's contact with one level element, whose state is kept in
	 * elemStatus[statusCount][num].
	 */
	private void checkRegion(PixelPerfectAnimatedSprite vSprite, int statusCount, int num) {
		// temp is read once at entry. A write to elemStatus during this call does not change which
		// branch runs.
		int temp = elemStatus[statusCount][num];

		
		// Food only plays the collect animation here while its status is 1. Food with any other
		// status is caught later by the branch that checks visibility.
		if ((vSprite.getTextureRegion() == foodReg
				|| vSprite.getTextureRegion() == foodReg1
				|| vSprite.getTextureRegion() == foodReg2) && temp == 1) 
				
		{
			
			
				// Food is animated and hidden, but its status is left unchanged here.
				coinCollectionAnimation(vSprite.getX(), vSprite.getY(),
						vSprite.getTextureRegion());
				vSprite.setVisible(false);
		}
		else if(vSprite.getTextureRegion() == bwReg && temp == 1) 
		{
			// Breakable wood is hidden and animated even during sTimer or blinking. Only the alert
			// is guarded.
			vSprite.setVisible(false);
			woodBreakAnimation(vSprite.getX(), vSprite.getY());
			// While sTimer is non-null or lionBlinkTime is non-zero, contact with this element
			// raises no alert. The same guard appears before every harmful outcome below, so the
			// lion cannot be alerted or killed twice in a row.
			if (sTimer != null || lionBlinkTime != 0) 
			{

			} else {
				enemyAttackDistance = score;
				lionAlertAnimation();
				  gorillaTimerStart(); 
				 }
			
		} 
		else if ((vSprite.getTextureRegion() == bushReg) && temp == 1) 
		  {
		  if (sTimer != null || lionBlinkTime != 0) {
		  
		  } else { 
			  enemyAttackDistance = score; 
			  lionAlertAnimation(); 
			  gorillaTimerStart(); 
			  }

		 } 
		 else if ((vSprite.getTextureRegion() == hippoReg)) 
		  {

			if (sTimer != null || lionBlinkTime != 0) {
			} else {
				// This is the stomp test: the lion's top must be at or above the element's top
				// minus half the lion's height. With the element at y 300 and the lion 80 high,
				// the lion's Y must be 260 or less.
				if (lionSprite.getY() <= (vSprite.getY() - lionSprite
						.getHeight() / 2)) {
					obsTop = true;
					if (lionSprite.isAnimationRunning()) {
						lionSprite.stopAnimation();
					}
					lionSprite.setPosition(lionSprite.getX(),
							(vSprite.getY() - lionSprite.getHeight() + 20));
					playSound(mashroomRhinoJumpSound);
					moveUp();
				} else if (!tryAgainBool) {

					if ((lionSprite.getY() > (vSprite.getY() - lionSprite
							.getHeight() / 2))) {
						if (vSprite.getX() < lionSprite.getX()) {

						} else {
							// A side hit from the left kills only when the status is 0. Any other
							// status lets the lion pass.
							if (temp == 0) {
								Utilities.lionDeathPos = 3;
								if (tryAgainBool == false) {
									bgMusicStop();
									
									playSound(gameOverSound);
									downBool = true;
									setLionAction(downBool);
								}
								lionDeathSprite.setPosition(lionSprite.getX() + Utilities.lionDeathX, vSprite.getY()+
													vSprite.getHeight()- lionDeathSprite.getHeight()+Utilities.lionDeathY);
							}
						}
					}
				}
			}
		} 
		
		else if ((vSprite.getTextureRegion() == spikeReg
				&& (vSprite.getCurrentTileIndex() > 0)
				|| vSprite.getTextureRegion() == spikeObsReg) && (temp == 1)) 
		{

			if (sTimer != null || lionBlinkTime != 0) {
			} else 
			{
				// The death handling always follows the same order: set lionDeathPos, and only on
				// the first death stop the music, play the sound and set downBool. The death
				// sprite is then positioned in either case.
				Utilities.lionDeathPos = 2;
				if (tryAgainBool == false) {
					bgMusicStop();
					
					playSound(gameOverSound);
					downBool = true;
					setLionAction(downBool);
				}
				lionDeathSprite.setPosition(lionSprite.getX() + Utilities.lionDeathX, vSprite.getY()+
									vSprite.getHeight()- lionDeathSprite.getHeight()+Utilities.lionDeathY);
			}
		} 
		
		else if (vSprite.getTextureRegion() == wheelReg && temp == 1) 
		{
			if (sTimer != null || lionBlinkTime != 0) {
			} else 
			{
				playSound(razorBladeSound);
				Utilities.lionDeathPos = 2;
				if (tryAgainBool == false) {
					bgMusicStop();
					
					playSound(gameOverSound);
					downBool = true;
					setLionAction(downBool);
				}
				
				
				// The death sprite sits under the wheel only when the wheel's Y is exactly 191,
				// 201 or 211, compared as floats. Any other Y puts it 10 below the top of
				// groundBG[0].
				if ((vSprite.getY() == 191) || 	(vSprite.getY() == 201) || (vSprite.getY() == 211))
				{
					lionDeathSprite
							.setPosition(
									lionSprite.getX()
											+ Utilities.lionDeathX,
									vSprite.getY() + vSprite.getHeight()
											- lionDeathSprite.getHeight() + Utilities.lionDeathY);
					
			    }
				else 
				{
					lionDeathSprite
					.setPosition(
							lionSprite.getX()
									+ Utilities.lionDeathX,
							(groundBG[0].getY() - lionDeathSprite
									.getHeight())+10);
			 }
				

			}
			
			
		}
		else if (vSprite.getTextureRegion() == octopusReg && temp == 1) 
		{
			if (sTimer != null || lionBlinkTime != 0) {
			} else 
			{
				playSound(razorBladeSound);
				Utilities.lionDeathPos = 2;
				if (tryAgainBool == false) {
					bgMusicStop();
					
					playSound(gameOverSound);
					downBool = true;
					setLionAction(downBool);
				}
				lionDeathSprite
				.setPosition(
						lionSprite.getX()
								+ Utilities.lionDeathX,
						vSprite.getY() + vSprite.getHeight()
								- lionDeathSprite.getHeight() + Utilities.lionDeathY);
			}
		}
		
		
		else if(temp == 1 
				&& !(sTimer != null || lionBlinkTime != 0)
				&& (vSprite.getTextureRegion() == porcupineReg || vSprite.getTextureRegion() == porcupineRightReg)) 
		{
			// Porcupine contact always cancels gliding and resets the lion's frame, even when the
			// lion ends up standing on top.
			gliding = false;
			if (lionSprite.isAnimationRunning()) {
				lionSprite.stopAnimation();
			}
			if(tryAgainBool == false && lionFlySprite != null && lionFlySprite.isVisible()
					&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible())
			{
				lionFlySprite.setVisible(false);
				lionSprite.setVisible(true);
			}
			lionSprite.setCurrentTileIndex(0);
			if (lionSprite.getY() < (vSprite.getY() - lionSprite
					.getHeight() / 2)) {
				obsTop = true;
				if (lionSprite.isAnimationRunning()) {
					lionSprite.stopAnimation();
				}
				lionSprite
						.setPosition(lionSprite.getX(),
								vSprite.getY()
										- lionSprite.getHeight() + 20);
					
			}
			else if(lionSprite.getY() > (vSprite.getY()) - 30 && !(sTimer != null || lionBlinkTime != 0)) 
			{
				// The lion is too low to stand on top. Instead of dying, it gets an alert and the
				// gorilla timer starts, and enemyAttackDistance records the current score.
				playSound(obsCrushingSound);
				enemyAttackDistance = score;
				lionAlertAnimation();
				gorillaTimerStart();
			}
		}
		else if (vSprite.getTextureRegion() == tailReg && (temp == 1)) 
		{
			vSprite.setVisible(false);
			
			
			// Only the first non-null monkey with the same X as the tail is hidden. Null slots are
			// skipped.
			for (int i = 0; i < monkeySprite.length; i++) 
					{
						if (monkeySprite[i] == null) 
						{	} else 
						{
							if (vSprite.getX() == monkeySprite[i].getX()) {
								monkeySprite[i].setVisible(false);
								break;
							}
						}
					}
				{
					
					makeLionVisible(4);
					
					// The swing is placed 165 to the left of the tail, at a fixed y of 36.
					swingSprite.setPosition(vSprite.getX()-165,
							36);
					obsLanded=true;
					monkeySwingAnimation();
				}
		}
		
		else if (vSprite.getTextureRegion() == nestReg && (temp == 1)) {

				vSprite.setVisible(false);
				
				playSound(saveNestSound);
				
				
				nests++;

				honeyDropSprite.setVisible(true);
				honeyDropSprite.setCurrentTileIndex(0);
				honeyDropSprite.setPosition(vSprite
						.getX(),vSprite.getY());
				
				int honeyAnimSpeed=100;
				

				// Six frames of 100 ms each, tiles 0 to 5, play once for about 600 ms. The honey
				// sound plays only when the animation ends.
				honeyDropSprite.animate(new long[] { honeyAnimSpeed, honeyAnimSpeed,
						honeyAnimSpeed, honeyAnimSpeed,honeyAnimSpeed,
						honeyAnimSpeed }, 0, 5, 0, new AnimatedSprite.IAnimationListener() 
						{
					@Override
					public void onAnimationEnd(AnimatedSprite pAnimatedSprite) 
					{
						playSound(honeyCollectingSound);
					}
				});
				
				savedNestsText.setText("");
				

				for (int j = 0; j < beeSprites.length; j++) {
					if (beeSprites[j] != null) {
						// Every bee whose X exactly equals the nest's X is hidden. There is no
						// break, so several bees can go at once.
						if (beeSprites[j].getX() == vSprite
								.getX()) {
							beeSprites[j].setVisible(false);
						}
					}
				}
				
				nestfallingSprite.setPosition(vSprite.getX(),
						(vSprite.getY() + 20));
				nestBreakingAnimation();

				for (int i = 0; i < branchSprite.length; i++) 
				{

					// A branch matches this nest when nest X equals branch X + width/2 - 30. For a
					// branch at x 400 that is 120 wide, that is 430. The match is exact float
					// equality.
					if (vSprite.getX() == (branchSprite[i]
							.getX() + branchSprite[i].getWidth() / 2 - 30)) 
							{
						
								branchSprite[i].setPosition(branchSprite[i].getX(),  1);
								// eagleSprite is indexed with the branch index, so it must be at
								// least as long as branchSprite.
								eagleSprite[i].stopAnimation();
								eagleAnimation();

								break;

					}
				}
				lionSprite.getY();
				lionSprite.getHeight();
				vSprite.getY();

				if (nests >= Utilities.eaglePowerLimit) {
					
				} else {
					
				}


		} else if ((vSprite.getTextureRegion() == obsReg) && temp == 1 && sTimer != null) {
			for (int j = 0; j < obsBreakSprite.length; j++) 
				{
				
				// The first idle break sprite is reused. If all are visible, the obstacle stays
				// visible and no sound plays.
				if (!obsBreakSprite[j].isVisible()) 
				{
					playSound(obsCrushingSound);
					
						obsBreakSprite[j]
								.setPosition(vSprite.getX(), vSprite.getY());
						
						vSprite.setVisible(false);
						obsBreakAnimation(j);
						
						break;
					}
				}
		} else if (vSprite.getTextureRegion() == pathObsReg && (!(sTimer != null || lionBlinkTime != 0))) {

			// A path obstacle kills only when the lion is left of it and not above its top. In
			// every other case the lion lands on it.
			if (lionSprite.getX() < vSprite.getX()
					&& !(lionSprite.getY() < vSprite.getY())) {
				Utilities.lionDeathPos = 2;
				if (tryAgainBool == false) {
					bgMusicStop();
					
					playSound(gameOverSound);
					downBool = true;
					setLionAction(downBool);
				}
				lionDeathSprite.setPosition(lionSprite.getX()+ Utilities.lionDeathX,
										vSprite.getY() + vSprite.getHeight()
										- lionDeathSprite.getHeight()+ Utilities.lionDeathY);

							} else {

			// Landing clears every swipe, motion and glide flag, so no earlier input carries over
			// onto the obstacle.
			swipeUp=false;
			swipeDown=false;
			swipeRight=false;
			upBool=false;
			downBool=false;
			gliding=false;
			obsTop = true;
							if (lionFlySprite != null
									&& lionFlySprite.isVisible()) {
								lionFlySprite.setVisible(false);
							}
							if (tryAgainBool == false
									&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
								lionSprite.setVisible(true);
							}

							lionSprite.setPosition(lionSprite.getX(),
												vSprite.getY()
														- lionSprite
															.getHeight());

						}
					} else if ((vSprite.getTextureRegion() == foodReg
							|| vSprite.getTextureRegion() == foodReg1
							|| vSprite.getTextureRegion() == foodReg2) && vSprite.isVisible()) 
					{
						// Hiding the food before the animation keeps this visibility-gated branch
						// from firing again on the next frame.
						vSprite.setVisible(false);
						coinCollectionAnimation(vSprite.getX(), vSprite.getY(),
								vSprite.getTextureRegion());
					} else if (vSprite.getTextureRegion() == obsReg && (!(sTimer != null || lionBlinkTime != 0))) 
					{
						// Standing on an obstacle needs only the lion's Y to be above the
						// obstacle's top. Death needs the lion's Y to be at most 20 above the
						// obstacle's bottom, and a status of 1.
						if (lionSprite.getY() < vSprite.getY()) {
							obsTop = true;
							gliding = false;
							if (lionFlySprite != null && lionFlySprite.isVisible()
									&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
								lionFlySprite.setVisible(false);
							}
							if (lionSprite.isAnimationRunning()) {
								lionSprite.stopAnimation();
							}
							if (tryAgainBool == false) {
								lionSprite.setVisible(true);
							}
							lionSprite.setCurrentTileIndex(0);
							lionSprite.setPosition(lionSprite.getX(),
									vSprite.getY() - lionSprite.getHeight());
						} else if (!(lionSprite.getY() > vSprite.getY() + vSprite.getHeight() - 20)
								&& temp == 1) {
							Utilities.lionDeathPos = 2;
							if (tryAgainBool == false) {
								
								playSound(gameOverSound);
								downBool = true;
								setLionAction(downBool);
							}
							lionDeathSprite.setPosition(lionSprite.getX() + Utilities.lionDeathX,
									vSprite.getY() + vSprite.getHeight()
									- lionDeathSprite.getHeight() + Utilities.lionDeathY);
						}
					} else if (vSprite.getTextureRegion() == flowerReg && sTimer == null) 
					{
						// Flowers are checked only against sTimer, so they still bounce the lion
						// while it blinks.
						if (lionSprite.getY() <= (vSprite.getY() - lionSprite
								.getHeight() / 2)) {
							obsTop = true;
							if (lionSprite.isAnimationRunning()) {
								lionSprite.stopAnimation();
							}
							makeLionVisible(0);
							if (tryAgainBool == false) {
								lionSprite.setVisible(true);
							} else {
								lionSprite.setVisible(false);
							}
							lionSprite.setPosition(lionSprite.getX(),
									vSprite.getY() - lionSprite.getHeight() + 30);
							playSound(mashroomRhinoJumpSound);
							moveUp();
							// If every flowerJumpSprites slot is busy, the flower stays visible
							// and flowerJump stays false, though the bounce already happened.
							for (int i = 0; i < flowerJumpSprites.length; i++) {
								if (!flowerJumpSprites[i].isVisible()) {
									flowerJumpSprites[i].setCurrentTileIndex(0);
									flowerJumpSprites[i].setVisible(true);
									flowerJumpSprites[i].setPosition(vSprite.getX(), vSprite.getY());
									flowerJumpSprites[i].animate(new long[] { 250, 250 }, 0, 1, 0,
											new AnimatedSprite.IAnimationListener() {
										@Override
										public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
										}
									});
									flowerJump = true;
									vSprite.setVisible(false);
									break;
								}
							}
						}
					} else if (vSprite.getTextureRegion() == cactusReg && (!(sTimer != null || lionBlinkTime != 0))) 
					{
						gliding = false;
						if (lionSprite.isAnimationRunning()) {
							lionSprite.stopAnimation();
						}
						if (tryAgainBool == false && lionFlySprite != null && lionFlySprite.isVisible()
								&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
							lionFlySprite.setVisible(false);
							lionSprite.setVisible(true);
						}
						lionSprite.setCurrentTileIndex(0);
						if (lionSprite.getY() < (vSprite.getY() - lionSprite
								.getHeight() / 2)) {
							obsTop = true;
							if (lionSprite.isAnimationRunning()) {
								lionSprite.stopAnimation();
							}
							lionSprite.setPosition(lionSprite.getX(),
									vSprite.getY() - lionSprite.getHeight() - 30);
							// The cactus is hidden and its sound plays only when a free
							// cactusPlantSprites slot exists.
							for (int i = 0; i < cactusPlantSprites.length; i++) {
								if (!cactusPlantSprites[i].isVisible()) {
									vSprite.setVisible(false);
									playSound(jumpCactusSound);
									cactusPlantSprites[i].setCurrentTileIndex(0);
									cactusPlantSprites[i].setVisible(true);
									cactusPlantSprites[i].setPosition(vSprite.getX(), vSprite.getY());
									cactusPlantSprites[i].animate(new long[] { 250, 250 }, 0, 1, 0,
											new AnimatedSprite.IAnimationListener() {
										@Override
										public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
										}
									});
									break;
								}
							}
						} else if (lionSprite.getY() > vSprite.getY() - 20 && temp == 1
								&& lionBlinkTime == 0 && sTimer == null) {
							// A cactus kills only when the lion's Y is more than 20 below the
							// cactus top. It also re-checks status 1 and the absence of immunity.
							Utilities.lionDeathPos = 2;
							if (tryAgainBool == false) {
								
								playSound(gameOverSound);
								downBool = true;
								setLionAction(downBool);
							}
							lionDeathSprite.setPosition(lionSprite.getX() + Utilities.lionDeathX,
									vSprite.getY() + vSprite.getHeight()
									- lionDeathSprite.getHeight() + Utilities.lionDeathY);
						}
					} else if ((vSprite.getTextureRegion() == hillReg
							|| vSprite.getTextureRegion() == hillFlipReg)
							&& lionBlinkTime == 0 && sTimer == null) 
														{
						// All swipe and movement flags are cleared on any hill contact, before the
						// outcome is decided.
						swipeUp = false;
						swipeDown = false;
						swipeRight = false;
						upBool = false;
						downBool = false;
						gliding = false;
				
						// For hillReg, death needs the lion's X past the hill's X. For
						// hillFlipReg, it must be past X + 100. Both cases also need the lion's Y
						// to be at or below the hill's top plus half the lion's height.
						if (lionSprite.getX() > vSprite.getX()
								&& !(lionSprite.getY() < vSprite.getY()
										+ lionSprite.getHeight() / 2)
								&& vSprite.getTextureRegion() == hillReg) {
							if (!(sTimer != null || lionBlinkTime != 0)) {
								Utilities.lionDeathPos = 2;
								if (tryAgainBool == false) {
									
									playSound(gameOverSound);
									downBool = true;
									setLionAction(downBool);
								}
								lionDeathSprite
										.setPosition(
														lionSprite
																.getX()+ Utilities.lionDeathX,
														vSprite.getY()
																+ vSprite
																.getHeight()
																- lionDeathSprite
																		.getHeight()
																+ Utilities.lionDeathY);
							}
						}
						else if (lionSprite.getX() > vSprite.getX()
								+ 100
								&& !(lionSprite.getY() < vSprite.getY()
										+ lionSprite.getHeight() / 2)
								&& vSprite.getTextureRegion() == hillFlipReg) {
							if (!(sTimer != null || lionBlinkTime != 0)) {
								Utilities.lionDeathPos = 2;
								if (tryAgainBool == false) {
									
									playSound(gameOverSound);
									downBool = true;
									setLionAction(downBool);
								}
								lionDeathSprite
										.setPosition(
														lionSprite
																.getX()+ Utilities.lionDeathX,
														vSprite.getY()
																+ vSprite
																.getHeight()
																- lionDeathSprite
																		.getHeight()+ Utilities.lionDeathY);
							}
						}
						
						 else if (!(lionSprite.getX() > vSprite.getX()
								+ 100)
								&& (lionSprite.getY() < (vSprite.getY()
										+ lionSprite.getHeight() / 2))
								&& vSprite.getTextureRegion() == hillFlipReg) 
								{
								obsTop = true;
													
								if (lionFlySprite != null
										&& lionFlySprite.isVisible()) 
								{
									lionFlySprite.setVisible(false);
								}
													
								if (tryAgainBool == false && !lionDeathSprite.isVisible()
										&& !lionDeathSprite1.isVisible()) 
								{
									lionSprite.setVisible(true);
								}

								lionSprite.setPosition(lionSprite.getX(),
										(vSprite.getY() + 10 - lionSprite
												.getHeight()));
								}
						else if ((lionSprite.getY() < (vSprite.getY()
										+ lionSprite.getHeight() / 2))
								&& vSprite.getTextureRegion() == hillReg) 
								{
										obsTop = true;
										gliding = false;
										if (lionFlySprite != null
												&& lionFlySprite.isVisible()) 
										{
											lionFlySprite.setVisible(false);
										}
													
										if (tryAgainBool == false && !lionDeathSprite.isVisible()
												&& !lionDeathSprite1.isVisible()) {
											lionSprite.setVisible(true);
										}
													
										// With status 1 the lion snaps 25 into the hill's top.
										// Otherwise it rises 1 pixel per call, so repeated contact
										// walks it up the slope.
										if (temp == 1) 
										{
											lionSprite.setPosition(
													lionSprite.getX(),
													(vSprite.getY()
															- lionSprite
																	.getHeight() + 25));
										} else 
										{
											
											lionSprite.setPosition(
													lionSprite.getX(),
													(lionSprite.getY()-1));

										}
								}
					} else if ((vSprite.getTextureRegion() == stoneReg) && temp == 1 && sTimer != null) 
							{
					
					gliding = false;
					if (lionSprite.isAnimationRunning()) {
						lionSprite.stopAnimation();
					}
					if (lionFlySprite != null && lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
						lionFlySprite.setVisible(false);
					}
					if (tryAgainBool == false) {
						lionSprite.setVisible(true);
					}
					lionSprite.setCurrentTileIndex(0);
					
					for (int j = 0; j < obsBreakSprite.length; j++) 
						{
						
						if (!obsBreakSprite[j].isVisible()) {
							obsBreakSprite[j]
									.setPosition(vSprite.getX(),
											vSprite.getY());
							vSprite.setVisible(false);
							obsBreakAnimation(j);
							
						}
					}
			} else if (vSprite.getTextureRegion() == stoneReg && (!(sTimer != null || lionBlinkTime != 0))) 
					{

				// A stone is stood on when the lion is above its top minus half the lion's height.
				// Otherwise, with status 1, the lion dies.
				if (lionSprite.getY() < (vSprite.getY() - lionSprite
						.getHeight() / 2)) {
					gliding = false;
					if (lionSprite.isAnimationRunning()) 
					{
						lionSprite.stopAnimation();
					}

					if (tryAgainBool == false && lionFlySprite != null
							&& lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) 
						{
						lionFlySprite.setVisible(false);
						lionSprite.setVisible(true);
					}

					lionSprite.setPosition(lionSprite.getX(),
							vSprite.getY() - lionSprite.getHeight());
				}  else if (temp == 1) {
					gliding = false;
					 if (lionFlySprite != null && lionFlySprite.isVisible()) 
					 {
						lionFlySprite.setVisible(false);
					}
					// The lion is pinned 20 above the stone top before the death sprite is placed.
					lionSprite.setPosition(lionSprite.getX(),
							vSprite.getY() - 20);
					Utilities.lionDeathPos = 2;
					if (tryAgainBool == false) {
						
						playSound(gameOverSound);
						downBool = true;
						setLionAction(downBool);
					}
					lionDeathSprite
							.setPosition(
											lionSprite
													.getX()+ Utilities.lionDeathX,
											vSprite.getY()
													+ vSprite
													.getHeight()
													- lionDeathSprite
															.getHeight()
													+ Utilities.lionDeathY);
				}

			} 
													 else if (vSprite.getTextureRegion() == landReg
										|| vSprite
												.getTextureRegion() == landReg1) 
															{
							// jump or glide collision check.
					
				if (!swipeRight){
					
				// A first landing needs temp == 1 and downBool, so the lion only snaps onto land
				// while it is falling. A rising lion passes through.
				if ((temp == 1) && downBool) {
						

					if (lionSprite.getY() < (vSprite.getY() - lionSprite
							.getHeight() / 2)) {
						swipeUp = false;
						swipeDown = false;
						gliding = false;
						flowerJump = false;
						if (lionFlySprite != null && lionFlySprite.isVisible()) {
							lionFlySprite.setVisible(false);
						}
						if (tryAgainBool == false && lionFlySprite != null
								&& !lionFlySprite.isVisible()
								&& !lionDeathSprite.isVisible()
								&& !lionDeathSprite1.isVisible()
								&& !lionJumpSprite.isVisible()) {
							lionSprite.setVisible(true);
						}
						if (vSprite.getTextureRegion() == landReg) 
						{
							// The snap offset depends on the region: +15 for landReg and +5 for
							// landReg1. For land at y 400 and a lion 80 high, the lion ends at y
							// 335 or 325.
							lionSprite.setPosition(lionSprite
									.getX(), vSprite
									.getY()
									- lionSprite
											.getHeight() + 15);
						} 
						else 
						{
							lionSprite.setPosition(lionSprite
									.getX(), vSprite
									.getY()
									- lionSprite
											.getHeight() + 5);

						}

						 // lionUpY records the height the lion last stood at after landing.
						 lionUpY = lionSprite
								.getY();

						onLand = true;
													
						// Setting the status to 2 makes later frames on this land piece skip this
						// first-landing branch (which needs downBool) and take the standing branch
						// below instead.
						elemStatus[statusCount][num] = 2;
					}
															
				} else if ((temp != 1 ) && temp == 2
						&& !swipeUp
						&& !swipeRight
						&& !swipeDown
						&& (lionSprite.getY() < (vSprite.getY() - lionSprite
								.getHeight() / 2))) 
				{
												
					// This is the standing branch for land already marked 2. It only runs with no
					// swipe flag set, so any swipe lets the lion leave the ground instead of being
					// snapped back each frame.
					swipeUp = false;
					swipeDown = false;
					gliding = false;
					flowerJump = false;
					if (lionFlySprite != null && lionFlySprite.isVisible()) 
					{
						lionFlySprite.setVisible(false);
					}
					if (!tryAgainBool && lionFlySprite != null
							&& !lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible()
							&& !lionDeathSprite1.isVisible()
							&& !lionJumpSprite.isVisible()) 
					{
						
						lionSprite.setVisible(true);
					}
					if (vSprite.getTextureRegion() == landReg) 
					{
						lionSprite.setPosition(lionSprite
								.getX(), vSprite
								.getY()
								- lionSprite.getHeight() + 15);
					} else 
					{
						lionSprite.setPosition(lionSprite
								.getX(), vSprite
								.getY()
								- lionSprite.getHeight() + 5);

					}

					 lionUpY = lionSprite
							.getY();

													
					onLand = true;
				}
						}
				} 
				
		}
	
}
