package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener,
		Scene.IOnSceneTouchListener, SDKCallbackListener {

	private static int noAds;
	public static int score = 0;
	private AnimatedSprite aboutSprite;
	private int backVal;
	private Music bgMusic;
	private Sound chickenCollectSound;
	private Sound chickenCollectSound1;
	private Sound chickenCollectSound2;
	private Sound chickenCollectSound3;
	private Sound clickSound;
	private Sound coinBagSound;
	Sprite demoSprite;
	private TextureRegion demoTextureRegion;
	private Sound eagleMusic;
	gorillaTimerTask gTask;
	Timer gTimer;
	private Sound gameOverSound;
	GameTimerTask gameTask;
	private int gameTime;
	Timer gameTimer;
	private Sound glideMusic;
	private boolean gliding;
	private Sound gorillaSound;
	private AnimatedSprite gorillaSprite;
	private Sound highScoreSound;
	private Sound honeyCollectingSound;
	private Sound jumpCactusSound;
	AnimatedSprite lbMenuSprite;
	private Music lionCouchingSound;
	private AnimatedSprite lionDeathSprite;
	private AnimatedSprite lionDeathSprite1;
	AnimatedSprite lionFlySprite;
	private Sound lionJumpSound;
	private Sound lionRunMusic;
	PixelPerfectAnimatedSprite lionSprite;
	private Sound magnetCollectionSound;
	private Sound mashroomRhinoJumpSound;
	private Music menuMusic;
	private Scene menuScene;
	private AnimatedSprite menuSoundSprite;
	private Sound monkeySound;
	private Sound monkeyTileSound;
	private AnimatedSprite musicSprite;
	private Scene nineGameSplashScene;
	private AnimatedSprite nineSplashSprite;
	private Sound obsCrushingSound;
	private Sound pigPowerUpSound;
	private Sound playClickSound;
	Timer powerUpTimer;
	powerUpTimerTask pwrTask;
	private Sound razorBladeSound;
	private Sound rhinoFootStepMusic;
	private Sound rhinoMusic;
	swipeTestTimerTask sTask;
	Timer sTimer;
	private Sound saveNestSound;
	Timer saveTimer;
	Rectangle scrollRect;
	private AnimatedSprite settingSprite;
	private AnimatedSprite shopSprite;
	private Music skyBgMusic;
	skyTimerTask skyTask;
	Timer skyTimer;
	private Scene splashScene;
	private AnimatedSprite splashSprite;
	int splashTime;
	private Sound surfingMusic;
	private boolean swipeDown;
	private boolean swipeUp;
	TestTimerTask task;
	TestTimerTask3 task3;
	Timer timer;
	private AnimatedSprite[] groundBG;
	public List<TiledTextureRegion> listTR;
	public List<TiledTextureRegion> listTRPS;
	int powerDashTime;
	private int saveMeTime;
	private int sRightItn;
	private float downInt;
	float nineGameTime;
	private int enemyAttackDistance;
	private boolean bsuspend;
	private boolean tryAgainBool;
	private boolean downBool;
	boolean demoBool;
	float demoTrans;
	AnimatedSprite noAdsMenuSprite;

	class GameTimerTask extends TimerTask {

		@Override
		public final void run() {
		}
	}

	class TestTimerTask3 extends TimerTask {

		@Override
		public final void run() {

			if (mEngine.getScene() == gameScene && saveMeBg.isVisible()
					&& saveMeTime <= 0) {
			}
		}
	}

	/**
	 * The first call makes a 1-second timer and parks the gorilla off the left edge at -width/1.5.
	 * Each later call walks it in, and only once it is at least half on screen can a collision end
	 * the run.
	 */
	private void gorillaTimerStart() {

		if (gTimer == null) {
			gTimer = new Timer();
			gTask = new gorillaTimerTask();
			gTimer.schedule(gTask, 0, 1000);
			playSound(gorillaSound);
			// For example, a width of 150 gives x = -100.
			gorillaSprite.setPosition((float) (0 - (gorillaSprite.getWidth() / 1.5)),
					gorillaSprite.getY());
		} else {
			if (gTimer != null) {
				if (gorillaSprite != null
						&& gorillaSprite.getX() < (float) (0
								- (gorillaSprite.getWidth() / 1.5))) {
					// gorilla has fallen too far behind: bring it back to its start position
					playSound(gorillaSound);
					gorillaSprite.setPosition((float) (0 - (gorillaSprite.getWidth() / 1.5)),
							gorillaSprite.getY());

				} else if (gorillaSprite.getX() < -gorillaSprite.getWidth() / 2) {
					playSound(gorillaSound);
					// The gorilla steps 20 px per call while left of -width/2. With width 150 it
					// goes -100, -80, -60, so it needs two steps to reach -75.
					gorillaSprite.setPosition(gorillaSprite.getX() + 20f, gorillaSprite.getY());
				} else if (gorillaSprite != null && gorillaSprite.isVisible()
						&& gorillaSprite.getX() >= -gorillaSprite.getWidth() / 2
						&& gorillaSprite.collidesWith(lionSprite)) {

					// gorilla caught the lion
					downInt = 7f;
					swipeUp = false;
					swipeDown = false;
					gliding = false;
					downBool = true;
					// Swap back from the flying sprite only while no death sprite is showing, so a
					// death animation already on screen stays.
					if (lionFlySprite != null && lionFlySprite.isVisible()
							&& !lionDeathSprite.isVisible()
							&& !lionDeathSprite1.isVisible()) {

						makeLionVisible(0);
					}

					// In the try-again state the music keeps playing and no game-over sound or
					// lion action is triggered.
					if (!tryAgainBool) {
						bgMusicStop();
						playSound(gameOverSound);
						downBool = true;
						setLionAction(downBool);
					}
					Utilities.lionDeathPos = 1;
					// The death sprite sits 10 px ahead of the lion. Its bottom lines up with the
					// gorilla's bottom, shifted by Utilities.lionDeathY.
					lionDeathSprite
							.setPosition(
									lionSprite.getX() + 10,
									(gorillaSprite.getY()
											+ gorillaSprite.getHeight() - lionSprite
											.getHeight()) + Utilities.lionDeathY);
				}
				// This runs on every call after the first, whichever branch was taken.
				enemyAttackDistance = score;

			}
		}

	}

	/**
	 * A cancelled java.util.Timer cannot be scheduled again. Nulling it lets the start method
	 * build a fresh one, and the start methods do nothing while a timer exists, so repeated starts
	 * never double the schedule.
	 */
	private void gorillaTimerCancel() {

		try {
			if (gTimer != null) {
				gTimer.cancel();
				gTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void powerUpTimerStart() {

		if (powerUpTimer == null) {
			// sRightItn resets only when a new timer is made, not on a repeated start.
			sRightItn = 0;
			powerUpTimer = new Timer();
			pwrTask = new powerUpTimerTask();
			powerUpTimer.schedule(pwrTask, 0, 1000);
		}
	}

	private void powerUpTimerCancel() {
		try {
			if (powerUpTimer != null) {
				powerUpTimer.cancel();
				powerUpTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void skyTimerStart() {
		if (skyTimer == null) {
			skyTimer = new Timer();
			skyTask = new skyTimerTask();
			// A 10 ms period means up to 100 runs a second, on the Timer's own thread rather than
			// the engine's update thread.
			skyTimer.schedule(skyTask, 0, 10);
		}
	}

	private void skyTimerCancel() {
		if (skyTimer != null) {
			skyTimer.cancel();
			skyTimer = null;
		}
	}

	/**
	 * All assets load in one try block, so one failed asset leaves it and every later field null.
	 */
	public void loadSounds() {
		MusicFactory.setAssetBasePath("gfx/sound/mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
					this, "In_Game.mp3");
			bgMusic.setLooping(true);
			bgMusic.setVolume(.7f);

			menuMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "Menu_Music.mp3");
			menuMusic.setLooping(true);
			menuMusic.setVolume(.7f);

			skyBgMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "Sky_Stage.mp3");
			skyBgMusic.setLooping(true);
			skyBgMusic.setVolume(.7f);

			lionCouchingSound = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "lion_monkey.mp3");

			// The base path is static and is read at creation, so it must be switched before the
			// first sound is made.
			SoundFactory.setAssetBasePath("gfx/sound/sfx/");
			lionRunMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Lion_Run_Footstep_3.mp3");
			lionRunMusic.setLooping(true);
			// Looping sounds start at Utilities.soundOffVol.
			lionRunMusic.setVolume(Utilities.soundOffVol);

			surfingMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Monkey_surfing.mp3");
			surfingMusic.setLooping(true);
			surfingMusic.setVolume(Utilities.soundOffVol);

			rhinoMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Rhino_Sound.mp3");
			rhinoMusic.setVolume(Utilities.soundOffVol);

			rhinoFootStepMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Rhino_Footstep.mp3");
			rhinoFootStepMusic.setLooping(true);
			rhinoFootStepMusic.setVolume(Utilities.soundOffVol);

			glideMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Lion_Gliding.mp3");
			glideMusic.setLooping(true);
			glideMusic.setVolume(Utilities.soundOffVol);

			eagleMusic = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "Eagle_Call.mp3");
			eagleMusic.setLooping(true);
			eagleMusic.setVolume(Utilities.soundOffVol);

			chickenCollectSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Chicken_Piece_Collection_1.mp3");
			chickenCollectSound1 = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Chicken_Piece_Collection_2.mp3");
			chickenCollectSound2 = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Chicken_Piece_Collection_3.mp3");
			chickenCollectSound3 = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Chicken_Piece_Collection_4.mp3");

			coinBagSound = SoundFactory.createSoundFromAsset(this.getSoundManager(),
					this, "Big_Coin_Bag_Collection.mp3");
			clickSound = SoundFactory.createSoundFromAsset(this.getSoundManager(),
					this, "Button_Click.mp3");
			playClickSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Play_Home_Button.mp3");
			saveNestSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Behive_Breaking.mp3");
			honeyCollectingSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Honey_Collected.mp3");
			pigPowerUpSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Pig_Power_Up_1.mp3");

			magnetCollectionSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Magnet_collection.mp3");
			mashroomRhinoJumpSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Mushroom_Rhino_Jump.mp3");
			gorillaSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Gorilla_Attack.mp3");
			jumpCactusSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Jump_Cactus_Pop.mp3");
			lionJumpSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Lion_Jump.mp3");
			monkeySound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Monkey_Sound.mp3");
			monkeyTileSound = SoundFactory
					.createSoundFromAsset(this.getSoundManager(), this,
							"Lion_swinging_monekey's_tail.mp3");
			razorBladeSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Razor_blade_death_sound.mp3");
			gameOverSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Game_Over.mp3");
			// This reuses the pig power-up asset.
			highScoreSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Pig_Power_Up_1.mp3");
			gameOverSound.setVolume(0.4f);
			obsCrushingSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "Obstacle_Crushing.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Debug.e(e);
		} catch (Exception e) {
			e.printStackTrace();
			Debug.e(e);
		}

	}

	/**
	 * Both splash scenes are built first. loadSplashScene needs listTR and demoTextureRegion to be
	 * ready already.
	 */
	private void loadingScenes() {
		loadNineGameSplashScene();
		loadSplashScene();
		loadSelectLangScene();
		loadMenuScene();
		loadhelpScene();
		loadAboutScene();
		loadShopScene();
		loadleaderBoardScene();
		loadMoreCoinsScene();
		loadGameScene();
		loadSkyScene();
	}

	public void timerStart() {
		if (timer == null) {
			timer = new Timer();
			task = new TestTimerTask();
			timer.schedule(task, 0, (long) 100);
		}
	}

	public void timerCancel() {
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void gameTimerStart() {
		if (gameTimer == null) {
			gameTimer = new Timer();
			gameTask = new GameTimerTask();
			// A 5 ms period means up to 200 runs a second.
			gameTimer.schedule(gameTask, 0, (long) 5);
		}
	}

	public void gameTimerCancel() {
		try {
			if (gameTimer != null) {
				gameTimer.cancel();
				gameTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * powerDashTime is both the power-dash marker (10) and the swipe timer period in ms, so a dash
	 * ticks every 10 ms. Timer.schedule rejects a period of zero or less with
	 * IllegalArgumentException.
	 */
	public void swipeTimerStart() {
		if (sTimer == null) {
			Utilities.lionSwipeX = lionSprite.getX();
			if (powerDashTime != 10) {
				Utilities.lionSwipeY = lionSprite.getY();
			} else {
				// power dash: put the lion back on the ground
				Utilities.lionSwipeY = groundBG[0].getY() - lionSprite.getHeight();
				lionSprite.setPosition(Utilities.lionSwipeX, Utilities.lionSwipeY);
			}
			sTimer = new Timer();
			sTask = new swipeTestTimerTask();
			sTimer.schedule(sTask, 0, (long) powerDashTime);
		}
	}

	public void swipeTimerCancel() {

		try {
			if (sTimer != null) {
				sTimer.cancel();
				sTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike the other starts, this always replaces a running timer, so calling it again restarts
	 * the countdown.
	 */
	public void saveMeTimerStart() {
		if (saveTimer != null) {
			saveTimer.cancel();
			saveTimer = null;
		}
		if (saveTimer == null) {
			// Set the countdown before scheduling, because the task first runs at once (delay 0)
			// and reads saveMeTime.
			saveMeTime = 11;
			saveTimer = new Timer();
			task3 = new TestTimerTask3();
			saveTimer.schedule(task3, 0, (long) 1000);
		}
	}

	public void saveMeTimerCancel() {

		try {
			if (saveTimer != null) {
				saveTimer.cancel();
				saveTimer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	class powerUpTimerTask extends TimerTask {

		@Override
		public void run() {

			// magActTime counts seconds only while not suspended and not in the try-again state.
			if (!bsuspend) {
				if (!tryAgainBool) {
					magActTime++;
				}
			}
		}
	}

	private void loadSplashScene() {
		splashScene = new Scene(1);
		splashSprite = new AnimatedSprite(0f, 0f, listTR.get(1));
		splashScene.attachChild(splashSprite);
		// The demo image is centred on (360, 240). A 200 px wide image gets x = 260.
		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2,
				240 - demoTextureRegion.getHeight() / 2, demoTextureRegion);
		splashScene.attachChild(demoSprite);
		demoSprite.setAlpha(demoTrans);
		demoSprite.setVisible(demoBool);
		splashScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
				gameTime = 0;
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				changeAllTexts();
				if (mEngine.getScene() == splashScene) {
					gameTime = (int) (gameTime + 0.1f);
					// leave the splash for the menu
					if (gameTime > 30 && splashTime > 0) {
						// Restore sound buttons and menu icons before switching scenes. Then
						// restart the music from a stopped state and cancel the 100 ms timer.
						bsuspend = false;
						soundBtnChanges();
						menuIconVisible(false);
						mEngine.setScene(menuScene);
						bgMusicStop();
						bgMusicPlay();
						timerCancel();
					}
				}
			}
		});
	}

	private void loadNineGameSplashScene() {
		nineGameSplashScene = new Scene(1);
		nineSplashSprite = new AnimatedSprite(0f, 0f, listTRPS.get(14));
		nineGameSplashScene.attachChild(nineSplashSprite);
		nineGameSplashScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (mEngine.getScene() == nineGameSplashScene) {
					// The count is per frame, not per second, because pSecondsElapsed is ignored.
					// Passing 10 takes about 101 frames, roughly 1.7 s at 60 fps.
					nineGameTime += 0.1f;
					// after a short delay go on to the game's own splash
					if (nineGameTime > 10f) {
						bsuspend = false;
						// Zero the counter so a later return to this scene waits the full delay
						// again.
						nineGameTime = 0f;
						// The next splash hands over to the menu only once splashTime is positive,
						// so zeroing it here holds that splash.
						splashTime = 0;
						mEngine.setScene(splashScene);
					}
				}
			}
		});
	}

	private void menuIconVisible(boolean vBool) {
		if (mEngine.getScene() != menuScene && scrollRect != null) {
			// Off the menu, the shop scroll goes back to y = 120 and backVal to 0.
			backVal = 0;
			scrollRect.setPosition(scrollRect.getX(), 120f);
			resetshopBgTilesPositions();
		}
		if (musicSprite != null) {
			musicSprite.setVisible(vBool);
		}
		if (menuSoundSprite != null) {
			menuSoundSprite.setVisible(vBool);
		}
		if (aboutSprite != null) {
			aboutSprite.setVisible(vBool);
		}
		isIndia();
		// the leaderboard button is shown only for India
		if (isIndia() && lbMenuSprite != null && !lbMenuSprite.isVisible()) {
			lbMenuSprite.setVisible(true);
			// The touch area follows visibility, so a hidden button cannot be tapped. The
			// isVisible guard stops it being registered twice.
			menuScene.registerTouchArea(lbMenuSprite);
		} else if (!isIndia() && lbMenuSprite != null && lbMenuSprite.isVisible()) {
			lbMenuSprite.setVisible(false);
			menuScene.unregisterTouchArea(lbMenuSprite);
		}
		// Buttons sit right of the shop. The leaderboard sits at shopX + settings width, and the
		// no-ads button takes that slot 5 px higher, or the next slot when the leaderboard shows.
		// With shopX 500 and width 80, these are 580 and 660.
		if (lbMenuSprite != null && noAdsMenuSprite != null) {
			lbMenuSprite.setPosition(shopSprite.getX() + settingSprite.getWidth(),
					settingSprite.getY());
			noAdsMenuSprite.setPosition(shopSprite.getX() + settingSprite.getWidth(),
					settingSprite.getY() - 5f);
			if (lbMenuSprite.isVisible()) {
				noAdsMenuSprite.setPosition(lbMenuSprite.getX() + settingSprite.getWidth(),
						settingSprite.getY() - 5f);
			}
		}
		// This only hides the no-ads button and removes its touch area. Nothing here shows it
		// again.
		if (noAds == 1 && noAdsMenuSprite != null && noAdsMenuSprite.isVisible()) {
			noAdsMenuSprite.setVisible(false);
			menuScene.unregisterTouchArea(noAdsMenuSprite);
		}
	}
}
