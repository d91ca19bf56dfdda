package com.dordero.mobi2fun.lionkingdom;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Toast;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.Timer;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Single activity that switches the engine between its scenes on the back key and routes scene
 * touches, keyed on which scene is current.
 */
public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {
	public static int score = 0;
	int tutExerNo, showExer;
	SharedPreferences myPrefs;

	private Scene menuScene, gameScene, shopScene, helpScene, aboutScene,
			skyGameScene, moreCoinsScene;
	private Scene leaderBoardScene;
	ChangeableText startGameText, waitingText;
	ChangeableText instructionText;

	private boolean bsuspend, tryAgainBool;
	private boolean swipeUp;
	boolean menuShopBool;
	private int levelNo;
	private boolean swipeDown;
	private boolean swipeRight, upBool, downBool, obsTop, obsLanded;
	private boolean landed;

	AnimatedSprite fingerSprite, fingerHoldSprite, inactiveTickMarks;
	private AnimatedSprite gorillaSprite;
	AnimatedSprite pigSprite1;
	
	AnimatedSprite lionFlySprite;
	private AnimatedSprite lionDeathSprite, lionDeathSprite1;
	PixelPerfectAnimatedSprite lionSprite;
	private AnimatedSprite[] groundBG;
	int tutExerNOTicks;
	int tutScreenNo;
	int tutCoins;
	int tutScore;
	private AnimatedSprite powDashFillSprite;
	int tutExerTotTicks;

	float x1, y1, x2, y2, y3, x4, y4;
	float dx, dy;

	private int collectedFruits, powerDashWidth;
	private boolean powerDashBool, flowerJump, gliding;
	private boolean skyGamePause;
	
	boolean nestJump, arrowBool;
	boolean tutorialBool, tutGlideBool, tutGamePause, gameStartBool, treeMoved;
	AnimatedSprite tutLionSprite, tutcryingGorilla;
	AnimatedSprite[] tutGorillaKids, tutTickMarks;
	float startGameScale;

	private Music menuMusic, bgMusic;
	private Sound lionRunMusic, surfingMusic, rhinoMusic, rhinoFootStepMusic,
			eagleMusic, glideMusic, gorillaSound;

	private boolean onLand, leaderBool, soundBool;
	boolean fromNoAds;

	private int backVal;
	private int gameTime;

	Timer sTimer;
	float fingerX, fingerY;
	private int sRightItn;

	Rectangle shopRect;

	PixelPerfectAnimatedSprite skyCharSprite = null;
	String eagleMovement;
	boolean startSkyGame;

	AnimatedSprite lbBackSprite;

	AnimatedSprite skyTapSprite;

	private ChangeableText skyTapText;
	int powerDashTime;
	private Music skyBgMusic;

	boolean skyTapBool;

	PixelPerfectTiledTextureRegion lionReg, landReg;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mEngine.getScene() == helpScene
					|| mEngine.getScene() == aboutScene
					|| mEngine.getScene() == shopScene) {
				backVal = 0;
				menuIconVisible(false);
				mEngine.setScene(menuScene);
				bgMusicStop();
				bgMusicPlay();

			} else if (mEngine.getScene() == gameScene) {
				backVal = 0;
				// One press pauses play, the next resumes it, and after a game over the press goes
				// to the menu.
				if (!bsuspend && !tryAgainBool) {
					displayAds();
					bsuspend = true;
					gamePause();
				} else if (bsuspend) {
					removePauseScreen();
					if (skyGamePause) {
						skyGamePause = false;
						bgMusicStop();
						mEngine.setScene(skyGameScene);
					}

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							loadInterstitial();
						}
					});

				} else if (tryAgainBool) {
					removePauseScreen();
					menuIconVisible(false);
					mEngine.setScene(menuScene);
					bgMusicStop();
					bgMusicPlay();
				}
			} else if (mEngine.getScene() == skyGameScene) {
				backVal = 0;
				// Set before the branch so the resume branch below always sees it true and clears
				// it.
				skyGamePause = true;
				if (!bsuspend && !tryAgainBool) {
					bsuspend = true;
					skyGamePause();
				} else if (bsuspend) {
					removeSkyPauseScreen();
					if (skyGamePause) {
						skyGamePause = false;
					}
				} else if (tryAgainBool) {
					removeSkyPauseScreen();
					menuIconVisible(false);
					mEngine.setScene(menuScene);
					bgMusicStop();
					bgMusicPlay();
				}
			} else if (mEngine.getScene() == menuScene) {
				// backVal counts back presses on the menu. The first press shows a toast and the
				// second finishes the activity. Every other scene's branch resets it to 0, so the
				// two presses must come one after the other on the menu.
				backVal++;
				if (backVal == 1) {
					Toast.makeText(GameActivity.this, Utilities.backAlert_Text,
							Toast.LENGTH_SHORT).show();
				}
				if (backVal == 2) {
					finish();
				}
			} else if (mEngine.getScene() == leaderBoardScene) {
				// Back is ignored while waitingText is showing. It is made visible again at the
				// end so the next leaderboard visit starts in the waiting state.
				if (waitingText != null && !waitingText.isVisible()) {
					backVal = 0;
					// leaderBool is set during the teardown and cleared before this block ends.
					if (!leaderBool) {
						lbBackSprite.setCurrentTileIndex(0);

						leaderBool = true;

						timerCancel();

						System.gc();
						
						leaderBoardScene.setVisible(false);

						if (Utilities.submitActivityBool) {
							removePauseScreen();
						}
						bsuspend = false;
						leaderBool = false;
						Utilities.submitActivityBool = false;
						menuShopBool = false;
						menuIconVisible(false);
						menuScene.setVisible(true);
						
						mEngine.setScene(menuScene);
						bgMusicStop();
						bgMusicPlay();

						gameTime = 0;

						waitingText.setVisible(true);
					}

				}

			} else if (mEngine.getScene() == shopScene) {
				backVal = 0;
				if (shopRect != null) {
					if (shopRect.isVisible()) {
						showShopItems(false);
					}
				}
				if (backVal == 2) {
					menuIconVisible(false);
					mEngine.setScene(menuScene);
					bgMusicStop();
					bgMusicPlay();
				}
			} else if (mEngine.getScene() == moreCoinsScene) {
				backVal = 0;
				if (fromNoAds) {
					fromNoAds = false;
					menuShopBool = false;
					menuIconVisible(false);
					mEngine.setScene(menuScene);
					bgMusicStop();
					bgMusicPlay();
				} else {
					bgMusicStop();
					menuShopBool = true;
					resetShopScene();
					mEngine.setScene(shopScene);

				}
			}

		}
		return false;
	}

	private void bgMusicStop() {

		if (bgMusic != null) {
			if (bgMusic.isPlaying()) {
				bgMusic.pause();
			}
		}

		if (menuMusic != null) {
			if (menuMusic.isPlaying()) {
				menuMusic.pause();
			}
		}
		// Sounds have no playing state here, so volume is the flag. Above soundEnableVol counts as
		// active, and soundOffVol marks it stopped, so the check skips it next time.
		if (lionRunMusic != null) {
			if (lionRunMusic.getVolume() > Utilities.soundEnableVol) {

				lionRunMusic.pause();
				lionRunMusic.setVolume(Utilities.soundOffVol);
			}
		}
		if (surfingMusic != null) {
			if (surfingMusic.getVolume() > Utilities.soundEnableVol) {
				surfingMusic.setVolume(Utilities.soundOffVol);
				surfingMusic.pause();
			}
		}
		if (skyBgMusic != null) {
			if (skyBgMusic.isPlaying()) {
				skyBgMusic.pause();
			}
		}
		if (rhinoMusic != null) {
			if (rhinoMusic.getVolume() > Utilities.soundEnableVol) {
				rhinoMusic.setVolume(Utilities.soundOffVol);
				rhinoMusic.pause();
			}
		}
		if (rhinoFootStepMusic != null) {
			if (rhinoFootStepMusic.getVolume() > Utilities.soundEnableVol) {
				rhinoFootStepMusic.setVolume(Utilities.soundOffVol);
				rhinoFootStepMusic.pause();
			}

		}
		if (eagleMusic != null) {
			// The eagle sound uses a threshold 3 lower than the others.
			if (eagleMusic.getVolume() > (Utilities.soundEnableVol - 3f)) {
				eagleMusic.setVolume(Utilities.soundOffVol);
				eagleMusic.pause();
			}
		}
		if (glideMusic != null) {
			if (glideMusic.getVolume() > Utilities.soundEnableVol) {
				glideMusic.setVolume(Utilities.soundOffVol);
				glideMusic.pause();
			}
		}
	}

	private void playSound(Sound playSnd) {
		// Nothing plays when sound is turned off, and a null sound is skipped.
		if (playSnd != null) {
			if (soundBool) {
				playSnd.play();
			}

		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float pTouchAreaX, pTouchAreaY;
		pTouchAreaX = pSceneTouchEvent.getX();
		pTouchAreaY = pSceneTouchEvent.getY();
		if (mEngine.getScene() == skyGameScene && startSkyGame) {

			if (!bsuspend) {
				switch (pSceneTouchEvent.getAction()) {
				// Each press lifts the character 100 up, but only while its Y is above 360.
				case TouchEvent.ACTION_DOWN:
					eagleMovement = "up";
					if (skyCharSprite.getY() > 360f) {
						skyCharSprite.setPosition(skyCharSprite.getX(),
								skyCharSprite.getY() - 100f);
					}
					break;
				case TouchEvent.ACTION_MOVE:
				case 7: // hover move
					break;
				// Any action other than down or move, such as up or cancel, switches the movement
				// back to down.
				default:
					if (eagleMovement.equals("up")) {
						eagleMovement = "down";
					}
					break;
				}
				// The tap hint is hidden on the first upward press only. The "tapFly" flag is
				// stored so the choice outlives this session.
				if (!skyTapBool) {
					if (eagleMovement.equals("up")) {
						skyTapText.setVisible(false);
						skyTapSprite.setVisible(false);

						skyTapBool = true;
						myPrefs = getSharedPreferences("lioncub",
								Context.MODE_WORLD_WRITEABLE);

						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.remove("tapFly");
						prefsEditor.putString("tapFly", "1");
						prefsEditor.commit();
					}
				}
			}

		} else if (mEngine.getScene() == gameScene && gameStartBool) {
			// No new gesture is read while a swipe is still running, the game is paused or over,
			// or a flower jump is in progress.
			if (!swipeUp && !swipeDown && !swipeRight && !bsuspend
					&& !tryAgainBool && !flowerJump) {
				if (lionSprite != null && pigSprite1 != null) {
					if (pigSprite1.isVisible() == false) {
						switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							tutGlideBool = false;
							swipeUp = false;
							landed = false;
							// While tutorialBool is false, gliding is only allowed from exercise 5
							// onward.
							if (!tutorialBool) {
								if (tutExerNo > 4) {
									gliding = true;
								}
							} else {
								gliding = true;
							}
							if (onLand || obsLanded || obsTop) {
								landed = true;
							}
							if (lionSprite != null){
								y3 = lionSprite.getY();
								
							}
							if (upBool == false) {
								// In exercise 2 a tap lifts only while showExer is 0. Exercise 6
								// lifts only in its two scripted states.
								if (!tutorialBool) {
									if (tutExerNo == 2) {
										if (showExer > 0) {
										} else {
											moveUp();
										}
									}else if(tutExerNo==6){
										if(!nestJump && showExer>0 && !arrowBool){
											showExer = 0;
											nestJump = true;
											tutGamePause  = false;
											moveUp();
										}else if(arrowBool &&  showExer==2 && nestJump){
											arrowBool = false;
											tutGamePause  = false;
											showExer = 0;
											moveUp();

										}

									}else {
										moveUp();
									}
								} else {
									moveUp();
								}

							}
							obsTop = false;
							obsLanded = false;
							if (!tutorialBool) {
								if (tutExerNo == 3) {
									// Exercise 3 counts one tick per touch while its instruction
									// shows, up to tutExerTotTicks (3).
									if (showExer == 2 && tutExerNOTicks < tutExerTotTicks && instructionText.isVisible()) {
										tutExerNOTicks++;
									}
								}
							}
							// swipeRight is always false here because of the guard above. DOWN
							// therefore always returns here, and swipes are only judged on MOVE.
							if (!swipeRight) {
								swipeRight = false;
								x1 = pTouchAreaX;
								y1 = pTouchAreaY;
								// x4/y4 equal to the touch start marks the gesture as not yet
								// used. When a swipe fires they are overwritten with the lion
								// position, so later MOVE events of the same drag are ignored.
								x4 = x1;
								y4 = y1;
								return true;
							}
							break;

						case TouchEvent.ACTION_UP:
							gliding = false;
							if(lionFlySprite!=null && lionDeathSprite!=null){
								if(lionDeathSprite.isVisible()==false && lionDeathSprite1.isVisible()==false){
									if(lionFlySprite.isVisible())
										lionFlySprite.setVisible(false);
									if(tryAgainBool==false){
										lionSprite.setVisible(true);
									}
								}
							}
							return true;

						case TouchEvent.ACTION_MOVE:
							break;

						default:
							return true;
						}

						x2 = pTouchAreaX;
						y2 = pTouchAreaY;
						dx = x1 - x2;
						dy = y1 - y2;

						// A mostly vertical drag of at least 50 counts as up or down. A mostly
						// horizontal drag needs more than 100 to the right.
						if (Math.abs(dx) <= Math.abs(dy)) {
							if (x4 == x1 && y4 == y1) {

								if (y1 >= (y2 + 50f)) {
									if (gliding) {
										gliding = false;
										swipeUp = true;

										y4 = lionSprite.getY();
										x4 = lionSprite.getX();
										moveUp();
									}

								}
								if (y1 <= (y2 - 50f)) {
									if (lionSprite != null) {
										if (gliding || !tutorialBool) {
											if (!swipeDown) {
												if(tutorialBool || (!tutorialBool && tutExerNo>=4 && showExer==2)){
												gliding = false;
												upBool = false;
												if (landed) {
													if (!nestJump || tutorialBool) {

														onLand = false;
														landed = false;
														// The drop target is the touch-down Y plus the
														// platform height plus half the lion. For example,
														// y3=200 with platform 40 and lion 80 gives 280.
														// With the ground at 300 that is past 300-40=260, so
														// the lion is placed at 300-80+5=225, 5 into the
														// ground.
														float lionDownY = y3
																+ landReg.getHeight()
																+ (lionReg
																		.getHeight() / 2);
														if (lionDownY > (groundBG[0]
																.getY() - (lionReg
																.getHeight() / 2))) {
															lionSprite
																	.setPosition(
																			lionSprite
																					.getX(),
																			groundBG[0]
																					.getY()
																					- lionSprite
																							.getHeight()
																					+ 5);
														} else {

															lionSprite
																	.setPosition(
																			lionSprite
																					.getX(),
																			lionDownY);
														}
														if (tutExerNo == 4) {
															if (showExer == 2) {
																tutExerNOTicks++;
															}
														}

													}

												}
												y4 = lionSprite.getY();
												x4 = lionSprite.getX();
											}
											}
										}
									}
								}
							}
						} else {

							if (x4 == x1 && y4 == y1) {

								if (x2 > (x1 + 100f)) {
									if (!swipeRight && !swipeUp && !swipeDown) {
										// A power dash needs the bar full (powerDashBool) and no
										// swipe timer already running.
										if (sTimer == null) {
											if (powerDashBool) {
												if (lionSprite != null) {
													if (gliding
															|| !tutorialBool) {

														if ((!tutorialBool
																&& !nestJump
																&& showExer == 2 && tutGamePause) || tutorialBool) {

															gliding = false;
															lionSprite.setPosition(
																	lionSprite
																			.getX(),
																	y3);
															upBool = false;
															downBool = true;

															swipeRight = true;
															// sRightItn keeps the score at the start of the
															// dash. The dash ends at that score plus
															// powerDashDistance, or the tutorial score during
															// the tutorial.
															sRightItn = score;
															powerDashTime = 10;
															Utilities.swipeMovement = score
																	+ Utilities.powerDashDistance;

															if (!tutorialBool) {
																Utilities.swipeMovement = tutScore
																		+ Utilities.powerDashDistance;
															}
															swipeTimerCancel();
															swipeTimerStart();

															powerDashBool = false;
															// Spending the dash empties the fruit count and
															// resets the bar width.
															collectedFruits = 0;
															powDashFillSprite
																	.setWidth(powerDashWidth);
															updatePowerDash();
														}
													}

												}
											}
											printMessage("swipeRight");
										}
									}
								}
							}

						}
					}
				}
			}
		}

		return true;
	}
	
	/**
	 * Resets all tutorial state and replays the intro. Touches on the game scene stay ignored
	 * until the intro chain sets gameStartBool.
	 */
	public void initTutorial() {
		startGameScale = 0;
		levelNo = 0;
		tutExerNo = 1;
		showExer = 0;
		tutExerNOTicks = 0;
		tutExerTotTicks = 3;
		tutScreenNo = 3;
		tutScore = 0;
		tutCoins = 0;
		nestJump = false;
		arrowBool = false;
		// The finger hint starts just left of the tick marks. fingerX/fingerY keep that spot.
		fingerSprite.setPosition(inactiveTickMarks.getX() - fingerSprite.getWidth(), inactiveTickMarks.getY());
		fingerHoldSprite.setPosition(inactiveTickMarks.getX()
				- fingerHoldSprite.getWidth(), inactiveTickMarks.getY());
		fingerX = inactiveTickMarks.getX() - fingerSprite.getWidth();
		fingerY = inactiveTickMarks.getY();
		tutGlideBool = false;
		gameStartBool = false;
		tutGamePause = false;
		 treeMoved = false;

		tutGorillaKids[0].setPosition(260, 230);
		// Ground sprites are placed at ground Y minus their height plus 5 so they sit slightly
		// into the ground. The crying gorilla sits 20 into it.
		tutGorillaKids[1].setPosition(100, groundBG[0].getY()
				- tutGorillaKids[1].getHeight() + 5);
		tutGorillaKids[2].setPosition(500,
				 groundBG[0].getY()
				- tutGorillaKids[2].getHeight() + 5);
		
		if(tutcryingGorilla.isAnimationRunning()){
			tutcryingGorilla.stopAnimation();
		}
		if(tutLionSprite.isAnimationRunning()){
			tutLionSprite.stopAnimation();
		}
		tutLionSprite.setPosition(
				 360 - (tutLionSprite.getWidth()/4) - 30,
				 groundBG[0].getY()
				- tutLionSprite.getHeight() + 5);
		tutcryingGorilla.setPosition(
				 360 - tutcryingGorilla.getWidth(),
				 groundBG[0].getY()
				- tutcryingGorilla.getHeight() + 20);

		// The crying gorilla plays frames 0-9 (10 x 120 ms = 1200 ms), then loops frames 6-9 with
		// no end.
		tutcryingGorilla
				.animate(new long[] { 120, 120, 120, 120, 120, 120, 120, 120, 120, 120 }, 0, 9, 0,
						new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationEnd(
									AnimatedSprite pAnimatedSprite) {
								tutcryingGorilla
										.animate(
												new long[] { 120, 120, 120, 120 },
												6, 9, -1, new AnimatedSprite.IAnimationListener() {
													@Override
													public void onAnimationEnd(
															AnimatedSprite pAnimatedSprite) {

													}
												});
							}
						});
		tutLionSprite.setCurrentTileIndex(0);
		// The lion intro runs frames 0-6 (4x180 + 3x160 = 1200 ms), then 0-3 (720 ms). Only then
		// does play begin.
		tutLionSprite
				.animate(new long[] { 180, 180, 180, 180, 160, 160, 160 }, 0,
						6, 0, new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationEnd(
									AnimatedSprite pAnimatedSprite) {
								tutLionSprite.animate(new long[] { 180, 180,
										180, 180 }, 0, 3, 0,
										new AnimatedSprite.IAnimationListener() {
											@Override
											public void onAnimationEnd(
													AnimatedSprite pAnimatedSprite) {
												gorillaSprite.setVisible(true);
												// The gorilla re-enters half off the left edge,
												// keeping its Y.
												gorillaSprite
														.setPosition(0 - gorillaSprite.getWidth()/2, gorillaSprite.getY());
												playSound(gorillaSound);
												

												pAnimatedSprite
														.setVisible(false);
												// The playable lion stays hidden if a game-over
												// screen is up.
												if (!tryAgainBool) {
													lionSprite
															.setVisible(true);
												}
												gameStartBool = true;

											}
										});
							}
						});
		tutGorillaKids[0].animate(130);
		tutGorillaKids[1].animate(120);
		tutGorillaKids[2].animate(130);
		tutLionSprite.setVisible(true);
		tutcryingGorilla.setVisible(true);
		for (int j = 0; j < tutGorillaKids.length; j++) {
			tutGorillaKids[j].setVisible(true);
		}
		fingerSprite.setVisible(false);
		fingerHoldSprite.setVisible(false);
		instructionText.setVisible(false);
		inactiveTickMarks.setVisible(false);
		for (int i = 0; i < tutTickMarks.length; i++) {
			tutTickMarks[i].setVisible(false);
		}
		// The ready text is set now but shown later, once the start sequence makes it visible.
		startGameText.setText(Utilities.readyText);
		startGameText.setVisible(false);

	}

}
