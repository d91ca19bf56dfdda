package com.dordero.mobi2fun.lionkingdom;
import android.content.SharedPreferences;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener , Scene.IOnSceneTouchListener,SDKCallbackListener {

	// ===========================================================
	// Fields
	// ===========================================================
	private Scene gameScene;
	Rectangle saveMeBg;
	private int lionBlinkTime;
	private AnimatedSprite saveMeTimerSprite;
	private int saveMeTimerSpeed;
	private AnimatedSprite[] groundBG;
	private int saveMeDiamonds;
	private boolean bsuspend;
	private AnimatedSprite menuSoundSprite;
	private AnimatedSprite SoundButton;
	private AnimatedSprite powerDashLionSprite;
	private boolean soundBool;
	private boolean musicBool;
	private int screenNo;
	private int[] levelArray;
	private int levelNo;
	private boolean tryAgainBool;
	private int enemyAttackDistance;
	boolean tutorialBool;
	private boolean skyGameBool;
	private int lionDyingSpeed;
	private ChangeableText scoreText;
	private ChangeableText savedNestsText;
	public static int score = 0;
	private ChangeableText coinText;
	ChangeableText bestScoreText;
	private int bestscore;
	private ChangeableText lionBlinkText;
	private boolean obsTop;
	private int coins;
	private AnimatedSprite musicSprite;
	private AnimatedSprite gorillaSprite;
	private Music lionCouchingSound;
	AnimatedSprite lionFlySprite;
	private int totalDiamonds;
	private ChangeableText totDiamondsText;
	private ChangeableText saveMeText;
	private ChangeableText saveMeDiamondsText;
	private AnimatedSprite saveMeBGSprite;
	private AnimatedSprite saveMeCancel;
	private AnimatedSprite lionDeathSprite,lionDeathSprite1;
	ChangeableText startGameText;
	SharedPreferences myPrefs;
	boolean bestScoreBool,nestJump;
	private Sound highScoreSound,glideMusic;
	AnimatedSprite tutLionSprite,lionAlertSprite,lionParachuteSprite;
	int tutScreenNo,tutExerNo;
	float startGameScale;
	float bestScoreGameScale;
	PixelPerfectAnimatedSprite lionSprite,lionJumpSprite;
	boolean tutGamePause,gameStartBool;
	float fingerX;
	AnimatedSprite fingerSprite;

	/**
	 * Shows or hides the save-me offer. Showing it stops the background music and starts its
	 * countdown.
	 */
	private void saveMe(boolean saveMeBool) {
		if (saveMeBool) {
			bgMusicStop();
		}
		if (saveMeBg != null)
			saveMeBg.setVisible(saveMeBool);
		if (saveMeBGSprite != null)
			saveMeBGSprite.setVisible(saveMeBool);
		if (saveMeCancel != null)
			saveMeCancel.setVisible(saveMeBool);
		if (saveMeTimerSprite != null)
			saveMeTimerSprite.setVisible(saveMeBool);
		if (saveMeDiamondsText != null) {
			saveMeDiamondsText.setVisible(saveMeBool);
			// The diamond counts are refreshed on every call, including when hiding.
			saveMeDiamondsText.setText(Integer.toString(saveMeDiamonds));
		}
		if (totDiamondsText != null) {
			totDiamondsText.setText(Integer.toString(totalDiamonds));
			totDiamondsText.setVisible(saveMeBool);
		}
		if (saveMeText != null)
			saveMeText.setVisible(saveMeBool);
		
		if(saveMeBool){
			// Touch areas exist only while the offer shows. saveMeCancel, saveMeBGSprite and
			// saveMeTimerSprite must be non-null when showing.
			gameScene.registerTouchArea(saveMeCancel);
			gameScene.registerTouchArea(saveMeBGSprite);
			// One duration per frame 0..15, so this array must stay 16 long. A loop count of 0
			// plays it once, so the offer lasts 16 * saveMeTimerSpeed ms, e.g. 16 * 250 = 4000 ms.
			saveMeTimerSprite.animate(new long[] {saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed,
					saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed,
					saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed, saveMeTimerSpeed }, 0, 15, 0, new AnimatedSprite.IAnimationListener() {

				// Passing saveMe(false) hides the timer sprite, so a countdown that finishes after
				// the offer was dismissed does nothing here.
				@Override
				public void onAnimationEnd(
						AnimatedSprite pAnimatedSprite) {
					// the save-me countdown ran out while still shown
					if (pAnimatedSprite.isVisible()) {
						saveMeTimerCancel();
						saveMe(false);
						gamePause();
						
					}
				}
			});
		}else{	
			gameScene.unregisterTouchArea(saveMeBGSprite);
			gameScene.unregisterTouchArea(saveMeCancel);
		}
	}



	/**
	 * Advances every frame-counted effect by one step per call, but only while the run is active
	 * and not paused.
	 */
	public void runGame() {
		if (!bsuspend && !tryAgainBool && !skyGameBool && gameStartBool && !tutGamePause) {
			if (startGameText.getText().equals(Utilities.speedUpText)) {
				startGameText.setVisible(true);
				// The text grows by 0.01 per call. Clearing it past 1.0 ends the effect, because
				// the equals check above then fails.
				startGameScale +=0.01f;
				if(startGameScale>1.0f){
					startGameText.setText("");
				}
				startGameText.setScale(startGameScale);
			}
			// This latches once per run through bestScoreBool. It never fires while bestscore is
			// 0, so a first game shows no banner.
			if(startGameText!=null && !bestScoreBool && score>bestscore && bestscore!=0){
				bestScoreBool=true;
				bestScoreGameScale = 0.2f;
				bestScoreText.setText(Utilities.bestScoreText);
				if(!startGameText.isVisible()){
					bestScoreText.setPosition(360-(bestScoreText.getWidth()/2),240-(bestScoreText.getHeight()/2));	
				}else{
					// Centred on (360, 240), and 50 px higher when startGameText is also showing,
					// so the two texts don't overlap.
					bestScoreText.setPosition(360-(bestScoreText.getWidth()/2),240-(bestScoreText.getHeight()/2)-50);
				}
				playSound(highScoreSound);
			}


			if (bestScoreText.getText().equals(Utilities.bestScoreText)) {
				bestScoreText.setVisible(true);
				bestScoreGameScale +=0.01f;
				// Starting from 0.2 at 0.01 per call, the banner grows for about 91 calls before
				// it is cleared.
				if(bestScoreGameScale>1.1f){
					bestScoreGameScale = 0f;
					bestScoreText.setText("");
				}
				bestScoreText.setScale(bestScoreGameScale);
			}

			if (!tutorialBool) {
				runTutorial();
			}
			if (gorillaSprite != null) {
				if (!gorillaSprite.isAnimationRunning())
					gorillaSprite.animate(100);
			}
			checkBgBounds();
			checkNavigation();
			rotateWheels();
			leafFallingAnimation();
			checkElementCollision();
			checkPowerUps();
			// These are rechecked so they are skipped if any call above set bsuspend or
			// tryAgainBool during this call.
			if (!bsuspend && !tryAgainBool) {
				eagleAnimation();
				checkCollision();
				updateScore();
				checkEnemyPos();
			}
			if (lionFlySprite != null) {
				if (lionFlySprite.isVisible()) {
					lionSprite.setVisible(false);
					lionAlertSprite.setVisible(false);
					if(lionParachuteSprite!=null){
						lionParachuteSprite.setVisible(true);
						lionParachuteSprite.setPosition(lionFlySprite.getX(), lionFlySprite.getY());
					}
				}
			}
			if(lionParachuteSprite!=null && lionFlySprite !=null){
				if(!lionFlySprite.isVisible()){
					lionParachuteSprite.setVisible(false);
				}
			}
			if (lionParachuteSprite != null) {
				if (lionParachuteSprite.isVisible()) {
					if(glideMusic!=null){
						// The glide sound's volume doubles as its playing flag. It starts only
						// from soundOffVol, so it is not restarted on every call while the
						// parachute shows.
						if (glideMusic.getVolume() == Utilities.soundOffVol) {
							if (soundBool) {
								glideMusic.setVolume(Utilities.soundOnVol);
								glideMusic.play();
							}
						}
					}
				} else {
					if(glideMusic!=null){
						if (glideMusic.getVolume() > Utilities.soundEnableVol) {
							glideMusic.setVolume(Utilities.soundOffVol);
							glideMusic.pause();
						}
					}
				}
			}
			if(powerDashLionSprite!=null){
				if(powerDashLionSprite.isVisible()){
					lionSprite.setVisible(false);
				}
			}
			// Blink countdown: the label shows 10 - lionBlinkTime/10, so 10 at 1, 9 at 10 and 1 at
			// 99. The effect ends when the counter reaches 100, so the caller must set it above
			// zero to start it.
			if (lionBlinkTime > 0) {
				lionBlinkTime++;
				lionBlinkText.setText(""+(10-lionBlinkTime/10));
				lionBlinkText.setScale(0.5f);
				lionBlinkText.setPosition(lionSprite.getX()+lionSprite.getWidth()/2, lionSprite.getY()-lionSprite.getHeight()/2);
				
				// These two checks are separate. Since every multiple of 12 is also a multiple of
				// 6, the hide check wins on those calls: the lion shows at 6 and hides at 12, a
				// 12-call blink period.
				if (lionBlinkTime % 6 == 0) {
					if(lionJumpSprite!=null){
						if(!lionJumpSprite.isVisible()){
							if(lionFlySprite!=null){
								if(!lionFlySprite.isVisible()){
									lionSprite.setVisible(true);
								}
							}
						}
					}
				}if (lionBlinkTime % 12 == 0) {
					lionSprite.setVisible(false);
				}
				if(lionBlinkTime==100){
					lionBlinkTime = 0;
					lionBlinkText.setText("");
					if(lionJumpSprite!=null){
						if(!lionJumpSprite.isVisible()){
							if(lionFlySprite!=null){
								if(!lionFlySprite.isVisible()){
									lionSprite.setVisible(true);
								}
							}
						}
					}
				}
			}
         if(lionJumpSprite!=null){
				if(lionJumpSprite.isVisible()){
					lionSprite.setVisible(false);
					lionAlertSprite.setVisible(false);
				}
			}
			// The alert sprite takes the lion's place and follows its position.
			if(lionAlertSprite!=null && lionAlertSprite.isVisible()){
				lionSprite.setVisible(false);
				lionAlertSprite.setPosition(lionSprite.getX(), lionSprite.getY());
			}else if((lionParachuteSprite!=null && lionParachuteSprite.isVisible())||lionDeathSprite.isVisible() || lionDeathSprite1.isVisible() || powerDashLionSprite.isVisible()){
				lionAlertSprite.setVisible(false);
			}
		}
		if (!skyGameBool && gameStartBool && tutGamePause) {
			if(tutExerNo==2){
				lionSprite.setCurrentTileIndex(4);
				// This pins the lion to the top of the first ground tile, sunk 15 px into it.
				lionSprite.setPosition(lionSprite.getX(), groundBG[0].getY()
						- (lionSprite.getHeight()) + 15);
				if (fingerSprite != null) {
					if (fingerSprite.isVisible()) {
						if (fingerSprite.isAnimationRunning()) {
							fingerSprite.stopAnimation();
							fingerSprite.setCurrentTileIndex(0);
						}
						// The finger slides 2 px per call and jumps back after 100 px, a 50-call
						// loop.
						fingerSprite.setPosition(fingerSprite.getX() + 2,
								fingerSprite.getY());
						if(fingerSprite.getX()>fingerX+100){
							fingerSprite.setPosition(fingerX,
									fingerSprite.getY());
						}
					}
				}

			}
			if(tutExerNo==8){
				lionSprite.setCurrentTileIndex(4);
				lionSprite.setPosition(lionSprite.getX(), groundBG[0].getY()
						- (lionSprite.getHeight()) + 15);
				tutGamePause = true;
				startGameText.setVisible(true);
				// "Ready" grows past 1.0, then switches to "go". "Go" shrinks below 0.1, which
				// finishes the tutorial.
				if(startGameText.getText().equals(Utilities.readyText)){
					startGameScale+=0.01f;
					if(startGameScale>1.0f){
						startGameText.setText(Utilities.goText);
					}
					startGameText.setScale(startGameScale);
				}else if(startGameText.getText().equals(Utilities.goText)){
					startGameScale-=0.01f;
					if(startGameScale<0.1f){
						tutorialBool =  true;
						if(tutorialBool){
							Utilities.eaglePowerLimit = 8;
							Utilities.powDashFruitCnt = 50;
						}else {
							Utilities.eaglePowerLimit = 2;
							Utilities.powDashFruitCnt = 3;
						}
						myPrefs = getApplicationContext().getSharedPreferences(
								"lioncub", MODE_WORLD_WRITEABLE);
						SharedPreferences.Editor prefsEditor = myPrefs.edit();
						prefsEditor.remove("tutorial");
						prefsEditor.putString("tutorial", Integer.toString(1));
						prefsEditor.commit();
						ReadGamedata();

						nestJump = false;
						init();
						tutScreenNo = 0;
						tutExerNo = 0;
						lionBlinkTime = 0;
						startGameText.setVisible(false);
						levelNo = 0;
						scoreText.setText(" : " + score);
						savedNestsText.setText("");
						coinText.setText(" : " + coins);
						updatePowerDash();

						updateNestBar();
						lionBlinkText.setText("");
						// Refill with 1..n before shuffling. Swapping keeps a permutation, e.g.
						// [3,1,2] becomes [1,3,2].
						for(int i =0;i<levelArray.length;i++){
							levelArray[i] = i+1;
						}
						shuffleArray(levelArray);
						// level 1 always comes first
						if(levelArray[0]!=1){
							int num = levelArray[0];
							for(int i =0;i<levelArray.length;i++){
								if(levelArray[i]==1){
									levelArray[i] = num;
									levelArray[0]=1;
									break;
								}
							}
						}
						screenNo = 0;
						tutGamePause = false;
						enemyAttackDistance = score;
						// Cancel before start so only one gorilla timer runs.
						gorillaTimerCancel();

						gorillaTimerStart();
					}
					startGameText.setScale(startGameScale);
				}
				startGameText.setPosition(360-startGameText.getWidth()/2,240-startGameText.getHeight()/2);
			}

		}else if(!gameStartBool && !tutorialBool){
			if (soundBool) {
				if(tutLionSprite!=null){
					if(tutLionSprite.getCurrentTileIndex()>2){
						if(lionCouchingSound!=null){
							if (!lionCouchingSound.isPlaying()) {
								lionCouchingSound.play();
							}
						}
					}}
			}
			lionSprite.setVisible(false);
			if(lionSprite.isAnimationRunning())
				lionSprite.stopAnimation();

		}
	}

	/**
	 * Tile 0 is shown when sound is on, tile 1 when it is off.
	 */
	private void soundBtnChanges() {
		if (soundBool) {
			menuSoundSprite.setCurrentTileIndex(0);
			SoundButton.setCurrentTileIndex(0);
		}else {
			menuSoundSprite.setCurrentTileIndex(1);
			SoundButton.setCurrentTileIndex(1);
		} 
	}
	private void musicBtnChanges() {
		if (musicBool) {
			bgMusicPlay();
			musicSprite.setCurrentTileIndex(0);
		}else {
			bgMusicStop();
			musicSprite.setCurrentTileIndex(1);
		}
	}
	private void setLionAction(boolean isDead) {
		// The tryAgainBool guard makes a death run only once until the lion is revived.
		if (isDead && !tryAgainBool) {
			bgMusicStop();
			if (lionSprite.isAnimationRunning()) {
				lionSprite.stopAnimation();
			}
			lionSprite.setCurrentTileIndex(0);
			if (lionParachuteSprite!=null) {
				lionParachuteSprite.setVisible(false);
			}if(gorillaSprite!=null){
				if(gorillaSprite.isAnimationRunning())
					gorillaSprite.stopAnimation();
			}

			makeLionVisible(2);
			tryAgainBool = true;
			lionDeathSprite.animate(new long[] { lionDyingSpeed, lionDyingSpeed, lionDyingSpeed }, 0, 2, 0, new AnimatedSprite.IAnimationListener() {

				@Override
				public void onAnimationEnd(
						AnimatedSprite pAnimatedSprite) {

				}
			});
			swipeTimerCancel();
			// Cancel first so restarting never leaves two timers running.
			timerCancel();
			timerStart();
		} else {
			// Revive path: clears the death flag and resumes running unless the lion is on top of
			// an obstacle.
			timerCancel();
			tryAgainBool = false;
			if (!lionSprite.isAnimationRunning() && !obsTop)
				lionRunAnimation();
		}
	}

	private void waterBounce() {
		if (!tryAgainBool) {
			if (lionSprite.isAnimationRunning()) {
				lionSprite.stopAnimation();
			}
			lionSprite.setCurrentTileIndex(0);
			makeLionVisible(5);
			tryAgainBool = true;
			// Four frames, 0..3, with the last held 30 ms longer. The sprite hides itself when
			// done.
			lionDeathSprite1.animate(new long[] { lionDyingSpeed, lionDyingSpeed, lionDyingSpeed, lionDyingSpeed + 30 }, 0, 3, 0, new AnimatedSprite.IAnimationListener() {

				@Override
				public void onAnimationEnd(
						AnimatedSprite pAnimatedSprite) {
					lionDeathSprite1.setVisible(false);
				}
			});
			swipeTimerCancel();
			timerCancel();
			timerStart();
		}
	}

}
