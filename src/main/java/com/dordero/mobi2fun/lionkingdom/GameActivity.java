package com.dordero.mobi2fun.lionkingdom;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.ads.InterstitialAd;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import com.ucweb.union.ads.AdListener;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The activity itself receives area and scene touches and payment SDK callbacks.
 */
public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,	SDKCallbackListener

{

	// ===========================================================
	// Inner Classes
	// ===========================================================
	class GameTimerTask extends TimerTask {
		public final void run() {
			
		}
	}

	class TestTimerTask3 extends TimerTask {
		@Override
		public final void run() {
			if (mEngine.getScene() == gameScene) {
				if (saveMeBg.isVisible()) {
					if (saveMeTime <= 0) {
						
					}
				}
			}

		}

	}
	
	class powerUpTimerTask extends TimerTask {
		/**
		 * Runs on the Timer's own thread, not on the engine's update thread.
		 */
		public void run() {
			// magActTime advances only while the game is neither suspended nor in the try-again
			// state, so pausing freezes the elapsed power-up time.
			if (bsuspend == false && tryAgainBool == false) {
				magActTime++;
			}
		}
	}

	// ===========================================================
	// Constants
	// ===========================================================
	private static Handler handler1;

	/**
	 * Handler message codes. Each value must stay distinct from the others so a handler can tell
	 * the messages apart.
	 */
	public static final int HANDLER_HIDE_LOADING = 19;

	public static final int HANDLER_LOADING_STEP = 18;
	
	public static final int HANDLER_SDK_CALLBACK = 14;

	private static final int HANDLER_SHOW_ERRORDIALOG = 2;
	
	private static final int HANDLER_FINISH_GAME = 12;


	static final String TAG = Utilities.appName;
	private static int inAppPurchaseIndex;
	private static int noAds = 0;
	private static final String PUB = "YOUR_PUB_KEY";

	/**
	 * Camera size in world units. Fixed coordinates in this class, such as lionX, lionY and
	 * shopGap, are in this 720 x 480 space.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Set against the 720-wide camera, this is three quarters of the screen width (540 / 720 =
	 * 0.75).
	 */
	private static final int CoinArea_LeftWidth = 540;

	/**
	 * Eleven {x, y} pairs, all zero here, so valid indices are 0 to 10. Being static, the array is
	 * shared by every instance and keeps its contents while the process lives.
	 */
	public static int place_xy[][] = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 } };

	private static int shopGap = 90;

	private static int lionX = 100, lionY = 265;

	private static int subCatg = 3;

	/**
	 * Static, so the value outlives the activity instance and carries over until it is reset.
	 */
	public static int score = 0;

	static int purchasedCoins = 0;

	/**
	 * Parallel to productNames: entry i here is the product that productNames[i] labels, so both
	 * arrays must keep the same length and order.
	 */
	static final String[] productIds = { "473d1b20d17a4788ab257a86029ba96d",
			"7ea3f058f4584940a062b95b7c4a256a", "" };

	/**
	 * Display names for productIds, matched by index.
	 */
	static final String[] productNames = { "5000 Coins", "20000 Coins", "" };

	private static int adcount = 0;

	/**
	 * Static and public, so it is shared by the whole process and starts true only on first class
	 * load.
	 */
	public static boolean isStart = true;

	public static boolean targetBool = false;

	// ===========================================================
	// Fields
	// ===========================================================
	int timeTaken; 
	double eagleLifeTime;

	ChangeableText bestScoreText, congratsName, instructionText, langText,
			moreInfoText, moreTitleText, moreTotCoinsText, rememberText,
			selLangText, startGameText, waitingText, wonAmountText,
			moreTotDiamondsText;

	ChangeableText[] buyText, coinsNumberText, moreCoinCostText, highScorers,
			phoneNumbers, topScoreValues, yestWnrName, yestWnrPhoneNum,
			yestWnrHighScore, yestWnrRank;
	
	private AnimatedSprite SoundButton, newGameSprite, helpSprite, shopSprite,
			settingSprite, shopInAppBtn, shopOk, pauseBg, pauseBtnSprite,
			shopDownBtn, shopUpBtn, shopBackBtn, zirNeckSprite, soundButtonBg,
			musicSprite, menuSoundSprite, skySprite, skyMenuBtn, skyRestartBtn,
			skyCloudSprite, skyCloudSprite1, shopPopUpInapp, shopPopup,
			shopPopupClose, menuButton, menuButtonBg, surfingGorillaSprite,
			skyPauseBtnSprite, skyPauseBg, skyResumeBg, skyResumeBtn,
			skyRestartBg, skyPowerupSprite, skyPowerupSprite1, skyBoneSprite,
			restartButton, restartButtonBg, resumeButton, resumeButtonBg,
			shopTotCoinsBg, shopTotDiamondsBg, skyMenuBg, shopBgSprite,
			shopBgSprite2, skyBgSprite, saveMeCancel, saveMeBGSprite,
			saveMeTimerSprite, honeyDropSprite, loadingSprite, gorillaSprite,
			nineSplashSprite, gameOverBestDistSprite, gameOverBg, gameOverBg1,
			skygameOverBestDistSprite, submitScore, powerDashLionSprite;

	private AnimatedSprite diamondSprite, nestFillSprite, nestFillSprite1,
			powDashFillSprite, powDashBgSprite, magnetSprite,
			magnetPowerUpSprite, splashSprite, boneSprite, nestfallingSprite,
			eagleLifeBar, eagleLifeBgBar, eagleLifeFillBar, menuBgSprite,
			lionDeathSprite, lionDeathSprite1, aboutSprite, lionDistSprite,
			swingSprite;

	private AnimatedSprite[] skyTreeSprite, gameBG, treeBG, treeShadow,
			groundBG, beeSprites, branchSprite, eagleSprite, obsBreakSprite,
			woodBreakSprite, monkeyBranchSprite, monkeySprite,
			leftMonkeySprite, rightMonkeySprite, spikePathSprite,
			cactusPlantSprites, flowerJumpSprites, leafSprites,
			coinAnimateSprites, coinBags;

	/**
	 * Exactly four grass sprites; indices 0 to 3.
	 */
	private AnimatedSprite[] skyGrassSprite = new AnimatedSprite[4];

	AnimatedSprite arrowSprite, fbMenuSprite, fingerSprite, goBtn, langBg,
			langBg1, lbBackSprite, lbMenuSprite, lbSprite, lbYestSprite,
			leaderparent, lionAlertSprite, lionFlySprite, lionParachuteSprite,
			lionSurfingSprtie, moreBackBtn, moreBgSprite, moreBgSprite2,
			moreGameSprite, moreTotCoinsBg, moreTotDiamondsBg, pigSprite,
			pigSprite1, rateSprite, remindMeBox, selectedCountry, skyTapSprite,
			tutLionSprite, tutTreeSprite, tutcryingGorilla, youWonSprite,
			inactiveTickMarks, fingerHoldSprite, noAdsMenuSprite;

	AnimatedSprite[] tutGorillaKids, tutTickMarks, moreBgTiles, moreIcons,
			moreBuyBtns, countrieSprites;

	/**
	 * Five shop arrays below are sized from this value when their initializers run, in declaration
	 * order, so it must stay declared above them. Changing it later does not resize arrays already
	 * built.
	 */
	private int totalShopItems = 13;

	/**
	 * Icons, buy buttons, purchased buttons and cost texts use the same index for the same shop
	 * item.
	 */
	private AnimatedSprite[] shopBgTiles = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopIcons = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopBuyBtns = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopPurchasedBtns = new AnimatedSprite[totalShopItems];
	private ChangeableText[] shopCoinCostText = new ChangeableText[totalShopItems];

	PixelPerfectAnimatedSprite skybgCharSprite;

	PixelPerfectAnimatedSprite lionJumpSprite, lionRectangleClone, lionSprite,
			stoneAnimSprite;

	/**
	 * Starts null, so code must create it before use.
	 */
	PixelPerfectAnimatedSprite skyCharSprite = null;

	/**
	 * Fixed pools: 30 coin sprites and 10 each of the three obstacle kinds. Indices past these
	 * sizes throw ArrayIndexOutOfBoundsException.
	 */
	private PixelPerfectAnimatedSprite[] skyCoinSprite = new PixelPerfectAnimatedSprite[30];
	private PixelPerfectAnimatedSprite[] skyObsSprite = new PixelPerfectAnimatedSprite[10];
	private PixelPerfectAnimatedSprite[] skyZirSprite = new PixelPerfectAnimatedSprite[10];
	private PixelPerfectAnimatedSprite[] skyLongZirSprite = new PixelPerfectAnimatedSprite[10];

	private PixelPerfectAnimatedSprite[] inGameElementsScreen1,
			inGameElementsScreen2, inGameElementsScreen3, boatSprites;

	private PixelPerfectAnimatedSprite[][] coinArraySprites0;

	Sprite demoSprite;

	private Sprite logoBgSprite;

	private Scene nineGameSplashScene, gameScene, menuScene, helpScene,
			logoScene, langSelScene, leaderBoardScene, moreCoinsScene,
			aboutScene, splashScene, shopScene, skyGameScene;

	private ZoomCamera mCamera;

	private IUpdateHandler handler;

	private Context context;

	SharedPreferences myPrefs;

	String country;

	private Font hudFont, hudFont1R, hudFontR, hudFont2R, mFont, mFontR,
			mFont2R, mFont2, titleFont, shopFontR, shopFont, hudFont1,
			hudFont2, titleFontR;

	private int maxHeight;

	int minGap;

	public List<TiledTextureRegion> listTR, listTRPS;

	private TextureRegion demoTextureRegion, logoTextureRegion;

	private TiledTextureRegion loadingRegion;

	PixelPerfectTiledTextureRegion rectReg, longZirReg, longZirNeckReg,
			chickenReg, foodReg, foodReg1, foodReg2, zirReg, zirNeckReg,
			boatReg, cactusReg, bushReg, hillReg, hillFlipReg, hippoReg,
			octopusReg, parReg, spikeReg, skyCharRegion;

	private int[] boatDistances;

	PixelPerfectTiledTextureRegion obsReg, flowerReg, jumpReg, wheelReg,
			lionReg, pathObsReg, stoneReg, tailReg, spikeObsReg, landReg,
			landReg1, porcupineReg, nestReg, porcupineRightReg, bwReg;

	private int nests, collectedFruits;

	private float eagleLifeWidth, upInt, downInt, lionUpY, totWidth;

	private boolean saveMeBool;

	private boolean enemyAttackBool;

	private int bestscore;

	private int totalDiamonds;

	private int magActTime, enemyAttackDistance;

	/*
	 * Sound & Audio Objects
	 */

	private Music menuMusic, bgMusic, lionCouchingSound, skyBgMusic;

	private Sound monkeyTileSound, logRollMusic, rhinoMusic,
			rhinoFootStepMusic, glideMusic, monkeySound, lionRunMusic,
			chickenCollectSound, chickenCollectSound1, chickenCollectSound2,
			chickenCollectSound3, clickSound, coinBagSound, eagleMusic,
			gameOverSound, gorillaSound, highScoreSound, honeyCollectingSound,
			jumpCactusSound, lionJumpSound, magnetCollectionSound,
			mashroomRhinoJumpSound, obsCrushingSound, pigPowerUpSound,
			playClickSound, razorBladeSound, saveNestSound, surfingMusic;

	/*
	 * GameOver Objects
	 */
	private ChangeableText scoreText, gameOverTopText, saveMeText,
			saveMeDiamondsText, gameOverDistText, gameOverBestDistText,
			gameOverCoinsText, helpText, skyTapText, aboutDescription,
			aboutText, aboutTitleText, coinText, gamePauseText,
			helpDescription, helpDescriptionControl, lionBlinkText,
			savedNestsText, screenNoText, shopInfoText, shopTitleText,
			shopTotCoinsText, shopTotDiamondsText, skyCoinText,
			skyGamePauseText, skygameOverBestDistText, totDiamondsText;

	private ChangeableText[] levelTexts;

	private InterstitialAd adMobAd;

	private com.ucweb.union.ads.InterstitialAd mInterstitialAd;

	AdListener mAdListener;

	Rectangle menuRect, saveMeBg, scrollRect, shopRect;

	Rectangle[] levelRects;

	private Rectangle[] waterBG;

	Timer gTimer, gameTimer, powerUpTimer, sTimer, saveTimer, skyTimer, timer;

	/**
	 * A java.util.TimerTask can be scheduled only once, so each restart of a timer needs a fresh
	 * task instance, not these references reused.
	 */
	gorillaTimerTask gTask;
	GameTimerTask gameTask;
	powerUpTimerTask pwrTask;
	swipeTestTimerTask sTask;
	skyTimerTask skyTask;
	TestTimerTask task;
	TestTimerTask3 task3;

	LBAlgorithm lbAlgorithm;

	LionCoinPlacingAlogorithm coinPlacingAlogorithm;

	private int backVal, coins, earnedCoins, gameTime, ingamePurchasedIndex,
			magDeActTime, saveMeDiamonds, saveMeTime, scoreIncrement, screenNo,
			shopCoins, sRightItn, levelNo, powerDashWidth, textLengthVal,
			magZoomTime, lionAnimateSpeed, lionJumpSpeed, lionDyingSpeed,
			lionSwingSpeed, saveMeTimerSpeed, lionBlinkTime, entNum,
			selectedLangCode;

	/**
	 * Java defaults these to false until set.
	 */
	private boolean flowerJump, gliding, landed, magBool, obsTop, swipeDown,
			swipeUp, magZoomBool, skyGamePause, bsuspend, tryAgainBool,
			admobAdsBool, skyGameBool, onLand, upBool, obsLanded, soundBool,
			musicBool, downBool, powerDashBool, swipeRight, leaderBool,
			rememberBool;

	private int[] leafAngles, levelArray;

	private String[][] catgNames, catgWidth, catgIndexes;

	private int[][] catgXPos, catgYPos, catgIndex, elemStatus;

	private String[] languages, languageCodes;

	float dx, dy, fingerX, fingerY, moveBgInt, scoreScale, startGameScale,
			x1, x2, x4, y1, y2, y3, y4, skyObsX, gameoverscoreINC, nineGameTime,
			demoTrans, bestScoreGameScale, arrowNum;

	/**
	 * Java defaults these to 0 until set.
	 */
	int eagleTime, showExer, splashTime, tutCoins, skySeqNum, skyMoveBGInt,
			grassWidth, powerDashTime, saveMeCoins, parachuteIndex,
			nineSplashTime, shakeTime, tutExerNo, tutExerTotTicks,
			tutExerNOTicks, tutScreenNo, tutScore, totalUsers, rateUsShow,
			rateUsInt;

	boolean nestJump, scoreScaleBool, skyTapBool, treeMoved, tutGlideBool,
			tutorialBool, menuShopBool, startSkyGame, bestScoreBool, demoBool,
			gameStartBool, tutGamePause, arrowBool, firstTime, adsBool,
			fromNoAds;

	/**
	 * Eleven {x, y} pairs, the same shape as place_xy, but one array per instance.
	 */
	int[][] coinPos = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 } };

	int[][] skyObsSequence;

	int[] skyObsVal, skyObsArray;

	String eagleMovement;

	String[] numberOfCoins, costOfCoins;

	Random rand;
	
}
