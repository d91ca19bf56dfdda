package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import java.util.List;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * AndEngine extension class
 * super class is BaseGameActivity - which gives the template of game development
 */
public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {
	
	/******************************************************
	 *         Variable Declarations						
	 ******************************************************/		
	
	public static int score = 0;
	/**
	 * Entry 61 sizes the offsets of the panel button backgrounds.
	 */
	public List<TiledTextureRegion> listTR;
	int timeTaken;
	/**
	 * When set, saveMe is called with true after the diamond check passes.
	 */
	private boolean saveMeBool;
	/**
	 * bsuspend marks the pause panel and tryAgainBool marks the game over panel. gamePause reads
	 * both flags, and removePauseScreen clears both.
	 */
	private boolean bsuspend;
	// Game scene
	private Scene gameScene;
	// boolean to check gameover Flag
	private boolean tryAgainBool;

	// parallax background
	private AnimatedSprite[] gameBG;
	private AnimatedSprite[] treeBG;
	private AnimatedSprite[] treeShadow;
	private AnimatedSprite[] groundBG;

	// Tree Branch
	private AnimatedSprite[] branchSprite;

	// Eagle
	private AnimatedSprite eagleSprite[];

	// Boss Monkey
	private AnimatedSprite[] monkeyBranchSprite;
	private AnimatedSprite[] monkeySprite;

	// Lion, gorilla and pigs
	PixelPerfectAnimatedSprite lionSprite;
	PixelPerfectAnimatedSprite lionJumpSprite;
	PixelPerfectAnimatedSprite lionRectangleClone;
	AnimatedSprite lionSurfingSprtie;
	AnimatedSprite lionAlertSprite;
	AnimatedSprite lionFlySprite;
	AnimatedSprite lionParachuteSprite;
	AnimatedSprite pigSprite;
	AnimatedSprite pigSprite1;
	private AnimatedSprite lionDeathSprite;
	private AnimatedSprite lionDeathSprite1;
	private AnimatedSprite powerDashLionSprite;
	private AnimatedSprite nestfallingSprite;
	private AnimatedSprite gorillaSprite;
	private AnimatedSprite surfingGorillaSprite;

	// Elements in GameScene
	private AnimatedSprite[] obsBreakSprite;
	private AnimatedSprite[] woodBreakSprite;
	private AnimatedSprite[] beeSprites;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3;
	private PixelPerfectAnimatedSprite[] boatSprites;
	private AnimatedSprite leftMonkeySprite[];
	private AnimatedSprite rightMonkeySprite[];
	private AnimatedSprite spikePathSprite[];
	private AnimatedSprite cactusPlantSprites[];
	private AnimatedSprite flowerJumpSprites[];
	private AnimatedSprite leafSprites[];
	private Rectangle waterBG[];
	private AnimatedSprite swingSprite;

	// Coins and Dimonds
	private AnimatedSprite coinAnimateSprites[];
	private AnimatedSprite coinBags[];
	private AnimatedSprite diamondSprite;
	private PixelPerfectAnimatedSprite[][] coinArraySprites0;

	// Power ups and HUD sprites
	private AnimatedSprite magnetSprite;
	private AnimatedSprite magnetPowerUpSprite;
	private AnimatedSprite boneSprite;
	private AnimatedSprite lionDistSprite;
	private AnimatedSprite nestFillSprite;
	private AnimatedSprite nestFillSprite1;
	private AnimatedSprite honeyDropSprite;
	private AnimatedSprite pauseBtnSprite;
	private AnimatedSprite powDashFillSprite;
	private AnimatedSprite powDashBgSprite;

	// Save Me panel
	Rectangle saveMeBg;
	private AnimatedSprite saveMeBGSprite;
	private AnimatedSprite saveMeCancel;
	private AnimatedSprite saveMeTimerSprite;

	// Tutorial Screen
	AnimatedSprite tutLionSprite;
	AnimatedSprite tutTickMarks[];
	AnimatedSprite tutGorillaKids[];
	AnimatedSprite tutcryingGorilla;
	AnimatedSprite inactiveTickMarks;
	AnimatedSprite fingerSprite;
	AnimatedSprite fingerHoldSprite;
	AnimatedSprite arrowSprite;

	// Pause and Gameover panel
	private AnimatedSprite pauseBg;
	private AnimatedSprite gameOverBg;
	private AnimatedSprite gameOverBg1;
	private AnimatedSprite resumeButtonBg;
	private AnimatedSprite menuButtonBg;
	private AnimatedSprite soundButtonBg;
	private AnimatedSprite restartButtonBg;
	private AnimatedSprite resumeButton;
	private AnimatedSprite menuButton;
	private AnimatedSprite SoundButton;
	private AnimatedSprite restartButton;
	private AnimatedSprite submitScore;
	private AnimatedSprite gameOverBestDistSprite;

	// chageable texts used in scene
	ChangeableText startGameText;
	ChangeableText bestScoreText;
	ChangeableText instructionText;
	private ChangeableText saveMeDiamondsText;
	private ChangeableText totDiamondsText;
	private ChangeableText saveMeText;
	private ChangeableText scoreText;
	private ChangeableText savedNestsText;
	private ChangeableText coinText;
	private ChangeableText lionBlinkText;
	private ChangeableText gamePauseText;
	private ChangeableText gameOverCoinsText;
	private ChangeableText gameOverDistText;
	private ChangeableText gameOverBestDistText;
	private ChangeableText gameOverTopText;

	/**
	 * This is the diamond cost of a revive, compared against totalDiamonds.
	 */
	private int saveMeDiamonds;
	private int coins;
	private int bestscore;
	private int totalDiamonds;
	private int entNum;
	
	/******************************************************
	 *          Load Scene method loads all sprites & text
	 ******************************************************/

	private void loadScene() {
		int i, j;
		// attaching sprites & texts to the scene
		for (i = 0; i < gameBG.length; i++) {
			gameScene.attachChild(gameBG[i]);
			printEntityNumber();
		}
		for (i = 0; i < waterBG.length; i++) {
			gameScene.attachChild(waterBG[i]);
			printEntityNumber();
		}
		printMessage("shadowNum" + entNum);
		for (i = 0; i < treeShadow.length; i++) {
			gameScene.attachChild(treeShadow[i]);
			printEntityNumber();
		}

		for (i = 0; i < groundBG.length; i++) {
			gameScene.attachChild(groundBG[i]);
			printEntityNumber();
		}

		for (i = 0; i < branchSprite.length; i++) {
			gameScene.attachChild(branchSprite[i]);
			printEntityNumber();
		}

		for (i = 0; i < eagleSprite.length; i++) {
			gameScene.attachChild(eagleSprite[i]);
			printEntityNumber();
		}

		for (i = 0; i < monkeyBranchSprite.length; i++) {
			gameScene.attachChild(monkeyBranchSprite[i]);
			printEntityNumber();
		}
		for (i = 0; i < monkeySprite.length; i++) {
			gameScene.attachChild(monkeySprite[i]);
			printEntityNumber();
		}
		for (i = 0; i < inGameElementsScreen1.length; i++) {
			gameScene.attachChild(inGameElementsScreen1[i]);
			printEntityNumber();
		}
		for (i = 0; i < inGameElementsScreen2.length; i++) {
			gameScene.attachChild(inGameElementsScreen2[i]);
			printEntityNumber();
		}
		for (i = 0; i < inGameElementsScreen3.length; i++) {
			gameScene.attachChild(inGameElementsScreen3[i]);
			printEntityNumber();
		}

		for (i = 0; i < boatSprites.length; i++) {
			gameScene.attachChild(boatSprites[i]);
			printEntityNumber();

		}

		for (i = 0; i < cactusPlantSprites.length; i++) {
			gameScene.attachChild(cactusPlantSprites[i]);
			printEntityNumber();

		}

		for (i = 0; i < flowerJumpSprites.length; i++) {
			gameScene.attachChild(flowerJumpSprites[i]);
			printEntityNumber();

		}

		for (i = 0; i < leftMonkeySprite.length; i++) {
			gameScene.attachChild(leftMonkeySprite[i]);
			printEntityNumber();
		}

		for (i = 0; i < rightMonkeySprite.length; i++) {
			gameScene.attachChild(rightMonkeySprite[i]);
			printEntityNumber();
		}

		gameScene.attachChild(swingSprite);
		printEntityNumber();
		for (i = 0; i < spikePathSprite.length; i++) {
			gameScene.attachChild(spikePathSprite[i]);
			printEntityNumber();
		}

		// The bounds come from Utilities rather than the array lengths, so coinArraySprites0 must
		// have at least maxCoinRows rows of at least maxCoinColumns entries each.
		for (i = 0; i < Utilities.maxCoinRows; i++) {

			for (j = 0; j < Utilities.maxCoinColumns; j++) {
				gameScene.attachChild(coinArraySprites0[i][j]);
				printEntityNumber();
			}

		}
		// for pigs
		gameScene.attachChild(pigSprite);
		printEntityNumber();
		gameScene.attachChild(pigSprite1);
		printEntityNumber();
		gameScene.attachChild(lionSprite);
		printEntityNumber();

		gameScene.attachChild(lionSurfingSprtie);
		printEntityNumber();
		
		gameScene.attachChild(lionDeathSprite);
		printEntityNumber();
		
		gameScene.attachChild(lionDeathSprite1);
		printEntityNumber();
		

		gameScene.attachChild(lionAlertSprite);
		printEntityNumber();

		gameScene.attachChild(powerDashLionSprite);
		printEntityNumber();

		gameScene.attachChild(nestfallingSprite);
		printEntityNumber();

		gameScene.attachChild(lionJumpSprite);
		printEntityNumber();

		gameScene.attachChild(lionFlySprite);
		printEntityNumber();
		gameScene.attachChild(lionParachuteSprite);
		printEntityNumber();
		gameScene.attachChild(lionRectangleClone);
		printEntityNumber();
		gameScene.attachChild(gorillaSprite);
		printEntityNumber();
		gameScene.attachChild(surfingGorillaSprite);
		printEntityNumber();
		for (i = 0; i < obsBreakSprite.length; i++) {
			gameScene.attachChild(obsBreakSprite[i]);
			printEntityNumber();
		}

		for (i = 0; i < woodBreakSprite.length; i++) {
			gameScene.attachChild(woodBreakSprite[i]);
			printEntityNumber();
		}

		for (i = 0; i < beeSprites.length; i++) {
			gameScene.attachChild(beeSprites[i]);
			printEntityNumber();
		}

		printMessage("inGameStart==" + entNum);

		for (i = 0; i < coinAnimateSprites.length; i++) {
			gameScene.attachChild(coinAnimateSprites[i]);
		}

		for (i = 0; i < coinBags.length; i++) {
			gameScene.attachChild(coinBags[i]);
		}

		gameScene.attachChild(diamondSprite);
		for (i = 0; i < leafSprites.length; i++) {
			gameScene.attachChild(leafSprites[i]);
		}

		gameScene.attachChild(magnetSprite);
		gameScene.attachChild(magnetPowerUpSprite);
		gameScene.attachChild(boneSprite);
		gameScene.attachChild(lionDistSprite);
		gameScene.attachChild(nestFillSprite1);
		gameScene.attachChild(nestFillSprite);
		gameScene.attachChild(honeyDropSprite);
		printEntityNumber();

		// Pause Button Sprite
		gameScene.attachChild(pauseBtnSprite);
		// Score Text ,Total Nests Text, Coins Text,Blink Text,
		// PowerDashFill,PowerDashBg
		gameScene.attachChild(scoreText);
		gameScene.attachChild(savedNestsText);
		gameScene.attachChild(coinText);
		gameScene.attachChild(lionBlinkText);
		gameScene.attachChild(powDashFillSprite);
		gameScene.attachChild(powDashBgSprite);

		// Save Me Background Image
		gameScene.attachChild(saveMeBg);
		gameScene.attachChild(saveMeBGSprite);
		gameScene.attachChild(saveMeCancel);
		gameScene.attachChild(saveMeTimerSprite);
		gameScene.attachChild(saveMeDiamondsText);
		gameScene.attachChild(totDiamondsText);
		gameScene.attachChild(saveMeText);

		// Tutorial Panel Sprites & texts
		gameScene.attachChild(tutLionSprite);
		gameScene.attachChild(tutcryingGorilla);
		for (i = 0; i < tutGorillaKids.length; i++) {
			gameScene.attachChild(tutGorillaKids[i]);
		}
		gameScene.attachChild(startGameText);
		gameScene.attachChild(bestScoreText);
		gameScene.attachChild(fingerSprite);
		gameScene.attachChild(fingerHoldSprite);
		gameScene.attachChild(arrowSprite);
		gameScene.attachChild(inactiveTickMarks);
		gameScene.attachChild(instructionText);
		for (i = 0; i < tutTickMarks.length; i++) {
			gameScene.attachChild(tutTickMarks[i]);
		}

		gameScene.attachChild(pauseBg);

		// Gameover
		gameScene.attachChild(gameOverBg1);
		gameScene.attachChild(gameOverBg);
		gameScene.attachChild(gamePauseText);
		gameScene.attachChild(resumeButtonBg);
		gameScene.attachChild(menuButtonBg);
		gameScene.attachChild(soundButtonBg);
		gameScene.attachChild(restartButtonBg);
		gameScene.attachChild(resumeButton);
		gameScene.attachChild(menuButton);
		gameScene.attachChild(SoundButton);
		gameScene.attachChild(restartButton);
		gameScene.attachChild(submitScore);
		gameScene.attachChild(gameOverBestDistSprite);
		gameScene.attachChild(gameOverCoinsText);
		gameScene.attachChild(gameOverDistText);
		gameScene.attachChild(gameOverBestDistText);
		gameScene.attachChild(gameOverTopText);

		// Tree backgrounds are attached last, so they draw above every earlier child, including
		// the pause and game over panels.
		for (i = 0; i < treeBG.length; i++) {
			gameScene.attachChild(treeBG[i]);
			printEntityNumber();
		}

		// Touch Areas
		gameScene.registerTouchArea(pauseBtnSprite);

	}

	/******************************************************
	 * Remove Pause Screen and revert everything to normal
	 ******************************************************/
	private void removePauseScreen() {
		// timeTaken is reset to 1 on every resume or restart.
		timeTaken = 1;
		if (pauseBg != null) {
			pauseBg.setVisible(false);
		}
		if (gameOverBg != null) {
			gameOverBg.setVisible(false);
		}
		if (gameOverBg1 != null) {
			gameOverBg1.setVisible(false);
		}
		if (gamePauseText != null) {
			if (gamePauseText.isVisible()) {
				gamePauseText.setVisible(false);
			}
		}
		if (menuButton != null) {
			// Visibility stands in for registration here. gamePause registers a button only when
			// it turns it visible, so unregistering only visible buttons keeps each register and
			// unregister paired.
			if (menuButton.isVisible()) {
				menuButton.setVisible(false);
				gameScene.unregisterTouchArea(menuButton);
			}
		}

		if (restartButton != null) {
			if (restartButton.isVisible()) {
				restartButton.setVisible(false);
				gameScene.unregisterTouchArea(restartButton);
			}
		}

		if (resumeButton != null) {
			if (resumeButton.isVisible()) {
				resumeButton.setVisible(false);
				gameScene.unregisterTouchArea(resumeButton);
			}
		}
		if (SoundButton != null) {
			if (SoundButton.isVisible()) {
				SoundButton.setVisible(false);
				gameScene.unregisterTouchArea(SoundButton);
			}
		}
		if (restartButtonBg != null) {
			restartButtonBg.setVisible(false);
		}
		if (resumeButtonBg != null) {
			resumeButtonBg.setVisible(false);
		}
		if (menuButtonBg != null) {
			menuButtonBg.setVisible(false);
		}
		if (soundButtonBg != null) {
			soundButtonBg.setVisible(false);
		}
		if (submitScore != null) {
			if (submitScore.isVisible()) {
				submitScore.setVisible(false);
				gameScene.unregisterTouchArea(submitScore);
			}
		}
		if (gameOverBestDistSprite != null) {
			gameOverBestDistSprite.setVisible(false);
		}
		if (gameOverCoinsText != null) {
			gameOverCoinsText.setVisible(false);
		}
		if (gameOverDistText != null) {
			gameOverDistText.setVisible(false);
		}
		if (gameOverBestDistText != null) {
			gameOverBestDistText.setVisible(false);
		}
		if (gameOverTopText != null) {
			gameOverTopText.setVisible(false);
		}
		// Both mode flags are cleared last, so a later gamePause shows neither layout until a
		// caller sets one again.
		bsuspend = false;
		tryAgainBool = false;

	}
	
	/******************************************************
	 *          pause Scene
	 ******************************************************/
	private void gamePause() {
		bgMusicStop();
		if (pauseBg != null) {
			pauseBg.setVisible(true);
		}
		if (gamePauseText != null) {
			if (!gamePauseText.isVisible()) {
				if (bsuspend) {
					gamePauseText.setText(Utilities.gamePause_Text);
					// This centres the text on x = 360. A width of 200 gives x = 260. The pause
					// title sits at y 90 and the game over title at y 57. If neither flag is set,
					// the existing text is shown unchanged.
					gamePauseText.setPosition(360 - gamePauseText.getWidth()
							/ 2, 90);
				} else if (tryAgainBool) {
					gamePauseText.setText(Utilities.gameOver_Text);
					gamePauseText.setPosition(360 - gamePauseText.getWidth()
							/ 2, 57);
				}

				gamePauseText.setVisible(true);
			}
		}

		if (bsuspend && lionSprite != null) {
			if (lionSprite.isAnimationRunning()) {
				lionSprite.stopAnimation();
			}
		} else if (tryAgainBool && gameOverBg != null) {
			gameOverBg.setVisible(true);
			if (gameOverBg1 != null) {
				gameOverBg1.setVisible(true);
			}

			// Utilities.lionDeathPos selects the game over tile: 3 gives tile 0, 1 gives tile 2,
			// and any other value gives tile 1.
			if (Utilities.lionDeathPos == 3) {
				gameOverBg.setCurrentTileIndex(0);
			} else if (Utilities.lionDeathPos == 1) {
				gameOverBg.setCurrentTileIndex(2);
			} else {
				gameOverBg.setCurrentTileIndex(1);
			}

		}
		if (menuButton != null) {
			if (!menuButton.isVisible()) {
				menuButton.setVisible(true);
				// Each background is shown without a null check, so it must exist whenever its
				// button does.
				menuButtonBg.setVisible(true);
				gameScene.registerTouchArea(menuButton);
			}
		}

		if (restartButton != null) {
			if (!restartButton.isVisible()) {
				restartButton.setVisible(true);
				restartButtonBg.setVisible(true);
				gameScene.registerTouchArea(restartButton);
			}
		}

		// Resume appears only when paused, never on game over.
		if (resumeButton != null && bsuspend) {
			if (!resumeButton.isVisible()) {
				resumeButton.setVisible(true);
				resumeButtonBg.setVisible(true);
				gameScene.registerTouchArea(resumeButton);
			}
		}
		if (submitScore != null && tryAgainBool) {
			if (!submitScore.isVisible()) {
				// The submit button and its caption appear only when isIndia() holds, and only on
				// game over.
				if (isIndia()) {
					submitScore.setVisible(true);
					gameScene.registerTouchArea(submitScore);
					if (gameOverTopText != null) {
						gameOverTopText.setVisible(true);
					}
				}
			}
		}

		if (gameOverBestDistSprite != null) {
			if (bsuspend) {
				if (!gameOverBestDistSprite.isVisible()) {
					gameOverBestDistSprite.setVisible(true);
				}
			}
		}

		if (gameOverCoinsText != null) {
			if (tryAgainBool) {
				if (!gameOverCoinsText.isVisible()) {
					gameOverCoinsText.setText("" + coins);
					gameOverCoinsText.setVisible(true);
				}
			}
		}

		if (gameOverDistText != null) {
			if (tryAgainBool) {
				if (!gameOverDistText.isVisible()) {
					gameOverDistText.setText("" + score);
					gameOverDistText.setVisible(true);
				}
			}
		}

		if (gameOverBestDistText != null) {
			if (!gameOverBestDistText.isVisible()) {
				// The best score is raised to the current score on both pause and game over,
				// before it is displayed.
				if (score > bestscore) {
					bestscore = score;
				}

				gameOverBestDistText.setText("" + bestscore);
				gameOverBestDistText.setVisible(true);
			}
		}

		if (resumeButton != null && restartButton != null && menuButton != null
				&& SoundButton != null) {
			if (resumeButtonBg != null && restartButtonBg != null
					&& menuButtonBg != null && soundButtonBg != null) {
				// Layout depends on the mode, and the pause flag wins when both flags are set.
				// Buttons sit on a 720-wide, 480-high layout centred on x = 360.
				if (bsuspend) {

					// The sprite's bottom edge sits half its own height above pauseBg's bottom.
					// For example, a pauseBg bottom of 400 and a sprite height of 40 give y = 400
					// - 60 = 340.
					gameOverBestDistSprite.setPosition(360 - gameOverBestDistSprite.getWidth()/2, pauseBg.getY()+pauseBg.getHeight()-(gameOverBestDistSprite.getHeight()*1.5f));
				
					gameOverBestDistText.setPosition(360 - gameOverBestDistText
							.getWidth()/2, gameOverBestDistSprite.getY()+20);
					// The pause row is 3.5 resume-button heights above 480. A height of 60 gives y
					// = 480 - 210 = 270.
					resumeButton.setPosition(resumeButton.getWidth() * 2, 480
							- resumeButton.getHeight() * 3.5f);

					restartButton.setPosition(360 - restartButton.getWidth()
							/ 2, 480 - resumeButton.getHeight() * 3.5f);

					menuButton.setPosition(720 - menuButton.getWidth() * 3,
							480 - resumeButton.getHeight() * 3.5f);

					SoundButton.setPosition(resumeButton.getWidth() * 2, 480
							- resumeButton.getHeight() * 3.5f);

					// Each button background is shifted left by a fraction of texture region 61's
					// width and up by 4. This needs listTR to hold at least 62 regions. A region
					// width of 700 shifts it 100 px left.
					resumeButtonBg.setPosition(resumeButton.getX()
							- listTR.get(61).getWidth() / 7,
							resumeButton.getY() - 4);
					restartButtonBg.setPosition((restartButton.getX()
							- listTR.get(61).getWidth() / 7) + 4,
							restartButton.getY() - 4);

					menuButtonBg.setPosition(menuButton.getX()
							- listTR.get(61).getWidth() / 7,
							menuButton.getY() - 4);
					soundButtonBg.setPosition(SoundButton.getX()
							- listTR.get(61).getWidth() / 4,
							SoundButton.getY() - 4);

				} else if (tryAgainBool && isIndia()) {
					gameOverCoinsText.setPosition(490, 243);
					gameOverBestDistText.setPosition(gameOverCoinsText.getX(),
							183);

					float restartX = gameOverBg.getX() + 15;

					// The game over row is two resume-button heights above 480. It is measured
					// from the resume button even though that button stays hidden in this mode.
					restartButton.setPosition(restartX, 480 - resumeButton.getHeight() * 2);
					
					restartButtonBg.setPosition(restartButton.getX()
							- listTR.get(61).getWidth() / 7
							+ 4, restartButton.getY() - 4);
					
					submitScore.setPosition(360 - submitScore.getWidth()
							/ 2, restartButton.getY());
					gameOverTopText.setPosition(360 - gameOverTopText.getWidth()
							/ 2, restartButton.getY()-25);
					gameOverTopText.setColor(0, 0, 0);
					// This x is 2 * (360 - w/4) - restartX - 43, which places the menu button
					// roughly opposite restart about the centre. With w = 80 and restartX = 115 it
					// gives 680 - 158 = 522.
					menuButton
							.setPosition(360 - menuButton.getWidth() / 4 + (360 - menuButton.getWidth() / 4 - restartX)-43,
									480 - resumeButton.getHeight() * 2);
					menuButtonBg.setPosition(menuButton.getX()
							- listTR.get(61).getWidth() / 7,
							menuButton.getY() - 4);

				} else if (tryAgainBool) {
					gameOverCoinsText.setPosition(490, 243);
					gameOverBestDistText.setPosition(gameOverCoinsText.getX(),183);

					// In this case restart is placed relative to pauseBg, not gameOverBg, and menu
					// follows restart at 1.8 restart widths plus 45 px.
					float restartX = pauseBg.getX() + pauseBg.getWidth()/4-10;
					restartButton.setPosition((restartButton.getWidth()/2)+restartX-30, 480- resumeButton.getHeight() * 2);

					
					restartButtonBg.setPosition(restartButton.getX()
							- listTR.get(61).getWidth() / 7
							+ 4, restartButton.getY() - 6);

					
					menuButton.setPosition(restartButton.getX()+restartButton.getWidth()*1.8f+45,
							480 - resumeButton.getHeight() * 2);
					menuButtonBg.setPosition(menuButton.getX()
							- listTR.get(61).getWidth() / 7,
							menuButton.getY() - 6);
				}
			}
		}
		// showAds is never cleared, so ads are displayed on every call. Progress is saved only on
		// game over.
		boolean showAds = true;
		if (tryAgainBool) {
			SaveGame();
		}

		if (showAds) {
			displayAds();
		}
	}

	/******************************************************
	 *      validate if the user has diamond or not
	 ******************************************************/

	private void saveMeValidation() {
		// Equal amounts qualify for the revive. The lion is hidden before saveMe takes over. With
		// too few diamonds the game goes straight to the pause or game over panel, whichever flag
		// the caller set.
		if (saveMeDiamonds <= totalDiamonds) {
			saveMeBool = true;
			lionSprite.setVisible(false);
			saveMe(saveMeBool);
		} else {
			gamePause();
		}

	}
}
