package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener,SDKCallbackListener{
	public static int score=0;
	private Scene gameScene;
	private Scene skyGameScene;
	private Scene menuScene;
	private ChangeableText scoreText;
	ChangeableText instructionText,startGameText;
	public List<TiledTextureRegion> listTR;
	private AnimatedSprite[] groundBG;
	private AnimatedSprite[] branchSprite;
	private AnimatedSprite[] eagleSprite;
	private AnimatedSprite[] obsBreakSprite;
	private AnimatedSprite[] woodBreakSprite;
	AnimatedSprite pigSprite;
	private AnimatedSprite lionDeathSprite1,lionDeathSprite,shopOk,shopPopup,shopPopupClose,nestFillSprite, nestFillSprite1, shopPopUpInapp,nestfallingSprite, powDashBgSprite, powDashFillSprite;
	private AnimatedSprite gorillaSprite, swingSprite;
	AnimatedSprite lionAlertSprite,lionFlySprite;
	private ChangeableText shopInfoText, shopTotCoinsText,shopTotDiamondsText;
	private boolean gliding;
	PixelPerfectAnimatedSprite lionSprite,lionJumpSprite,lionRectangleClone ;
	Rectangle shopRect;
	private int enemyAttackDistance, lionAnimateSpeed,lionJumpSpeed,lionSwingSpeed,lionBlinkTime;
	private float lionUpY,totWidth;
	private int scoreIncrement;
	float moveBgInt=0,startGameScale,bestScoreGameScale;
	private boolean bsuspend,tryAgainBool,musicBool,upBool,downBool,obsLanded,onLand,powerDashBool,swipeRight,obsTop, swipeUp,skyGameBool;
	boolean startSkyGame;
	private boolean swipeDown;
	private int collectedFruits,totalDiamonds,nests,entNum;
	int tutCoins,tutScore,tutScreenNo,tutExerNo,tutExerNOTicks;
	private Music bgMusic, skyBgMusic, menuMusic;
	private Sound lionRunMusic;
	private Sound gameOverSound, lionJumpSound, monkeyTileSound, obsCrushingSound;
	private int coins;
	int showExer;
	private float downInt=0;
	boolean tutGamePause=false;
	boolean tutorialBool;
	private void checkEnemyPos() {
		// Once score passes the last attack mark by gorillaHideDistance, the mark moves to the
		// current score and the gorilla moves 30 px left.
		if (score > enemyAttackDistance+Utilities.gorillaHideDistance) {
			enemyAttackDistance = score;
			gorillaSprite.setPosition(gorillaSprite.getX()-30, gorillaSprite.getY());
		}
		if (gorillaSprite != null && lionSprite != null) {
			// Collision counts only while the lion is within 20 px of standing height on the first
			// ground tile.
			if(lionSprite.getY()>groundBG[0].getY()-lionSprite.getHeight()-20 && gorillaSprite.collidesWith(lionRectangleClone)) {
				downInt=7.0f;
				if(swipeUp)
					swipeUp=false;
				if(swipeDown)
					swipeDown=false;
				if(gliding)
					gliding=false;
				if(!downBool){
					downBool=true;
				}
				if(lionFlySprite!=null && lionFlySprite.isVisible() && !lionDeathSprite.isVisible()&&!lionDeathSprite1.isVisible()){
					makeLionVisible(0);
				}
				Utilities.lionDeathPos=1;
				// tryAgainBool keeps the game-over sound and setLionAction to the first hit.
				if(!tryAgainBool) {
					playSound(gameOverSound);
					downBool=true;
					setLionAction(downBool);
				}
				// Puts the death sprite 10 px right of the lion, with its base on the gorilla's
				// base plus lionDeathY.
				lionDeathSprite.setPosition(lionSprite.getX() + 10, gorillaSprite.getY() + gorillaSprite.getHeight()-lionSprite.getHeight() + Utilities.lionDeathY);
			}
		}
	}

	private void updateScore() {
		if (swingSprite.isVisible()) {
			lionSprite.setVisible(false);
			lionSprite.setPosition(lionSprite.getX(), 30);
			lionRectangleClone.setPosition(lionSprite.getX()+60, lionSprite.getY()+40);
		}
		// With tutorialBool true the real score and speed-ups advance; otherwise only tutScore
		// counts.
		if(tutorialBool) {
			scoreIncrement++;
			// Score rises on every second call. Example: 4000 calls give a score of 2000.
			if (scoreIncrement % 2 == 0) {
				score++;
				String scoreInMeters = Integer.toString(score);
				scoreText.setText(" : " + scoreInMeters);
			}

			// This check runs on every call, while score rises only on even calls, so each
			// multiple of 2000 holds for two calls and adds 0.5 twice. From 0, moveBgInt reaches
			// 10 after ten thresholds (score 20000).
			if (score != 0 && score % 2000 == 0 && moveBgInt < 10) {
				moveBgInt += 0.5f;
				startGameText.setVisible(true);
				startGameText.setText(Utilities.speedUpText);
				if (bestScoreGameScale < 0.1f) {
					startGameText.setPosition(360.0f - startGameText.getWidth() / 2, 240.0f - startGameText.getHeight() / 2);
				} else {
					startGameText.setPosition(360.0f - startGameText.getWidth() / 2, 240.0f - startGameText.getHeight() / 2 - 50);
				}
				startGameScale = 0;
				startGameText.setScale(startGameScale);
			}
		}else{
			scoreIncrement++;
			if (scoreIncrement % 2 == 0) {
				tutScore++;
			}
		}
	}
	private void updatePowerDash() {
		if(collectedFruits <= Utilities.powDashFruitCnt){

			if(powDashFillSprite.isAnimationRunning()){
				powDashFillSprite.stopAnimation();
				powDashFillSprite.setCurrentTileIndex(0);
			}
			// Fill grows linearly with fruit. Example: totWidth 200 and powDashFruitCnt 10 give 60
			// px at 3 fruits.
			float fillWidth = (totWidth/Utilities.powDashFruitCnt)* collectedFruits;
			powDashFillSprite.setWidth(fillWidth);

			if(fillWidth > (totWidth/2))
				powDashFillSprite.setPosition(powDashBgSprite.getX()-2, powDashFillSprite.getY());
			else if(fillWidth > (totWidth/4))
				powDashFillSprite.setPosition(powDashBgSprite.getX()+4, powDashFillSprite.getY());
			else
				powDashFillSprite.setPosition(powDashBgSprite.getX()+10, powDashFillSprite.getY());
		}
		// At exactly powDashFruitCnt both blocks run; this one sets the final position and starts
		// the looping full-bar animation.
		if(collectedFruits >= Utilities.powDashFruitCnt) {
			powerDashBool = true;
			powDashFillSprite.setPosition(powDashBgSprite.getX()-2, powDashFillSprite.getY());
			if(!powDashFillSprite.isAnimationRunning())
				powDashFillSprite.animate(200L);
		}
	}

	private void updateNestBar() {
		if(nests<Utilities.eaglePowerLimit){
			nestFillSprite.setCurrentTileIndex(0);
			// Example: texture height 100, eaglePowerLimit 5, 2 nests give height 40, ratio 0.4
			// and scaleX 1.0.
			float fillHeight= (listTR.get(53).getHeight()/Utilities.eaglePowerLimit)*nests;
			nestFillSprite1.setHeight(fillHeight);
			float scaleS=fillHeight/listTR.get(53).getHeight();
			if(scaleS<0.1f){
				scaleS= 0.50f;
			}else if(scaleS<0.3f){
				scaleS= 0.8f;
			}else
				scaleS= 1.0f;

			nestFillSprite1.setScaleX(scaleS);
			nestFillSprite1.setRotation(180);

		}else{
			// At or above the limit the partial fill is hidden and tile 1 of nestFillSprite is
			// shown.
			nestFillSprite1.setHeight(0);
			nestFillSprite.setCurrentTileIndex(1);
		}
	}

	private void printEntityNumber() {
		entNum++;
	}

	private void printMessage(String s) {
	}

	/**
	 * Branch order matters. A running lion on land jumps first, then one on an obstacle, then one
	 * still rising, then one on an obstacle top. lionUpY records the take-off height.
	 */
	private void moveUp() {
		if ((!bsuspend) && (!tryAgainBool) && !swipeRight && !swipeDown && lionSprite!=null && (lionSprite.isVisible() || lionBlinkTime > 0)) {
			if(lionSprite.isAnimationRunning() && onLand){
				upBool = true;
				downBool = false;
				onLand = false;
				lionUpY = lionSprite.getY();
				lionSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 20.0f);
				lionJumpAnimation();
			} else if(obsLanded){
				upBool = true;
				downBool = false;
				onLand = false;
				obsTop = false;
				lionUpY = lionSprite.getY();
				lionSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 20.0f);
				lionJumpAnimation();
			} else if(!downBool && !obsLanded){
				lionUpY = lionSprite.getY();
				if (lionSprite.isAnimationRunning()) {
					lionSprite.stopAnimation();
					lionSprite.setCurrentTileIndex(0);
				}
				lionSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 20.0f);
				upBool = true;
				obsTop = false;
				lionJumpAnimation();
			}else if(obsTop) {
				lionUpY = lionSprite.getY();
				if (lionSprite.isAnimationRunning()) {
					lionSprite.stopAnimation();
					lionSprite.setCurrentTileIndex(0);
				}
				// Lifts the lion by 20 px only if it was already rising.
				if(upBool)
					lionSprite.setPosition(lionSprite.getX(), lionSprite.getY() - 20.0f);
				upBool = true;
				obsTop = false;
				lionJumpAnimation();
			}
		}
	}

	/**
	 * Hides every lion sprite, then shows the one for _Nstate 0 to 5. Any other value leaves all
	 * hidden, and state 1 shows nothing while lionFlySprite is null.
	 */
	private void makeLionVisible(int _Nstate) {
		lionSprite.setVisible(false);
		if(lionFlySprite!=null)
			lionFlySprite.setVisible(false);
		lionDeathSprite.setVisible(false);
		lionDeathSprite1.setVisible(false);
		lionAlertSprite.setVisible(false);
		lionJumpSprite.setVisible(false);
		swingSprite.setVisible(false);

		if (_Nstate == 0){
			lionSprite.setVisible(true);
		}else if (_Nstate == 1){
			if(lionFlySprite!=null)
				lionFlySprite.setVisible(true);
		} else if (_Nstate == 2){
			lionDeathSprite.setVisible(true);
		}else if (_Nstate == 3){
			lionJumpSprite.setVisible(true);
		} else if (_Nstate ==4) {
			swingSprite.setVisible(true);
		} else if (_Nstate ==5) {
			lionDeathSprite1.setVisible(true);
		}
	}

	private void showShopItems(boolean sBool) {
		if(shopRect!=null){
			shopRect.setVisible(sBool);
		}
		if (shopPopup!=null)
			shopPopup.setVisible(sBool);
		if (shopInfoText!=null)
			shopInfoText.setVisible(sBool);
		if(shopPopupClose!=null)
			shopPopupClose.setVisible(sBool);
		if(shopOk!=null){
			shopOk.setVisible(sBool);
		}
		// With the confirm message, OK and Close sit side by side at the popup's bottom. Otherwise
		// the in-app popup shows, OK stays hidden and Close moves to the popup's top-right corner.
		if(shopInfoText!=null && shopInfoText.getText().equals(Utilities.confirmMsg)){
			shopOk.setPosition(360.0f-shopOk.getWidth()/2-30,shopPopup.getY()+shopPopup.getHeight()-shopOk.getHeight()-20);
			shopPopupClose.setPosition(shopPopupClose.getWidth()/2+360.0f-20,shopPopup.getY()+shopPopup.getHeight()-shopOk.getHeight()-23);
		}else if(shopOk!=null && shopPopupClose!=null&&shopPopUpInapp!=null) {
			shopPopUpInapp.setVisible(sBool);
			shopOk.setVisible(false);
		    shopPopupClose.setPosition(shopPopup.getX()+shopPopup.getWidth()-shopPopupClose.getWidth()/1.5f,shopPopup.getY()-shopPopupClose.getHeight()/2);
		}
		// Totals are rewritten on every call, so the shop shows current coins and diamonds even
		// when hiding.
		if(shopTotCoinsText!=null && shopTotDiamondsText!=null){
			shopTotCoinsText.setText(coins + "");
			shopTotDiamondsText.setText(totalDiamonds + "");
		}
	}

	private void woodBreakAnimation(final float x, final float y) {
		// There is no break, so every hidden sprite starts at (x, y) and the crush sound plays
		// once per sprite.
		for(int i=0;i<woodBreakSprite.length;i++) {
			if(woodBreakSprite[i]!=null && !woodBreakSprite[i].isVisible()) {
				playSound(obsCrushingSound);

				woodBreakSprite[i].setVisible(true);
				woodBreakSprite[i].setCurrentTileIndex(0);
				woodBreakSprite[i].setPosition(x,y);
				// One duration per frame: tiles 0 to 5 are six frames, and loop count 0 plays them
				// once.
				woodBreakSprite[i].animate(
						new long[]{Utilities.woodAnimSpeed, Utilities.woodAnimSpeed, Utilities.woodAnimSpeed,
								Utilities.woodAnimSpeed, Utilities.woodAnimSpeed, Utilities.woodAnimSpeed },
						0, 5, 0, new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
								pAnimatedSprite.setVisible(false);
								if (!pAnimatedSprite.isVisible())
									pAnimatedSprite.stopAnimation();
							}
						});
			}
		}
	}

	private void obsBreakAnimation(final int index) {
		obsBreakSprite[index].setVisible(true);
		obsBreakSprite[index].animate(
				new long[]{Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed,
						Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed },
				0, 5, 0, new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						pAnimatedSprite.setVisible(false);
						if(!pAnimatedSprite.isVisible())
							pAnimatedSprite.stopAnimation();
					}
				});
	}

	private void nestBreakingAnimation() {
		nestfallingSprite.setVisible(true);
		nestfallingSprite.animate(
				new long[]{Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed,
						Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed},
				0, 7, 0, new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						pAnimatedSprite.setVisible(false);
						if(!pAnimatedSprite.isVisible())
							pAnimatedSprite.stopAnimation();

						// Only a full nest bar leads to the sky game; the bar is emptied before
						// the scene changes.
						if(nests>=Utilities.eaglePowerLimit) {
							if(!tutorialBool)
							{
								// Tutorial step 6 moves to step 7 and places the pig at x 1440,
								// standing on the first ground tile.
								if(tutExerNo==6)
								{
									tutExerNo=7;
									tutExerNOTicks=0;
									instructionText.setText(Utilities.pigTap);
									instructionText.setPosition(360.0f - instructionText.getWidth()/2,70);
									tutScreenNo=12;
									tutCoins=0;
									showExer =0;

									if(!pigSprite.isVisible()) {
										pigSprite.setVisible(true);
										pigSprite.setPosition(1440.0f, groundBG[0].getY() - pigSprite.getHeight());
									}
								}
							}
							skyGameBool = true;
							nests = 0;
							nestFillSprite1.setHeight(0);
							nestFillSprite.setCurrentTileIndex(0);
							// startSkyGame stays false while the sky scene is reset and set, and
							// becomes true only once it is active.
							startSkyGame = false;
							bgMusicStop();
							resetSkyScene();
							mEngine.setScene(skyGameScene);
							startSkyGame = true;
						}
					}
				});
	}

	private void monkeySwingAnimation() {
		playSound(monkeyTileSound);
		lionJumpSprite.setVisible(false);
		if(lionFlySprite!=null)
			lionFlySprite.setVisible(false);
		lionSprite.setVisible(false);
		swingSprite.setVisible(true);
		swingSprite.animate(
				new long[]{lionSwingSpeed, lionSwingSpeed, lionSwingSpeed,
						lionSwingSpeed, lionSwingSpeed, lionSwingSpeed, lionSwingSpeed},
				0, 6, 0, new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						// Running lion returns only if the game is not in the try-again state.
						swingSprite.setVisible(false);
						if (!tryAgainBool) {
							lionSprite.setVisible(true);
						}
					}
				});
	}
	private void lionRunAnimation(){
		if(!tutGamePause) {
			if (!tryAgainBool && !bsuspend && !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
				if (lionSprite.isAnimationRunning())
					lionSprite.stopAnimation();
				lionJumpSprite.setVisible(false);
				if (!tryAgainBool)
					lionSprite.setVisible(true);

				lionSprite.setCurrentTileIndex(0);
				// Eight tiles, 0 to 7; loop count -1 repeats until stopped.
				lionSprite.animate(new long[]{lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed,
								lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed, lionAnimateSpeed},
						0, 7, -1, new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							}
						});
			}
		}
	}

	private void lionJumpAnimation() {
		// Run sound counts as playing when louder than soundEnableVol; pausing and muting it stops
		// it playing under the jump.
		if(lionRunMusic!=null && lionRunMusic.getVolume()>Utilities.soundEnableVol){
			lionRunMusic.pause();
			lionRunMusic.setVolume(Utilities.soundOffVol);
		}

		if(!tryAgainBool && !bsuspend) {
			if (lionSprite.isAnimationRunning()) {
				lionSprite.stopAnimation();
				lionSprite.setCurrentTileIndex(0);
			}
			lionSprite.setVisible(false);
			lionAlertSprite.setVisible(false);
			// The jump sprite appears only when lionFlySprite exists and is hidden.
			if(lionFlySprite!=null && !lionFlySprite.isVisible())
				lionJumpSprite.setVisible(true);

			playSound(lionJumpSound);
			lionJumpSprite.setPosition(lionSprite.getX(),lionSprite.getY()-30.0f);

			lionJumpSprite.animate(new long[]{lionJumpSpeed, lionJumpSpeed, lionJumpSpeed,
							lionJumpSpeed, lionJumpSpeed, lionJumpSpeed},
					0, 5, 0, new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							// Running lion returns after the jump unless a death sprite shows or
							// the lion is still flying.
							if (lionFlySprite!=null && (lionJumpSprite.isVisible() || !lionFlySprite.isVisible())
									&& !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible()) {
								lionJumpSprite.setVisible(false);
								lionAlertSprite.setVisible(false);
								if (!tryAgainBool)
									lionSprite.setVisible(true);
							}
						}
					});
		}
	}

	private void eagleAnimation() {
		if(!tryAgainBool && !bsuspend) {
			for(int i=0;i<eagleSprite.length;i++) {
				if(eagleSprite[i]!=null && eagleSprite[i].isVisible()){
					// The branch at the same index picks the frames: Y 0 plays tiles 0 to 2, Y 1
					// plays tiles 3 to 5.
					if(branchSprite[i].getY()==0){
						if(!eagleSprite[i].isAnimationRunning())
							eagleSprite[i].animate(
									new long[]{Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed},
									0, 2, 0, new AnimatedSprite.IAnimationListener() {
										@Override
										public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
											if (!pAnimatedSprite.isVisible())
												pAnimatedSprite.stopAnimation();
										}
									});
					}else if(branchSprite[i].getY()==1){
						if(!eagleSprite[i].isAnimationRunning())
							eagleSprite[i].animate(
									new long[]{Utilities.obsAnimSpeed, Utilities.obsAnimSpeed, Utilities.obsAnimSpeed},
									3, 5, 0, new AnimatedSprite.IAnimationListener() {
										@Override
										public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
											if (!pAnimatedSprite.isVisible())
												pAnimatedSprite.stopAnimation();
										}
									});
					}
				}
			}
		}
	}

	private void bgMusicPlay() {
		// Plays the music for the current scene only. Sky and menu scenes also silence the run
		// sound.
		if(mEngine.getScene()==gameScene) {
			if (bgMusic != null && musicBool) {
				if (!bgMusic.isPlaying())
					bgMusic.play();
			}
		}else if(mEngine.getScene()==skyGameScene){
			if(skyBgMusic!=null && musicBool) {
				if(!skyBgMusic.isPlaying())
					skyBgMusic.play();
			}
			if(lionRunMusic!=null && lionRunMusic.getVolume()>Utilities.soundEnableVol){
				lionRunMusic.pause();
				lionRunMusic.setVolume(Utilities.soundOffVol);
			}
		}else if(mEngine.getScene()==menuScene){
			if(lionRunMusic!=null && lionRunMusic.getVolume()>Utilities.soundEnableVol){
				lionRunMusic.pause();
				lionRunMusic.setVolume(Utilities.soundOffVol);
			}
			if (menuMusic != null && musicBool) {
				if (!menuMusic.isPlaying())
					menuMusic.play();
			}
		}
	}

}
