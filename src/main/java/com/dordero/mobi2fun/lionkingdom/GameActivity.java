package com.dordero.mobi2fun.lionkingdom;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.ninegame.payment.sdk.Product;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.UnionAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself receives area and scene touches and payment SDK callbacks.
 * <p>
 * Main game screen. It serves as touch listener for scene areas and for the scene itself, and as
 * callback listener for the payment SDK.
 * <p>
 * Hosts the main scene and the sky scene, and receives area touches, scene touches and payment SDK
 * callbacks. The sky slot arrays skyObsSprite, skyZirSprite and skyLongZirSprite are indexed
 * together, so they must keep the same length (10).
 * <p>
 * Main activity. It holds every scene and on-screen text, and rebuilds the texts when the language
 * changes.
 * <p>
 * Game screen that builds the level from per-screen layout tables: catgNames, catgIndex, catgXPos,
 * catgYPos and catgWidth, each indexed by screen and then by element.
 * <p>
 * Main game activity. checkBgBounds scrolls the game background and moves the obstacles,
 * collectibles and helpers along with it each frame.
 * <p>
 * Single activity that switches the engine between its scenes on the back key and routes scene
 * touches, keyed on which scene is current.
 * <p>
 * AndEngine extension class
 * super class is BaseGameActivity - which gives the template of game development
 */
@SuppressWarnings("deprecation")
public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,	SDKCallbackListener

{

	// ===========================================================
	// Inner Classes
	// ===========================================================
	class GameTimerTask extends TimerTask {

		@Override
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
	 * <p>
	 * showCoins reads at most the first 7 of these 11 [x, y] slots, because it places 3 to 7
	 * coins.
	 */
	public static int place_xy[][] = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 } };

	/**
	 * Vertical spacing between shop rows. Row i sits at scrollRect.getY() + 90 * i, so row 3 is
	 * 270 px below the scroll origin.
	 */
	private static int shopGap = 90;

	/**
	 * Starting position shared by the lion, its jump sprite and its collision rectangle.
	 * <p>
	 * Static left position of the lion. The bee check uses it as the left bound of its trigger
	 * zone.
	 */
	private static int lionX = 100;
	private static int lionY = 265;

	private static int subCatg = 3;

	/**
	 * Static, so the value outlives the activity instance and carries over until it is reset.
	 * <p>
	 * Static, so the score is shared by every instance of this activity and lasts as long as the
	 * process does.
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

	ChangeableText bestScoreText, congratsName, instructionText, langText,
			moreInfoText, moreTitleText, moreTotCoinsText, rememberText,
			selLangText, startGameText, waitingText, wonAmountText;

	ChangeableText[] yestWnrName, yestWnrPhoneNum,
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
			skygameOverBestDistSprite, submitScore;

	private AnimatedSprite diamondSprite, nestFillSprite, nestFillSprite1,
			powDashFillSprite, powDashBgSprite, magnetSprite,
			magnetPowerUpSprite, splashSprite, boneSprite, nestfallingSprite,
			eagleLifeBar, eagleLifeBgBar, eagleLifeFillBar, menuBgSprite,
			lionDeathSprite, lionDeathSprite1, aboutSprite, lionDistSprite,
			swingSprite;

	/**
	 * Exactly four grass sprites; indices 0 to 3.
	 */
	private AnimatedSprite[] skyGrassSprite = new AnimatedSprite[4];

	AnimatedSprite arrowSprite, fbMenuSprite, fingerSprite, goBtn, langBg,
			langBg1, lbBackSprite, lbMenuSprite, lbSprite, lbYestSprite,
			leaderparent, lionAlertSprite, lionFlySprite, lionParachuteSprite,
			lionSurfingSprite, moreBackBtn, moreBgSprite, moreBgSprite2,
			moreGameSprite, moreTotCoinsBg, moreTotDiamondsBg, pigSprite,
			pigSprite1, rateSprite, remindMeBox, selectedCountry, skyTapSprite,
			tutLionSprite, tutTreeSprite, tutcryingGorilla, youWonSprite;

	AnimatedSprite[] countrieSprites;

	/**
	 * Five shop arrays below are sized from this value when their initializers run, in declaration
	 * order, so it must stay declared above them. Changing it later does not resize arrays already
	 * built.
	 */
	private int totalShopItems = 13;

	/**
	 * Icons, buy buttons, purchased buttons and cost texts use the same index for the same shop
	 * item.
	 * All five shop arrays are indexed by the same i in resetshopBgTilesPositions, so they must
	 * stay the same length.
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

	Sprite demoSprite;

	private Sprite logoBgSprite;

	private Scene nineGameSplashScene, gameScene, menuScene, helpScene,
			logoScene, langSelScene, leaderBoardScene, moreCoinsScene,
			aboutScene, splashScene, shopScene, skyGameScene;

	/**
	 * Main camera for the application
	 */
	private ZoomCamera mCamera;

	private IUpdateHandler handler;

	private Context context;

	SharedPreferences myPrefs;

	String country;

    /**
     * The fonts ending in R are used only when Utilities.lang is "Russia". The others cover every
     * other language.
     */
	private Font hudFont, hudFont1R, hudFontR, hudFont2R, mFont, mFontR,
			mFont2R, mFont2, titleFont, shopFontR, shopFont, hudFont1,
			hudFont2, titleFontR;

	private TextureRegion demoTextureRegion, logoTextureRegion;

	private TiledTextureRegion loadingRegion;

	PixelPerfectTiledTextureRegion rectReg, longZirReg, longZirNeckReg,
			chickenReg, foodReg, foodReg1, foodReg2, zirReg, zirNeckReg,
			boatReg, cactusReg, bushReg, hillReg, hillFlipReg, hippoReg,
			octopusReg, parReg, spikeReg, skyCharRegion;

	PixelPerfectTiledTextureRegion obsReg, flowerReg, jumpReg, wheelReg,
			lionReg, pathObsReg, stoneReg, tailReg, spikeObsReg, landReg,
			landReg1, porcupineReg, nestReg, porcupineRightReg, bwReg;

	private int collectedFruits;

	private float upInt, lionUpY, totWidth;

	private boolean enemyAttackBool;

	private int magActTime;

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
	private ChangeableText scoreText, gameOverTopText,
			saveMeDiamondsText, gameOverDistText, gameOverBestDistText,
			gameOverCoinsText, helpText, skyTapText, aboutDescription,
			aboutText, aboutTitleText, coinText, gamePauseText,
			helpDescription, helpDescriptionControl, lionBlinkText,
			savedNestsText, screenNoText, shopInfoText, shopTitleText,
			shopTotCoinsText, shopTotDiamondsText, skyCoinText,
			skyGamePauseText, skygameOverBestDistText, totDiamondsText;

	/**
	 * Assigned in loadImages() and read by the save-me overlay.
	 */
	private ChangeableText saveMeText;

	private InterstitialAd adMobAd;

	private com.ucweb.union.ads.InterstitialAd mInterstitialAd;

	Rectangle menuRect, saveMeBg, scrollRect, shopRect;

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
	TestTimerTask3 saveTask;

	LBAlgorithm lbAlgorithm;

	LionCoinPlacingAlogorithm coinPlacingAlogorithm;

	private int backVal, coins, earnedCoins, gameTime, ingamePurchasedIndex,
			magDeActTime, scoreIncrement, screenNo,
			shopCoins;

	/**
	 * This is the diamond cost of a revive, compared against totalDiamonds.
	 */
	private int saveMeDiamonds;

	/**
	 * Index into languageCodes. It must stay within range because loadStringValues builds the
	 * asset path from it.
	 */
	private int selectedLangCode=0;

	/**
	 * Java defaults these to false until set.
	 */
	private boolean flowerJump, gliding, landed, magBool, obsTop, swipeDown,
			swipeUp,
			leaderBool,
			rememberBool;

	private String[] languages;

	/**
	 * Code suffix for each language file. The index selected here also picks the flag tile in
	 * selectedCountry.
	 */
	private String [] languageCodes;

	float dx, dy, fingerX, fingerY, moveBgInt, scoreScale, startGameScale,
			x1, x2, x4, y1, y2, y3, y4;

	/**
	 * Java defaults these to 0 until set.
	 */
	int eagleTime, showExer, tutCoins,
			rateUsShow,
			rateUsInt;

    /**
     * Set to 0 while changeAllTexts swaps the texts and to 1 once both branches finish. If a step
     * throws partway through, it stays 0.
     */
    int splashTime;

	boolean nestJump, scoreScaleBool, skyTapBool, treeMoved, tutGlideBool,
			tutorialBool;

	/**
	 * Eleven {x, y} pairs, the same shape as place_xy, but one array per instance.
	 */
	int[][] coinPos = new int[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
			{ 0, 0 } };

	Random rand;

	int[][] skyObsSequence={{1,2,0,2,1,0,0,3,1,2},{0,2,0,3,1,2,1,2,1,0},
			{1,2,1,0,1,2,0,3,1,0},{1,0,0,0,0,3,0,2,0,3}};
	int[] skyObsVal=new int[skyObsSprite.length];
	int[] skyObsArray=new int[skyObsSequence.length];
	int skySeqNum=0;
	float skyObsX=0;
	int timeTaken=0;
	double eagleLifeTime=60.0;
	boolean menuShopBool=false;
	
	private AnimatedSprite[] skyTreeSprite=new AnimatedSprite[3],gameBG=new AnimatedSprite[2],
	treeBG=new AnimatedSprite[2],treeShadow=new AnimatedSprite[3],groundBG=new AnimatedSprite[25],
	beeSprites=new AnimatedSprite[3],branchSprite=new AnimatedSprite[3],eagleSprite=new AnimatedSprite[3],
	obsBreakSprite=new AnimatedSprite[2],woodBreakSprite=new AnimatedSprite[2],
	monkeyBranchSprite=new AnimatedSprite[3],monkeySprite=new AnimatedSprite[3],
	leftMonkeySprite=new AnimatedSprite[3],rightMonkeySprite=new AnimatedSprite[3],
	spikePathSprite=new AnimatedSprite[3],cactusPlantSprites=new AnimatedSprite[3],
	flowerJumpSprites=new AnimatedSprite[3],leafSprites=new AnimatedSprite[10];
	private int[] leafAngles=new int[10];
	private AnimatedSprite powerDashLionSprite=null;
	private PixelPerfectAnimatedSprite[][] coinArraySprites0=
			new PixelPerfectAnimatedSprite[Utilities.maxCoinRows][Utilities.maxCoinColumns];
	private AnimatedSprite[] coinAnimateSprites=new AnimatedSprite[10];
	private AnimatedSprite[] coinBags=new AnimatedSprite[2];
	/**
	 * Index i in screen array 1, 2 or 3 pairs with elemStatus[0][i], [1][i] or [2][i].
	 */
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] boatSprites=new PixelPerfectAnimatedSprite[3];
	private int[] boatDistances=new int[3];
	private Rectangle[] waterBG=new Rectangle[3];
	private int[] levelArray=new int[Utilities.levels];
	private ChangeableText[] levelTexts=new ChangeableText[Utilities.levels];
	Rectangle[] levelRects=null;
	/**
	 * Entry 61 sizes the offsets of the panel button backgrounds.
	 */
	public List<TiledTextureRegion> listTR=new ArrayList<>();
	public List<TiledTextureRegion> listTRPS=new ArrayList<>();
	String eagleMovement="up";
	boolean startSkyGame=false;
	int skyMoveBGInt=5,grassWidth=0,powerDashTime=0,saveMeCoins=0;
	private int saveMeTime=10,sRightItn=0,levelNo=0,powerDashWidth=0;

	private int nests=0,textLengthVal=100,maxHeight=0;
	private float downInt=0;
	private float eagleLifeWidth=0;
	private int bestscore=0,totalDiamonds=0;
	float gameoverscoreINC=0;
	boolean bestScoreBool=false;
	int parachuteIndex=-1,minGap=310,nineSplashTime=0;
	float nineGameTime=0;
	private boolean saveMeBool=false,magZoomBool=false;
	private int magZoomTime=0,enemyAttackDistance=0;
	private String[][] catgNames=new String[subCatg][Utilities.maxElements];
	private String[][] catgWidth=new String[subCatg][Utilities.maxElements];
	private int[][] catgXPos=new int[subCatg][Utilities.maxElements];
	private int[][] catgYPos=new int[subCatg][Utilities.maxElements];
	private int[][] catgIndex=new int[subCatg][Utilities.maxElements];
	/**
	 * Set to 1 when the element in that screen and slot has been placed.
	 * <p>
	 * This grid holds per-element status for checkRegion, indexed as [screenIndex][num]. Status 1
	 * enables most hazards and pickups, and land moves from 1 to 2 once stood on.
	 */
	private int[][] elemStatus=new int[subCatg][Utilities.maxElements];
	private String[][] catgIndexes={{"food","foodReg"},{"obstacle","obsReg"},{"land","landReg"},
			{"land1","landReg1"},{"stone","stoneReg"},{"hill","hillReg"},{"hillFlip","hillFlipReg"},
			{"nest","nestReg"},{"cactus","cactusReg"},{"bWood","bwReg"},{"tail","tailReg"},
			{"porcupine","porcupineReg"},{"bush","bushReg"},{"porcupineRight","porcupineRightReg"},
			{"octopus","octopusReg"},{"wheel","wheelReg"},{"spike","spikeReg"},{"hippo","hippoReg"},
			{"spikeObs","spikeObsReg"},{"flower","flowerReg"},{"pathObs","pathObsReg"},{"coin","foodReg"}};
	/**
	 * bsuspend marks the pause panel and tryAgainBool marks the game over panel. gamePause reads
	 * both flags, and removePauseScreen clears both.
	 */
	private boolean skyGamePause=false,bsuspend=false,tryAgainBool=false,admobAdsBool=false,
	skyGameBool=false,onLand=false,upBool=false,obsLanded=false,soundBool=true,musicBool=true,
	downBool=true,powerDashBool=false,swipeRight=false;
	private int lionAnimateSpeed=60,lionJumpSpeed=165,lionDyingSpeed=180,lionSwingSpeed=80,
	saveMeTimerSpeed=300,lionBlinkTime=0;
	int shakeTime=0;
 
	private int entNum=-1;
	boolean demoBool=false;
	float demoTrans=0.3f;
	boolean gameStartBool=true;
	
	boolean tutGamePause=false;

	AnimatedSprite[] tutGorillaKids=new AnimatedSprite[3];
	AnimatedSprite[] tutTickMarks=new AnimatedSprite[3];
	AnimatedSprite inactiveTickMarks=null;
	AnimatedSprite fingerHoldSprite=null;
	float  bestScoreGameScale=0;
	int tutExerNo=1;
	int tutExerTotTicks=3,tutExerNOTicks=0;
	int tutScreenNo=0;
	int tutScore=0;
	boolean arrowBool=false;
	float arrowNum=0;
	AdListener mAdListener=new AdListener() {
		@Override
		public void onAdClicked(UnionAd ad) {}

		@Override
		public void onAdClosed(UnionAd ad) {}

		@Override
		public void onAdError(UnionAd ad, AdError error) {}

		@Override
		public void onAdLoaded(UnionAd ad) {
			GameActivity.this.adsBool=true;
		}

		@Override
		public void onAdShowed(UnionAd ad) {}
	};
	boolean firstTime=true;
	boolean adsBool=false;
	AnimatedSprite[] moreBgTiles=new AnimatedSprite[2];// More buy menu tiles background
	AnimatedSprite[] moreIcons=new AnimatedSprite[2];// More buy menu coins sprite
	AnimatedSprite[] moreBuyBtns=new AnimatedSprite[2];// More buy menu buy button sprite
	ChangeableText moreTotDiamondsText=null;// More buy menu total coins or diamonds text
	ChangeableText[] buyText=new ChangeableText[2];	// More buy menu buy text
	ChangeableText[] coinsNumberText=new ChangeableText[2];	// More buy menu coins number text
	ChangeableText[] moreCoinCostText=new ChangeableText[2];	// More buy menu cost text
	String[] numberOfCoins={"5000","20000",""};
	String[] costOfCoins={"$ 0.99","$ 2.99",""};
	boolean fromNoAds=false;
	AnimatedSprite noAdsMenuSprite=null;

	int totalUsers=10;
	ChangeableText[] highScorers=new ChangeableText[totalUsers],phoneNumbers=new ChangeableText[totalUsers],
	topScoreValues=new ChangeableText[totalUsers];

	public GameActivity() {
		yestWnrName=new ChangeableText[3];
		yestWnrPhoneNum=new ChangeableText[3];
		yestWnrHighScore=new ChangeableText[3];
		yestWnrRank=new ChangeableText[3];
		leaderBool=false;
		rememberBool=false;
		countrieSprites=new AnimatedSprite[9];
		languages=new String[]{ "English", "Español", "português",
				"Russian","Italiano","China","Deutsch","Français","Arabic" };
		languageCodes=new String[]{"en","es","pt","ru","it","zh","de","fr","ar"};
		selectedLangCode=0;	//Default is English
		rand=new Random();
		rateUsShow=0;
		rateUsInt=0;
	}

	public void loadInterstitial() {
		if(noAds<1)
		{
			if(!adsBool)
			{
				AdRequest request=AdRequest.newBuilder().pub("YOUR_UNION_AD_PUB_ID").build();
				mInterstitialAd.loadAd(request);
			}
			if(adMobAd!=null && !adMobAd.isLoaded())
			{
				adMobAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
			}
		}
	}

	public void showInterstitial() {
		if(noAds<1)
		{
			// Union ad on every other call when one is loaded, AdMob otherwise
			if(mInterstitialAd!=null && adsBool && adcount==0)
			{
				System.out.println("Adtype: Union");
				try {
					mInterstitialAd.show();
					adsBool=false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{
				System.out.println("Adtype: admob");
				if(adMobAd!=null && adMobAd.isLoaded())
				{
					adMobAd.show();
				}
			}
		}
	}

	public void displayAds() {
		ConnectionDetector cd=new ConnectionDetector(this);
		if(cd.isConnectingToInternet())
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!admobAdsBool)
					{
						admobAdsBool=true;
						adcount++;
						if(adcount>1)
						{
							adcount=0;
						}
						showInterstitial();
					}
				}
			});
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

private void initHandler() {
    handler1 = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 2:
            // show the payment SDK's message
            String result = (String) msg.obj;
            if(TextUtils.isEmpty(result)){
              result = "unknown";
            }
            AlertDialog.Builder mSysDialog = new AlertDialog.Builder(GameActivity.this);
            mSysDialog.setTitle("Tips");
            mSysDialog.setMessage(result);
            mSysDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            });
            mSysDialog.create().show();
            break;
          case 14:
            // purchase result, credited by product name
            try {
              String mString = msg.obj.toString();
              JSONObject jsonObject = new JSONObject(mString);
              String mName = jsonObject.getString("PRO_NAME");
              for (int m=0; m < productNames.length; m++) {
                if (mName.equals(productNames[m])) {
                  purchasedCoins=0;
                	if(m==0)
                	{
                		purchasedCoins=5000;
                	}
                	else if(m==1)
                	{
                		purchasedCoins=20000;
                	}
                	coins+=purchasedCoins;
                	myPrefs = getApplicationContext().getSharedPreferences(
    							"lioncub", MODE_PRIVATE);
    					final SharedPreferences.Editor prefsEditor = myPrefs.edit();
                  prefsEditor.remove("noAds");
                  prefsEditor.putString("noAds","1");
                  prefsEditor.remove("totalCoins");
                  prefsEditor.putString("totalCoins",Integer.toString(coins));
                  prefsEditor.commit();
                  
                  ReadGamedata();
                  
                  if(moreTotCoinsText!=null)
                  {
                	  moreTotCoinsText.setText(""+coins);
                  }
                  if(moreTotDiamondsText!=null)
                  {
                      moreTotDiamondsText.setText(""+totalDiamonds);
                  }
                  if(moreInfoText!=null)
                  {
                	  moreInfoText.setText("");
                  }
                  break;
                }
              }
            } catch (final Exception e) {
            }
            break;
          default:
            break;
        }
      }
    };
  }

	 private void purchaseItems(int no){
			ConnectionDetector cd = new ConnectionDetector(this);
		 
		 // The SDK is initialised only on the firstTime path. Payment runs only when firstTime is
		 // false. Both paths need a connection.
		 if(cd.isConnectingToInternet() && firstTime) {
			    initHandler();
				
	            Intent i = new Intent();
	            i.putExtra("app_id", "YOUR_APP_ID"); 
				String idString = "YOUR_PRIVATE_KEY";
	            i.putExtra("private_key", idString);
	            String publicKey ="YOUR_PUBLIC_KEY";
	            i.putExtra("public_key", publicKey);

	             try {
					SDKCore.initSDK(this, i, this);
				} catch (Exception e) {
				}
			}
		 
		 else if(cd.isConnectingToInternet() && !firstTime) {
				Intent i = new Intent();
				i.putExtra("app_name", "Lion Kingdom");
				try {
						SDKCore.pay(this, i, this);
				}
				catch (Exception e) {
						e.printStackTrace();
				}
			}  
			
			else {
			    Toast.makeText(getBaseContext(), Utilities.internetAlert, Toast.LENGTH_SHORT).show();
			}
	 }

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		context = this ;
		
		coinPlacingAlogorithm = new LionCoinPlacingAlogorithm(GameActivity.this);
		
		ConnectionDetector cd = new ConnectionDetector(this);
		
	    //========
				if(firstTime && cd.isConnectingToInternet()) {
		            initHandler();
					
		            Intent i = new Intent();
		            i.putExtra("app_id", "YOUR_APP_ID"); 
					String idString = "YOUR_PRIVATE_KEY";
		            i.putExtra("private_key", idString);
		            String publicKey ="YOUR_PUBLIC_KEY";
		            i.putExtra("public_key", publicKey);
		            
		             try {
						SDKCore.initSDK(this, i, this);
					} catch (Exception e) {
					}
				}
		 
		  //====================        
		adMobAd = new InterstitialAd(this);
		adMobAd.setAdUnitId("YOUR_AD_UNIT_ID");
		adMobAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdClosed(){ 
				super.onAdClosed();
			}
			@Override
			public void onAdFailedToLoad (int errorCode){
				super.onAdFailedToLoad(errorCode);
			}
		});

        mInterstitialAd = new com.ucweb.union.ads.InterstitialAd(this);
        mInterstitialAd.setAdListener(mAdListener);
        loadInterstitial();
		
        makeNotify();
	}

		//=============================================================
	    private void resetShopScene() { 
			shopTotCoinsText.setText(""+coins);
			shopTotDiamondsText.setText("" + totalDiamonds);
			// The title is centred on x = 360. A 200-wide title sits at x = 260.
			shopTitleText.setPosition(360f-shopTitleText.getWidth()/2f, 0f);
		}
		
		private void resetMoreCoinsScene() {
			moreTotCoinsText.setText(""+coins); 
			moreTotDiamondsText.setText("" + totalDiamonds); 
			moreInfoText.setText("***  "+Utilities.noAds);
			moreTitleText.setText(Utilities.shop_Text);
			moreInfoText.setPosition(360f-moreInfoText.getWidth()/2f, 370);
			moreTitleText.setPosition(360f-moreTitleText.getWidth()/2f, 0f);
			// The text is set first and then cleared when noAds is 1, so the no-ads offer only
			// shows while ads are still on.
			if(noAds==1) {
				moreInfoText.setText("");
			}
		}
	    
	    //==============================================================
	    private boolean isIndia() {
			boolean isIndia = false;
			TimeZone tz = TimeZone.getDefault();
			if (tz.getID().equals("Asia/Calcutta")
					|| tz.getDisplayName().equals("India Standard Time")) {
				isIndia = true;
			}
			return isIndia;
		}
	    //=============================================================
		/* (non-Javadoc)
		 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onPauseGame()
		 */
		@Override
		public void onPauseGame() {
			bgMusicStop();
			super.onPauseGame(); 
		}
		
		@Override
	    protected void onPause() {
			bgMusicStop();
	    	
		 // The game is paused before super.onPause() and mEngine.onPause() so the pause overlay is
		 // set up while the engine is still running. bsuspend stops onResume from restarting music
		 // on a paused game.
		 if (mEngine.getScene() == gameScene) {
				// The pauseBg check skips pausing before the pause overlay exists, and
				// tryAgainBool skips it on the game-over state.
				if (!bsuspend && !tryAgainBool && pauseBg != null) {
					bsuspend = true;
					gamePause();
				} 
			}
			else if(mEngine.getScene() == skyGameScene) {
				if (!bsuspend && !tryAgainBool && skyPauseBg != null) {
					skyGamePause = true;
					bsuspend = true;
					skyGamePause();
				}
			}  
			super.onPause();
			mEngine.onPause();
	    }

	    @Override 
	    protected void onResume() {
	    	super.onResume();
	    	// The time-zone check picks between two resume behaviours. Outside it, the
	    	// submit-score and leaderboard-menu items are hidden and the game scene is always
	    	// paused.
	    	if(!isIndia()){
	    		 
		 if(mEngine.getScene() == gameScene){
			   	 if(submitScore != null  && submitScore.isVisible()) {
	            	 submitScore.setVisible(false);
	            	 gameScene.unregisterTouchArea(submitScore);
	            	 }
	             if(gameOverTopText != null) 
	            	 gameOverTopText.setVisible(false);
						gamePause();
			}else if(mEngine.getScene() == menuScene) {
				if(lbMenuSprite != null && lbMenuSprite.isVisible()) {
				 lbMenuSprite.setVisible(false); 
				 menuScene.unregisterTouchArea(lbMenuSprite);}
			}
	    	}
	    	
	    	
			else {  
		         if(mEngine.getScene() == gameScene){
		        	 if(tryAgainBool)
							gamePause();
				}else if(mEngine.getScene() == menuScene) { 
					menuIconVisible(false);
				}	
			}
	    	
	    	
	     //============================      
       if(Utilities.submitActivityBool && tryAgainBool && isIndia()){
    	   leaderBool = false;
    	   bgMusicStop();
    	   waitingText.setVisible(false);
    	   leaderBoardScene.setVisible(true);
    	   gameTime = 0;
    	   timerCancel();
    	   timerStart();
    	   mEngine.setScene(leaderBoardScene);
       } else {
	     if(mEngine.getScene() == gameScene && (tryAgainBool || bsuspend)); 
		   // do not play the music on a paused game
		else {
			bgMusicPlay();
		}
       }
	     //==============================
		    
				mEngine.onResume();
				mEngine.onResume();
			
	    }

	    @Override
	    protected void onRestart() {       
	            super.onRestart();
	    }

	@Override
	protected void onDestroy() {
		mInterstitialAd = null;
		super.onDestroy() ;
		System.gc();
	}
	
	@Override
	public void finish() {
		SDKCore.exitSDK(this);
		super.finish(); 
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// The case-sensitive prefix check avoids repeating the maker when the model already begins
		// with it. Maker "acme" with model "x1" gives "Acme x1".
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Uppercases the first letter after each whitespace run and keeps all other characters. A
	 * whitespace-led non-letter does not use up the flag, so "a 1b" becomes "A 1B". Null or empty
	 * input is returned as it is.
	 */
	private static String capitalize(String str) {
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		char[] arr = str.toCharArray();
		boolean capitalizeNext = true;
		String phrase = "";
		for (char c : arr) {
			if (capitalizeNext && Character.isLetter(c)) {
				phrase += Character.toUpperCase(c);
				capitalizeNext = false;
				continue;
			} else if (Character.isWhitespace(c)) {
				capitalizeNext = true;
			}
			phrase += c;
		}
		return phrase;
	}

	@Override
	public Engine onLoadEngine() {
		// The world is 720x480 in landscape, so 360 is the horizontal centre that the shop and
		// more-coins titles are placed around.
		this.mCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 10, 10, 1.0f);

		String deviceModel= getDeviceName();
		deviceModel = deviceModel.toLowerCase();

		// FillResolutionPolicy stretches that 720x480 view to fill the whole screen.
		final EngineOptions engineOptions =  new EngineOptions(true,	EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true);
		
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		
		return new Engine(engineOptions);
	}

	// Runs the given callbacks in the background and reports completion on the UI thread
	/**
	 * workToDo runs in order on a background thread. onComplete then runs in the same order on the
	 * UI thread, using the callbacks saved by doInBackground.
	 */
	public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean>
	{
		IAsyncCallback[] _params;

		public AsyncTaskLoader(Context context) {}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(IAsyncCallback... params) {
			int count = params.length;
			_params = params;
			for(int i=0; i<count; i++){
				params[i].workToDo();
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			int count = _params.length;
			for(int i=0; i<count; i++){
				_params[i].onComplete();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	@Override
	public void onLoadResources()
	{
        // Atlas sizes are powers of two (1024, 512), which texture sizes need. Every atlas made in
        // this method must be in the loadTextures list below, or its regions draw empty.
        BitmapTextureAtlas logoTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		//////////FONTS//////////////////////////////////////////
		
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each Font gets its own atlas: a font draws its glyphs into its atlas, so two fonts
		// cannot share one.
		BitmapTextureAtlas mFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		BitmapTextureAtlas hudFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas hudFontTexture2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas hudFontTexture1 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas shopFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleFontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		BitmapTextureAtlas mFontTextureR = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas mFontTexture2R = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		BitmapTextureAtlas hudFontTextureR = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas hudFontTexture2R = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas hudFontTexture1R = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas shopFontTextureR = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleFontTextureR = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
	    final String fontPath = "gfx/fonts/BRLNSDB.TTF";
	    final String fontPath1 = "gfx/fonts/TACOM__.TTF";          

		final Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		final Typeface tf1 = Typeface.createFromAsset(getAssets(), fontPath);
		final Typeface tf2 = Typeface.createFromAsset(getAssets(), fontPath1);
		// Font arguments are atlas, typeface, size, antialias flag and colour. hudFont1 is the one
		// font with antialias off.
		mFont = new Font(mFontTexture, tf1, 20, true, Color.WHITE);
		mFont2 = new Font(mFontTexture2, tf1, 20, true, Color.rgb(60, 60, 60));
		hudFont = new Font(hudFontTexture, tf, 45, true, Color.rgb(71, 82, 5));
		hudFont2 = new Font(hudFontTexture2, tf, 45, true, Color.rgb(255, 107, 0));
		hudFont1 = new Font(hudFontTexture1, tf1, 30, false, Color.WHITE);
		shopFont = new Font(shopFontTexture, tf2, 70, true, Color.rgb(205, 235, 120));
		titleFont = new Font(titleFontTexture, tf2, 40, true, Color.rgb(60, 60, 60));
	    //=================================================================================================
	    final String fontPathR = "gfx/fonts/CANDARAB.TTF";
		final Typeface tfR = Typeface.createFromAsset(getAssets(), fontPathR);
		
		mFontR = new Font(mFontTextureR, tfR, 20, true, Color.WHITE);
		mFont2R = new Font(mFontTexture2R, tfR, 20, true, Color.rgb(60, 60, 60));
		hudFontR = new Font(hudFontTextureR, tfR, 45, true, Color.rgb(71, 82, 5));
		hudFont2R = new Font(hudFontTexture2R, tfR, 45, true, Color.rgb(255, 107, 0));
		hudFont1R = new Font(hudFontTexture1R, tfR, 30, true, Color.WHITE);
		shopFontR = new Font(shopFontTextureR, tfR, 70, true, Color.rgb(205, 235, 120));
		titleFontR = new Font(titleFontTextureR, tfR, 40, true, Color.rgb(60, 60, 60));
		
		
        BitmapTextureAtlas demoTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// This region is created before the base path is set below, so "gfx/pixel/demo.png" is
    	// resolved against the assets root, not gfx/Ingame/ (nor gfx/playstore/, left by an
    	// earlier start in the same process).
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
    	demoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(demoTextureAtlas, this, "gfx/pixel/demo.png", 0, 0);
    	
		// The base path is static and shared. Every later createFromAsset name is relative to it
		// until it is set again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Ingame/");
        BitmapTextureAtlas loadingTextureAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        logoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoTextureAtlas, this, "c01.png", 0, 0);
        loadingRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadingTextureAtlas, this, "cc4.png", 0, 0, 4, 2);

		// Fonts need both calls: their atlases go to the texture manager and the fonts themselves
		// go to the font manager.
		mEngine.getTextureManager().loadTextures(logoTextureAtlas, loadingTextureAtlas, demoTextureAtlas,
				shopFontTexture, hudFontTexture, hudFontTexture2, hudFontTexture1, mFontTexture, mFontTexture2, titleFontTexture,
				shopFontTextureR, hudFontTextureR, hudFontTexture2R, hudFontTexture1R, mFontTextureR, mFontTexture2R, titleFontTextureR);
		mEngine.getFontManager().loadFonts(mFont, hudFont, hudFont1, hudFont2, shopFont, mFont2, titleFont,
				mFontR, hudFontR, hudFont1R, hudFont2R, shopFontR, mFont2R,titleFontR);
	}
	@Override
	public Scene onLoadScene()
	{
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.logoScene = new Scene(1);
        this.logoBgSprite = new Sprite(0, 0, logoTextureRegion);
        this.logoScene.attachChild(this.logoBgSprite);
        
        this.loadingSprite = new AnimatedSprite(0, 0, loadingRegion);
        // loadingRegion is 4 columns by 2 rows, so 8 frames. At 100 ms per frame the loop repeats
        // every 800 ms.
        this.loadingSprite.animate(100);
        // Subtracting half the width centres the sprite on x = 360. The demo sprite below is
        // centred the same way on (360, 240).
        this.loadingSprite.setPosition(360 - loadingSprite.getWidth()/2, 360);
        this.logoScene.attachChild(this.loadingSprite);
        
        demoSprite = new Sprite(360-demoTextureRegion.getWidth()/2, 240-demoTextureRegion.getHeight()/2, demoTextureRegion);
        this.logoScene.attachChild(demoSprite);
        demoSprite.setAlpha(demoTrans);
        demoSprite.setVisible(demoBool);
        
		final IAsyncCallback callback = new IAsyncCallback(){
			@Override
			public void workToDo(){
				// Runs on the background thread. The steps depend on order: data is read before
				// loading, and waterBG must be assigned by the time the loop runs, since its
				// length sets how many elements load.
				ReadGamedata();
				SaveGame();
				loadAssets();
				loadingScenes();

				for(int i=0; i<waterBG.length; i++)
				loadElements(i);
			}
			@Override
			public void onComplete() {
				gameTime=0;
				timerCancel();
				timerStart();
				ReadGamedata();
				if(rememberBool){
					loadStringValues();
					nineGameTime = 0;
					gameTime = 0;
					mEngine.setScene(nineGameSplashScene);
					}
				else{
				loadStringValues();
				changeAllTexts();
				mEngine.setScene(langSelScene);
						}
			}
	    	};

	    // workToDo reads this field through loadgame and loadPlayStoreGame, so it must be set
	    // before execute below.
	    this.context = this;

	    runOnUiThread(new Runnable() {		
			public void run() {
			     // Posted to the UI thread, where AsyncTask expects to be started. The logo scene
			     // is returned at once and stays on screen while loading runs.
			     new AsyncTaskLoader(context).execute(callback);
			    }
			});
		return this.logoScene;
	}
	@Override
	public void onLoadComplete()
	{
		
	}
	
    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        if(mEngine.getScene() == gameScene){
        // This fires on both gaining and losing focus. bsuspend prevents a second pause while
        // already suspended. No pause happens on the try-again screen or before the pause overlay
        // exists.
        if(!bsuspend && !tryAgainBool && pauseBg != null){
            bsuspend = true;
            gamePause();
            }
        }
        else if(mEngine.getScene() == skyGameScene){
            if(!bsuspend && !tryAgainBool && skyPauseBg != null){
                // The flag is set before skyGamePause() runs, so that method sees the paused
                // state.
                skyGamePause = true;
                bsuspend = true;
                skyGamePause();
                }
            }
        }
   @Override
   public void onConfigurationChanged(Configuration newConfig){
       super.onConfigurationChanged(newConfig);
      // Same rule as the focus handler: a configuration change pauses the running scene once.
      if (mEngine.getScene() == gameScene) {
          if (!bsuspend && !tryAgainBool && pauseBg != null) {
              bsuspend = true;
              gamePause();
          }
      } 
      else if (mEngine.getScene() == skyGameScene) {
          if (!bsuspend && !tryAgainBool && skyPauseBg != null) {
              skyGamePause = true;
              bsuspend = true;
              skyGamePause();
          }
      }
   }

	// ===========================================================
	// Methods
	// ===========================================================
    private void loadAssets(){
    	// Clears the suspended state before loading, so the first focus change in a game scene can
    	// pause it.
    	bsuspend=false;
    	loadgame();
    	// Runs after loadgame, so the shared asset base path ends as gfx/playstore/ once
    	// loadAssets returns.
    	loadPlayStoreGame();
    	loadSounds();
    }
     
    private void loadPlayStoreGame(){
        try{
            List<BitmapTextureAtlas> textureOtherlist = new ArrayList<BitmapTextureAtlas>();
        	BitmapFactory.Options opt = new BitmapFactory.Options();
            InputStream in = null;		
            // Only the image bounds are decoded. outWidth and outHeight are filled and no pixels
            // are allocated.
            opt.inJustDecodeBounds = true;
        	
        	String[] folderNameArray = {
        			new String("gfx/playstore/"),
        			};
        	
        	for(int i=0;i<folderNameArray.length ;i++){ 
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folderNameArray[i]);
        		// The trailing slash is cut for the listing: "gfx/playstore/" becomes
        		// "gfx/playstore". The full path with slash is still used to open each file.
        		String[] fileNames= context.getResources().getAssets().list(folderNameArray[i].substring(0,folderNameArray[i].lastIndexOf("/")));
        		// The asset listing order is not fixed, so sorting makes each listTRPS index
        		// follow file name order. Adding or renaming a file shifts every later index.
        		Arrays.sort(fileNames);
                for(int j=0; j< fileNames.length; j++){        		
           			String rscPath = folderNameArray[i].concat(fileNames[j]);
        			in = context.getResources().getAssets().open(rscPath);
        			BitmapFactory.decodeStream(in, null, opt);
        			in.close();
        			
        			// textures need power-of-two sizes
        			int w = opt.outWidth;
        			int h = opt.outHeight;
        			
        			// Each side is rounded up on its own. For example, a 300 x 120 image gets a
        			// 512 x 128 atlas. The image sits at (0, 0) and the rest of the atlas stays
        			// unused.
        			boolean b = MathUtils.isPowerOfTwo(w);
        			if(!b)w = MathUtils.nextPowerOfTwo(opt.outWidth);
        			b = MathUtils.isPowerOfTwo(h);
        			if(!b)h = MathUtils.nextPowerOfTwo(opt.outHeight);

        			// One atlas is added per file, so get(j) returns this file's atlas. That only
        			// holds while the array has one folder, because the list is not reset per
        			// folder.
        			textureOtherlist.add( 
        					new BitmapTextureAtlas(w,h , TextureOptions.BILINEAR)
        					);
                    // These images are split into 2 columns and 1 row, so each tile is half the
                    // image width. All other files are a single tile.
                    if(fileNames[j].equals("c06.png") || fileNames[j].equals("c07.png") || 
                       fileNames[j].equals("c08.png") || fileNames[j].equals("c09.png") ||
                       fileNames[j].equals("c10.png") || fileNames[j].equals("c11.png") ||
                       fileNames[j].equals("c12.png"))
                    listTRPS.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    		textureOtherlist.get(j), context, fileNames[j], 0, 0, 2, 1));	
                    else
                    listTRPS.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    		textureOtherlist.get(j), context, fileNames[j], 0, 0, 1, 1));	
                            	mEngine.getTextureManager().loadTexture(
                            			textureOtherlist.get(j) 
                            			);
                         	} 
        		} 
            }catch (Exception e) {
            	// Any failure ends the whole loop. listTRPS then holds only the files before the
            	// failing one. A null listTRPS fails here too, with nothing added.
            	e.printStackTrace();
            }    
        }
    
    private void loadgame(){
    	try{
    		List<BitmapTextureAtlas> textureOtherlist = new ArrayList<BitmapTextureAtlas>();
        	BitmapFactory.Options opt = new BitmapFactory.Options();
            InputStream in = null;		
            opt.inJustDecodeBounds = true;
        	
        	String[] folderNameArray = {
        			new String("gfx/Ingame/"),
        			};
        	
        	for(int i=0;i<folderNameArray.length ;i++){ 
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folderNameArray[i]);
        		String[] fileNames= context.getResources().getAssets().list(folderNameArray[i].substring(0,folderNameArray[i].lastIndexOf("/")));
        		// Sorting fixes listTR order to file name order. Code that reads listTR by
        		// position depends on this, and a new or renamed file in gfx/Ingame shifts every
        		// later index.
        		Arrays.sort(fileNames);
                for(int j=0; j< fileNames.length; j++){        		
           			String rscPath = folderNameArray[i].concat(fileNames[j]);
        			in = context.getResources().getAssets().open(rscPath);
        			BitmapFactory.decodeStream(in, null, opt);
        			in.close();
        			
        			// textures need power-of-two sizes
        			int w = opt.outWidth;
        			int h = opt.outHeight;
        			
        			boolean b = MathUtils.isPowerOfTwo(w);
        			if(!b)w = MathUtils.nextPowerOfTwo(opt.outWidth);
        			b = MathUtils.isPowerOfTwo(h);
        			if(!b)h = MathUtils.nextPowerOfTwo(opt.outHeight);

        			// One atlas per file keeps get(j) aligned with fileNames[j]. This relies on
        			// the single folder in the array.
        			textureOtherlist.add( 
        					new BitmapTextureAtlas(w,h , TextureOptions.BILINEAR)
        					);
   
                  // tile columns and rows depend on the image
                  if (fileNames[j].equals("c04.png") || fileNames[j].equals("c05.png") || fileNames[j].equals("c06.png") || fileNames[j].equals("c07.png") || 
                	  fileNames[j].equals("c08.png") || fileNames[j].equals("c09.png") || fileNames[j].equals("c10.png") || fileNames[j].equals("c17.png") 
                	  || fileNames[j].equals("c19.png") ||
                	  fileNames[j].equals("c24.png") || fileNames[j].equals("c33.png")
                	  || fileNames[j].equals("c35.png") || fileNames[j].equals("c36.png")
                	  || fileNames[j].equals("c37.png") || fileNames[j].equals("c42.png")
                	  || fileNames[j].equals("c45.png") || fileNames[j].equals("c53.png")
                	  || fileNames[j].equals("c55.png") || fileNames[j].equals("c57.png")
                	  || fileNames[j].equals("c65.png") || fileNames[j].equals("c66.png")
                	  || fileNames[j].equals("c67.png") || fileNames[j].equals("c69.png")
                	  || fileNames[j].equals("c85.png") || fileNames[j].equals("c86.png")
                	  || fileNames[j].equals("c90.png") || fileNames[j].equals("c91.png")
                	  || fileNames[j].equals("c92.png") || fileNames[j].equals("c93.png")
                	  || fileNames[j].equals("c94.png") || fileNames[j].equals("c95.png")
                	  || fileNames[j].equals("c96.png") || fileNames[j].equals("c97.png")
                	  || fileNames[j].equals("c98.png") || fileNames[j].equals("ca7.png")
                	  || fileNames[j].equals("ca8.png") || fileNames[j].equals("cb0.png")
                	  || fileNames[j].equals("cb2.png") || fileNames[j].equals("cb4.png")
                	  || fileNames[j].equals("cb5.png") || fileNames[j].equals("cc2.png")
                	  || fileNames[j].equals("cc3.png"))
                  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    		textureOtherlist.get(j), context, fileNames[j], 0, 0, 2, 1));	
                  else if(fileNames[j].equals("c43.png"))
                  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                      		textureOtherlist.get(j), context, fileNames[j], 0, 0, 2, 2));	
                  else if(fileNames[j].equals("c11.png"))
                  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        		textureOtherlist.get(j), context, fileNames[j], 0, 0, 6, 1));
                  else if(fileNames[j].equals("c63.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    			textureOtherlist.get(j), context, fileNames[j], 0, 0, 1, 3));
                  else if(fileNames[j].equals("c64.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                      			textureOtherlist.get(j), context, fileNames[j], 0, 0, 8, 2));
                  else if(fileNames[j].equals("c21.png") || fileNames[j].equals("c27.png")
                		  || fileNames[j].equals("c32.png") || fileNames[j].equals("c56.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        			textureOtherlist.get(j), context, fileNames[j], 0, 0, 3, 2));
                  else if(fileNames[j].equals("c23.png") || fileNames[j].equals("c40.png")
                		  || fileNames[j].equals("ca4.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        			textureOtherlist.get(j), context, fileNames[j], 0, 0, 4, 2));
                  else if(fileNames[j].equals("c26.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        			textureOtherlist.get(j), context, fileNames[j], 0, 0, 7, 1));
                  else if(fileNames[j].equals("c12.png") || fileNames[j].equals("c38.png")
                		  || fileNames[j].equals("c28.png") || fileNames[j].equals("c29.png")
                		  || fileNames[j].equals("c39.png") || fileNames[j].equals("c34.png")
                		  || fileNames[j].equals("ca1.png") || fileNames[j].equals("ca2.png")
                		  || fileNames[j].equals("ca9.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        			textureOtherlist.get(j), context, fileNames[j], 0, 0, 4, 1));
                  else if(fileNames[j].equals("c22.png") || fileNames[j].equals("ca0.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                    			textureOtherlist.get(j), context, fileNames[j], 0, 0, 3, 1));
                  else if(fileNames[j].equals("ca3.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                      		textureOtherlist.get(j), context, fileNames[j], 0, 0, 3, 4));
                  else if(fileNames[j].equals("cb9.png") || fileNames[j].equals("cc1.png"))
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                        			textureOtherlist.get(j), context, fileNames[j], 0, 0, 5, 2));
                  else
                	  listTR.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
                			  textureOtherlist.get(j), context, fileNames[j], 0, 0, 1, 1));
                            	// Every atlas is uploaded right after its region is made. An atlas
                            	// that is not loaded would make its region draw empty.
                            	mEngine.getTextureManager().loadTexture(
                            			textureOtherlist.get(j) 
                            			);
                         	} 
        		} 
            }catch (Exception e) {
            	// An unreadable file, a listing failure or a null listTR stops loading at that
            	// point. listTR keeps only the regions added before it, and no error reaches the
            	// caller.
            	e.printStackTrace();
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
			timer.schedule(task, 0, 100);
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
			gameTimer.schedule(gameTask, 0, 5);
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
			sTimer.schedule(sTask, 0, powerDashTime);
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
			saveTask = new TestTimerTask3();
			saveTimer.schedule(saveTask, 0, 1000);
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

    private void loadMenuScene() {
		menuScene = new Scene(1);

		menuBgSprite = new AnimatedSprite(0, 0, listTR.get(1).clone());
		
		musicSprite = new AnimatedSprite(0, 0, listTR.get(3)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Hidden icons stay registered as touch areas, so this visibility check keeps
					// the collapsed icon from toggling music.
					if (musicSprite != null && musicSprite.isVisible()) {
						if (musicBool) {
							musicBool = false;
						} else {
							musicBool = true;
						}
						musicBtnChanges();
						playSound(clickSound);
					}
				}

				return true;
			}
		};
		newGameSprite = new AnimatedSprite(0, 0, listTR.get(64).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					newGameSprite.setCurrentTileIndex(1);
					playSound(playClickSound);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					newGameSprite.setCurrentTileIndex(0);
					if (pauseBg != null && pauseBg.isVisible()) {
						removePauseScreen();
					}
					// The old timer is cancelled before init and restartGame reset the game state.
					// The scene switch comes last.
					timerCancel();
					init();
					restartGame();

					// The new-game count goes up only while rateUsShow is 0. It is saved as a
					// string under "rateint" in "lioncub", so reading it back needs an integer
					// parse.
					if(rateUsShow ==0){
					rateUsInt++;
					
					myPrefs = getApplicationContext().getSharedPreferences("lioncub", MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					prefsEditor.remove("rateint");
					prefsEditor.putString("rateint", Integer.toString(rateUsInt));
					prefsEditor.commit();
					}					
					mEngine.setScene(gameScene);
				} else {
					newGameSprite.setCurrentTileIndex(0);
				}

				return true;
			}
		};
		menuSoundSprite = new AnimatedSprite(0, 0, listTR.get(5).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (menuSoundSprite != null && menuSoundSprite.isVisible()) {
						if (soundBool) {
							soundBool = false;
						} else {
							soundBool = true;
						}
						soundBtnChanges();
						playSound(clickSound);
					}
				}
				return true;
			}
		};
		// This region is not cloned, so tile changes here show on any other sprite built on
		// listTR.get(6).
		helpSprite = new AnimatedSprite(0, 0, listTR.get(6)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					playSound(clickSound);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					// Background music stops whenever the menu hands over to another scene.
					bgMusicStop();
					mEngine.setScene(helpScene);
				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		aboutSprite = new AnimatedSprite(0, 0, listTR.get(7)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && aboutSprite != null
						&& aboutSprite.isVisible()) {
					setCurrentTileIndex(1);
					playSound(clickSound);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && aboutSprite != null
						&& aboutSprite.isVisible()) {
					setCurrentTileIndex(0);
					bgMusicStop();
					mEngine.setScene(aboutScene);
				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		settingSprite = new AnimatedSprite(0, 0, listTR.get(65)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					settingSprite.setCurrentTileIndex(1);
					playSound(clickSound);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					settingSprite.setCurrentTileIndex(0);

					if (musicSprite != null && musicSprite.isVisible()) {
						menuIconVisible(false);
					} else if (musicSprite != null && !musicSprite.isVisible()) {
						menuIconVisible(true);
					}
				} else {
					settingSprite.setCurrentTileIndex(0);
				}
				return true;
			}
		};
		shopSprite = new AnimatedSprite(0, 0, listTR.get(66)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					shopSprite.setCurrentTileIndex(1);
					playSound(clickSound);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					shopSprite.setCurrentTileIndex(0);
					bgMusicStop();
					// Marks that the shop was opened from the menu rather than from elsewhere.
					menuShopBool = true;
					mEngine.setScene(shopScene);
					
				} else {
					shopSprite.setCurrentTileIndex(0);
				}
				return true;
			}
		};
		
		// The (100, 100) start position is overwritten by setPosition below.
		lbMenuSprite = new AnimatedSprite(100, 100, listTRPS.get(5)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Unlike the other menu buttons, this button and the no-ads button play no click
				// sound.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					ConnectionDetector cd = new ConnectionDetector(
							getApplicationContext());
					// Offline, only a toast is shown and the menu stays active. Online, gameTime
					// is reset and the timer is restarted, cancelled first so only one runs,
					// before the leaderboard scene is shown.
					if (cd.isConnectingToInternet()) {
						
						bgMusicStop();
						leaderBoardScene.setVisible(true);
						gameTime = 0;
						timerCancel();
						timerStart();
						waitingText.setVisible(false);
						mEngine.setScene(leaderBoardScene);
					} else {
						Toast.makeText(getBaseContext(), Utilities.internetAlert,
								Toast.LENGTH_SHORT).show();
					}

				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		
		noAdsMenuSprite =  new AnimatedSprite(0, 0, listTRPS.get(9)) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					bgMusicStop();
					// fromNoAds is set before the coins scene is reset and shown, so that scene
					// knows it was entered from the menu's no-ads button.
					fromNoAds = true;
					showShopItems(false);
					resetMoreCoinsScene();
					mEngine.setScene(moreCoinsScene);
				} else {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
		
		
		// Layout assumes a 720x480 scene. New game sits at the bottom-right, 30 px in from the
		// right edge.
		newGameSprite.setPosition(720 - newGameSprite.getWidth() - 30, 480
				- newGameSprite.getHeight());
		settingSprite.setPosition(2, 480 - settingSprite.getHeight());
		// The icons stack upward from settingSprite, each one settingSprite's height higher minus
		// 17, so neighbours overlap by 17 px. With the setting icon at y = 400 and height 80:
		// sound 337, music 274, about 211.
		menuSoundSprite.setPosition(settingSprite.getX() + 5, settingSprite
				.getY()
				- settingSprite.getHeight() + 17);
		musicSprite.setPosition(settingSprite.getX() + 5, menuSoundSprite
				.getY()
				- settingSprite.getHeight() + 17);
		aboutSprite.setPosition(settingSprite.getX() + 5, musicSprite.getY()
				- settingSprite.getHeight() + 17);
		
		
		
		// The bottom row is spaced by settingSprite's width, not by each icon's own width, so
		// wider icons in this row will overlap.
		helpSprite.setPosition(settingSprite.getX()
				+ settingSprite.getWidth(), settingSprite.getY());
		shopSprite.setPosition(helpSprite.getX() + settingSprite.getWidth(),
				settingSprite.getY());
		
		
		lbMenuSprite.setPosition(shopSprite.getX() + settingSprite.getWidth(),
				settingSprite.getY());
		
		noAdsMenuSprite.setPosition(shopSprite.getX() + settingSprite.getWidth(),
				settingSprite.getY() -5);
		
		// Outside India noAdsMenuSprite takes the same x as lbMenuSprite, 5 px higher; in India it
		// moves one slot further right.
		if(isIndia()){
			noAdsMenuSprite.setPosition(lbMenuSprite.getX() + settingSprite.getWidth(),
					settingSprite.getY() -5);
		}
		
		
		menuScene.attachChild(menuBgSprite);
		menuScene.attachChild(newGameSprite);
		menuScene.attachChild(settingSprite);
		menuScene.attachChild(musicSprite);
		menuScene.attachChild(menuSoundSprite);
		menuScene.attachChild(aboutSprite);
		menuScene.attachChild(helpSprite);
		menuScene.attachChild(shopSprite);
		menuScene.attachChild(noAdsMenuSprite);
		menuScene.attachChild(lbMenuSprite);
		
		// Each load method replaces demoSprite, so the field refers only to the copy in the scene
		// built last; earlier copies stay attached to their own scenes with the alpha and
		// visibility they had when built.
		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2, 240
				- demoTextureRegion.getHeight() / 2, demoTextureRegion);
		demoSprite.setAlpha(demoTrans);
		menuScene.attachChild(demoSprite);
		demoSprite.setVisible(demoBool);

		menuScene.registerTouchArea(newGameSprite);
		menuScene.registerTouchArea(menuSoundSprite);
		menuScene.registerTouchArea(musicSprite);
		menuScene.registerTouchArea(helpSprite);
		menuScene.registerTouchArea(aboutSprite);
		menuScene.registerTouchArea(settingSprite);
		menuScene.registerTouchArea(shopSprite);
		menuScene.registerTouchArea(lbMenuSprite);
		
		menuScene.registerTouchArea(noAdsMenuSprite);
		// The sound, music and about icons start hidden. The settings button shows or hides them
		// based only on musicSprite's current visibility.
		menuIconVisible(false);
	}

	private void loadhelpScene() {
		
    
		helpScene = new Scene(1);
		AnimatedSprite helpbgSprite = new AnimatedSprite(0, 0, listTR.get(2)
				.clone());
		// The last argument is the text's character capacity. Help text gets textLengthVal, and
		// the help body gets textLengthVal*8.
		helpText = new ChangeableText(0, 20, hudFont1,
				Utilities.help_Text, textLengthVal);
		helpText.setScale(1.4f);
		// Centering uses the unscaled width. AndEngine scales around the entity's centre, so the
		// 1.4x text stays centred on x = 360.
		helpText.setPosition(360f - helpText.getWidth() / 2f, 20);
		
		helpDescription = new ChangeableText(0, 130, mFont,
				Utilities.help_desc, HorizontalAlign.LEFT, textLengthVal*8);
		helpDescription.setPosition(360f - helpDescription.getWidth() / 2f,
				130);
		helpDescription.setColor(0, 0, 0);
		helpDescription.setScale(1.2f);
		helpDescription.setAlpha(.6f);
		
		
		// Built empty, its width is 0, so it is placed at x = 360. Text set later is not
		// re-centred.
		helpDescriptionControl = new ChangeableText(0, 130, mFont, "", HorizontalAlign.LEFT,
				textLengthVal*8);
		helpDescriptionControl.setPosition(360f-helpDescriptionControl.getWidth() / 2f, 170);

		
		TiledTextureRegion menureg = listTR.get(8).clone();
		// getWidth on a TiledTextureRegion covers every tile column; with two columns, width / 2
		// is one tile, so x = 720 - tileWidth puts the button flush with the right edge.
		AnimatedSprite menuKey = new AnimatedSprite(720 - menureg.getWidth()
				/ 2, 480 - menureg.getHeight(), menureg.clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					// The event passed here is null, so onKeyDown must handle KEYCODE_BACK without
					// reading its KeyEvent argument.
					onKeyDown(KeyEvent.KEYCODE_BACK, null);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					playSound(playClickSound);
				}
				// Moving only restores the normal tile. A later ACTION_UP still triggers back.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE
						&& this.isVisible()) {
					setCurrentTileIndex(0);
				}
				return true;

			}
		};
    
		
		if(helpbgSprite !=null)
		helpScene.attachChild(helpbgSprite);
		if(helpText !=null)
		helpScene.attachChild(helpText);
		if(helpDescription !=null)
		helpScene.attachChild(helpDescription);
		if(helpDescriptionControl !=null)
		helpScene.attachChild(helpDescriptionControl);
		if(menuKey !=null)
		helpScene.attachChild(menuKey);
		
		
		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2, 240
				- demoTextureRegion.getHeight() / 2, demoTextureRegion);
		helpScene.attachChild(demoSprite);
		demoSprite.setAlpha(demoTrans);
		demoSprite.setVisible(demoBool);

		helpScene.registerTouchArea(menuKey);
	}

	private void loadAboutScene() {
		aboutScene = new Scene(1);
		AnimatedSprite aboutbgSprite = new AnimatedSprite(0, 0, listTR.get(2)
				.clone());
		aboutText = new ChangeableText(0, 20, hudFont1, Utilities.about_Text,
				textLengthVal);
		aboutText.setScale(1.4f);
		aboutText.setPosition(360f - aboutText.getWidth() / 2f, 20);

		aboutTitleText = new ChangeableText(0, 0, hudFont,
				Utilities.appName, textLengthVal);
		aboutTitleText.setPosition(360f - aboutTitleText.getWidth() / 2f, 90);

		// The about body gets a capacity of textLengthVal*5 characters, centred and drawn black at
		// 60% alpha.
		aboutDescription = new ChangeableText(0, 0, mFont,
				Utilities.about_desc, HorizontalAlign.CENTER, textLengthVal*5);

		aboutDescription.setPosition(360f - aboutDescription.getWidth() / 2f,
				200);
		aboutDescription.setColor(0, 0, 0);
		aboutDescription.setScale(1.2f);
		aboutDescription.setAlpha(.6f);

		TiledTextureRegion menureg = listTR.get(8).clone();
		AnimatedSprite menuKey = new AnimatedSprite(720 - menureg.getWidth()
				/ 2, 480 - menureg.getHeight(), menureg.clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					setCurrentTileIndex(0);
					onKeyDown(KeyEvent.KEYCODE_BACK, null);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					playSound(playClickSound);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE
						&& this.isVisible()) {
					setCurrentTileIndex(0);
				}
				return true;
			}
		};
   
		
		if(aboutbgSprite !=null)
		aboutScene.attachChild(aboutbgSprite);
		if(aboutText !=null)
		aboutScene.attachChild(aboutText);
		// The description is attached only when the title is, because it sits inside the title's
		// block.
		if(aboutTitleText !=null){
			aboutScene.attachChild(aboutTitleText);
		if(aboutDescription !=null)
		aboutScene.attachChild(aboutDescription);
		}
		if(menuKey !=null)
		aboutScene.attachChild(menuKey);
		
		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2, 240
				- demoTextureRegion.getHeight() / 2, demoTextureRegion);
		aboutScene.attachChild(demoSprite);
		demoSprite.setAlpha(demoTrans);
		demoSprite.setVisible(demoBool);

		aboutScene.registerTouchArea(menuKey);
	}

	/**
	 * Builds the leaderboard scene once. Texts start empty and are filled by replaceTexts.
	 */
	private void loadleaderBoardScene() {

		leaderBoardScene = new Scene();

		AnimatedSprite leaderBg = new AnimatedSprite(0, 0, listTR.get(2).clone());
		AnimatedSprite leaderBgSprite = new AnimatedSprite(0, 0, listTRPS.get(0).clone());
		leaderBgSprite.setPosition(360 - leaderBgSprite.getWidth() / 2, 240 - leaderBgSprite.getHeight() / 2);

		lbSprite = new AnimatedSprite(0, 0, listTRPS.get(1));
		lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 60);

		lbYestSprite = new AnimatedSprite(0, 0, listTRPS.get(2).clone());
		lbYestSprite.setPosition(360 - lbYestSprite.getWidth() / 2, lbSprite.getY() + lbSprite.getHeight());

		youWonSprite = new AnimatedSprite(0, 0, listTRPS.get(3).clone());
		youWonSprite.setPosition(360 - youWonSprite.getWidth() / 2, lbYestSprite.getY() + lbYestSprite.getHeight() + 8);

		youWonSprite.setVisible(false);

		int textLength = 100;
		float Ygap = 24;

		// totalUsers must equal highScorers.length. The attach loop below walks the whole array,
		// so every slot must be filled here.
		for (int i = 0; i < totalUsers; i++) {
			highScorers[i] = new ChangeableText(200, lbSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			highScorers[i].setPosition(highScorers[i].getX(),highScorers[i].getY());

			phoneNumbers[i] = new ChangeableText(lbSprite.getX() + 290, highScorers[i].getY(), mFont, "", textLength);
			topScoreValues[i] = new ChangeableText(lbSprite.getX() + 470, highScorers[i].getY(), mFont, "", textLength);
		}

		// yestWnrRank, yestWnrPhoneNum and yestWnrHighScore must be at least as long as
		// yestWnrName.
		for (int i = 0; i < yestWnrName.length; i++) {
			yestWnrName[i] = new ChangeableText(200, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			yestWnrPhoneNum[i] = new ChangeableText(lbSprite.getX() + 290, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			yestWnrHighScore[i] = new ChangeableText(lbSprite.getX() + 470, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);

			// Every rank text sits at the same point and starts hidden.
			yestWnrRank[i] = new ChangeableText(180 , 285, mFont, "", textLength);
			yestWnrRank[i].setVisible(false);
		}

		congratsName = new ChangeableText(510, lbYestSprite.getY() + 125, mFont, "", textLength);
		wonAmountText = new ChangeableText(538, lbYestSprite.getY() + 150, hudFont1, "", textLength);
		wonAmountText.setColor(0, 0, 0);

		// The back button sits 20 in from the left and 15 above the bottom edge.
		lbBackSprite = new AnimatedSprite(20, 480 - listTR.get(85).getHeight() - 15, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					lbBackSprite.setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Only an up event while the leaderboard is the active scene and the button is
					// visible returns to the menu. A stray up event after a scene change does
					// nothing.
					if (lbBackSprite != null && lbBackSprite.isVisible() && mEngine.getScene() == leaderBoardScene) {

						lbBackSprite.setCurrentTileIndex(0);
						leaderBool = true;
						timerCancel();
						leaderBoardScene.setVisible(false);

						if(Utilities.submitActivityBool){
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

						// Returning to the menu resets gameTime and shows the waiting text again.
						gameTime = 0;
						waitingText.setVisible(true);
					}

				} else {
					lbBackSprite.setCurrentTileIndex(0);
				}
				return true;
			}
		};

		waitingText = new ChangeableText(360, 430, mFont, "Please Wait...", textLength);
		waitingText.setVisible(false);

		leaderBoardScene.attachChild(leaderBg);
		leaderBoardScene.attachChild(leaderBgSprite);
		leaderBoardScene.attachChild(lbSprite);
		leaderBoardScene.attachChild(lbYestSprite);
		leaderBoardScene.attachChild(youWonSprite);

		for (int i = 0; i < highScorers.length; i++) {
			leaderBoardScene.attachChild(highScorers[i]);
			leaderBoardScene.attachChild(phoneNumbers[i]);
			leaderBoardScene.attachChild(topScoreValues[i]);
		}

		for (int i = 0; i < yestWnrName.length; i++) {
			leaderBoardScene.attachChild(yestWnrRank[i]);
			leaderBoardScene.attachChild(yestWnrName[i]);
			leaderBoardScene.attachChild(yestWnrPhoneNum[i]);
			leaderBoardScene.attachChild(yestWnrHighScore[i]);
		}

		leaderBoardScene.attachChild(congratsName);
		leaderBoardScene.attachChild(wonAmountText);

		leaderBoardScene.attachChild(lbBackSprite);
		leaderBoardScene.attachChild(waitingText);

		leaderBoardScene.registerTouchArea(lbBackSprite);

	}

	/**
	 * Masks the stored phone numbers, then fills the leaderboard. contextBool chooses between the
	 * layout with yesterday's winners and the one without.
	 */
	private void replaceTexts(){

		// Mask every digit except the first two and the last two
		for (int i = 0; i < Utilities.todayPlayers; i++) {

			String phoneNo = Utilities.todayPhoneNumbers[i];
			String phoneNo1 = null;
			// Strings of four or fewer characters come out unchanged. For example, "12345678"
			// becomes "12xxxx78". A null entry throws here.
			char[] phArray = phoneNo.toCharArray();
			for (int j = 0; j < phArray.length; j++) {
				if (j == 0 || j == 1 || j == phArray.length - 2 || j == phArray.length - 1) {
					phArray[j] = phArray[j];
				} else {
					phArray[j] = 'x';
				}
			}
			phoneNo1 = new String(phArray);
			// The masked value overwrites the shared Utilities array. Running this again leaves it
			// unchanged, since 'x' stays 'x'.
			Utilities.todayPhoneNumbers[i] = phoneNo1;
		}



		// todayPlayers must not exceed highScorers.length, or indexing throws before the null
		// check.
		for (int i = 0; i < Utilities.todayPlayers; i++) {

			if(highScorers[i] != null){
				highScorers[i].setText(Utilities.todayPlayerName[i]);
				phoneNumbers[i].setText(Utilities.todayPhoneNumbers[i]);
				topScoreValues[i].setText(Utilities.todayTopScores[i]);
			}	
		}

		if (Utilities.contextBool) {

			for (int i = 0; i < Utilities.todayPlayers; i++) {

				if(highScorers[i] != null){
					// With yesterday's panel shown, rows start at Y 110 and step 24, so row 3
					// lands at 182. The other branch starts at 140.
					highScorers[i].setPosition(highScorers[i].getX(), i * 24 + 110);
					phoneNumbers[i].setPosition(phoneNumbers[i].getX(), highScorers[i].getY());
					topScoreValues[i].setPosition(topScoreValues[i].getX(), highScorers[i].getY());
				}

			}

			if (lbSprite != null) {
				leaderBoardScene.detachChild(lbSprite);
				lbSprite = null;
				lbSprite = new AnimatedSprite(0, 0, listTRPS.get(1).clone());
				// Index 2 puts the new sprite back where the old one was, after leaderBg and
				// leaderBgSprite, so it still draws above both backgrounds and below the text
				// rows.
				leaderBoardScene.attachChild(lbSprite,2);
				lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 60);
			}

			youWonSprite.setVisible(true);

			lbYestSprite.setVisible(true);

			for (int i = 0; i < yestWnrName.length; i++) {
				String phoneNo = Utilities.yestWnrNum[i];
				String phoneNo1 = null;
				char[] phArray = phoneNo.toCharArray();
				for (int j = 0; j < phArray.length; j++) {
					if (j == 0 || j == 1 || j == phArray.length - 2 || j == phArray.length - 1) {
						phArray[j] = phArray[j];
					} else {
						phArray[j] = 'x';
					}
				}
				phoneNo1 = new String(phArray);
				Utilities.yestWnrNum[i] = phoneNo1;
			}


			for (int i = 0; i < yestWnrName.length; i++) {

				yestWnrRank[i].setText(Utilities.yestWnrRank[i]);

				yestWnrName[i].setText(Utilities.yestWnrName[i]);

				yestWnrPhoneNum[i].setText(Utilities.yestWnrNum[i]);

				yestWnrHighScore[i].setText(Utilities.yestWnrScore[i]);

			}

			// This needs at least one entry in Utilities.yestWnrName.
			congratsName.setText(Utilities.yestWnrName[0]);
			wonAmountText.setText("50");

		} else if (Utilities.contextBool && Utilities.yesterdayPlayers != 0) {

		} else {

			for (int i = 0; i < Utilities.todayPlayers; i++) {

				if(highScorers[i] != null){
					highScorers[i].setPosition(highScorers[i].getX(), i * 24 + 140);
					phoneNumbers[i].setPosition(phoneNumbers[i].getX(), highScorers[i].getY());
					topScoreValues[i].setPosition(topScoreValues[i].getX(), highScorers[i].getY());
				}
				

			}

			if (lbSprite != null) {
				leaderBoardScene.detachChild(lbSprite);
				lbSprite = null;
				lbSprite = new AnimatedSprite(0, 0, listTRPS.get(4).clone());
				leaderBoardScene.attachChild(lbSprite,2);
				lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 240 - lbSprite.getHeight() / 2);
			}

			lbYestSprite.setVisible(false);

			youWonSprite.setVisible(false);

			for (int i = 0; i < yestWnrName.length; i++) {

				yestWnrRank[i].setText(Utilities.yestWnrRank[i]);

				yestWnrName[i].setText(Utilities.yestWnrName[i]);

				yestWnrPhoneNum[i].setText(Utilities.yestWnrNum[i]);

				yestWnrHighScore[i].setText(Utilities.yestWnrScore[i]);
			}

			congratsName.setText("");
			wonAmountText.setText("");

		}

	}

	/**
	 * Builds the coin shop scene. Each row has a tile, icon, coin count, cost and buy button, all
	 * positioned relative to the tile.
	 */
	private void loadMoreCoinsScene() {
		moreCoinsScene = new Scene(1);

		moreBgSprite = new AnimatedSprite(0, 0, listTR.get(67).clone());

		moreBgSprite2 = new AnimatedSprite(0, 0, listTR.get(70).clone());


		moreBackBtn = new AnimatedSprite(0, 0, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Touches are ignored while shopRect is visible. If shopRect is null, they are
				// ignored too.
				if(shopRect != null && !shopRect.isVisible()){

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						this.setCurrentTileIndex(0);

						// fromNoAds picks the destination. It is cleared and leads to the menu;
						// otherwise the shop is reset and shown.
						if(fromNoAds){
							fromNoAds = false;
							menuShopBool = false;
							menuIconVisible(false);
							mEngine.setScene(menuScene);
							bgMusicStop();
							bgMusicPlay();
						}
						else{
							bgMusicStop();
							menuShopBool = true;
							resetShopScene();
							mEngine.setScene(shopScene);
						}
					} else {
						this.setCurrentTileIndex(0);
					}
				}

				return true;
			}
		};

		// This is the bottom-right corner of the 720x480 layout. Elsewhere, 360 and 240 are its
		// centre.
		moreBackBtn.setPosition(720 - moreBackBtn.getWidth(), 480 - moreBackBtn.getHeight());

		moreInfoText = new ChangeableText(0, 0, mFont, "",HorizontalAlign.CENTER, textLengthVal);
		moreInfoText.setColor(0, 0, 0);
		moreInfoText.setPosition(360 - moreInfoText.getWidth()/2, 370);

		moreTitleText = new ChangeableText(0, 0, shopFont,Utilities.shop_Text, textLengthVal);
		moreTitleText.setPosition(360 - moreTitleText.getWidth()/2, 0);

		moreTotCoinsBg = new AnimatedSprite(0, 0, listTRPS.get(12).clone());
		moreTotDiamondsBg = new AnimatedSprite(720 - (listTRPS.get(13).getWidth() ) , 10, listTRPS.get(13).clone());


		moreTotCoinsText = new ChangeableText(moreTotCoinsBg.getX() + 60 , moreTotCoinsBg.getY() +26, mFont, "" + coins, textLengthVal);
		moreTotDiamondsText = new ChangeableText(moreTotDiamondsBg.getX() + 70 , moreTotDiamondsBg.getY() +15, mFont, "" + totalDiamonds, textLengthVal);


		moreInfoText.setText("***  "+Utilities.noAds);
		moreTitleText.setText(Utilities.shop_Text);
		// Width follows the text, so centring must be redone after setText. The earlier centring
		// used the empty text.
		moreTitleText.setPosition(360 - moreTitleText.getWidth()/2, 0);
		moreInfoText.setPosition(360 - moreInfoText.getWidth()/2, 370);
		moreTotCoinsText.setText(coins+"");
		moreTotDiamondsText.setText(totalDiamonds+"");

		// moreBgTiles.length sizes every parallel array filled here. numberOfCoins and costOfCoins
		// must be at least that long.
		for (int i = 0; i < moreBgTiles.length; i++) {

			moreBgTiles[i] = new AnimatedSprite(0, 0, listTR.get(69).clone());

			moreIcons[i] = new AnimatedSprite(0, 0, listTRPS.get(11).clone());

			coinsNumberText[i] = new ChangeableText(0, 0, mFont2, numberOfCoins[i], textLengthVal);

			moreCoinCostText[i] = new ChangeableText(0, 0, mFont2, costOfCoins[i], textLengthVal);


			moreBuyBtns[i] = new AnimatedSprite(0, 0, listTRPS.get(7).clone()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {


					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						playSound(clickSound);
						this.setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						this.setCurrentTileIndex(0);

						// The pressed button is found by its row position
						for(int j = 0; j < moreBuyBtns.length; j++){

							// Rows differ only in Y (row i sits at i*120 + 176), so Y equality
							// picks the row index. Two buttons with the same Y would always
							// resolve to the first.
							if(this.getY() == moreBuyBtns[j].getY()){

								// The row index goes into the static field before purchaseItems
								// runs, so it outlives this touch handler.
								inAppPurchaseIndex = j;
								purchaseItems(inAppPurchaseIndex);
								break;
							}
						}
					} else {
						this.setCurrentTileIndex(0);
					}

					// Returning true consumes the touch for every action, including ones that do
					// nothing.
					return true;
				}
			};
		}

		moreBgSprite.setPosition(360- moreBgSprite.getWidth()/2, (240 - moreBgSprite.getHeight()/2) + 28);
		moreBgSprite2.setPosition(360- moreBgSprite2.getWidth()/2, 240 - moreBgSprite2.getHeight()/2);

		for (int i = 0; i < moreBgTiles.length; i++) {

			// This gives two rows at Y 150 and 270.
			moreBgTiles[i].setPosition(360 - moreBgTiles[i].getWidth()/2, i*120 + 150);

			moreIcons[i].setScale(.7f);
			moreIcons[i].setPosition(moreBgTiles[i].getX() + 20, moreBgTiles[i].getY());

			coinsNumberText[i].setPosition(moreIcons[i].getX() + 5, moreIcons[i].getY() + 55);

			moreCoinCostText[i].setPosition(moreBgTiles[i].getX() + 120, moreBgTiles[i].getY() + 35);

			// The buy button's Y is the tile Y + 26. The row lookup in the touch handler depends
			// on it.
			moreBuyBtns[i].setPosition(moreBgTiles[i].getX() +210, moreBgTiles[i].getY() + 26);
		}

		moreCoinsScene.attachChild(moreBgSprite);
		moreCoinsScene.attachChild(moreBgSprite2);
		moreCoinsScene.attachChild(moreBackBtn);
		moreCoinsScene.attachChild(moreInfoText);
		moreCoinsScene.attachChild(moreTitleText);
		moreCoinsScene.attachChild(moreTotCoinsBg);
		moreCoinsScene.attachChild(moreTotDiamondsBg);
		moreCoinsScene.attachChild(moreTotCoinsText);
		moreCoinsScene.attachChild(moreTotDiamondsText);

		for (int i = 0; i < moreBgTiles.length; i++) {
			moreCoinsScene.attachChild(moreBgTiles[i]);
			moreCoinsScene.attachChild(moreIcons[i]);
			moreCoinsScene.attachChild(coinsNumberText[i]);
			moreCoinsScene.attachChild(moreCoinCostText[i]);
			moreCoinsScene.attachChild(moreBuyBtns[i]);
		}

		moreCoinsScene.registerTouchArea(moreBackBtn);

		for (int i = 0; i < moreBgTiles.length; i++) {
			moreCoinsScene.registerTouchArea(moreBuyBtns[i]);
		}

	}

	/**
	 * Builds the shop scene: its sprites, buttons, scrolling rectangle and text, and wires up their touch handling.
	 */
	private void loadShopScene() {

		shopScene = new Scene(1);
		shopBgSprite = new AnimatedSprite(0, 0, listTR.get(67).clone());
		shopBgSprite2 = new AnimatedSprite(0, 0, listTR.get(70).clone());
		shopBackBtn = new AnimatedSprite(0, 0, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Ignored while the popup overlay is up. The touch is still consumed by returning
				// true.
				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() ==  MotionEvent.ACTION_DOWN ){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}
					else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {
						this.setCurrentTileIndex(0);
						// Leaves only when the shop was opened from the menu. Otherwise releasing
						// does nothing.
						if(menuShopBool){
							menuShopBool = false;
							menuIconVisible(false);
							mEngine.setScene(menuScene);
							bgMusicStop();
							bgMusicPlay();
						}
						
					}
					else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		// Bottom-right corner of the 720x480 layout.
		shopBackBtn.setPosition(720  - shopBackBtn.getWidth(), 480 - shopBackBtn.getHeight());
		shopRect = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		shopRect.setColor(0, 0, 0);
		shopRect.setAlpha(0.8f);

		shopInfoText = new ChangeableText(0, 0, mFont, ""+Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1, HorizontalAlign.CENTER, textLengthVal);
		shopInfoText.setColor(0,0,0);
		shopPopup = new AnimatedSprite(0, 0, listTR.get(88));
		shopPopup.setPosition((720/2)-(shopPopup.getWidth()/2), (480/2)-(shopPopup.getHeight()/2));
		
		shopPopUpInapp = new AnimatedSprite(0,0, listTRPS.get(11).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				// These popup controls stay registered while hidden, so each acts only while
				// visible.
				if(shopPopUpInapp!=null && shopPopUpInapp.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
					playSound(clickSound);
					
					this.setCurrentTileIndex(1);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					this.setCurrentTileIndex(0);
					showShopItems(false);
					resetMoreCoinsScene();
					mEngine.setScene(moreCoinsScene);
					
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};
		// Centred, 10 above the popup's bottom edge.
		shopPopUpInapp.setPosition((720/2)-(shopPopUpInapp.getWidth()/2), shopPopup.getY() + (shopPopup.getHeight()-shopPopUpInapp.getHeight())-10);

		shopPopupClose = new AnimatedSprite(0, 0, listTR.get(89)){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopPopupClose!=null && shopPopupClose.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

					this.setCurrentTileIndex(1);
					playSound(clickSound);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					showShopItems(false);
					this.setCurrentTileIndex(0);
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};

		shopOk = new AnimatedSprite(0, 0, listTR.get(90)){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopOk!=null && shopOk.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

					this.setCurrentTileIndex(1);
					playSound(clickSound);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){

					this.setCurrentTileIndex(0);
					// shopCoins is reset to 0 before each buy check and set to the cost only when
					// coins suffice, so this subtracts nothing after an insufficient-coins popup.
					coins = coins - shopCoins;
					// Indexes 0 to 2 only add 1, 2 or 3 diamonds and are never flagged, so they
					// can be bought again. Every higher index is a one-time item that gets flagged
					// and marked as owned.
					if(ingamePurchasedIndex == 0){
						totalDiamonds += 1;
					}else if(ingamePurchasedIndex == 1){
						totalDiamonds += 2;
					}else if(ingamePurchasedIndex == 2){
						totalDiamonds += 3;
					}else{
					Utilities.purchasedFlags[ingamePurchasedIndex] = 1;
					shopPurchasedBtns[ingamePurchasedIndex].setVisible(true);
					shopPurchasedBtns[ingamePurchasedIndex].setCurrentTileIndex(1);
					if(shopBuyBtns[ingamePurchasedIndex].isVisible()){
						shopBuyBtns[ingamePurchasedIndex].setVisible(false);
						// Unregistering stops the shop scene from sending touches to the hidden
						// button at all.
						shopScene.unregisterTouchArea(shopBuyBtns[ingamePurchasedIndex]);
					}
					shopCoinCostText[ingamePurchasedIndex].setVisible(false);
					}
					
					SaveGame();
					showShopItems(false);
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};

		shopTitleText = new ChangeableText(0, 0, shopFont, Utilities.shop_Text, textLengthVal);
		shopTitleText.setPosition((720/2f)-(shopTitleText.getWidth()/2f), 0);
		shopTotCoinsBg = new AnimatedSprite(0, 0, listTRPS.get(12).clone());
		shopTotDiamondsBg = new AnimatedSprite(0, 52, listTRPS.get(13).clone());
		shopTotCoinsBg.setScale(0.8f);
		shopTotDiamondsBg.setScale(0.8f);
		shopTotCoinsText = new ChangeableText(60+shopTotCoinsBg.getX(), 26+shopTotCoinsBg.getY(), mFont, ""+coins, textLengthVal);
		shopTotDiamondsText = new ChangeableText(70+shopTotDiamondsBg.getX(), 15+shopTotDiamondsBg.getY(), mFont, ""+totalDiamonds, textLengthVal);
		for(int i=0;i<shopBgTiles.length;i++){

			shopBgTiles[i] = new AnimatedSprite(0, 0, listTR.get(69).clone());
			// The index tables in Utilities are 1-based, hence the -1 when reading listTR.
			shopIcons[i] = new AnimatedSprite(0, 0, listTR.get(Utilities.purchasedBuyIndexes[i] - 1));
			shopCoinCostText[i] = new ChangeableText(0, 0, mFont2, "", textLengthVal);
			// Each button clones its region because the current tile index lives in the region. A
			// shared region would make all buttons change tile together.
			shopBuyBtns[i] = new AnimatedSprite(0, 0, listTR.get(83).clone()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if(shopRect!=null && !shopRect.isVisible() && this.isVisible()){
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
							playSound(clickSound);
						}

						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {
							int pIndex = 0;
							for(int i=0;i<shopBuyBtns.length;i++){

								// Rows are found by position: every buy button shares one x and
								// each row has its own y, so the matching y gives the row. If
								// nothing matches, pIndex stays 0.
								if(getX() == shopBuyBtns[i].getX() && getY() == shopBuyBtns[i].getY()){
									pIndex = i;
									break;
								}

							}
							shopCoins = 0;
							// With zero coins and a zero cost neither branch runs and no popup
							// opens, but the index below is still recorded.
							if(coins!=0 && coins>=Utilities.coinCost[pIndex]){
								shopCoins = Utilities.coinCost[pIndex];
								shopInfoText.setText(Utilities.confirmMsg);
								// The confirm text goes near the popup top, while the
								// insufficient-coins text is centred 30 above the middle.
								shopInfoText.setPosition((720/2)-(shopInfoText.getWidth()/2), (shopPopup.getY()+(40)));
								showShopItems(true);
							}else if(coins<Utilities.coinCost[pIndex]){
								shopInfoText.setText(""+Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1);
								shopInfoText.setPosition((720/2)-(shopInfoText.getWidth()/2), (480/2)-(shopInfoText.getHeight()/2)-30);
								showShopItems(true);
							}
							// The OK handler reads this to know which item the confirmed purchase
							// is for.
							ingamePurchasedIndex = pIndex;

						}
					}
					// Returning false leaves the touch unhandled, so other registered areas can
					// still receive it.
					return false;
				}


			};
			shopPurchasedBtns[i] = new AnimatedSprite(0, 0, listTR.get(84).clone()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {

						// Tile 1 marks an owned item that is not selected and tile 0 the selected
						// one, so tapping the current selection does nothing.
						if(getCurrentTileIndex() == 1 && this.isVisible()){
							this.setCurrentTileIndex(0);
							playSound(clickSound);
							int pIndex = 0;
							for(int i=0;i<shopPurchasedBtns.length;i++){

								// Same lookup as the buy buttons. The buy and purchased buttons of
								// a row sit at one spot, so each array is searched on its own.
								if(getX() == shopPurchasedBtns[i].getX() && getY() == shopPurchasedBtns[i].getY()){
									pIndex = i;
									break;
								}

							}
							ingamePurchasedIndex = pIndex;

							// Only items from index 3 up change the lion sprite. The sprite is
							// rebuilt at the same x and y with that item's texture, hidden and
							// animating.
							if(!(pIndex == 0 || pIndex == 1 || pIndex == 2)){

								if(lionParachuteSprite!=null){
									float x = lionParachuteSprite.getX();
									float y = lionParachuteSprite.getY();
									gameScene.detachChild(lionParachuteSprite);
									lionParachuteSprite = null;
									lionParachuteSprite = new AnimatedSprite(x, y, listTR.get(Utilities.purchasedFlagIndexes[ingamePurchasedIndex] - 1));
									gameScene.attachChild(lionParachuteSprite, 156);
									lionParachuteSprite.setVisible(false);
									lionParachuteSprite.animate(Utilities.lionFlyingSpeed);
								}
							}
							// Set every purchased button to unselected, then mark only the chosen
							// one, so exactly one shows as selected.
							for(int i=0;i<shopPurchasedBtns.length;i++){
								shopPurchasedBtns[i].setCurrentTileIndex(1);
							}
							parachuteIndex = pIndex;
							shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
							SaveGame();
							return false;

						}
					}
					return false;
				}


			};
		}
		shopUpBtn = new AnimatedSprite(0, 0, listTR.get(68).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						// Each press moves the list one row (90, same as shopGap). The limit is
						// checked before the move, so it can be passed by one step. Starting from
						// 120, the tenth press lands at -780 and the eleventh at -870.
						if(scrollRect.getY()>-810){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()-90);
							resetshopBgTilesPositions();
						}
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};
		// Same texture as the down button, turned to point the other way.
		shopUpBtn.setRotation(180);

		shopDownBtn = new AnimatedSprite(0, 0, listTR.get(68).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						// Starting from 120, the upward steps land on 30, -60 and so on, so this
						// bound returns the list to 120 at most.
						if(scrollRect.getY()<100){
							scrollRect.setPosition(scrollRect.getX(), Math.min(120, scrollRect.getY()+90));
							resetshopBgTilesPositions();
						}
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};

		shopInAppBtn = new AnimatedSprite(0, 0, listTRPS.get(11).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						resetMoreCoinsScene();
						mEngine.setScene(moreCoinsScene);
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};
		shopInAppBtn.animate(300);
		shopInAppBtn.setPosition(720  - (shopInAppBtn.getWidth()*2) + 50, 20);

		// Up and down buttons sit symmetrically about the vertical centre at x 540.
		shopUpBtn.setPosition(540, 480/2 - (shopUpBtn.getHeight()*2));
		shopDownBtn.setPosition(540, 480/2 + (shopDownBtn.getHeight()*2));

		shopBgSprite.setPosition(720/2 - shopBgSprite.getWidth()/2, (480/2 - shopBgSprite.getHeight()/2)+25);
		shopBgSprite2.setPosition(720/2 - shopBgSprite2.getWidth()/2, 480/2 - shopBgSprite2.getHeight()/2);

		// This is an invisible touch layer, with alpha set to 0 below. Its y is the anchor for
		// every row: row i sits at its y plus 90 times i.
		scrollRect = new Rectangle(0, 120, 640, 1440){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(shopRect!=null && !shopRect.isVisible()){

					switch (pSceneTouchEvent.getAction()) 
					{
					// Only DOWN and MOVE scroll, 20 per event, so holding and dragging keeps
					// scrolling. Any other action is swallowed.
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						break;
					default:
						return true;
					}

					// Touches outside the buy-button column scroll the list: upper half up, lower half down
					float startMoveX = pSceneTouchEvent.getX();
					float startMoveY = pSceneTouchEvent.getY();
					float offsetY = startMoveY;
					if(offsetY<240 && !(startMoveX > shopBuyBtns[0].getX() && startMoveX < shopBuyBtns[0].getX()+shopBuyBtns[0].getWidth())){
						if(scrollRect.getY()>-810){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()-20);
							resetshopBgTilesPositions();
						}

					}else if(offsetY>=240 && !(startMoveX > shopBuyBtns[0].getX() && startMoveX < shopBuyBtns[0].getX()+shopBuyBtns[0].getWidth())){
						// 120 is the starting y, so dragging never pushes the list below its first
						// layout.
						if(scrollRect.getY()<120){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()+20);
							resetshopBgTilesPositions();
						}
					}
				}
				return true;
			}

		};
		// Centred horizontally: 720/2 - 640/2 = 40.
		scrollRect.setPosition(720/2 - scrollRect.getWidth()/2, scrollRect.getY());
		scrollRect.setColor(0, 0, 0);
		scrollRect.setAlpha(0f);

		shopScene.attachChild(shopBgSprite);
		for(int i=0;i<shopBgTiles.length;i++){
			shopScene.attachChild(shopBgTiles[i]);
			shopScene.attachChild(shopIcons[i]);
			shopScene.attachChild(shopBuyBtns[i]);
			shopScene.attachChild(shopPurchasedBtns[i]);
			shopScene.attachChild(shopCoinCostText[i]);
		}
		shopScene.attachChild(shopBgSprite2);
		shopScene.attachChild(shopTitleText);
		shopScene.attachChild(shopTotCoinsBg);
		shopScene.attachChild(shopTotCoinsText);
		shopScene.attachChild(shopTotDiamondsBg);
		shopScene.attachChild(shopTotDiamondsText);
		shopScene.attachChild(shopBackBtn);
		shopScene.attachChild(shopUpBtn);
		shopScene.attachChild(shopDownBtn);
		shopScene.attachChild(shopInAppBtn);
		shopScene.attachChild(scrollRect);
		// Later children draw on top, so the 80% black overlay and the popup parts come last to
		// cover the list. Handlers treat a visible shopRect as "popup open" and ignore input while
		// it shows.
		shopScene.attachChild(shopRect);
		shopScene.attachChild(shopPopup);
		shopScene.attachChild(shopInfoText);
		shopScene.attachChild(shopPopupClose);
		shopScene.attachChild(shopOk);
		shopScene.attachChild(shopPopUpInapp);
		
		shopScene.registerTouchArea(shopPopupClose);
		shopScene.registerTouchArea(shopOk);
		shopScene.registerTouchArea(shopBackBtn);
		shopScene.registerTouchArea(shopInAppBtn);
		shopScene.registerTouchArea(shopPopUpInapp);
		for(int i=0;i<shopBuyBtns.length;i++){
			shopScene.registerTouchArea(shopBuyBtns[i]);
		}

		for(int i=0;i<shopPurchasedBtns.length;i++){
			shopScene.registerTouchArea(shopPurchasedBtns[i]);
		}

		shopScene.registerTouchArea(shopUpBtn);
		shopScene.registerTouchArea(shopDownBtn);
		shopScene.registerTouchArea(scrollRect);

		for(int i=0;i<shopBgTiles.length;i++){
			shopBgTiles[i].setPosition(720/2 - shopBgTiles[i].getWidth()/2 - 20, scrollRect.getY()+(shopGap*i));
			shopIcons[i].setPosition(190, shopBgTiles[i].getY()+20);
			// The buy and purchased buttons of a row share this spot, and only one of them is
			// meant to be visible. For example, row 3 starts at 120 + 270 = 390.
			shopPurchasedBtns[i].setPosition(720/2 - listTR.get(83).getWidth()/2 + 35, shopBgTiles[i].getY()+26);
			shopBuyBtns[i].setPosition(720/2 - listTR.get(83).getWidth()/2 + 35, shopBgTiles[i].getY()+26);
			shopCoinCostText[i].setPosition(375, shopBgTiles[i].getY()+35);
			shopCoinCostText[i].setText(""+Utilities.coinCost[i]);
		}
		// Shows the current parachute selection as owned and selected.
		if(parachuteIndex >= 0){
			if(shopBuyBtns[parachuteIndex].isVisible()){
				shopBuyBtns[parachuteIndex].setVisible(false);
				shopScene.unregisterTouchArea(shopBuyBtns[parachuteIndex]);
			}
			shopPurchasedBtns[parachuteIndex].setVisible(true);
			shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
		}
		// The shop opens with the popup hidden.
		showShopItems(false);

	}

	private void resetshopBgTilesPositions() {
		ReadGamedata();

		for (int i = 0; i < (shopBgTiles.length); i++) {
			shopBgTiles[i].setPosition(shopBgTiles[i].getX(), scrollRect.getY()
					+ (shopGap * i));
			shopIcons[i].setPosition(shopIcons[i].getX(),
					shopBgTiles[i].getY() + 20);
			shopCoinCostText[i].setPosition(shopCoinCostText[i].getX(),
					shopBgTiles[i].getY() + 35);
			shopBuyBtns[i].setPosition(shopBuyBtns[i].getX(),
					shopBgTiles[i].getY() + 26);
			shopPurchasedBtns[i].setPosition(shopPurchasedBtns[i].getX(),
					shopBgTiles[i].getY() + 26);
			// Every purchased marker is hidden and reset to tile 1 on each pass. Only items whose
			// flag is set are shown again below.
			shopPurchasedBtns[i].setVisible(false);
			shopPurchasedBtns[i].setCurrentTileIndex(1);
			if (Utilities.purchasedFlags[i] == 1) {
				// The first three shop items are skipped
				if (i != 0 && i != 1 && i != 2) {
					shopCoinCostText[i].setVisible(false);
					// The button is unregistered only while it is visible, so a hidden button is
					// never unregistered twice.
					if (shopBuyBtns[i].isVisible()) {
						shopBuyBtns[i].setVisible(false);
						shopScene.unregisterTouchArea(shopBuyBtns[i]);
					}

					shopPurchasedBtns[i].setVisible(true);
					shopPurchasedBtns[i].setCurrentTileIndex(1);

				}
			}
		}

		// A negative parachuteIndex means none. This runs after the loop, so its tile 0 overrides
		// the loop's tile 1, even for items 0 to 2.
		if (parachuteIndex >= 0) {
			if (shopBuyBtns[parachuteIndex].isVisible()) {
				shopBuyBtns[parachuteIndex].setVisible(false);
				shopScene.unregisterTouchArea(shopBuyBtns[parachuteIndex]);
			}
			shopPurchasedBtns[parachuteIndex].setVisible(true);
			shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
		}

		if (shopUpBtn != null) {
			shopUpBtn.setAlpha(1f);
			shopDownBtn.setAlpha(1f);
		}
		// At the scroll limits (y >= 100 or y <= -810), the arrow pointing past the limit is
		// dimmed to 0.3.
		if (scrollRect.getY() >= 100) {
			shopDownBtn.setAlpha(.3f);
		}
		if (scrollRect.getY() <= -810) {
			shopUpBtn.setAlpha(.3f);
		}

		// The total texts may not exist yet on the first call.
		if (null != shopTotCoinsText && null != shopTotDiamondsText) {
			shopTotCoinsText.setText("" + coins);
			shopTotDiamondsText.setText("" + totalDiamonds);
		}

	}

	private void loadSkyScene() {
		skyGameScene = new Scene(1);
		skyGameScene.setOnSceneTouchListener(this);
		// Regions from listTR are cloned so each sprite keeps its own tile index. listTR must hold
		// at least 107 entries, because index 106 is used below.
		skySprite = new AnimatedSprite(0, 0, listTR.get(40).clone());

		for (int i = 0; i < skyTreeSprite.length; i++) {
			// Trees are spaced one 720 px screen width apart, starting off-screen at x = 720, 1440
			// and so on, with their base 30 px above the 480 px bottom edge.
			skyTreeSprite[i] = new AnimatedSprite(720 * (i + 1), 480
					- listTR.get(48).getHeight() - 30, listTR.get(48).clone());
		}
		for (int i = 0; i < skyGrassSprite.length; i++) {
			skyGrassSprite[i] = new AnimatedSprite(0, 0,
					listTR.get(51).clone());
		}

		skyCharSprite = new PixelPerfectAnimatedSprite(0, 0, skyCharRegion);
		zirNeckSprite = new AnimatedSprite(0, 0, listTR.get(47));
		zirNeckSprite.setVisible(false);
		skyBoneSprite = new AnimatedSprite(5, 10, listTR.get(45).clone());
		skyBoneSprite.setColor(0, 0, 0);

		for (int i = 0; i < skyCoinSprite.length; i++) {
			Random rand = new Random();
			// 50 ms per step gives frame times of 50, 100 or 150 ms, so the coins don't flap in
			// sync.
			int speedFactor = Math.abs(rand.nextInt() % 3) + 1;// 1,2,3 ..

			skyCoinSprite[i] = new PixelPerfectAnimatedSprite(0, 0, chickenReg);
			skyCoinSprite[i].animate(speedFactor * 50);

		}

		for (int i = 0; i < skyObsSprite.length; i++) {
			skyObsSprite[i] = new PixelPerfectAnimatedSprite(0, 0, parReg);
			skyObsSprite[i].setVisible(false);
		}
		for (int i = 0; i < skyZirSprite.length; i++) {
			skyZirSprite[i] = new PixelPerfectAnimatedSprite(0, 0, zirNeckReg);
			skyZirSprite[i].setVisible(false);

			skyZirSprite[i].animate(100);
		}
		for (int i = 0; i < skyLongZirSprite.length; i++) {
			skyLongZirSprite[i] = new PixelPerfectAnimatedSprite(0, 0,
					longZirNeckReg);
			skyLongZirSprite[i].setVisible(false);

			skyLongZirSprite[i].animate(100);
		}
		skyCoinText = new ChangeableText(50, 10, mFont, ": "
				+ Integer.toString(coins), textLengthVal);
		skyCoinText.setColor(0, 0, 0);
		skyTapText = new ChangeableText(0, 0, hudFont1,
				Utilities.skyTap_Text, textLengthVal);
		// Centred on the 720 px width: x = 360 - width / 2.
		skyTapText.setPosition(360 - skyTapText.getWidth() / 2, 70);

		skyTapSprite = new AnimatedSprite(fingerX, fingerY, listTR.get(106)
				.clone());
		skyTapSprite.animate(300);
		skyTapSprite.setPosition(360 - skyTapSprite.getWidth() / 2, 240
				- skyTapSprite.getHeight() / 2);

		skyCloudSprite = new AnimatedSprite(0, 240, listTR.get(49));
		skyCloudSprite1 = new AnimatedSprite(720, 240, listTR.get(50));

		int count = 0;
		// Children are drawn in attach order, so the sky goes first as the backdrop. The pause
		// sprites and demoSprite come last so they cover everything else.
		skyGameScene.attachChild(skySprite);

		for (int i = 0; i < skyTreeSprite.length; i++) {
			skyGameScene.attachChild(skyTreeSprite[i]);
			count++;
		}

		// Right-aligned to the 720 px screen edge. The black background bar sits 2 px in from it.
		eagleLifeBar = new AnimatedSprite(720 - listTR.get(57).getWidth(), 0,
				listTR.get(57));
		eagleLifeFillBar = new AnimatedSprite(eagleLifeBar.getX(), 0,
				listTR.get(58).clone());

		eagleLifeBgBar = new AnimatedSprite(eagleLifeBar.getX() + 2, 0,
				listTR.get(58).clone());
		eagleLifeBgBar.setColor(0, 0, 0);

		// Starts just below the visible 480 px area.
		skyBgSprite = new AnimatedSprite(0, 480, listTR.get(2).clone());
		skyPowerupSprite = new AnimatedSprite(0, 0, listTR.get(59));
		skyPowerupSprite.setVisible(false);
		skyPowerupSprite1 = new AnimatedSprite(0, 0, listTR.get(30));
		skyPowerupSprite1.setVisible(false);
		// Runs before the pause sprites are attached below, because this method assigns none of
		// them itself.
		loadSkyPauseImages();

		skyGameScene.attachChild(skyCharSprite);
		skyGameScene.attachChild(skyBoneSprite);

		for (int i = 0; i < skyCoinSprite.length; i++) {
			skyGameScene.attachChild(skyCoinSprite[i]);
		}

		for (int i = 0; i < skyObsSprite.length; i++) {
			skyGameScene.attachChild(skyObsSprite[i]);
		}
		for (int i = 0; i < skyZirSprite.length; i++) {
			skyGameScene.attachChild(skyZirSprite[i]);
		}
		for (int i = 0; i < skyLongZirSprite.length; i++) {
			skyGameScene.attachChild(skyLongZirSprite[i]);
		}
		skyGameScene.attachChild(zirNeckSprite);
		skyGameScene.attachChild(skyCoinText);
		skyGameScene.attachChild(skyCloudSprite);
		skyGameScene.attachChild(skyCloudSprite1);
		skyGameScene.attachChild(skyTapText);
		skyGameScene.attachChild(skyTapSprite);

		for (int i = 0; i < skyGrassSprite.length; i++) {
			skyGameScene.attachChild(skyGrassSprite[i]);
		}

		skyGameScene.attachChild(eagleLifeBgBar);
		skyGameScene.attachChild(eagleLifeFillBar);
		skyGameScene.attachChild(eagleLifeBar);
		skyGameScene.attachChild(skyPowerupSprite);
		skyGameScene.attachChild(skyPowerupSprite1);
		skyGameScene.attachChild(skyBgSprite);

		skyGameScene.attachChild(skyPauseBg);
		skyGameScene.attachChild(skyGamePauseText);
		skyGameScene.attachChild(skyMenuBg);
		skyGameScene.attachChild(skyResumeBg);
		skyGameScene.attachChild(skyRestartBg);
		skyGameScene.attachChild(skyMenuBtn);
		skyGameScene.attachChild(skyResumeBtn);
		skyGameScene.attachChild(skyRestartBtn);
		skyGameScene.attachChild(skygameOverBestDistSprite);
		skyGameScene.attachChild(skygameOverBestDistText);

		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2,
				240 - demoTextureRegion.getHeight() / 2, demoTextureRegion);

		skyGameScene.attachChild(demoSprite);
		demoSprite.setAlpha(demoTrans);
		demoSprite.setVisible(demoBool);

		skyGameScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Play only advances after the first tap and while neither paused nor on
				// try-again. While tryAgainBool is set, every frame switches back to gameScene.
				if (bsuspend == false && tryAgainBool == false && skyTapBool == true) {
					if (skyCharSprite != null) {
						if (skyCharSprite.isAnimationRunning() == false) {
							skyCharSprite.animate(80);
						}
					}
					runSkyGame();
				} else if (tryAgainBool == true) {
					mEngine.setScene(gameScene);
				}
			}
		});
	}

	private void showCoins() {
		if (tryAgainBool == false && bsuspend == false) {
			Random rn = new Random();
			// val is 0 to 4, so 3 to 7 coins are requested.
			int val = rn.nextInt(5);
			try {
				int coinCount = val + 3;
				coinPlacingAlogorithm.readCoinCount(coinCount);
				int posNum = 0;
				for (int i = 0; i < skyCoinSprite.length; i++) {
					if (skyCoinSprite[i] != null) {
						if ((posNum < coinCount)) {
							// Only hidden coins are reused, so coins already on screen keep their
							// place. If fewer than coinCount are hidden, fewer coins are
							// placed.
							if (skyCoinSprite[i] != null && !skyCoinSprite[i].isVisible()) {
								skyCoinSprite[i].setVisible(true);
								skyCoinSprite[i].setPosition(place_xy[posNum][0],
										place_xy[posNum][1]);
								posNum++;
							}
						}
					}
				}
			} catch (Exception e) {

			}
		}
	}

    private void runSkyGame() {
        bgMusicPlay();
        // Restores the volume before playing, so the next tick sees it is no longer soundOffVol
        // and does not restart playback.
        if (eagleMusic != null && eagleMusic.getVolume() == Utilities.soundOffVol) {
            if (soundBool) {
                eagleMusic.setVolume(Utilities.soundEnableVol);
                eagleMusic.play();
            }
        }
        // A timer is started only while the sky scene is showing and none exists, so ticks never
        // start a second one.
        if (mEngine.getScene() == skyGameScene) {
            if (skyTimer == null)
                skyTimerStart();
        }
        for (int i = 0; i < skyTreeSprite.length; i++) {
            skyTreeSprite[i].setPosition(skyTreeSprite[i].getX() - skyMoveBGInt, skyTreeSprite[i].getY());
            // The new x is 720 plus the neighbour's width plus 0..719. Tree 0 follows the last
            // tree.
            if (skyTreeSprite[i].getX() < -720) {
                Random rand = new Random();
                int a = Math.abs(rand.nextInt() % 720);
                if (i == 0)
                    skyTreeSprite[i].setPosition(720 + skyTreeSprite[skyTreeSprite.length - 1].getWidth() + a, skyTreeSprite[i].getY());
                else
                    skyTreeSprite[i].setPosition(720 + skyTreeSprite[i - 1].getWidth() + a, skyTreeSprite[i].getY());
                skyTreeSprite[i].setVisible(true);
                // b is 0..49, so a recycled tree stays visible only for 0 or 1, about 2 times in
                // 50.
                int b = Math.abs(rand.nextInt() % 50);
                if (b > 1)
                    skyTreeSprite[i].setVisible(false);
            }
        }
        for (int i = 0; i < skyGrassSprite.length; i++)
            skyGrassSprite[i].setPosition(skyGrassSprite[i].getX() - skyMoveBGInt, skyGrassSprite[i].getY());
        // Clouds move 1 px per tick slower than the ground; at the reset speed of 7 they move 6.
        skyCloudSprite.setPosition(skyCloudSprite.getX() - (skyMoveBGInt - 1), skyCloudSprite.getY());
        skyCloudSprite1.setPosition(skyCloudSprite1.getX() - (skyMoveBGInt - 1), skyCloudSprite1.getY());
        if (skyPowerupSprite != null) {
            if (skyPowerupSprite.isVisible()) {
                skyPowerupSprite.setPosition(skyPowerupSprite.getX() - skyMoveBGInt, skyPowerupSprite.getY());
                if (skyPowerupSprite.getX() < -720)
                    skyPowerupSprite.setVisible(false);
            }
        }
        for (int i = 0; i < skyGrassSprite.length; i++) {
            if (skyGrassSprite[i] != null) {
                // A tile fully off the left edge jumps grassWidth past its neighbour, with tile 0
                // following the last tile. Coins are also spawned when a tile crosses its
                // half-width within one moveBgInt step.
                if (skyGrassSprite[i].getX() < -skyGrassSprite[i].getWidth()) {
                    if (i == 0)
                        skyGrassSprite[i].setPosition(skyGrassSprite[skyGrassSprite.length - 1].getX() + grassWidth, skyGrassSprite[i].getY());
                    else
                        skyGrassSprite[i].setPosition(skyGrassSprite[i - 1].getX() + grassWidth, skyGrassSprite[i].getY());
                    showCoins();
                } else if (skyGrassSprite[i].getX() >= ((skyGrassSprite[i].getWidth() / 2) - moveBgInt)
                        && skyGrassSprite[i].getX() < (skyGrassSprite[i].getWidth() / 2))
                    showCoins();
            }
        }
        // Clouds that leave the screen wrap around to the right edge
        if (skyCloudSprite.getX() < -skyCloudSprite.getWidth()) {
            skyCloudSprite.setPosition(720, skyCloudSprite.getY());
        } else if (skyCloudSprite1.getX() < -skyCloudSprite1.getWidth()) {
            skyCloudSprite1.setPosition(720, skyCloudSprite1.getY());
        } else if ((skyCloudSprite.getX() >= (skyCloudSprite.getWidth() / 2) - moveBgInt) && (skyCloudSprite.getX() < (skyCloudSprite.getWidth() / 2))) {
        } else if (skyCloudSprite1.getX() >= ((skyCloudSprite1.getWidth() / 2) - moveBgInt)
                && (skyCloudSprite1.getX() < (skyCloudSprite1.getWidth() / 2))) {
        }
        for (int i = 0; i < skyCoinSprite.length; i++)
            if (skyCoinSprite[i].isVisible()) {
                // Pickup uses the bounding box, not pixel-perfect collision.
                if (skyCharSprite.collidesWith(skyCoinSprite[i])) {
                    Random rnd = new Random();
                    // nextInt() % 4 ranges from -3 to 3. Any value other than 0, 1 or 2 picks the
                    // fourth sound.
                    int rnNum = rnd.nextInt() % 4;
                    if (rnNum == 0)
                        playSound(chickenCollectSound);
                    else if (rnNum == 1)
                        playSound(chickenCollectSound1);
                    else if (rnNum == 2)
                        playSound(chickenCollectSound2);
                    else
                        playSound(chickenCollectSound3);
                    coins++;
                    skyCoinSprite[i].setVisible(false);
                }
            }
        skyCoinText.setText(": " + coins);
        for (int k = 0; k < skyCoinSprite.length; k++)
            if (skyCoinSprite[k] != null) {
                if (skyCoinSprite[k].isVisible()) {
                    skyCoinSprite[k].setPosition(skyCoinSprite[k].getX() - skyMoveBGInt, skyCoinSprite[k].getY());
                    // Every coin is judged against foodReg's width, not its own.
                    if (skyCoinSprite[k].getX() < -foodReg.getWidth())
                        skyCoinSprite[k].setVisible(false);
                }
            }
        checkSkyCollision();
        for (int i = 0; i < skyZirSprite.length; i++)
            if (skyZirSprite[i] != null) {
                if (skyZirSprite[i].isVisible()) {
                    skyZirSprite[i].setPosition(skyZirSprite[i].getX() - skyMoveBGInt, skyZirSprite[i].getY());
                }
            }
        for (int k = 0; k < skyLongZirSprite.length; k++) {
            if (skyLongZirSprite[k] != null) {
                if (skyLongZirSprite[k].isVisible())
                    skyLongZirSprite[k].setPosition(skyLongZirSprite[k].getX() - skyMoveBGInt, skyLongZirSprite[k].getY());
            }
        }
        for (int i = 0; i < skyObsSprite.length; i++)
            if (skyObsSprite[i] != null) {
                skyObsSprite[i].setPosition(skyObsSprite[i].getX() - skyMoveBGInt, skyObsSprite[i].getY());
            }
        // Only the first slot found fully off the left edge is recycled each tick (break). The -1
        // mark tells placeSkyObstacles to rebuild it, following the last slot's x.
        for (int i = 0; i < skyObsSprite.length; i++)
            if (skyObsSprite[i] != null) {
                if (skyObsSprite[i].getX() < -skyObsSprite[i].getWidth()) {
                    skyObsVal[i] = -1;
                    skyObsSprite[i].setVisible(false);
                    skyZirSprite[i].setVisible(false);
                    skyLongZirSprite[i].setVisible(false);
                    skyObsX = skyObsSprite[skyObsSprite.length - 1].getX();
                    placeSkyObstacles();
                    break;
                }
            }
        // The neck scrolls until it is fully off the left edge, then it is hidden.
        if (zirNeckSprite.isVisible() && zirNeckSprite.getX() > -zirNeckSprite.getWidth())
            zirNeckSprite.setPosition(zirNeckSprite.getX() - skyMoveBGInt, zirNeckSprite.getY());
        else
            zirNeckSprite.setVisible(false);
        if (skyPowerupSprite != null)
            if (skyPowerupSprite1 != null)
                if (skyPowerupSprite.isVisible()) {
                    skyPowerupSprite1.setVisible(true);
                    // Spins 2 degrees per tick, wrapping at 360, and follows the powerup's
                    // position.
                    if (skyPowerupSprite1.getRotation() >= 360)
                        skyPowerupSprite1.setRotation(0);
                    skyPowerupSprite1.setRotation(skyPowerupSprite1.getRotation() + 2);
                    skyPowerupSprite1.setPosition(skyPowerupSprite.getX(), skyPowerupSprite.getY());
                } else
                    skyPowerupSprite1.setVisible(false);
    }

    /**
     * Coins are hidden where they overlap an obstacle, a giraffe, the powerup or another coin.
     * After that, touching the ground or an obstacle ends the sky game. Every slot in all three
     * obstacle arrays must be non-null here.
     */
    private void checkSkyCollision() {
        for (int i = 0; i < skyCoinSprite.length; i++) {
            for (int j = 0; j < skyObsSprite.length; j++) {
                if (skyCoinSprite[i].isVisible() && skyObsSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyObsSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyZirSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyZirSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyLongZirSprite[j].isVisible())
                    if (skyCoinSprite[i].pixelPerfectCollidesWith(skyLongZirSprite[j]))
                        skyCoinSprite[i].setVisible(false);
                if (skyCoinSprite[i].isVisible() && skyPowerupSprite.isVisible()) {
                    if (skyCoinSprite[i].collidesWith(skyPowerupSprite))
                        skyCoinSprite[i].setVisible(false);
                }
            }
            // For an overlapping pair only coin j is hidden, so the earlier index of the pair
            // stays on screen.
            for (int j = 0; j < skyCoinSprite.length; j++) {
                if (i != j)
                    if (skyCoinSprite[i].isVisible() && skyCoinSprite[j].isVisible())
                        if (skyCoinSprite[i].collidesWith(skyCoinSprite[j]))
                            skyCoinSprite[j].setVisible(false);
            }
        }
        // Being within 15 px of the 480 px bottom edge counts as hitting the ground.
        if (skyCharSprite.getY() > (480 - skyCharSprite.getHeight() - 15)) {
            goBackToGame();
        } else {
            if (skyPowerupSprite != null && skyCharSprite != null)
                if (skyPowerupSprite.isVisible() && skyCharSprite.isVisible()) {
                    if (skyCharSprite.collidesWith(skyPowerupSprite)) {
                        skyPowerupSprite.setVisible(false);
                        // The powerup never lifts the time past the limit. With a limit of 60: 45
                        // becomes 55, 52 becomes 57, and 56 stays 56.
                        if (eagleLifeTime < Utilities.eagleTimeLimit - 10)
                            eagleLifeTime += 10;
                        else if (eagleLifeTime < Utilities.eagleTimeLimit - 5)
                            eagleLifeTime += 5;
                    }
                }
            for (int i = 0; i < skyObsSprite.length; i++) {
                // Touching a long giraffe swaps it for the neck sprite, which sits neck height /
                // 1.5 above the obstacle top. The character is lifted 50 px.
                if (skyLongZirSprite[i].isVisible())
                    if (skyCharSprite.pixelPerfectCollidesWith(skyLongZirSprite[i])) {
                        zirNeckSprite.setVisible(true);
                        skyLongZirSprite[i].setVisible(false);
                        zirNeckSprite.setPosition(skyLongZirSprite[i].getX(),
                                (float) (skyObsSprite[i].getY() - (zirNeckSprite.getHeight() / 1.5)));
                        skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() - 50);
                    }
                // A powerup overlapping an obstacle is pushed 100 px right on each check until the
                // two no longer overlap.
                if (skyObsSprite[i].isVisible() && skyPowerupSprite.isVisible()) {
                    if (skyPowerupSprite.collidesWith(skyObsSprite[i])) {
                        skyPowerupSprite.setPosition(skyPowerupSprite.getX() + 100, skyPowerupSprite.getY());
                    }
                }
                if (skyObsSprite[i].isVisible())
                    if (skyCharSprite.pixelPerfectCollidesWith(skyObsSprite[i])) {
                        goBackToGame();
                    }
            }
        }
    }

    private void goBackToGame() {
        // Only mutes and pauses when the volume is above soundEnableVol - 3.
        if (eagleMusic != null && eagleMusic.getVolume() > (Utilities.soundEnableVol - 3)) {
            eagleMusic.setVolume(Utilities.soundOffVol);
            eagleMusic.pause();
        }
        nests = 0;
        lionBlinkTime = 1;
        coinText.setText(" : " + coins);
        mEngine.setScene(gameScene);
        // Stop before play so the main music restarts.
        bgMusicStop();
        bgMusicPlay();
        gorillaTimerCancel();
        // Parks the gorilla one width off the left edge, overlapping groundBG[0] by 10 px.
        gorillaSprite.setPosition(-gorillaSprite.getWidth(), groundBG[0].getY() - gorillaSprite.getHeight() + 10);
        skyGameBool = false;
    }

    /**
     * Rebuilds every slot marked -1 as a fresh sprite at z-index i + 21. Row
     * skyObsArray[skySeqNum] of skyObsSequence sets each slot: 0 means hidden. In odd slots, 2
     * means a giraffe and 3 means a long giraffe.
     */
    private void placeSkyObstacles() {
        for (int i = 0; i < skyObsSprite.length; i++) {
            if (skyObsVal[i] == -1 && skyObsSprite[i] != null) {
                skyZirSprite[i].setVisible(false);
                skyLongZirSprite[i].setVisible(false);
                skyObsVal[i] = 0;
                // Detach the old sprite first so the scene does not keep a stale child at this
                // layer.
                skyGameScene.detachChild(skyObsSprite[i]);
                skyObsSprite[i] = null;
                skyObsSprite[i] = new PixelPerfectAnimatedSprite(0, 0, parReg);
                skyGameScene.attachChild(skyObsSprite[i], i + 21);
                skyObsSprite[i].setVisible(false);
                Random random = new Random();
                if (skyObsSequence[skyObsArray[skySeqNum]][i] != 0)
                    skyObsSprite[i].setVisible(true);
                // Even slots hang from the top, odd slots stand on the ground below them
                if (i % 2 == 0) {
                    float x = 0;
                    int y = 0;
                    if (i == 0)
                        x = skyObsX + minGap + Math.abs(random.nextInt() % 100);
                    else {
                        x = (int) (skyObsSprite[i - 2].getX() + minGap + Math.abs(random.nextInt() % 100));
                    }
                    skyObsSprite[i].setPosition(x, y);
                } else if (i % 2 != 0) {
                    // Needs slot i - 1 placed first, so the loop must run in ascending order.
                    float x = skyObsSprite[i - 1].getX();
                    int y = 480 - zirReg.getHeight();
                    skyObsSprite[i].setPosition(x, y);
                    if (skyObsSequence[skyObsArray[skySeqNum]][i] == 2) {
                        skyGameScene.detachChild(skyObsSprite[i]);
                        skyObsSprite[i] = null;
                        // Giraffes use their own region and sit 40 px (long giraffe: 30 px) higher
                        // than a plain ground obstacle. The head sprite is positioned from the new
                        // sprite.
                        skyObsSprite[i] = new PixelPerfectAnimatedSprite(skyObsSprite[i - 1].getX(), 480 - zirReg.getHeight() - 40, zirReg);
                        skyGameScene.attachChild(skyObsSprite[i], i + 21);
                        skyZirSprite[i].setVisible(true);
                        skyZirSprite[i].setPosition(skyObsSprite[i].getX() - (skyZirSprite[i].getWidth() / 2) + 10,
                                (skyObsSprite[i].getY() - zirNeckReg.getHeight() / 2) + 5);
                    } else if (skyObsSequence[skyObsArray[skySeqNum]][i] == 3) {
                        skyGameScene.detachChild(skyObsSprite[i]);
                        skyObsSprite[i] = null;
                        skyObsSprite[i] = new PixelPerfectAnimatedSprite(skyObsSprite[i - 1].getX(), 480 - longZirReg.getHeight() - 30, longZirReg);
                        skyGameScene.attachChild(skyObsSprite[i], i + 21);
                        skyLongZirSprite[i].setVisible(true);
                        skyLongZirSprite[i].setPosition(skyObsSprite[i].getX() + (skyLongZirSprite[i].getWidth() / 2) - 5,
                                (skyObsSprite[i].getY() - longZirNeckReg.getHeight() / 2) - 5);
                    }
                }
                // The sequence row advances only after the last slot is rebuilt. It wraps to 0 on
                // reaching length - 1, so it stays in 0..length - 2.
                if (i == skyObsSprite.length - 1) {
                    skySeqNum++;
                    if (skySeqNum == skyObsArray.length - 1)
                        skySeqNum = 0;
                }
            }
        }
    }

    /**
     * Order matters. Every slot is marked -1 before placeSkyObstacles so all are rebuilt from x =
     * 720. skyObsX is then taken from the last slot for later rebuilds.
     */
    private void resetSkyScene() {
        for (int i = 0; i < skyObsArray.length; i++) {
            // Entries are used as rows of skyObsSequence, so this array must not be longer than
            // the sequence table.
            skyObsArray[i] = i;
        }
        shuffleArray(skyObsArray);
        skySeqNum = 0;
        for (int i = 0; i < skyObsSprite.length; i++) {
            skyObsVal[i] = -1;
            skyObsSprite[i].setVisible(false);
        }
        skyObsX = 720;
        placeSkyObstacles();
        skyObsX = skyObsSprite[skyObsSprite.length - 1].getX();
        if (eagleLifeFillBar != null)
            eagleLifeFillBar.setWidth(eagleLifeWidth);

        if (nestFillSprite != null)
            nestFillSprite.setCurrentTileIndex(0);
        eagleTime = 0;
        eagleLifeTime = 60.0;
        eagleMovement = "none";
        skyMoveBGInt = 7;
        grassWidth = 660;
        skyCoinText.setText(": " + coins);
        skyBgSprite.setPosition(0, 480);
        if (skyCharSprite != null && skyCharSprite.isAnimationRunning()) {
            skyCharSprite.stopAnimation();
        }
        for (int i = 0; i < skyTreeSprite.length; i++) {
            Random rand = new Random();
            int a = Math.abs(rand.nextInt() % 200);
            // Tree i starts at (i + 1) * 720 plus 0..199, so even the first one starts beyond the
            // right edge.
            skyTreeSprite[i].setPosition((i + 1) * 720 + a, skyTreeSprite[i].getY());
            skyTreeSprite[i].setVisible(true);
            int b = Math.abs(rand.nextInt() % 50);
            if (b > 1)
                skyTreeSprite[i].setVisible(false);
        }
        // Until skyTapBool is set the tap hint shows. Once it is set, the character starts at the
        // top moving down.
        if (!skyTapBool) {
            skyTapText.setVisible(true);
            skyTapSprite.setVisible(true);
        } else {
            skyTapText.setVisible(false);
            skyTapSprite.setVisible(false);
        }
        for (int i = 0; i < skyGrassSprite.length; i++) {
            // Tiles are laid edge to edge every 660 px with their bottoms at y = 480.
            skyGrassSprite[i].setPosition(grassWidth * i,
                    400 + 80 - skyGrassSprite[i].getHeight());
        }
        skyCloudSprite.setPosition(0, 0);
        skyCloudSprite1.setPosition(720, 0);

        if (!skyTapBool)
            skyCharSprite.setPosition(lionX, 100);
        else {
            eagleMovement = "down";
            skyCharSprite.setPosition(lionX, 0);
        }
        skyCharSprite.setVisible(true);
        skyPowerupSprite.setVisible(false);
        skyPowerupSprite1.setVisible(false);
        for (int i = 0; i < skyCoinSprite.length; i++) {
            skyCoinSprite[i].setVisible(false);
        }
        showCoins();
        zirNeckSprite.setVisible(false);

        // Cancel before starting so exactly one sky timer runs.
        skyTimerCancel();
        skyTimerStart();
    }

    /**
     * The bar width is proportional to the remaining time. With width 200, a limit of 60 and 30 s
     * left, it is 100. Below 1 s the sky game ends.
     */
    private void updateEagleLifeBar() {
        if (eagleLifeTime >= 1) {
            float fillWidth = (float) ((eagleLifeWidth / Utilities.eagleTimeLimit) * eagleLifeTime);
            eagleLifeFillBar.setWidth(fillWidth);
        } else if (eagleLifeTime < 1) {
            goBackToGame();
        }
    }

    /**
     * Places sprite i in a 3x3 grid: row from i < 3 / < 6 / rest, column from i % 3. The column
     * step is region width / 5 + 5; a width of 500 gives x = 280, 385, 490.
     */
    private void langMap(int i) {
        int posX = 280;
        int posY = (240 - listTR.get(119).getHeight() / 4);
        if (i < 3)
            countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX,
                    (posY - listTR.get(119).getHeight() / 2) - 6);
        else if (i < 6) {
            countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX, posY);
        } else countrieSprites[i].setPosition((listTR.get(119).getWidth() / 5 + 5) * (i % 3) + posX,
                (listTR.get(119).getHeight() / 2 + posY + 6));
    }

    /**
     * Reads the asset as UTF-8 and returns null on IOException.
     */
    private String loadJSONFromLangAsset(Context context, String filename) {
        String json = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream jsonStream = getAssets().open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(jsonStream, "UTF-8"));
            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                // Lines are joined with '\n' and no newline is added after the last one.
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            in.close();
            json = buf.toString();
        } catch (IOException ignored) {
        }
        return json;
    }

    /**
     * Reads languages/lang_<code>.json and copies the strings under "values" into Utilities. Call
     * it before changeAllTexts so the new text is picked up.
     */
    private void loadStringValues()
	{		
		// When the file can't be read (null), no field is touched and the previous language stays
		// in Utilities.
		String jstrText = loadJSONFromLangAsset(getApplicationContext(), "languages/lang_"+languageCodes[selectedLangCode]+".json");
		 if(jstrText != null){
			 try {
						// The keys are read one at a time, so a missing key throws partway
						// through. Fields before that key get the new language and later ones keep
						// the old values.
						JSONObject reader = new JSONObject(jstrText);
						JSONObject jb = reader.getJSONObject("values");
						Utilities.lang = jb.getString("lang").toString();
						Utilities.language = jb.getString("language").toString();
						Utilities.appName = jb.getString("appName").toString();
						Utilities.help_Text = jb.getString("help_Text").toString();
						Utilities.about_Text = jb.getString("about_Text").toString();
						Utilities.help_desc = jb.getString("help_desc").toString();
						Utilities.gamePause_Text = jb.getString("gamePause_Text").toString();
						Utilities.gameOver_Text = jb.getString("gameOver_Text").toString();						 
						Utilities.backAlert_Text = jb.getString("backAlert_Text").toString();
						Utilities.score_Text = jb.getString("score_Text").toString();
						Utilities.coins_Text = jb.getString("coins_Text").toString();
						Utilities.saveMe_Text = jb.getString("saveMe_Text").toString();
						Utilities.skyTap_Text = jb.getString("skyTap_Text").toString();
						Utilities.shop_Text = jb.getString("shop_Text").toString();
						Utilities.inSuffCoins = jb.getString("inSuffCoins").toString();
						Utilities.inSuffCoins1 = jb.getString("inSuffCoins1").toString();
						Utilities.confirmMsg = jb.getString("confirmMsg").toString();
						Utilities.collectTap = jb.getString("collectTap").toString();
						Utilities.jumpTap = jb.getString("jumpTap").toString();
						Utilities.swipeDownTap = jb.getString("swipeDownTap").toString();
						Utilities.swipeRightTap = jb.getString("swipeRightTap").toString();
						Utilities.holdTap = jb.getString("holdTap").toString();
						Utilities.nestTap = jb.getString("nestTap").toString();
						Utilities.pigTap = jb.getString("pigTap").toString();
						Utilities.readyText = jb.getString("readyText").toString();
						Utilities.goText = jb.getString("goText").toString();
						Utilities.speedUpText = jb.getString("speedUpText").toString();
						Utilities.selectLangText = jb.getString("selectLangText").toString();
						Utilities.rememberText = jb.getString("rememberText").toString();						
						Utilities.internetAlert= jb.getString("internetAlert").toString();
						Utilities.setUpMsg = jb.getString("setUpMsg").toString();
						Utilities.purchaseCancelMsg = jb.getString("purchaseCancelMsg").toString();
						Utilities.autenticError = jb.getString("autenticError").toString();
						Utilities.ok = jb.getString("ok").toString();
						Utilities.ageText = jb.getString("ageText").toString();
						Utilities.aboveAge = jb.getString("aboveAge").toString();
						Utilities.belowAge = jb.getString("belowAge").toString();
						Utilities.noAds = jb.getString("noAds").toString();
						Utilities.loading = jb.getString("loading").toString();
						Utilities.bestScoreText = jb.getString("bestScoreText").toString();
						Utilities.alertText = jb.getString("alertText").toString();
						Utilities.yesText = jb.getString("yesText").toString();
						Utilities.notNowText = jb.getString("notNowText").toString();
						Utilities.neverText = jb.getString("neverText").toString();
	                } catch (JSONException e) {
	                	e.printStackTrace();
	                } catch (Exception e) {
	                	e.printStackTrace();
				}
		 }
		 
	}
    /**
     * Rebuilds the texts after a language change. A font can't be swapped on an existing
     * ChangeableText, so each one is detached, recreated with the right font set and reattached at
     * the same z-index to keep the draw order. Only texts that already exist are replaced, but the
     * setText and setPosition calls at the end assume all of them, plus helpDescriptionControl,
     * saveMeBGSprite and selectedCountry, are non-null.
     */
    private void changeAllTexts()
	{
                splashTime = 0;
                // The comparison needs Utilities.lang to have been set by a successful
                // loadStringValues. This branch differs from the else branch only in its fonts and
                // the aboutTitleText scale.
                if(Utilities.lang.equals("Russia"))
                {
                        if(selLangText!=null)
                        {
                                langSelScene.detachChild(selLangText);
                                selLangText = null;
                                selLangText = new ChangeableText(0, 0, hudFont1R, Utilities.selectLangText, textLengthVal);
                                langSelScene.attachChild(selLangText, 5);
                        }
                        if(langText!=null)
                        {
                                langSelScene.detachChild(langText);
                                langText = null;
                                langText = new ChangeableText(0, 0, hudFont1R, Utilities.language, textLengthVal);            
                                langSelScene.attachChild(langText, 4);
                        }
                        if(rememberText!=null)
                        {
                                langSelScene.detachChild(rememberText);
                                rememberText = null;
                                rememberText = new ChangeableText(0, 0, mFontR, Utilities.rememberText, textLengthVal);   
                                langSelScene.attachChild(rememberText, 3);
                        }
                	if(moreInfoText!=null)
            		{
                		moreCoinsScene.detachChild(moreInfoText);
                		moreInfoText = null;
                		// Created empty. The real text is set after both branches, once the font
                		// is in place.
                		moreInfoText = new ChangeableText(0, 0, mFontR,"", HorizontalAlign.CENTER, textLengthVal);
                		moreCoinsScene.attachChild(moreInfoText, 5);
                		moreInfoText.setColor(0, 0, 0);
            		}
                	if(moreTitleText!=null)
            		{
                		moreCoinsScene.detachChild(moreTitleText);
                		moreTitleText = null;
                		moreTitleText = new ChangeableText(0, 0, shopFontR,Utilities.shop_Text,textLengthVal);
                		moreCoinsScene.attachChild(moreTitleText, 4);
            		}
            		if(helpText!=null)
            		{
            			helpScene.detachChild(helpText);
            			helpText= null;
            			helpText = new ChangeableText(0, 20, hudFont1R, Utilities.help_Text,textLengthVal);
            			// Every new object starts visible with default scale and colour, so scale,
            			// colour, alpha and hidden state are applied again each time it is
            			// rebuilt.
            			helpText.setScale(1.4f);
            			helpScene.attachChild(helpText, 2);            			
            		}
            		if(helpDescription!=null)
            		{
            			helpScene.detachChild(helpDescription);
            			helpDescription= null;
            			// Given 8 times the usual capacity because it later holds help_desc plus
            			// five bulleted lines (see the setText below).
            			helpDescription = new ChangeableText(0, 130, mFontR, Utilities.help_desc,HorizontalAlign.LEFT, textLengthVal*8);
            			helpDescription.setColor(0, 0, 0);
            			helpDescription.setScale(1.2f);
            			helpDescription.setAlpha(0.6f);
            			helpScene.attachChild(helpDescription, 3);
            			
            		}
            		
            		if(aboutText!=null)
            		{
            			aboutScene.detachChild(aboutText);
            			aboutText= null;
            			aboutText = new ChangeableText(0, 20, hudFont1R, Utilities.about_Text,textLengthVal);
            			aboutText.setScale(1.4f);
            			aboutScene.attachChild(aboutText, 2);            			
            		}
            		if(aboutTitleText!=null)
            		{
            			aboutScene.detachChild(aboutTitleText);
            			aboutTitleText= null;
            			aboutTitleText = new ChangeableText(0, 0, hudFontR, Utilities.appName,textLengthVal);
            			// The scale here is 1.4, against 1.2 in the else branch, so the title
            			// widths differ between the two font sets.
            			aboutTitleText.setScale(1.4f);
            			aboutScene.attachChild(aboutTitleText, 3);            			
            		}
            		if(shopTitleText!=null)
            		{
            			shopScene.detachChild(shopTitleText);
            			shopTitleText = null;
            			shopTitleText = new ChangeableText(0, 0, shopFontR, Utilities.shop_Text,textLengthVal);
            			shopScene.attachChild(shopTitleText, 68);
            		}
            		if(shopInfoText!=null)
            		{
            			shopScene.detachChild(shopInfoText);
            			shopInfoText = null;
            			// Two strings joined into a two-line, centred block. The total length must
            			// fit within textLengthVal.
            			shopInfoText = new ChangeableText(0, 0, mFontR, Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1,HorizontalAlign.CENTER,textLengthVal);
            			shopInfoText.setColor(0, 0, 0);
            			// Recreated hidden, whatever it showed before the rebuild.
            			shopInfoText.setVisible(false);
            			shopScene.attachChild(shopInfoText, 80);
            		}
            		if(skyTapText!=null)
            		{
            			skyGameScene.detachChild(skyTapText);
            			skyTapText= null;
            			skyTapText = new ChangeableText(0, 0, hudFont1R, Utilities.skyTap_Text,textLengthVal);
            			skyTapText.setVisible(false);
            			skyGameScene.attachChild(skyTapText,70);
            		}
            		if(skyGamePauseText!=null)
            		{
            			skyGameScene.detachChild(skyGamePauseText);
            			skyGamePauseText = null;
            			skyGamePauseText = new ChangeableText(0, 0, titleFontR, Utilities.gamePause_Text,textLengthVal);
            			// Centres the text on x = 360. For example, width 200 gives x = 260,
            			// spanning 260 to 460. The width has to be read after construction because
            			// it depends on the font and the string.
            			skyGamePauseText.setPosition(360-skyGamePauseText.getWidth()/2, 60);
            			skyGamePauseText.setVisible(false);
            			skyGameScene.attachChild(skyGamePauseText,83);
            		}
            		if(instructionText!=null)
            		{
            			gameScene.detachChild(instructionText);
            			instructionText = null;
            			instructionText = new ChangeableText(0,0, hudFont1R, "",textLengthVal);
            			gameScene.attachChild(instructionText, 222);
            		}
            		if(startGameText!=null)
            		{
            			gameScene.detachChild(startGameText);
            			startGameText = null;
            			startGameText = new ChangeableText(0, 0, hudFont2R, Utilities.readyText, textLengthVal);
            			gameScene.attachChild(startGameText, 217);
            			startGameText.setVisible(false);
            		}
            		if(bestScoreText!=null)
            		{
            			gameScene.detachChild(bestScoreText);
            			bestScoreText = null;
            			bestScoreText = new ChangeableText(0, 0, hudFont2R, "", textLengthVal);            
            			gameScene.attachChild(bestScoreText, 216);
            		}
            		if(saveMeText!=null)
            		{
            			gameScene.detachChild(saveMeText);
            			saveMeText = null;
            			// The constructor position is overridden on the next line. Its x centres
            			// the text on 390 (the +30 offset) at the save-me sprite's y + 15.
            			saveMeText = new ChangeableText(saveMeBGSprite.getX() + 50, saveMeBGSprite.getY() + 15, hudFont1R, Utilities.saveMe_Text,textLengthVal);
            			saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
            			gameScene.attachChild(saveMeText, 210);
            			saveMeText.setVisible(false);
            		}      		
            		if(gamePauseText!=null)
            		{
            			gameScene.detachChild(gamePauseText);
            			gamePauseText = null;
            			gamePauseText = new ChangeableText(0, 0, titleFontR, Utilities.gamePause_Text,textLengthVal);
            			gamePauseText.setPosition(360-gamePauseText.getWidth()/2, 60);
            			gameScene.attachChild(gamePauseText, 229);
            			gamePauseText.setVisible(false);
            		}
            		// Set only at the end of this branch, after every text has been replaced.
            		splashTime = 1;
                }
                else
                {
                    	if(selLangText!=null)
                		{
                    		langSelScene.detachChild(selLangText);
                    		selLangText = null;
                    		selLangText = new ChangeableText(0, 0, hudFont1, Utilities.selectLangText,textLengthVal );
                    		langSelScene.attachChild(selLangText, 5);
                		}
                    	if(langText!=null)
                		{
                    		langSelScene.detachChild(langText);
                    		langText = null;
                    		langText = new ChangeableText(0, 0, hudFont1, Utilities.language,textLengthVal);            
                    		langSelScene.attachChild(langText, 4);
                		}
                    	if(rememberText!=null)
                		{
                    		langSelScene.detachChild(rememberText);
                    		rememberText = null;
                    		rememberText = new ChangeableText(0, 0, mFont, Utilities.rememberText, textLengthVal);   
                    		langSelScene.attachChild(rememberText, 3);
                		}
                	if(moreInfoText!=null)
            		{
                		moreCoinsScene.detachChild(moreInfoText);
                		moreInfoText = null;
                		moreInfoText = new ChangeableText(0, 0, mFont,"", HorizontalAlign.CENTER, textLengthVal);
                		moreCoinsScene.attachChild(moreInfoText, 5);
                		moreInfoText.setColor(0, 0, 0);
            		}
                	if(moreTitleText!=null)
            		{
                		moreCoinsScene.detachChild(moreTitleText);
                		moreTitleText = null;
                		moreTitleText = new ChangeableText(0, 0, shopFont,Utilities.shop_Text,textLengthVal);
                		moreCoinsScene.attachChild(moreTitleText, 4);
            		}
            		if(helpText!=null)
            		{
            			helpScene.detachChild(helpText);
            			helpText= null;
            			helpText = new ChangeableText(0, 20, hudFont1, Utilities.help_Text,textLengthVal);
            			helpText.setScale(1.4f);
            			helpScene.attachChild(helpText, 2);            			
            		}
            		if(helpDescription!=null)
            		{
            			helpScene.detachChild(helpDescription);
            			helpDescription= null;
            			helpDescription = new ChangeableText(0, 130, mFont, Utilities.help_desc,HorizontalAlign.LEFT, textLengthVal*8);
            			helpDescription.setColor(0, 0, 0);
            			helpDescription.setScale(1.2f);
            			helpDescription.setAlpha(0.6f);
            			helpScene.attachChild(helpDescription, 3);
            			
            		}            		
            		if(aboutText!=null)
            		{
            			aboutScene.detachChild(aboutText);
            			aboutText= null;
            			aboutText = new ChangeableText(0, 20, hudFont1, Utilities.about_Text,textLengthVal);
            			aboutText.setScale(1.4f);
            			aboutScene.attachChild(aboutText, 2);            			
            		}
            		if(aboutTitleText!=null)
            		{
            			aboutScene.detachChild(aboutTitleText);
            			aboutTitleText= null;
            			aboutTitleText = new ChangeableText(0, 0, hudFont, Utilities.appName,textLengthVal);
            			aboutTitleText.setScale(1.2f);
            			aboutScene.attachChild(aboutTitleText, 3);            			
            		}
            		if(shopTitleText!=null)
            		{
            			shopScene.detachChild(shopTitleText);
            			shopTitleText = null;
            			shopTitleText = new ChangeableText(0, 0, shopFont, Utilities.shop_Text,textLengthVal);
            			shopScene.attachChild(shopTitleText, 68);
            		}
            		if(shopInfoText!=null)
            		{
            			shopScene.detachChild(shopInfoText);
            			shopInfoText = null;
            			shopInfoText = new ChangeableText(0, 0, mFont, Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1,HorizontalAlign.CENTER,textLengthVal);
            			shopInfoText.setColor(0, 0, 0);
            			shopInfoText.setVisible(false);
            			shopScene.attachChild(shopInfoText, 80);
            		}
            		if(skyTapText!=null)
            		{
            			skyGameScene.detachChild(skyTapText);
            			skyTapText= null;
            			skyTapText = new ChangeableText(0, 0, hudFont1, Utilities.skyTap_Text,textLengthVal);
            			skyTapText.setVisible(false);
            			skyGameScene.attachChild(skyTapText,70);
            		}
            		if(skyGamePauseText!=null)
            		{
            			skyGameScene.detachChild(skyGamePauseText);
            			skyGamePauseText = null;
            			skyGamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text,textLengthVal);
            			skyGamePauseText.setPosition(360-skyGamePauseText.getWidth()/2, 60);
            			skyGamePauseText.setVisible(false);
            			skyGameScene.attachChild(skyGamePauseText,83);
            		}            		
            		if(instructionText!=null)
            		{
            			gameScene.detachChild(instructionText);
            			instructionText = null;
            			instructionText = new ChangeableText(0,0, hudFont1, "",textLengthVal);
            			gameScene.attachChild(instructionText, 222);
            		}
            		if(startGameText!=null)
            		{
            			gameScene.detachChild(startGameText);
            			startGameText = null;
            			startGameText = new ChangeableText(0, 0, hudFont2, Utilities.readyText,textLengthVal);
            			gameScene.attachChild(startGameText, 217);
            			startGameText.setVisible(false);
            		}
            		if(bestScoreText!=null)
            		{
            			gameScene.detachChild(bestScoreText);
            			bestScoreText = null;
            			bestScoreText = new ChangeableText(0, 0, hudFont2,"", textLengthVal);            
            			gameScene.attachChild(bestScoreText, 216);
            		}
            		if(saveMeText!=null)
            		{
            			gameScene.detachChild(saveMeText);
            			saveMeText = null;
            			saveMeText = new ChangeableText(saveMeBGSprite.getX() + 50, saveMeBGSprite.getY() + 15, hudFont1, Utilities.saveMe_Text,textLengthVal);
            			saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
            			gameScene.attachChild(saveMeText, 210);
            			saveMeText.setVisible(false);
            		}       		
            		if(gamePauseText!=null)
            		{
            			gameScene.detachChild(gamePauseText);
            			gamePauseText = null;
            			gamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text,textLengthVal);
            			gamePauseText.setPosition(360-gamePauseText.getWidth()/2, 60);
            			gameScene.attachChild(gamePauseText, 229);
            			gamePauseText.setVisible(false);
            		}
            		splashTime = 1;
                }
        		// From here on, the texts get their final strings and are recentred. Each
        		// setPosition follows its setText because getWidth reflects the current string.
        		helpText.setText(Utilities.help_Text);
        		// Five bullets follow the description. This total is what the 8x capacity given to
        		// helpDescription has to hold.
        		helpDescription.setText(Utilities.help_desc+"\n\n *  "+Utilities.jumpTap+
        		"\n *  "+Utilities.swipeDownTap+"\n *  "+Utilities.swipeRightTap+"\n *  "+
        		Utilities.holdTap+"\n *  "+Utilities.nestTap);
        		aboutText.setText(Utilities.about_Text);
        		aboutTitleText.setText(Utilities.appName);   
        		shopTitleText.setText(Utilities.shop_Text);
        		saveMeText.setText(Utilities.saveMe_Text);
        		skyTapText.setText(Utilities.skyTap_Text);
        		shopTitleText.setPosition(360-shopTitleText.getWidth()/2, 0);
        		skyTapText.setPosition(360-skyTapText.getWidth()/2, 70);
        		helpText.setPosition(360-helpText.getWidth()/2, 20);
        		// Overrides the y of 130 given at construction.
        		helpDescription.setPosition(360-helpDescription.getWidth()/2, 140);	
        		// This text isn't recreated above, so it keeps its old font and content and is
        		// only recentred.
        		helpDescriptionControl.setPosition(360-helpDescriptionControl.getWidth()/2, 240);	
        		aboutText.setPosition(360-aboutText.getWidth()/2, 20);	
        		aboutTitleText.setPosition(360-aboutTitleText.getWidth()/2, 90);	
        		// Recomputed because saveMeText has just been given new text and so a new width.
        		saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
     		
        		/* Splash*/
                selectedCountry.setCurrentTileIndex(selectedLangCode);          		
        		// The text and its note are placed below the flag: x + 30 and x + 35, at 5 and 90
        		// px below its bottom edge.
        		langText.setText(Utilities.language);
        		selLangText.setText(Utilities.selectLangText);
        		rememberText.setText(Utilities.rememberText);
        		selLangText.setPosition(360-selLangText.getWidth()/2, 10);
        		langText.setPosition(selectedCountry.getX()+30, selectedCountry.getY() + selectedCountry.getHeight()+5);
        		rememberText.setPosition(selectedCountry.getX()+35, selectedCountry.getY() + selectedCountry.getHeight()+90);
        		
                /* More coins*/     
                moreInfoText.setText("***  "+Utilities.noAds);
        		// Uses the same shop_Text as shopTitleText and is centred the same way, on x =
        		// 360.
        		moreTitleText.setText(Utilities.shop_Text);
        		moreTitleText.setPosition(360-moreTitleText.getWidth()/2, 0);
        		moreInfoText.setPosition(360-moreInfoText.getWidth()/2, 370);
	}

	private void loadSelectLangScene(){
		langSelScene = new Scene(1);
		langBg = new AnimatedSprite(0, 0,listTR.get(2).clone());
		langBg1 = new AnimatedSprite(0, 0,listTR.get(12).clone());
		// Centred on y = 240 and then moved down by 30.
		selectedCountry = new AnimatedSprite(80, 240-listTR.get(118).getHeight()/2+30,listTR.get(118).clone());
		selectedCountry.setCurrentTileIndex(selectedLangCode);
		selLangText = new ChangeableText(0, 0, hudFont1, Utilities.selectLangText, textLengthVal);
		// Centred on the 720-wide layout. It is recomputed after every text change because the
		// width follows the text.
		selLangText.setPosition(720/2-selLangText.getWidth()/2, 10);
		langText = new ChangeableText(0, 0, hudFont1, "English", textLengthVal);
		rememberText = new ChangeableText(0, 0, mFont, Utilities.rememberText, textLengthVal);
		remindMeBox= new AnimatedSprite(3+selectedCountry.getX(),selectedCountry.getY()+selectedCountry.getHeight()+80,listTR.get(120).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The click sound plays for every touch action, but the box toggles only on
				// ACTION_DOWN.
				playSound(clickSound);
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					if(remindMeBox.getCurrentTileIndex()==0){
						rememberBool = true;
						remindMeBox.setCurrentTileIndex(1);
					}
					else{
						rememberBool = false;
						remindMeBox.setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		remindMeBox.setCurrentTileIndex(0);
		goBtn = new AnimatedSprite(0, 0,listTR.get(121).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					goBtn.setCurrentTileIndex(1);
					playSound(clickSound);
				}else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					goBtn.setCurrentTileIndex(0);	
					// Unticking the box does not remove an earlier stored "remind". Only a true
					// value is ever written.
					myPrefs = getApplicationContext().getSharedPreferences("lioncub", Context.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = myPrefs.edit();
					prefsEditor.remove("lanCode");
					prefsEditor.putString("lanCode",Integer.toString(selectedLangCode));
					if(rememberBool){
						prefsEditor.remove("remind");
						prefsEditor.putString("remind","true");
					}
					prefsEditor.commit();	
					// Both timers are zeroed before the splash scene takes over.
					nineGameTime = 0;
					gameTime = 0;
					mEngine.setScene(nineGameSplashScene);
				}else{
					goBtn.setCurrentTileIndex(0);	
				}
				return true;
			}
		};
		// Bottom-right corner with half a button of margin. For a 100x60 button this gives (570,
		// 390).
		goBtn.setPosition(720-goBtn.getWidth()*(1.5f),480-goBtn.getHeight()*(1.5f));
		langText.setText(Utilities.language);
		selLangText.setText(Utilities.selectLangText);
		rememberText.setText(Utilities.rememberText);
		selLangText.setPosition(720/2-selLangText.getWidth()/2, 10);
		langText.setPosition(selectedCountry.getX()+30, selectedCountry.getY()+selectedCountry.getHeight()+5);
		rememberText.setPosition(selectedCountry.getX()+35, selectedCountry.getY()+selectedCountry.getHeight()+90);
		langSelScene.attachChild(langBg);
		langSelScene.attachChild(langBg1);
		langSelScene.attachChild(selectedCountry);
		langSelScene.attachChild(rememberText);
		langSelScene.attachChild(langText);
		langSelScene.attachChild(selLangText);
		langSelScene.attachChild(remindMeBox);
		langSelScene.attachChild(goBtn);
		langSelScene.registerTouchArea(remindMeBox);
		langSelScene.registerTouchArea(goBtn);
		for(int i=0;i<countrieSprites.length;i++){
			countrieSprites[i] = new AnimatedSprite(0, 0, listTR.get(119).clone()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// Tile 9 is shown while pressed. Any action other than down or up puts
						// every sprite back on its own tile.
						setCurrentTileIndex(9);
						playSound(clickSound);
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						// the touched sprite is found by its position
						for(int j=0;j<countrieSprites.length;j++){
							// This relies on every country sprite having its own position. If two
							// shared one, the lower index would be picked. The tile index and the
							// language code both equal the array index.
							if(getX() == countrieSprites[j].getX() && getY() == countrieSprites[j].getY()){
								setCurrentTileIndex(j);
								selectedLangCode = j;
								selectedCountry.setCurrentTileIndex(selectedLangCode);
								loadStringValues();
								langText.setText(Utilities.language);
								selLangText.setText(Utilities.selectLangText);
								rememberText.setText(Utilities.rememberText);
								selLangText.setPosition(720/2-selLangText.getWidth()/2, 10);
								SaveGame();
								return true;
							}
						}
					}else{
						for(int j=0;j<countrieSprites.length;j++){
							countrieSprites[j].setCurrentTileIndex(j);
						}
					}
					return true;
				}
			};
			langMap(i);
			countrieSprites[i].setCurrentTileIndex(i);
			langSelScene.attachChild(countrieSprites[i]);
			langSelScene.registerTouchArea(countrieSprites[i]);
		}
	}
	private void loadGameScene() {
		this.gameScene = new Scene(1);
		init();
		loadPixelImages();
		loadImages();
		loadScene();
		// Centred on the 720x480 layout's midpoint (360, 240).
		demoSprite = new Sprite(360-demoTextureRegion.getWidth()/2,240-demoTextureRegion.getHeight()/2,demoTextureRegion);
		gameScene.attachChild(demoSprite);
		demoSprite.setVisible(demoBool);
		demoSprite.setAlpha(demoTrans);
		gameScene.setOnSceneTouchListener(this);
		handler = new IUpdateHandler() {
		  @Override public void reset() { }
		  @Override public void onUpdate(float pSecondsElapsed) {
			  // timeTaken works as a guard. It is cleared before runGame and set back to 1 only
			  // after a normal pass. If runGame throws, it stays 0 and this branch is skipped
			  // until init sets it to 1 again.
			  if (!bsuspend && !tryAgainBool && !swipeRight && timeTaken > 0){
				  try {		
						timeTaken = 0;
						runGame();
						if(gameStartBool){
							// Zero-ish volume (soundOffVol) marks a track as not playing. Every
							// pause below is paired with setting that volume, so these checks stay
							// in step with playback.
							if(lionSprite.isVisible() && soundBool && lionSprite.isAnimationRunning() && soundBool && lionRunMusic != null && lionRunMusic.getVolume() == Utilities.soundOffVol && lionSurfingSprite != null && !lionSurfingSprite.isVisible()){
								lionRunMusic.setVolume(Utilities.soundOnRunVol); 	lionRunMusic.play();
							}
							if(lionSprite.isVisible() && soundBool && lionSprite.isAnimationRunning()){
									if(soundBool && lionRunMusic != null && lionRunMusic.getVolume() == Utilities.soundOffVol && lionSurfingSprite != null && !lionSurfingSprite.isVisible() ){
										lionRunMusic.setVolume(Utilities.soundOnRunVol);	lionRunMusic.play();	
										if(surfingMusic != null && surfingMusic.getVolume() > Utilities.soundEnableVol){
											surfingMusic.setVolume(Utilities.soundOffVol); surfingMusic.pause();
										}
									}else if(soundBool &&  surfingMusic != null  && surfingMusic.getVolume() == Utilities.soundOffVol 
											&& lionSurfingSprite != null && (lionSurfingSprite.isVisible() || (surfingGorillaSprite.isVisible() && surfingGorillaSprite.getX() > -200)) ){
										surfingMusic.setVolume(Utilities.soundOnVol);	surfingMusic.play();
									}
							}else if(surfingGorillaSprite != null && surfingGorillaSprite.isVisible() && surfingGorillaSprite.getX() > -200){
								if(surfingMusic != null && surfingMusic.getVolume() == Utilities.soundOffVol && soundBool ){
									surfingMusic.setVolume(Utilities.soundOnVol);	surfingMusic.play();
								}
							}
							else{
								if(lionRunMusic != null && lionRunMusic.getVolume() > Utilities.soundEnableVol) {
									lionRunMusic.pause();
									lionRunMusic.setVolume(Utilities.soundOffVol);
									if(surfingMusic != null && surfingMusic.getVolume() > Utilities.soundEnableVol){
										surfingMusic.pause();
										surfingMusic.setVolume(Utilities.soundOffVol);
									}
								}
							}
						}
						bgMusicPlay();
						timeTaken = 1;
				  }catch(Exception e){ e.printStackTrace(); }
			  }else if(tryAgainBool || bsuspend){
					bgMusicStop();
					if(lionRunMusic != null && lionRunMusic.getVolume() > Utilities.soundEnableVol) {
						lionRunMusic.pause();
						lionRunMusic.setVolume(Utilities.soundOffVol);
				}
			  }
		  }
		};
		gameScene.registerUpdateHandler(handler);
	}
	/**
	 * This is a Fisher-Yates shuffle: each position i takes a random element from 0..i. Arrays of
	 * length 0 or 1 are left unchanged.
	 */
	private void shuffleArray(int[] ar){
	  Random rnd = new Random( );
	  for (int i = ar.length - 1; i > 0; i--){
	    int index = rnd.nextInt(i + 1);
	    // Simple swap
	    int temp = ar[index];
	    ar[index] = ar[i];
	    ar[i] = temp;
	  }
	}
	private void init(){		
		// All timers are cancelled before any state is reset.
		timerCancel();swipeTimerCancel();saveMeTimerCancel();powerUpTimerCancel();gorillaTimerCancel();
		admobAdsBool = skyGamePause = bsuspend = skyGameBool = tryAgainBool = obsTop = obsLanded = upBool = false;
		downBool = true; onLand = powerDashBool = swipeUp = swipeDown = swipeRight = gliding = enemyAttackBool = flowerJump = saveMeBool = bestScoreBool = false;
		// totWidth is half the width of texture region 18.
		enemyAttackDistance = 0; totWidth = listTR.get(18).getWidth()/2;eagleLifeWidth = listTR.get(58).getWidth();
		Utilities.lionDeathPos = 0; scoreScaleBool = false;	 scoreScale = 0.5f;
		 	screenNo = 0; nests = 0; powerDashWidth = 0; gameTime = 0;
			backVal = 0; lionUpY = 0; collectedFruits = 0; scoreIncrement = 0; score = 0;
			maxHeight = 160;
			upInt = 6.0f; downInt = 7.0f; moveBgInt = Utilities.movingSpeed; magActTime = magDeActTime = lionBlinkTime = 0;
			timeTaken = 1; levelNo = 0;  coins = 0; saveMeCoins = Utilities.saveMeCoin;saveMeDiamonds = Utilities.saveMeDiamonds;
			// The array is filled with 1..n and then shuffled. Level 1 is then swapped to the
			// front, e.g. [3,1,2] becomes [1,3,2].
			for(int i=0;i<levelArray.length;i++){
				levelArray[i] = i+1;
			}
			shuffleArray(levelArray);
			// level 1 always comes first
			if(levelArray[0] != 1){
				int num = levelArray[0];
				for(int i=0;i<levelArray.length;i++){
					if(levelArray[i] == 1){
						levelArray[i] = num;
						levelArray[0] = 1;
						break;
					}
				}
			}
			// This must run after the defaults above, because stored coins and other values
			// overwrite them. It must also run before the tutorial check, which depends on the
			// stored tutorial flag.
			ReadGamedata();
			if(!tutorialBool && tutLionSprite != null){
				initTutorial();
			}
			// Power limits are chosen from tutorialBool as just read from the preferences.
			if(!tutorialBool){
				Utilities.eaglePowerLimit = 2;
				Utilities.powDashFruitCnt = 3;
			}else{
				Utilities.eaglePowerLimit = 8;
				Utilities.powDashFruitCnt = 50;
			}
			bgMusicPlay();
		
	}
	public void SaveGame(){
		myPrefs = getSharedPreferences("lioncub", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        // Coins and best score are written only on try-again or while the shop is shown. Other
        // calls, such as the language picker, leave the stored values as they were.
        if(tryAgainBool || (shopRect != null && shopRect.isVisible())){
        	prefsEditor.remove("totalCoins");
    		prefsEditor.putString("totalCoins",Integer.toString(coins));
    		prefsEditor.remove("bestscore");
            prefsEditor.putString("bestscore",Integer.toString(bestscore));
        }
        // Every purchase flag is written as a decimal string under "shop" plus its index.
        for (int i=0;i<Utilities.purchasedFlags.length;i++){
	          prefsEditor.remove("shop"+i);
	          prefsEditor.putString("shop"+i,Integer.toString(Utilities.purchasedFlags[i]));
        }
        if(rememberBool){
        	prefsEditor.remove("remind");
    		prefsEditor.putString("remind","true");
        }
        prefsEditor.remove("diamonds");
    	prefsEditor.putString("diamonds",Integer.toString(totalDiamonds));
    	// A negative parachuteIndex keeps the previously stored value.
    	if(parachuteIndex >= 0){
    		prefsEditor.remove("parachute");
    		prefsEditor.putString("parachute",Integer.toString(parachuteIndex));		
    	}
		prefsEditor.commit();
	}
	/**
	 * Keys that are absent leave their fields unchanged, so nothing is reset to a default here.
	 * Stored numbers are parsed with Integer.parseInt, which throws NumberFormatException on
	 * non-numeric text.
	 */
	public void ReadGamedata(){
		myPrefs = getSharedPreferences("lioncub", Context.MODE_PRIVATE);
		String chckString = null;
		if (myPrefs != null) {
				chckString = myPrefs.getString("totalCoins", null);
				String str1 = myPrefs.getString("tapFly", null);
				String dimon = myPrefs.getString("diamonds", null);
				String tut = myPrefs.getString("tutorial", null);
				String bestscre = myPrefs.getString("bestscore", null);
				String pchtValue = myPrefs.getString("parachute", null);
				String rem = myPrefs.getString("remind", null);
				String lcode = myPrefs.getString("lanCode", null);
				String strNoAds = myPrefs.getString("noAds", null);
				String rateUs = myPrefs.getString("rateus", null);
				String rateUsStr = myPrefs.getString("rateint", null);
				if(chckString != null){
					earnedCoins = Integer.parseInt(chckString);
					coins = earnedCoins;
				}
				// Only the presence of "tapFly" and "remind" matters; their values are never read.
				if(str1 != null){
					skyTapBool = true;
				}
				if(dimon != null){
					totalDiamonds = Integer.parseInt(dimon);
				}
				if(tut != null){
					int val = Integer.parseInt(tut);
					// A stored tutorial value of 0 or less never sets tutorialBool back to false.
					if(val > 0){
						tutorialBool = true;
						gameStartBool = true;
					}
				}
				if(bestscre != null){
					bestscore = Integer.parseInt(bestscre);
				}
				if(pchtValue != null){
					parachuteIndex = Integer.parseInt(pchtValue);
				}
				if(rem != null){
					rememberBool = true;
				}
				if(lcode != null){
					selectedLangCode = Integer.parseInt(lcode);
				}
				if(strNoAds != null){
					noAds = Integer.parseInt(strNoAds);
				}
				if(rateUs != null){
					rateUsShow = Integer.parseInt(rateUs);
				}
				if(rateUsStr != null){
					rateUsInt = Integer.parseInt(rateUsStr);
				}
				for (int i=0;i<Utilities.purchasedFlags.length;i++){
				chckString = myPrefs.getString("shop"+i, null);
				if(chckString != null){
					Utilities.purchasedFlags[i] = Integer.parseInt(chckString);
				}
				}
		}
		
	}

	/**
	 * Builds every sprite and HUD text but attaches none of them to a scene. The sprite arrays,
	 * listTR (indexes up to 111 are read), the regions and the fonts must all exist before this is
	 * called.
	 */
	private void loadImages() {

		// GAME BACKGROUND
		for (int i = 0; i < gameBG.length; i++) {
			// Each tile starts one pixel left of the previous tile's right edge, so neighbouring
			// tiles overlap. With a width of 720, tiles sit at 0 and 719.
			gameBG[i] = new AnimatedSprite((i * listTR.get(2).getWidth()) - i, 0, listTR.get(2)
					.clone());

		}

		// TREE BACKGROUND
		for (int i = 0; i < treeBG.length; i++) {

			treeBG[i] = new AnimatedSprite(
					(i * listTR.get(12).getWidth()), 0, listTR.get(12)
							.clone());
			treeBG[i].setVisible(false);

		}

		// TREE SHADOWS
		for (int i = 0; i < treeShadow.length; i++) {

			// Every shadow uses its own region, starting at index 13, so listTR needs
			// treeShadow.length consecutive shadow regions from 13 on.
			treeShadow[i] = new AnimatedSprite((i * listTR.get(13)
					.getWidth()), 0, listTR
					.get(i + 13));

		}

		// GROUND BACKGROUND
		for (int i = 0; i < groundBG.length; i++) {

			// Tiles are spaced half a width apart, minus one pixel each. Only two thirds of the
			// height shows above the 480 bottom: a height of 150 gives y = 380.
			groundBG[i] = new AnimatedSprite(
					((i * listTR.get(16).getWidth()) / 2) - i,
					(float) (480 - (listTR.get(16).getHeight() / 1.5)),
					listTR.get(16).clone());

		}

		for (int i = 0; i < waterBG.length; i++) {
			// Spaced by the width of region 13. With alpha 0 these rectangles are invisible until
			// their alpha is raised.
			waterBG[i] = new Rectangle((i * listTR.get(13).getWidth()) - i, 20, 720, 480);
			waterBG[i].setColor(0, 0, 0);
			waterBG[i].setAlpha(0);
		}

		// elements for 1st screen
		for (int i = 0; i < inGameElementsScreen1.length; i++) {
			// y = -480 parks the element one full screen height above the view.
			inGameElementsScreen1[i] = new PixelPerfectAnimatedSprite(0.0f,
					0 - 480, foodReg);
			inGameElementsScreen1[i].setVisible(false);

		}

		// elements for 2nd screen
		for (int i = 0; i < inGameElementsScreen2.length; i++) {
			inGameElementsScreen2[i] = new PixelPerfectAnimatedSprite(0.0f,
					0 - 480, foodReg);
			inGameElementsScreen2[i].setVisible(false);

		}

		// elements for 3rd screen
		for (int i = 0; i < inGameElementsScreen3.length; i++) {
			inGameElementsScreen3[i] = new PixelPerfectAnimatedSprite(0.0f,
					0 - 480, foodReg);
			inGameElementsScreen3[i].setVisible(false);

		}

		for (int i = 0; i < beeSprites.length; i++) {
			// Each bee gets its own clone because an AnimatedSprite keeps its current frame in its
			// region. Sprites sharing one region would show the same frame.
			beeSprites[i] = new AnimatedSprite(0, 0, listTR.get(11).clone());
			beeSprites[i].setVisible(false);
			beeSprites[i].animate(130);
		}

		// boat setup
		for (int i = 0; i < boatSprites.length; i++) {
			boatSprites[i] = new PixelPerfectAnimatedSprite(0, 0, boatReg);
			boatSprites[i].setVisible(false);
			boatDistances[i] = 0;
		}

		// setup for plants
		for (int i = 0; i < cactusPlantSprites.length; i++) {
			cactusPlantSprites[i] = new AnimatedSprite(0, 0, cactusReg.clone());
			cactusPlantSprites[i].setVisible(false);
			cactusPlantSprites[i].setCurrentTileIndex(0);
		}

		// setup for jumping flowers
		for (int i = 0; i < flowerJumpSprites.length; i++) {
			flowerJumpSprites[i] = new AnimatedSprite(0, 0, flowerReg.clone());
			flowerJumpSprites[i].setVisible(false);
		}

		// Character
		lionSprite = new PixelPerfectAnimatedSprite(lionX, lionY, lionReg);

		lionSurfingSprite = new AnimatedSprite(0, 0, listTR.get(56).clone());
		lionSurfingSprite.animate(100);

		lionDeathSprite = new AnimatedSprite(0, 0, listTR.get(21).clone());
		lionDeathSprite.setVisible(false);

		// Second Lion Death animation
		lionDeathSprite1 = new AnimatedSprite(0, 0, listTR.get(42).clone());
		lionDeathSprite1.setVisible(false);

		lionAlertSprite = new AnimatedSprite(0, 0, listTR.get(39));
		lionAlertSprite.setVisible(false);

		nestfallingSprite = new AnimatedSprite(0, 0, listTR.get(22).clone());
		nestfallingSprite.setVisible(false);

		// Normal Jumping Sprite
		lionJumpSprite = new PixelPerfectAnimatedSprite(lionX, lionY, jumpReg);
		lionJumpSprite.setVisible(false);

		// Flying Sprite
		lionFlySprite = new AnimatedSprite(0, 0, listTR.get(23).clone());
		lionFlySprite.setVisible(false);
		lionFlySprite.animate(Utilities.lionFlyingSpeed);

		// Index 0 or anything out of range falls back to region 111. Stored flag indexes are
		// one-based, hence the -1.
		if (parachuteIndex > 0
				&& parachuteIndex < Utilities.purchasedFlagIndexes.length) {
			lionParachuteSprite = new AnimatedSprite(0, 0, listTR
					.get(Utilities.purchasedFlagIndexes[parachuteIndex] - 1));
		} else {
			lionParachuteSprite = new AnimatedSprite(0, 0, listTR.get(111));
		}
		lionParachuteSprite.setVisible(false);
		lionParachuteSprite.animate(Utilities.lionFlyingSpeed);

		// To trigger Collision detection through rectangle.
		lionRectangleClone = new PixelPerfectAnimatedSprite(lionX, lionY, rectReg);
		lionRectangleClone.setColor(0, 0, 0);
		lionRectangleClone.setVisible(false);

		// Power Dash Lion Sprite
		powerDashLionSprite = new AnimatedSprite(0, 0, listTR.get(36).clone());
		powerDashLionSprite.setVisible(false);
		powerDashLionSprite.animate(60);
		gorillaSprite = new AnimatedSprite(0, 0, listTR.get(31).clone());
		gorillaSprite.animate(100);

		// Reads groundBG[0], so this has to run after the ground loop.
		surfingGorillaSprite = new AnimatedSprite(0, 15
				+ (groundBG[0].getY() - listTR.get(41).getHeight()), listTR
				.get(41).clone());
		surfingGorillaSprite.animate(100);

		honeyDropSprite = new AnimatedSprite(0, 0, listTR.get(55).clone());

		// obstacle elements
		for (int i = 0; i < obsBreakSprite.length; i++) {
			obsBreakSprite[i] = new AnimatedSprite(0, 0, listTR.get(10)
					.clone());
			obsBreakSprite[i].setVisible(false);
		}

		for (int i = 0; i < woodBreakSprite.length; i++) {
			woodBreakSprite[i] = new AnimatedSprite(0, 0, bwReg.clone());
			woodBreakSprite[i].setVisible(false);

		}

		for (int i = 0; i < monkeyBranchSprite.length; i++) {
			monkeyBranchSprite[i] = new AnimatedSprite(0, 0, listTR.get(24)
					.clone());
			monkeyBranchSprite[i].setVisible(false);
		}

		// monkeys
		for (int i = 0; i < monkeySprite.length; i++) {

			monkeySprite[i] = new AnimatedSprite(0, 0, listTR.get(25).clone());
			monkeySprite[i].animate(100);
			monkeySprite[i].setVisible(false);

			leftMonkeySprite[i] = new AnimatedSprite(0, 0, listTR.get(27)
					.clone());
			leftMonkeySprite[i].animate(100);
			leftMonkeySprite[i].setVisible(false);

			rightMonkeySprite[i] = new AnimatedSprite(0, 0, listTR.get(28)
					.clone());
			rightMonkeySprite[i].animate(100);
			rightMonkeySprite[i].setVisible(false);

		}

		// PowerDash sprites
		powDashBgSprite = new AnimatedSprite(44, 0, listTR.get(17).clone());
		powDashFillSprite = new AnimatedSprite(
				powDashBgSprite.getX() + 4, 3,
				listTR.get(18).clone());

		for (int i = 0; i < branchSprite.length; i++) {
			branchSprite[i] = new AnimatedSprite(0, 0, listTR.get(19).clone());
			branchSprite[i].setVisible(false);
		}

		for (int i = 0; i < eagleSprite.length; i++) {

			eagleSprite[i] = new AnimatedSprite(0, 0, listTR.get(20).clone());
			eagleSprite[i].setVisible(false);

		}

		// swing setup
		swingSprite = new AnimatedSprite(0, 0, listTR.get(26).clone());
		swingSprite.setVisible(false);

		for (int i = 0; i < spikePathSprite.length; i++) {

			spikePathSprite[i] = new AnimatedSprite(0, 0, listTR.get(29)
					.clone());
			spikePathSprite[i].setVisible(false);

		}

		// setup for coins, each picking one of three food regions at random
		for (int i = 0; i < Utilities.maxCoinRows; i++) {

			for (int j = 0; j < Utilities.maxCoinColumns; j++) {
				Random random = new Random();
				// nextInt() % 4 lies in -3..3, and abs gives 0..3. Values 2 and 3 both pick
				// foodReg, so it comes up about half the time.
				int aSign = Math.abs((random.nextInt() % 4));

				if (aSign == 0) {
					coinArraySprites0[i][j] = new PixelPerfectAnimatedSprite(0, 0, foodReg1);
				} else if (aSign == 1) {
					coinArraySprites0[i][j] = new PixelPerfectAnimatedSprite(0, 0, foodReg2);

				} else {
					coinArraySprites0[i][j] = new PixelPerfectAnimatedSprite(0, 0, foodReg);
				}
				
				coinArraySprites0[i][j].setVisible(false);

				random = new Random();
				// Adds 0..49 ms to each coin's frame time so that coins do not animate in step.
				aSign = Math.abs((random.nextInt() % 50));

				coinArraySprites0[i][j].animate(Utilities.coinAnimationSpeed + aSign);
			}
		}

		for (int i = 0; i < coinAnimateSprites.length; i++) {

			coinAnimateSprites[i] = new AnimatedSprite(0, 0, foodReg.clone());
			coinAnimateSprites[i].setVisible(false);

		}

		for (int i = 0; i < coinBags.length; i++) {
			coinBags[i] = new AnimatedSprite(0, 0, listTR.get(33).clone());
			coinBags[i].animate(100);
			coinBags[i].setVisible(false);
		}

		diamondSprite = new AnimatedSprite(0, 0, listTR.get(32));
		diamondSprite.animate(100);
		
		// Falling LEAF position
		for (int i = 0; i < leafSprites.length; i++) {

			leafSprites[i] = new AnimatedSprite(0, 0, listTR.get(38).clone());
			leafSprites[i].setVisible(false);
			// to determine leaf direction
			leafAngles[i] = -1;

		}

		boneSprite = new AnimatedSprite(0, 90, listTR.get(45).clone());
		lionDistSprite = new AnimatedSprite(0, 50, listTR.get(46));
		
		// Centred on the right edge of the 720-wide screen and nudged 5 px right. A width of 100
		// gives x = 675.
		nestFillSprite = new AnimatedSprite((720 - (listTR.get(52).getWidth() / 2)) + 5, -5, listTR.get(52));
		nestFillSprite1 = new AnimatedSprite((720 - listTR.get(53).getWidth()) - 20, 8, listTR.get(53));
		
		magnetSprite =  new AnimatedSprite(0, 0, listTR.get(54).clone());
		magnetSprite.setVisible(false);
		
		magnetPowerUpSprite = new AnimatedSprite(0, 0, listTR.get(54).clone());
		magnetPowerUpSprite.animate(100);
		magnetPowerUpSprite.setVisible(false);
		
		pigSprite = new AnimatedSprite(0, 0, listTR.get(37));
		pigSprite.setVisible(false);
		pigSprite.animate(100);
		
		pigSprite1 = new AnimatedSprite(0, 0, listTR.get(35));
		pigSprite1.setVisible(false);
		pigSprite1.animate(100);
		
		saveMeBg = new Rectangle(0,	0, CAMERA_WIDTH, CAMERA_HEIGHT);
		saveMeBg.setColor(0, 0, 0);
		saveMeBg.setAlpha(0.7f);
		
		// Centred on 360,240, the middle of a 720x480 screen.
		saveMeBGSprite = new AnimatedSprite(360 - (listTR.get(43).getWidth() / 2) , 240 - (listTR.get(43).getHeight() / 2), listTR.get(43).clone()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					playSound(clickSound);
	                	
	                }else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
	                	// The save-me price is deducted and stored as a string under "diamonds" in
	                	// the "lioncub" preferences before the price is raised.
	                	saveMeBool = false;
	                	saveMe(saveMeBool);
	                	totalDiamonds = totalDiamonds - saveMeDiamonds;
	                		  myPrefs = getApplicationContext()
			      					.getSharedPreferences("lioncub",
			      							Context.MODE_PRIVATE);
			      	        SharedPreferences.Editor prefsEditor = myPrefs.edit();	   
			      	        prefsEditor.remove("diamonds");
			      	        prefsEditor.putString("diamonds", Integer.
			      	        		toString(totalDiamonds));
			      	        prefsEditor.commit();
	                	
	                			// Each use doubles the price for the next one, up to the limit.
	                			// For example, 10 becomes 20, then 40.
	                			saveMeDiamonds = saveMeDiamonds *2;
	                			if(saveMeDiamonds > Utilities.saveMeDiamondLimit)
	                				saveMeDiamonds = Utilities.saveMeDiamondLimit;
	                			coinText.setText(" : "+ coins);
	                			saveMeTimerCancel();
	                			    	// Clears every movement and state flag so the revived lion
	                			    	// restarts from a neutral state. downBool is the only
	                			    	// movement flag left set.
	                			    	bsuspend = false;
	                	   		    	tryAgainBool = false;
	                		    	obsTop = false;
	                		    	obsLanded = false;
	                		     	upBool = false;
	                		    	downBool = true;
	                		    	onLand = false;
	                		    	powerDashBool = false;
	                		    	swipeUp = false;
	                		    	swipeDown = false;
	                		    	swipeRight = false;
	                		    	gliding = false;
	                		    	enemyAttackBool = false;
	                		    	flowerJump = false;
	                		    	saveMeBool = false;
	                		    	enemyAttackDistance = 0;
	                		    	makeLionVisible(0);
	                		    	lionBlinkTime= 1;
	                		    	
	                		    	lionRunAnimation();
	                }
				

				
				return true;
			}
			
		};
		// The text has to exist before it can be measured. The next line then centres it near x =
		// 360, shifted 30 px right.
		saveMeText = new ChangeableText(saveMeBGSprite.getX() + 50, saveMeBGSprite.getY() + 15, hudFont1, Utilities.saveMe_Text, textLengthVal);
		saveMeText.setPosition((360 - (saveMeText.getWidth() / 2)) + 30, saveMeBGSprite.getY() + 15);
		
		// textLengthVal fixes how many characters each ChangeableText can hold from now on.
		saveMeDiamondsText = new ChangeableText(saveMeBGSprite.getX() + (saveMeBGSprite.getWidth() / 2) - 5, saveMeBGSprite.getY() + 100, mFont2, "1000", textLengthVal);
		saveMeDiamondsText.setScale(1.5f);
		
		totDiamondsText = new ChangeableText(saveMeBGSprite.getX() + 70, saveMeBGSprite.getY() + 22, mFont2, "", textLengthVal);
		totDiamondsText.setScale(1.5f);
		
		saveMeCancel = new AnimatedSprite(saveMeBGSprite.getX() + saveMeBGSprite.getWidth() - 50, saveMeBGSprite.getY() - 18, listTR.get(44).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                	setCurrentTileIndex(1);
                	playSound(clickSound);
                }
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					
					// Releases only count while the save-me overlay is showing.
					if(saveMeBg.isVisible()){
						setCurrentTileIndex(0);
						saveMeTimerCancel();
								saveMe(false);
		              	gamePause();
					}
				}
				
				return true;
			}
		};
		
		saveMeTimerSprite = new AnimatedSprite(saveMeBGSprite.getX(), saveMeCancel.getY() - 5, listTR.get(63));
		saveMeTimerSprite.setPosition(saveMeBGSprite.getX() + (saveMeBGSprite.getWidth() / 2) + 75, saveMeBGSprite.getY() + 96);
	    // The fill width shows the current power-dash charge.
	    powDashFillSprite.setWidth(powerDashWidth);
	    
		scoreText = new ChangeableText(40, 55, mFont, " : " + Integer.toString(score), textLengthVal);
    	savedNestsText = new ChangeableText(620, 5, mFont, ": "+ Integer.toString(nests), textLengthVal);
    	// Built with the nest count so its size is measured, then cleared so it starts blank.
    	savedNestsText.setText("");
    	coinText = new ChangeableText(40, 95, mFont, " : "+ Integer.toString(coins), textLengthVal);
		lionBlinkText = new ChangeableText(0, 0, hudFont, "", textLengthVal);
		lionBlinkText.setColor(255,255, 255);
		// This first position is overridden by setPosition(10, 0) below.
		pauseBtnSprite = new AnimatedSprite(720 -  (listTR.get(109).getWidth() / 2), nestFillSprite.getY() + nestFillSprite.getHeight(), listTR.get(109).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					
					// Pausing is ignored while already suspended or while the try-again state is
					// active.
					if((!bsuspend) && (!tryAgainBool)){
							setCurrentTileIndex(1);
					}
				}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					setCurrentTileIndex(0);
					
					if((!bsuspend) && (!tryAgainBool)){
		              	// Set before gamePause() so that repeated taps cannot pause again.
		              	bsuspend = true;
		              	
		              	gamePause();
						
					}
				}else{
					setCurrentTileIndex(0);
				}
				
				return true;
			}
		};
		pauseBtnSprite.setPosition(10, 0);

		loadTutorialImages();
		loadPauseImages();
	}

	/**
	 * Builds every pixel-perfect tiled region from its own atlas and uploads all atlases at once.
	 * The regions are unusable until the loadTextures call at the end, so sprites must be built
	 * only after this runs.
	 */
	private void loadPixelImages()
	{
		// Must come before any createTiledFromAsset call, because every file name below is
		// resolved under gfx/pixel/.
		PixelPerfectTextureRegionFactory.setAssetBasePath("gfx/pixel/");
		BitmapTextureAtlas lionTexture;
		BitmapTextureAtlas jumpTexture;
		BitmapTextureAtlas foodTexture;
		BitmapTextureAtlas foodTexture1;
		BitmapTextureAtlas foodTexture2;
		BitmapTextureAtlas sTexture;
		BitmapTextureAtlas landTexture;
		BitmapTextureAtlas landTexture1;
		BitmapTextureAtlas stoneTexture;
		BitmapTextureAtlas hillTexture;
		BitmapTextureAtlas hillTexture1;
		BitmapTextureAtlas nestTexture;
		BitmapTextureAtlas cactusTexture;
		BitmapTextureAtlas rectTexture;
		BitmapTextureAtlas bwTexture;
		BitmapTextureAtlas tailTexture;
		BitmapTextureAtlas porcupineTexture;
		BitmapTextureAtlas porcupineRightTexture;
		BitmapTextureAtlas bushTexture;
		BitmapTextureAtlas octopusTexture;
		BitmapTextureAtlas wheelTexture;
		BitmapTextureAtlas boatTexture;
		BitmapTextureAtlas spikeTexture;
		BitmapTextureAtlas hippoTexture;
		BitmapTextureAtlas spikeObsTexture;
		BitmapTextureAtlas flowerTexture;
		BitmapTextureAtlas pathObsTexture;
		
		// This is the only atlas with a repeating option; all others clamp. Every atlas size here
		// is a power of two, and new ones should keep that.
		lionTexture=new BitmapTextureAtlas(1024, 1024, TextureOptions.REPEATING_NEAREST_PREMULTIPLYALPHA);
		jumpTexture=new BitmapTextureAtlas(1024, 1024, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		foodTexture=new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		foodTexture1=new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		foodTexture2=new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		sTexture=new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		landTexture=new BitmapTextureAtlas(1024, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		landTexture1=new BitmapTextureAtlas(1024, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		stoneTexture=new BitmapTextureAtlas(128, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		hillTexture=new BitmapTextureAtlas(512, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		hillTexture1=new BitmapTextureAtlas(512, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		nestTexture=new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		cactusTexture=new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		rectTexture=new BitmapTextureAtlas(128, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		bwTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		tailTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		porcupineTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		porcupineRightTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		bushTexture=new BitmapTextureAtlas(128, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		octopusTexture=new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		wheelTexture=new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		boatTexture=new BitmapTextureAtlas(1024, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		spikeTexture = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		hippoTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		spikeObsTexture=new BitmapTextureAtlas(512, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		flowerTexture=new BitmapTextureAtlas(1024, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		pathObsTexture=new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		
		// The last two arguments are columns and rows of the sheet, so the frame count is their
		// product. For example, 4 by 2 gives eight lion frames, indexed 0 to 7.
		lionReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(lionTexture, this, "lion.png", 0, 0, 4, 2);
		jumpReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(jumpTexture, this, "jump.png", 0, 0, 3, 2);
		foodReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(foodTexture, this, "food0.png", 0, 0, 4, 1);
		foodReg1=PixelPerfectTextureRegionFactory.createTiledFromAsset(foodTexture1, this, "food1.png", 0, 0, 4, 1);
		foodReg2=PixelPerfectTextureRegionFactory.createTiledFromAsset(foodTexture2, this, "food2.png", 0, 0, 4, 1);
		obsReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(sTexture, this, "obs.png", 0, 0, 1, 1);
		landReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(landTexture, this, "land.png", 0, 0, 1, 1);
		landReg1=PixelPerfectTextureRegionFactory.createTiledFromAsset(landTexture1, this, "land1.png", 0, 0, 1, 1);
		stoneReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(stoneTexture, this, "stone.png", 0, 0, 1, 1);
		hillReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(hillTexture, this, "hill.png", 0, 0, 1, 1);
		// hill.png is loaded a second time into its own atlas so that the flip at the end of this
		// block changes only hillFlipReg, while hillReg stays unflipped.
		hillFlipReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(hillTexture1, this, "hill.png", 0, 0, 1, 1);
		nestReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(nestTexture, this, "nest.png", 0, 0, 3, 1);
		cactusReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(cactusTexture, this, "cactus.png", 0, 0, 2, 1);
		// This picks the second of the two cactus tiles on the shared region itself, before any
		// sprite uses it.
		cactusReg.setCurrentTileIndex(1);
		rectReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(rectTexture, this, "rect.png", 0, 0, 1, 1);
		bwReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(bwTexture, this, "breakableWood.png", 0, 0, 3, 2);
		tailReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(tailTexture, this, "tail.png", 0, 0, 1, 1);
		porcupineReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(porcupineTexture, this, "porcupine.png", 0, 0, 4, 2);
		// porcupine.png is loaded again into its own atlas so that only this copy is mirrored;
		// porcupineReg keeps the original facing.
		porcupineRightReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(porcupineRightTexture, this, "porcupine.png", 0, 0, 4, 2);
		porcupineRightReg.setFlippedHorizontal(true);
		bushReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(bushTexture, this, "bush.png", 0, 0, 1, 1);
		octopusReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(octopusTexture, this, "octopus.png", 0, 0, 4, 1);
		wheelReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(wheelTexture, this, "wheel.png", 0, 0, 1, 1);
		// The boat reuses land.png, in a separate atlas of the same 1024 by 128 size as
		// landTexture.
		boatReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(boatTexture, this, "land.png", 0, 0, 1, 1);
		spikeReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(spikeTexture, this, "spikes.png", 0, 0, 2, 2);
		hippoReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(hippoTexture, this,"rhino.png", 0, 0, 4, 1);
		spikeObsReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(spikeObsTexture, this,"spikeObs.png", 0, 0, 1, 1);
		flowerReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(flowerTexture, this, "mashroom.png", 0, 0, 2, 1);
		pathObsReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(pathObsTexture, this, "pathobs.png", 0, 0, 1, 1);
		// As with the cactus, this shows the second of the two mushroom tiles.
		flowerReg.setCurrentTileIndex(1);
		hillFlipReg.setFlippedHorizontal(true);
		
		BitmapTextureAtlas skyCharTexture;
		BitmapTextureAtlas parTexture;
		BitmapTextureAtlas zirTexture;
		BitmapTextureAtlas zirNeckTexture;
		BitmapTextureAtlas longZirTexture;
		BitmapTextureAtlas longZirNeckTexture;
		BitmapTextureAtlas chickenTexture;
		//--- Create new textureAtlase to store the Image resource
		skyCharTexture = new BitmapTextureAtlas(512, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		parTexture = new BitmapTextureAtlas(64, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		zirTexture = new BitmapTextureAtlas(128, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		zirNeckTexture = new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		longZirTexture = new BitmapTextureAtlas(128, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		longZirNeckTexture  = new BitmapTextureAtlas(512, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA); 
		chickenTexture = new BitmapTextureAtlas(256, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		
		chickenReg=PixelPerfectTextureRegionFactory.createTiledFromAsset(chickenTexture, this, "chicken.png", 0, 0, 3, 1);
		
		skyCharRegion = PixelPerfectTextureRegionFactory.createTiledFromAsset(skyCharTexture, this,
		"skychar.png", 0, 0, 4, 1);
		
		parReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(parTexture, this,
				"parachute.png", 0, 0, 1, 1);
		
		zirReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(zirTexture, this,
				"zir.png", 0, 0, 1, 1);
		
		zirNeckReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(zirNeckTexture, this,
				"zirNeck.png", 0, 0, 4, 1);
		
		longZirReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(longZirTexture, this,
				"longzir.png", 0, 0, 1, 1);
		
		longZirNeckReg = PixelPerfectTextureRegionFactory.createTiledFromAsset(longZirNeckTexture, this,
				"longzirNeck.png", 0, 0, 4, 1);
						
	
		//Load all the texture to textureManager Other wise texture will not be visible
	mEngine.getTextureManager().loadTextures(lionTexture,foodTexture,foodTexture1,foodTexture2,landTexture,landTexture1,sTexture,stoneTexture,hillTexture,
			hillTexture1,nestTexture,cactusTexture,jumpTexture,rectTexture,bwTexture,tailTexture,porcupineTexture,bushTexture,porcupineRightTexture,octopusTexture,wheelTexture,boatTexture,spikeTexture,hippoTexture,spikeObsTexture,flowerTexture,pathObsTexture,
				skyCharTexture,parTexture,zirNeckTexture,zirTexture,longZirTexture,longZirNeckTexture,chickenTexture);
	
	}
	/**
	 * Shows the overlay used both for a user pause (bsuspend) and for game over (tryAgainBool),
	 * and stops the background music first.
	 */
	private void skyGamePause()
	{
		bgMusicStop();
		if(skyPauseBg!=null)
		{
			skyPauseBg.setVisible(true);
		}
		// The text is updated only when it is hidden, so a repeated call does not reposition it.
		// If both flags are set, the pause wording wins. If neither is set, the previous wording
		// is shown again.
		if(skyGamePauseText!=null && skyGamePauseText.isVisible()==false)
		{
			if(bsuspend)
			{
				skyGamePauseText.setText(Utilities.gamePause_Text);
				// This centres the text on x = 360. For example, a width of 200 puts it at x =
				// 260. The pause text sits at y = 110, the game over text higher at y = 60.
				skyGamePauseText.setPosition(360-(skyGamePauseText.getWidth()/2), 110);
			}
			else if(tryAgainBool)
			{
				skyGamePauseText.setText(Utilities.gameOver_Text);
				skyGamePauseText.setPosition(360-skyGamePauseText.getWidth()/2, 60);
			}
			
		    skyGamePauseText.setVisible(true);
		}
		// The visibility check keeps a button from being registered as a touch area twice.
		// skyMenuBg is not null-checked and is assumed to exist whenever skyMenuBtn does; the same
		// holds for the restart and resume backgrounds.
		if(skyMenuBtn!=null && skyMenuBtn.isVisible()==false)
		{
			skyMenuBtn.setVisible(true);
			skyMenuBg.setVisible(true);
			skyGameScene.registerTouchArea(skyMenuBtn);
		}
		if(skyRestartBtn !=null && skyRestartBtn.isVisible()==false)
		{
			skyRestartBtn.setVisible(true);
			skyRestartBg.setVisible(true);
			skyGameScene.registerTouchArea(skyRestartBtn);
		}		
		// Resume is offered only for a user pause, never after game over.
		if(skyResumeBtn!=null  && bsuspend)
		{
			if(skyResumeBtn.isVisible()==false)
			{
				skyResumeBtn.setVisible(true);
				skyResumeBg.setVisible(true);
				skyGameScene.registerTouchArea(skyResumeBtn);
			}
		}
		if(skygameOverBestDistText!=null && skygameOverBestDistText.isVisible() == false)
		{
			skygameOverBestDistText.setVisible(true);
			// The best score is written only when the text becomes visible, so a change while the
			// overlay is up is not shown.
			skygameOverBestDistText.setText(bestscore+"");
		}
		if(skygameOverBestDistSprite!=null && skygameOverBestDistSprite.isVisible()==false)
		{
			skygameOverBestDistSprite.setVisible(true);
		}
		
	}
	
	/**
	 * Hides the whole pause or game over overlay and clears both flags, so the next pause picks
	 * its wording afresh.
	 */
	private void removeSkyPauseScreen()
	{
		   if(skyPauseBg!=null)
		   {
			   skyPauseBg.setVisible(false);
		   }
		   if(skyGamePauseText!=null && skyGamePauseText.isVisible() == true)
			{
			   skyGamePauseText.setVisible(false);
			}
		   // Visibility stands in for "registered as a touch area". A button is unregistered only
		   // if it is visible, so it has to be shown and registered together, as in skyGamePause.
		   if(skyMenuBtn!=null && skyMenuBtn.isVisible() == true)
			{
				skyMenuBtn.setVisible(false);
				skyGameScene.unregisterTouchArea(skyMenuBtn);
			}
			if(skyRestartBtn!=null && skyRestartBtn.isVisible() == true)
			{
				skyRestartBtn.setVisible(false);
				skyGameScene.unregisterTouchArea(skyRestartBtn);
			}
			if(skyResumeBtn!=null && skyResumeBtn.isVisible() == true)
			{
				skyResumeBtn.setVisible(false);
				skyGameScene.unregisterTouchArea(skyResumeBtn);
			}
			// Backgrounds and the best score display are hidden without a visibility check,
			// because they have no touch areas to undo.
			if(skyRestartBg!=null)
			{
				skyRestartBg.setVisible(false);
			}
			if(skyResumeBg!=null )
			{
				skyResumeBg.setVisible(false);
			}
			if(skyMenuBg!=null)
			{
				skyMenuBg.setVisible(false);
			}
			if(skygameOverBestDistSprite!=null)
			{
				skygameOverBestDistSprite.setVisible(false);
			}
			if(skygameOverBestDistText!=null)
			{
				skygameOverBestDistText.setVisible(false);
			}
			bsuspend=false;
			tryAgainBool=false;
	}	
	//**************SkyGamePause Screen End*******************//

    /**
     * Builds the sky-game pause overlay, fully hidden. This needs listTR filled through index 112,
     * and titleFont, mFont2 and textLengthVal set first. The 360 and 240 values are the centre of
     * a 720x480 layout.
     */
    private void loadSkyPauseImages(){
        
        // The tile index lives on the TiledTextureRegion, so each button gets its own clone.
        // Sharing one region would make sprites that use the same region (this and resumeButton
        // both use 4) switch frames together.
        skyPauseBg = new AnimatedSprite(0, 0, listTR.get(60).clone());
        skyPauseBg.setPosition(360 - skyPauseBg.getWidth() / 2,
                240 - skyPauseBg.getHeight() / 2);

        skyGamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text, textLengthVal);
        skyGamePauseText.setPosition(360 - skyGamePauseText.getWidth() / 2,60);
        
        skygameOverBestDistSprite=new AnimatedSprite(0, 0,listTR.get(112).clone());
        
        // "10000" only fills the text until it is updated. textLengthVal caps how many characters
        // it can hold later.
        skygameOverBestDistText = new ChangeableText(0, 0, mFont2, "10000", textLengthVal);
        
        skyResumeBtn = new AnimatedSprite(0, 0, listTR.get(4).clone()){ 
            //4 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) { 
                // Tile 1 is the pressed frame and tile 0 the normal one. ACTION_UP fires the
                // action, and any other action (move, cancel) just resets to tile 0.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){                	
                	setCurrentTileIndex(1);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){  
                	setCurrentTileIndex(0);
                	removeSkyPauseScreen();              	
                	if(skyGamePause){
                		skyGamePause = false;
                	}
                }
                else
                	setCurrentTileIndex(0);
                
                // Returning true consumes the touch, so nothing behind this button receives it.
                return true;
            }

        }; 
        
        skyMenuBtn = new AnimatedSprite(0, 0, listTR.get(8).clone()){ //8
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
            	
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                
                	setCurrentTileIndex(1);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){  
                	  
                	setCurrentTileIndex(0);
                	removeSkyPauseScreen();                
                	menuIconVisible(false);
                   // Stopping and then playing restarts the background music for the menu, rather
                   // than resuming wherever it stopped.
                   mEngine.setScene(menuScene);  
                   bgMusicStop();                  
                   bgMusicPlay();
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        }; 
        
        skyRestartBtn = new AnimatedSprite(0, 0, listTR.get(9).clone()){//9 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){                	
                	setCurrentTileIndex(1);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){  
                	setCurrentTileIndex(0);
                	removeSkyPauseScreen();
                	// Restart returns to gameScene, not skyGameScene, and the scene is set before
                	// init() and restartGame() run.
                	mEngine.setScene(gameScene);
                	init();
                	restartGame();
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        }; 
        
        skyResumeBg=new AnimatedSprite(0, 0, listTR.get(61).clone());    //resumeButton
        skyRestartBg=new AnimatedSprite(0, 0, listTR.get(61).clone());
        skyMenuBg=new AnimatedSprite(0, 0, listTR.get(61).clone());
        
        // All three buttons use skyResumeBtn's height for y, so they sit on one row. On the
        // 720-wide layout, with 80-wide buttons: resume x = 160, restart is centred at 360 - 40 =
        // 320, menu x = 720 - 240 = 480.
        skyResumeBtn.setPosition(skyResumeBtn.getWidth() * 2, 480 - skyResumeBtn.getHeight() * 3.5f);
        skyRestartBtn.setPosition(360 - skyRestartBtn.getWidth() / 2, 480 - skyResumeBtn.getHeight() * 3.5f);
        skyMenuBtn.setPosition(720 - skyMenuBtn.getWidth() * 3, 480 - skyResumeBtn.getHeight() * 3.5f);
        // The backgrounds start one seventh of region 61's width left of the button and 4 px up.
        // The restart one is shifted 4 px back to the right.
        skyResumeBg.setPosition(skyResumeBtn.getX()-listTR.get(61).getWidth()/7,skyResumeBtn.getY()-4);
        skyRestartBg.setPosition(skyRestartBtn.getX()-listTR.get(61).getWidth()/7+4,skyRestartBtn.getY()-4);
        skyMenuBg.setPosition(skyMenuBtn.getX()-listTR.get(61).getWidth()/7,skyMenuBtn.getY()-4);
        
        // The badge is centred and placed 1.5 of its heights above the panel's bottom edge. With
        // panel y 40, panel height 400 and badge height 60, y = 440 - 90 = 350, so the badge ends
        // 30 px above the bottom.
        skygameOverBestDistSprite.setPosition(360-skygameOverBestDistSprite.getWidth()/2,skyPauseBg.getY()+skyPauseBg.getHeight()-skygameOverBestDistSprite.getHeight()*1.5f);
        // The distance text is placed relative to the badge, not by its own width, so changing the
        // number does not move it.
        skygameOverBestDistText.setPosition(skygameOverBestDistSprite.getX()+80,skygameOverBestDistSprite.getY()+20); 
        
        skyPauseBg.setVisible(false);
        skyGamePauseText.setVisible(false);
        skyResumeBtn.setVisible(false);
        skyMenuBtn.setVisible(false);
        skyRestartBtn.setVisible(false);
        skyResumeBg.setVisible(false);
        skyRestartBg.setVisible(false);
        skyMenuBg.setVisible(false);
        skygameOverBestDistSprite.setVisible(false);
        skygameOverBestDistText.setVisible(false);
    }
    
    /**
     * Builds the tutorial sprites, all hidden. This needs tutGorillaKids and tutTickMarks
     * allocated, groundBG[0] positioned, and at least three tick marks, because indices 0 to 2 are
     * nudged below.
     */
    private void loadTutorialImages(){
	    tutLionSprite = new AnimatedSprite(0, 0, listTR.get(103));
	    tutcryingGorilla = new AnimatedSprite(0, 0, listTR.get(102));
	    
	    for(int i=0;i<tutGorillaKids.length;i++){
	    	// Kid i uses region 99+i, so the array length decides how many consecutive regions are
	    	// read.
	    	tutGorillaKids[i] = new AnimatedSprite(0, 0, listTR.get(99+i));
	    }
	    
	    tutLionSprite.setPosition(360 - tutLionSprite.getWidth()/4 - 30,
	    		groundBG[0].getY()-tutLionSprite.getHeight() + 5);
	    tutcryingGorilla.setPosition(360 - tutcryingGorilla.getWidth(),
	    		groundBG[0].getY()-tutcryingGorilla.getHeight()+20);
	    
	    inactiveTickMarks = new AnimatedSprite(0, 0, listTR.get(105));
	    for(int i=0;i<tutTickMarks.length;i++){
	    	// The tick marks share region 104, so each gets a clone and can show its own frame.
	    	tutTickMarks[i] = new AnimatedSprite(0, 0, listTR.get(104).clone());
	    }
	    
	    fingerSprite = new AnimatedSprite(0, 0, listTR.get(106).clone());
	    // These animations start now and keep running while the sprites are hidden.
	    fingerSprite.animate(200);
	    
	    fingerHoldSprite = new AnimatedSprite(0, 0, listTR.get(108).clone());
	    fingerHoldSprite.animate(500);
	    
	    arrowSprite = new AnimatedSprite(0, 0, listTR.get(107));
	    arrowSprite.animate(200);
	    
	    instructionText = new ChangeableText(0, 0, hudFont1, "", textLengthVal);
	    startGameText = new ChangeableText(0, 0, hudFont2, Utilities.readyText, textLengthVal);
	    bestScoreText = new ChangeableText(0, 0, hudFont2, "", textLengthVal);
	    
	    inactiveTickMarks.setPosition(360 - inactiveTickMarks.getWidth() / 2,
	    		240 - inactiveTickMarks.getHeight() / 2);
	    
	    for(int i=0;i<tutTickMarks.length;i++){
	    	// The marks are laid side by side from the inactive strip's left edge, one mark width
	    	// apart. The per-mark nudges that follow align them with the strip art.
	    	tutTickMarks[i].setPosition(inactiveTickMarks.getX()+(i*tutTickMarks[i].getWidth()),
		    		240-tutTickMarks[i].getHeight() / 2);
	    }
	    tutTickMarks[0].setPosition(tutTickMarks[0].getX()+3, tutTickMarks[0].getY()+2);
	    tutTickMarks[1].setPosition(tutTickMarks[1].getX()-2, tutTickMarks[1].getY()+2);
	    tutTickMarks[2].setPosition(tutTickMarks[2].getX()-11, tutTickMarks[2].getY()+2);
	    
	    // The strip and all the marks move up 100 together, after the x nudges, so their relative
	    // alignment is kept.
	    inactiveTickMarks.setPosition(inactiveTickMarks.getX(),inactiveTickMarks.getY()-100);
	    for(int i=0;i<tutTickMarks.length;i++){
	    	tutTickMarks[i].setPosition(tutTickMarks[i].getX(),
		    		tutTickMarks[i].getY()-100);
	    }
	    // The fingers are placed after the upward shift, so they line up just left of the strip at
	    // its final height.
	    fingerSprite.setPosition(inactiveTickMarks.getX()-fingerSprite.getWidth(),inactiveTickMarks.getY());
	    fingerHoldSprite.setPosition(inactiveTickMarks.getX()-fingerHoldSprite.getWidth(),inactiveTickMarks.getY());
	    
	    tutLionSprite.setVisible(false);
	    tutcryingGorilla.setVisible(false);
	    for(int i=0;i<tutGorillaKids.length;i++){
	    	tutGorillaKids[i].setVisible(false);
	    }
	    
	    inactiveTickMarks.setVisible(false);
	    for(int i=0;i<tutTickMarks.length;i++){
	    	tutTickMarks[i].setVisible(false);
	    }
	    
	    fingerSprite.setVisible(false);
	    fingerHoldSprite.setVisible(false);
	    arrowSprite.setVisible(false);
	    instructionText.setVisible(false);
	    startGameText.setVisible(false);
    }
    
    /**
     * Builds the main pause and game-over overlay, fully hidden. It uses listTR through index 112,
     * plus listTRPS index 6.
     */
    private void loadPauseImages(){
    	
    	pauseBg = new AnimatedSprite(0, 0, listTR.get(60).clone());
        pauseBg.setPosition(360 - pauseBg.getWidth() / 2,
        		240 - pauseBg.getHeight() / 2);

        gameOverBg = new AnimatedSprite(0, 0, listTR.get(62).clone());
        gameOverBg.setPosition(pauseBg.getX()+30,
        		240 - gameOverBg.getHeight() / 2- 20);
        
        gameOverBg1 = new AnimatedSprite(0, 0, listTR.get(110));
        gameOverBg1.setPosition(360 - gameOverBg1.getWidth() / 2,
        		240 - gameOverBg1.getHeight() / 2 - 30);
        
        gamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text, textLengthVal);
        gamePauseText.setPosition(360 - gamePauseText.getWidth() / 2,60);

        gameOverCoinsText = new ChangeableText(0, 0, mFont2, "10000", textLengthVal);
        gameOverDistText = new ChangeableText(0, 0, hudFont, "10000", textLengthVal);
        gameOverBestDistText = new ChangeableText(0, 0, mFont2, "10000", textLengthVal);
        
        resumeButton = new AnimatedSprite(0, 0, listTR.get(4).clone()){ //4;
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) { 
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                	setCurrentTileIndex(1);
                	playSound(clickSound);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
                	setCurrentTileIndex(0);
                	// Clear the ad flag and hide the pause overlay before queueing the
                	// interstitial load, so both happen regardless of when the UI thread gets to
                	// it.
                	admobAdsBool=false;
                	removePauseScreen();
                	// Touch callbacks run on the engine's update thread, not the Android UI
                	// thread, so the interstitial load is posted with runOnUiThread.
                	runOnUiThread(new Runnable() {				
    				@Override
    					public void run() {				
    					loadInterstitial();				
    					}
                	});

                	// Only a pause raised from the sky game switches back to skyGameScene and
                	// stops the music. Otherwise the current scene is kept.
                	if(skyGamePause){
                		skyGamePause = false;
                		bgMusicStop();
                		mEngine.setScene(skyGameScene);
                	}
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        };

        menuButton = new AnimatedSprite(0, 0, listTR.get(8).clone()){ //8 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
            	
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                          
                	setCurrentTileIndex(1);
                	playSound(playClickSound);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){  
                	  
                	setCurrentTileIndex(0);
                	removePauseScreen();   
                	menuIconVisible(false);
                	mEngine.setScene(menuScene);
                	bgMusicStop();
                    bgMusicPlay(); 
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        }; 
        
        SoundButton = new AnimatedSprite(0, 0, listTR.get(5).clone()){ //5 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) { 
                // Sound toggles on ACTION_DOWN only. Up and move events fall through and return
                // true, so one tap flips soundBool exactly once.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                	if(soundBool){
                		soundBool = false;
                	}
                	else{
                		soundBool = true;
                	}
                	soundBtnChanges();
                	playSound(clickSound);
                }
                
                return true;
            }

        };

        restartButton = new AnimatedSprite(0, 0, listTR.get(9).clone()){//9 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) { 
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
                	setCurrentTileIndex(1);
                	playSound(clickSound);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
                	setCurrentTileIndex(0);
                	removePauseScreen();
                	init();
                	restartGame();
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        }; 
                
        submitScore = new AnimatedSprite(0, 0, listTRPS.get(6)){//6 
            // ===========================================================
            // Methods for/from SuperClass/Interfaces
            // ===========================================================

            @Override 
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                
            	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){                	
                	setCurrentTileIndex(1);
                }
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){                	
                	setCurrentTileIndex(0);
                	// The connection is checked before opening SubmitActivity. Offline, only a
                	// short toast is shown.
                	ConnectionDetector cd = new ConnectionDetector(GameActivity.this);
            		if(cd.isConnectingToInternet()){
            			// The flag is set before startActivity.
            			Utilities.submitActivityBool = true;
                		Intent i = new Intent(GameActivity.this, SubmitActivity.class);
                		startActivity(i);
            		}
            		else{
            			Toast.makeText(GameActivity.this.getBaseContext(), Utilities.internetAlert, Toast.LENGTH_SHORT).show();
            		}
                }
                else
                	setCurrentTileIndex(0);
                
                return true;
            }

        }; 
        submitScore.animate(250);
        
        // Double capacity is given because this message is longer than the other texts.
        gameOverTopText=new ChangeableText(0, 0, mFont, "Submit score and win Free Mobile Recharge!", textLengthVal*2);
        
        resumeButtonBg=new AnimatedSprite(0, 0, listTR.get(61).clone());    
        restartButtonBg=new AnimatedSprite(0, 0, listTR.get(61).clone());
        menuButtonBg=new AnimatedSprite(0, 0, listTR.get(61).clone());
        soundButtonBg=new AnimatedSprite(0, 0, listTR.get(61).clone());
        
        gameOverBestDistSprite=new AnimatedSprite(0, 0, listTR.get(112).clone());
        
        gameOverBestDistSprite.setPosition(0,0);
        
        gameOverCoinsText.setPosition(500,222);
        // The distance text sits 20 px left of the coins column. The best-distance text shares the
        // coins x.
        gameOverDistText.setPosition(gameOverCoinsText.getX()-20,125);
        gameOverBestDistText.setPosition(gameOverCoinsText.getX(),292); 
        
        resumeButton.setPosition(resumeButton.getWidth() * 2, 480 - resumeButton.getHeight() * 3.5f);
        restartButton.setPosition(360 - restartButton.getWidth() / 2, 480 - resumeButton.getHeight() * 3.5f);
        menuButton.setPosition(720 - menuButton.getWidth() * 3, 480 - resumeButton.getHeight() * 3.5f);
        // SoundButton takes exactly resumeButton's position.
        SoundButton.setPosition(resumeButton.getWidth() * 2, 480 - resumeButton.getHeight() * 3.5f);
        // Here the background offset is a quarter of region 61's width, unlike the one seventh
        // used in the sky overlay.
        resumeButtonBg.setPosition(resumeButton.getX()-listTR.get(61).getWidth()/4,resumeButton.getY()-4);
        restartButtonBg.setPosition(restartButton.getX()-listTR.get(61).getWidth()/4+4,restartButton.getY()-4);
        menuButtonBg.setPosition(menuButton.getX()-listTR.get(61).getWidth()/4,menuButton.getY()-4);
        soundButtonBg.setPosition(SoundButton.getX()-listTR.get(61).getWidth()/4,SoundButton.getY()-4);
        
        pauseBg.setVisible(false);
        gameOverBg.setVisible(false);
        gameOverBg1.setVisible(false);
        gamePauseText.setVisible(false);
        resumeButton.setVisible(false);
        menuButton.setVisible(false);
        SoundButton.setVisible(false);
        restartButton.setVisible(false);
        resumeButtonBg.setVisible(false);
        restartButtonBg.setVisible(false);
        menuButtonBg.setVisible(false);
        soundButtonBg.setVisible(false);
        if(gameOverTopText!=null)
        	gameOverTopText.setVisible(false);
        submitScore.setVisible(false);
        gameOverBestDistSprite.setVisible(false);
        gameOverCoinsText.setVisible(false);
        gameOverBestDistText.setVisible(false);
        gameOverDistText.setVisible(false);
    }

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

		gameScene.attachChild(lionSurfingSprite);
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
								"lioncub", MODE_PRIVATE);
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

	/**
	 * restart the game
	 */
	 private void restartGame() {
		 
		 // Runs System.gc on the UI thread; a failure only logs and does not stop the reset.
		 try {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
							System.gc();
					}
				});
			} catch (Exception e1) {
				printMessage("Exception in resatart");
			}
	        
		 try {

			bgMusicPlay();
			for (int i = 0; i < gameBG.length; i++) {
				// Each background tile overlaps the previous one by one more pixel (width*i - i)
				// so no seam shows between tiles.
				gameBG[i].setPosition(listTR.get(2).getWidth() * i + 0 -i, 0);
			}

			for (int i = 0; i < treeBG.length; i++) {
				treeBG[i].setPosition(listTR.get(12).getWidth() * i + 0, treeBG[i].getY());
			}
			
			for (int i = 0; i < treeShadow.length; i++) {
				if(treeShadow[i] != null)
					treeShadow[i].setPosition(listTR.get(13).getWidth() * i + 100, 0);
			}

			for (int j = 0; j < beeSprites.length; j++) {
				beeSprites[j].setVisible(false);
			}
			for (int i = 0; i < inGameElementsScreen1.length; i++) {
				if(inGameElementsScreen1[i] != null)
					inGameElementsScreen1[i].setVisible(false);
			}

			for (int i = 0; i < inGameElementsScreen2.length; i++) {
				if(inGameElementsScreen2[i] != null)		
					inGameElementsScreen2[i].setVisible(false);
			}
			for (int i = 0; i < inGameElementsScreen3.length; i++) {
				if(inGameElementsScreen3[i] != null)		
					inGameElementsScreen3[i].setVisible(false);

			}
			for (int j = 0; j < subCatg; j++) {
				for (int i = 0; i < Utilities.maxElements; i++) {
					catgNames[j][i] = null;
					catgXPos[j][i] = -1;
					catgYPos[j][i] = -1;
					catgWidth[j][i] = null;
					catgIndex[j][i] = -1;
					elemStatus[j][i] = -1;
				}
			}

			for (int i = 0; i < woodBreakSprite.length; i++) {
				woodBreakSprite[i].setVisible(false);
			}
			for (int i = 0; i < coinAnimateSprites.length; i++) {
				coinAnimateSprites[i].setVisible(false);

			}
			for (int i = 0; i < coinBags.length; i++) {
				coinBags[i].setVisible(false);

			}
			for (int i = 0; i < leafSprites.length; i++) {
				leafSprites[i].setVisible(false);
			}
			for (int i = 0; i < monkeyBranchSprite.length; i++) {
				monkeyBranchSprite[i].setVisible(false);
				monkeySprite[i].setVisible(false);
				leftMonkeySprite[i].setVisible(false);
				rightMonkeySprite[i].setVisible(false);
			}

			
			lionSprite.setPosition(lionX, lionY);
			lionSprite.setVisible(true);
			scoreText.setText(" : " + score);
			savedNestsText.setText("");
			coinText.setText(" : " + coins);
			
			nestFillSprite.setCurrentTileIndex(0);
			nestFillSprite1.setHeight(0);
			magnetSprite.setVisible(false);
			magnetPowerUpSprite.setVisible(false);
			pigSprite.setVisible(false);
			pigSprite1.setVisible(false);
			lionJumpSprite.setVisible(false);
			lionDeathSprite.setVisible(false);
			lionDeathSprite1.setVisible(false);
			lionAlertSprite.setVisible(false);
			powerDashLionSprite.setVisible(false);
			lionSurfingSprite.setVisible(false);
			
			honeyDropSprite.setVisible(false);
			diamondSprite.setVisible(false);
			powDashFillSprite.setPosition(powDashBgSprite.getX()+4, powDashFillSprite.getY());
			powDashFillSprite.setCurrentTileIndex(0);
			
			gorillaTimerCancel();
			gorillaSprite.setPosition(-gorillaSprite.getWidth(), groundBG[0].getY()-gorillaSprite.getHeight()+10);
			surfingGorillaSprite.setPosition(-gorillaSprite.getWidth(), groundBG[0].getY()-gorillaSprite.getHeight()+10);

			for (int i = 0; i < branchSprite.length; i++) {
				branchSprite[i].setVisible(false);
				eagleSprite[i].setVisible(false);
			}
			
			nestfallingSprite.setVisible(false);
			swingSprite.setVisible(false);
			
			for (int i = 0; i < spikePathSprite.length; i++) {
				spikePathSprite[i].setVisible(false);
			}

			for (int i = 0; i < Utilities.maxCoinRows; i++) {
				for (int j = 0; j < Utilities.maxCoinColumns; j++) {
					if(coinArraySprites0[i][j] != null)
						coinArraySprites0[i][j].setVisible(false);
				}
			}
				screenNo = 0;
			
			for (int i = 0; i < waterBG.length; i++) {
				// Water strips are 720 wide and shifted left by their index, e.g. strip 2 starts
				// at 1438.
				waterBG[i].setPosition(i*720+0-i, 20);
			}
			for (int i = 0; i < groundBG.length; i++) {
				groundBG[i].setCurrentTileIndex(0);
				groundBG[i].setVisible(true);
			}
			for (int i = 0; i < boatSprites.length; i++) {
				boatSprites[i].setVisible(false);
				boatDistances[i] = 0;
			}
			for (int i = 0; i < cactusPlantSprites.length; i++) {
				cactusPlantSprites[i].setVisible(false);
			}
			for (int i = 0; i < flowerJumpSprites.length; i++) {
				flowerJumpSprites[i].setVisible(false);
			}
			for (int i = 0; i < waterBG.length; i++) {
				// Reloads level data into one catg slot per water strip, which also advances
				// screenNo once per strip.
				loadElements(i);
			}

			// Ground tiles 0-7, 8-15 and 16 onward follow water strips 0, 1 and 2. Each tile is
			// half a texture width apart and shifted left by i pixels. With a width of 200, tile 3
			// sits at water0.x + 297.
			for (int i = 0; i < 8; i++) {
				groundBG[i].setPosition(listTR.get(16).getWidth() *i/2+waterBG[0].getX()-i, groundBG[i].getY());
				
			}
			for (int i = 8; i < 16; i++) {
				groundBG[i].setPosition(listTR.get(16).getWidth() *(i-8)/2+waterBG[1].getX()-i, groundBG[i].getY());
				
			}
			for (int i = 16; i < groundBG.length; i++) {
				groundBG[i].setPosition(listTR.get(16).getWidth() *(i-16)/2+waterBG[2].getX()-i, groundBG[i].getY());
				
			}


			powDashFillSprite.setWidth(powerDashWidth);
			
			lionBlinkText.setText("");
			pigSprite.setVisible(false);
			pigSprite1.setVisible(false);
			
			saveMe(false);
			bgMusicStop();
			coinText.setText(" : " + coins);

			updatePowerDash();
			// Swaps the first tree shadow for a sprite using region 98 at the same x, re-attached
			// at z-index 5.
			if(!tutorialBool&&treeShadow[0] != null){
				
				float treeX = treeShadow[0].getX();
				gameScene.detachChild(treeShadow[0]);
				treeShadow[0] = null;
				treeShadow[0] = new AnimatedSprite(treeX, 0, listTR.get(98));
				gameScene.attachChild(treeShadow[0], 5);
			}
			lionSprite.setPosition(lionX, lionY);
			bestScoreText.setText("");
			if(tutorialBool){
				startGameText.setText("");

			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sits outside the try, so the interstitial is requested even if the reset throws.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadInterstitial();
			}
		});


	}

	/**
	 * Lays out the coin grid relative to the sprite at [0][0], which stays where it is and acts as
	 * the anchor. Every sprite is hidden here, so visibility is left to whoever places coins next.
	 * Rows are one foodReg height apart. Each column is placed from the previous one, so the gaps
	 * add up: with a region width of 40, normal gaps are 10 and every third column's gap is 23.
	 */
	private void coinArray0Placement() {
		float coinX = coinArraySprites0[0][0].getX(), 
				coinY = coinArraySprites0[0][0].getY();
		for (int i = 0; i < Utilities.maxCoinRows; i++) {
			for (int j = 0; j < Utilities.maxCoinColumns; j++) {
				coinArraySprites0[i][j].setVisible(false);
				if(i == 0 && j == 0){
					
				}else{
					
					
					if(j == 0){
						coinArraySprites0[i][j].setPosition(foodReg.getWidth()/4*j + coinX, coinY + foodReg.getHeight()*i);
					}else{
						// every third column gets a wider gap
						if(j%3 ==0){
							coinArraySprites0[i][j].setPosition(coinArraySprites0[i][j-1].getX() + foodReg.getWidth()/5+15, coinY + foodReg.getHeight()*i);
							
						}else{
							coinArraySprites0[i][j].setPosition(coinArraySprites0[i][j-1].getX() + foodReg.getWidth()/4, coinY + foodReg.getHeight()*i);
						}
					}
				}
				
				
			}
		}
		
	}

	/**
	 * Counts a coin only if a hidden pooled sprite is free to animate it; when all are visible,
	 * nothing is counted. tutCoins grows only while tutorialBool is false.
	 */
	private void coinCollectionAnimation(float x, float y,TiledTextureRegion reg) {
		try{
			for (int i = 0; i < coinAnimateSprites.length; i++) {
				if(coinAnimateSprites[i] != null)
				if(!coinAnimateSprites[i].isVisible()){
					if(!tutorialBool)
						tutCoins++;

					coins++;
					Random rnd = new Random();
					int rnNum = Math.abs(rnd.nextInt()%4);
					if(rnNum == 0){
						playSound(chickenCollectSound);		
					}else if(rnNum == 1){						
						playSound(chickenCollectSound1);
					}else if(rnNum == 2){						
						playSound(chickenCollectSound2);
					}else{
						playSound(chickenCollectSound3);
					}

					// Fruit count, power dash and the sprite swap happen only while sTimer is
					// null; coins are counted either way.
					if(sTimer == null ){
						collectedFruits++;
						updatePowerDash();
						
						gameScene.detachChild(coinAnimateSprites[i]);
						coinAnimateSprites[i] = null;
						// The sprite is replaced with a clone of reg and attached at z-index
						// 167+i, so each slot keeps its own layer.
						coinAnimateSprites[i] = new AnimatedSprite(x,y	, reg.clone());
						gameScene.attachChild(coinAnimateSprites[i],167+i);
						
						
					}
					coinText.setText(" : " + coins);
					break;
				}
			}
		}catch(IllegalStateException ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Returns null if the asset cannot be opened or read, and callers test for that. Lines are
	 * joined with '\n' and no trailing newline is added.
	 */
	private String loadJSONFromAsset(Context context, String fileName) {
	    String result = null;
	    try {

	        StringBuilder buf=new StringBuilder();
	        InputStream json = getAssets().open(fileName);
	        BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8")); 
		    boolean isFirst=true;
		    for (String str; (str = in.readLine()) != null;) {
		        if(isFirst) {
		            isFirst=false;    
		        } else {
		            buf.append('\n');
		        }
		        buf.append(str);
		    }
		    in.close(); 
		    return buf.toString();
	    } catch (IOException ex) {
	        return result;
	    }
	}
	
	/**
	 * Fills slot stripNo of the catg arrays from one screen of the level file. This index must
	 * stay below subCatg.
	 */
	private void loadElements(int stripNo){
		String jstrText;
		JSONObject obj;
		
		if(tutorialBool){			
			// The catch covers a levelNo outside levelArray. A missing asset does not throw here;
			// it only makes jstrText null.
			try{
				jstrText= loadJSONFromAsset(getApplicationContext(), "levelDesigns/level"+levelArray[levelNo]+".json");
			}catch(Exception e){
				e.printStackTrace();
				jstrText= loadJSONFromAsset(getApplicationContext(), "levelDesigns/level1.json");
			}
		}else{
			jstrText= loadJSONFromAsset(getApplicationContext(), "levelDesigns/level0.json");
		}
		if (jstrText != null) {

			try {
				obj = new JSONObject(jstrText);
				if(tutorialBool){
					// screenNo is advanced before the lookup, so right after a restart (screenNo
					// 0) the first strip reads "screen1".
					screenNo++;
					
					// After 15 screens the level advances. The recursive call reloads this same
					// strip from the new level's file.
					if(screenNo>15){
						screenNo = 0;
						levelNo++;
						// after the last level, reshuffle the level order keeping level 1 first
						if(levelNo > Utilities.levels){
							levelNo = 0;
							
							for (int i = 0; i < levelArray.length; i++) {
								levelArray[i] = i+1;
							}
							shuffleArray(levelArray);
							// Swaps value 1 back into index 0, so the reshuffled order still
							// starts with level 1.
							if(levelArray[0] != 1 ){
								int num = levelArray[0];
								for (int i = 0; i < levelArray.length; i++) {
									if(levelArray[i] ==1)
									{
										levelArray[i] = num;
										levelArray[0] = 1;
										break;
									}
								}
							}
							
						}
						loadElements(stripNo);
						return;
					}
				}else if(!tutorialBool){
					screenNo++;
					// Outside tutorialBool, screenNo stops at tutScreenNo and that last screen
					// repeats.
					if(screenNo > tutScreenNo)
						screenNo = tutScreenNo;					
				}
				
				JSONArray rows;
				try{
					rows = obj.getJSONArray("screen"+screenNo);
				}catch(Exception e){
					// A screen key missing from the file falls back to "screen1".
					rows = obj.getJSONArray("screen1");
				}
				JSONObject JObject;
				int  count= rows.length();

				// Clears the strip first, so slots after the last JSON row keep the -1/null empty
				// markers.
				removeIngameElements(stripNo);
				
				// A row count above Utilities.maxElements throws inside this loop. The generic
				// catch then skips placeElements for the strip.
				for (int i = 0; i < count; i++) {
					JObject = rows.getJSONObject(i);
					catgNames[stripNo][i] = JObject.getString("category");
					catgXPos[stripNo][i] =   Integer.parseInt(JObject.getString("x"));
					catgYPos[stripNo][i] = Integer.parseInt(JObject.getString("y"));
					catgWidth[stripNo][i] = JObject.getString("width");
					for (int j = 0; j < catgIndexes.length; j++) {
						// The last matching category wins; a name with no match leaves catgIndex
						// at -1.
						if(catgIndexes[j][0].equals(catgNames[stripNo][i])){
							catgIndex[stripNo][i] = j;

						}
					}

				}
				placeElements(stripNo);

			} catch (JSONException e1) {
				e1.printStackTrace();
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	
	}
	
	/**
	 * -1 and null mark an empty element slot in every catg array of strip i.
	 */
	private void removeIngameElements(int i) {
		for (int j = 0; j < Utilities.maxElements; j++) {
			catgNames[i][j] = null;
			catgXPos[i][j] = -1;
			catgYPos[i][j] = -1;
			catgWidth[i][j] = null;
			catgIndex[i][j] = -1;
			elemStatus[i][j] = -1;
		}
	}

	/**
	 * Rebuilds the placed sprites of screen 0, 1 or 2 from the layout tables, and then shows
	 * boats, water tiles, spikes and coins from the pools. Entries that are null, or are boat,
	 * water or coins, are not rebuilt as sprites.
	 */
	private void placeElements( final int screen ) {	
		/**
		 * catgIndexesReg contains the texture of every category of item like
		 * Foods/nest/etc. Here indexes are maintained which carries values like
		 * Food - 0
		 * Obstacle - 1
		 * PathWithObstacle - 2
		 * Path - 3
		 * bubblePath - 4
		 * hills - 5
		 * flippedhills - 6
		 * nest - 7
		 * cactus - 8
		 * branch - 9
		 * tail - 10
		 * porcupine - 11
		 * bush - 12
		 * porcupineRight - 13
		 * octopus - 14
		 * wheel - 15
		 * spike/hurdle - 16
		 * hippo - 17
		 * spikeObstacle - 18
		 * flower - 19
		 * pathObstacle - 20
		 * foods1 - 21
		 */
		final PixelPerfectTiledTextureRegion [] catgIndexesReg = {foodReg,obsReg, landReg, landReg1,
				stoneReg, hillReg, hillFlipReg, nestReg, cactusReg, bwReg, tailReg,
				porcupineReg, bushReg, porcupineRightReg, octopusReg, wheelReg,
				spikeReg, hippoReg, spikeObsReg, flowerReg, pathObsReg,foodReg};	

		// Speeds are indexed by category, the same as catgIndexesReg; categories left at 0 do not
		// animate.
		int[] elementAnimSpeed = new int[22];
		elementAnimSpeed[0] = 100;//for food
		elementAnimSpeed[7] = 80;//for nest
		elementAnimSpeed[10] = 100;//for tail
		elementAnimSpeed[11] = 100;//for porcupine
		elementAnimSpeed[13] = 100;//for porcupine right
		elementAnimSpeed[14] = 50;//for octopus
		elementAnimSpeed[16] = 300;//for spike
		elementAnimSpeed[17] = 200;//for hippo
		elementAnimSpeed[21] = 100;//for foods.
		
		if ( screen == 0 )
		{
			for ( int i = 0; i < Utilities.maxElements; i++ ) {
				if ( catgNames[screen][i] != null && catgNames[screen][i] != " " && !catgNames[screen][i].equals("water")
						&& !catgNames[screen][i].equals("boat") && !catgNames[screen][i].equals("coins")) {
					// Copy of the loop index, because the anonymous Runnable can only capture a
					// final local.
					final int j = i;
					// The sprite swap is queued on the engine's update thread so that detaching
					// and attaching children happens between engine updates rather than in the
					// middle of one.
					runOnUpdateThread( 
						new Runnable() 
						{
							public void run() {
								try {
									// Only a slot that already holds a sprite is rebuilt; an empty
									// slot stays empty.
									if ( inGameElementsScreen1[j] != null ) {
										gameScene.detachChild( inGameElementsScreen1[j] );
										// The region is chosen by category index, so catgIndex
										// values must stay within 0..21.
										PixelPerfectTiledTextureRegion tex = catgIndexesReg[catgIndex[screen][j]];
										inGameElementsScreen1[j] = null;
										
										if ( catgIndex[screen][j] == 0 ) {
											Random rnm = new Random();
											// nextInt() % 3 lies in -2..2, so abs gives 0..2; for
											// example -7 % 3 is -1, which picks the second food
											// region.
											int foodNum = Math.abs( rnm.nextInt() % 3 );
											if ( foodNum == 0 )
												inGameElementsScreen1[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg );
											else if ( foodNum == 1 )
												inGameElementsScreen1[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg1 );
											else
												inGameElementsScreen1[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg2 );
										} else {
											inGameElementsScreen1[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], tex );
										}
																				
										// Z-order bands are 45+j, 60+j and 75+j for the three
										// screens, so they stay apart only while
										// Utilities.maxElements is at most 15.
										gameScene.attachChild( inGameElementsScreen1[j], 45 + j );
										elemStatus[screen][j] = 1;
										if ( elementAnimSpeed[catgIndex[screen][j]] > 0 ) {
											// Animation needs at least two tiles; a single-tile
											// region is left static.
											if ( inGameElementsScreen1[j].getTextureRegion().getTileCount() >= 2 )
												inGameElementsScreen1[j].animate( elementAnimSpeed[catgIndex[screen][j]] );
										}
										
										// Category 4 sits 4 pixels lower than its layout y.
										if ( catgIndex[screen][j] == 4 )
											inGameElementsScreen1[j].setPosition( inGameElementsScreen1[j].getX(), catgYPos[screen][j]+4 );
										//for beehives
										if ( catgIndex[screen][j] == 7 )
										{
											// Bee and branch sprites form a matched pool: index k
											// in both must be non-null, and branchSprite must be
											// at least as long as beeSprites. The first pair with
											// both halves hidden is used; if none is free, the
											// hive shows without bees.
											for ( int k = 0; k < beeSprites.length; k++ )
											{
												if ( !beeSprites[k].isVisible() && !branchSprite[k].isVisible()) 
												{
													beeSprites[k].setVisible( true );
													beeSprites[k].setPosition( inGameElementsScreen1[j].getX(), inGameElementsScreen1[j].getY()-50);
													branchSprite[k].setVisible( true );
													// The branch is centred on the hive's x and then
													// shifted 30 pixels right, at the top of the scene.
													branchSprite[k].setPosition( inGameElementsScreen1[j].getX()-branchSprite[k].getWidth()/2+30, 0);
													break;
												}
											}
										}
										//for tail: show the monkeys on their branch
										if ( catgIndex[screen][j] == 10 )
										{
											// Monkey arrays are a matched pool by index; only
											// monkeyBranchSprite is null-checked, so the other
											// three must be filled wherever it is.
											for(int l = 0;l < monkeyBranchSprite.length;l++)
											{
												if(monkeyBranchSprite[l] !=null &&  !monkeyBranchSprite[l].isVisible())
												{
													monkeyBranchSprite[l].setVisible(true);
													monkeyBranchSprite[l].setPosition(inGameElementsScreen1[j].getX()-monkeyBranchSprite[l].getWidth()/2 + 80, -20);
													
													monkeySprite[l].setVisible(true);
													monkeySprite[l].setPosition(inGameElementsScreen1[j].getX(), 30);
													
													leftMonkeySprite[l].setVisible(true);
													// The side monkeys are placed relative to the middle
													// monkey, so the middle monkey must be positioned
													// first.
													leftMonkeySprite[l].setPosition(monkeySprite[l].getX()-70, 20);
													
													rightMonkeySprite[l].setVisible(true);
													rightMonkeySprite[l].setPosition(monkeySprite[l].getX()+70, 5);
													
													break;
												}
											}
											
										}

									}
								} catch (IllegalStateException e) {
									// An IllegalStateException ends the setup of this element
									// only; the other queued Runnables still run.
									e.printStackTrace();
								}
							}
						} 
				    );
				}			
			}
		}
		else if ( screen == 1 )
		{
			for ( int i = 0; i < Utilities.maxElements; i++ ) 
			{
				if ( catgNames[screen][i] != null && catgNames[screen][i] != " " && !catgNames[screen][i].equals("water")
						&& !catgNames[screen][i].equals("boat") && !catgNames[screen][i].equals("coins")) {
					final int j = i;
					runOnUpdateThread( 
						new Runnable() 
						{
							public void run() {
								try {
									if ( inGameElementsScreen2[j] != null ) {
										gameScene.detachChild( inGameElementsScreen2[j] );
										PixelPerfectTiledTextureRegion tex = catgIndexesReg[catgIndex[screen][j]];
										inGameElementsScreen2[j] = null;
										
										if ( catgIndex[screen][j] == 0 ) {
											Random rnm = new Random();
											int foodNum = Math.abs( rnm.nextInt() % 3 );
											if ( foodNum == 0 )
												inGameElementsScreen2[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg );
											else if ( foodNum == 1 )
												inGameElementsScreen2[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg2 );
											else
												inGameElementsScreen2[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg1 );
										} else {
											inGameElementsScreen2[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], tex );
										}
										
										gameScene.attachChild( inGameElementsScreen2[j], 60 + j );
										elemStatus[screen][j] = 1;
										if ( elementAnimSpeed[catgIndex[screen][j]] > 0 ) {
											if ( inGameElementsScreen2[j].getTextureRegion().getTileCount() >= 2 )
												inGameElementsScreen2[j].animate( elementAnimSpeed[catgIndex[screen][j]] );
										}
										
										if ( catgIndex[screen][j] == 4 )
											inGameElementsScreen2[j].setPosition( inGameElementsScreen2[j].getX(), catgYPos[screen][j]+4 );
										//for beehives
										if ( catgIndex[screen][j] == 7 )
										{
											for ( int k = 0; k < beeSprites.length; k++ )
											{
												if ( !beeSprites[k].isVisible() && !branchSprite[k].isVisible()) 
												{
													beeSprites[k].setVisible( true );
													beeSprites[k].setPosition( inGameElementsScreen2[j].getX(), inGameElementsScreen2[j].getY()-50);
													branchSprite[k].setVisible( true );
													branchSprite[k].setPosition( inGameElementsScreen2[j].getX()-branchSprite[k].getWidth()/2+30, 0);
													break;
												}
											}
										}
										//for tail: show the monkeys on their branch
										if ( catgIndex[screen][j] == 10 )
										{
											for(int l = 0;l < monkeyBranchSprite.length;l++)
											{
												if(monkeyBranchSprite[l] !=null && !monkeyBranchSprite[l].isVisible())
												{
													monkeyBranchSprite[l].setVisible(true);
													monkeyBranchSprite[l].setPosition(inGameElementsScreen2[j].getX()-monkeyBranchSprite[l].getWidth()/2 + 80, -20);
													
													monkeySprite[l].setVisible(true);
													monkeySprite[l].setPosition(inGameElementsScreen2[j].getX(), 30);
													
													leftMonkeySprite[l].setVisible(true);
													leftMonkeySprite[l].setPosition(monkeySprite[l].getX()-70, 20);
													
													rightMonkeySprite[l].setVisible(true);
													rightMonkeySprite[l].setPosition(monkeySprite[l].getX()+70, 5);

													break;
												}
											}
										}

									}
								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
							}
						} 
				    );
				}			
			}
		}
		else if ( screen == 2 )
		{
			for ( int i = 0; i < Utilities.maxElements; i++ ) 
			{
				if ( catgNames[screen][i] != null && catgNames[screen][i] != " " && !catgNames[screen][i].equals("water")
						&& !catgNames[screen][i].equals("boat") && !catgNames[screen][i].equals("coins")) {
					final int j = i;
					runOnUpdateThread( 
						new Runnable() 
						{
							public void run() {
								try {
									if ( inGameElementsScreen3[j] != null ) {
										gameScene.detachChild( inGameElementsScreen3[j] );
										PixelPerfectTiledTextureRegion tex = catgIndexesReg[catgIndex[screen][j]];
										inGameElementsScreen3[j] = null;
										
										if ( catgIndex[screen][j] == 0 ) {
											Random rnm = new Random();
											int foodNum = Math.abs( rnm.nextInt() % 3 );
											if ( foodNum == 0 )
												inGameElementsScreen3[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg1 );
											else if ( foodNum == 1 )
												inGameElementsScreen3[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg2 );
											else
												inGameElementsScreen3[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg );
										} else {
											inGameElementsScreen3[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], tex );
										}
										
										gameScene.attachChild( inGameElementsScreen3[j], 75 + j );
										elemStatus[screen][j] = 1;
										if ( elementAnimSpeed[catgIndex[screen][j]] > 0 ) {
											if ( inGameElementsScreen3[j].getTextureRegion().getTileCount() >= 2 )
												inGameElementsScreen3[j].animate( elementAnimSpeed[catgIndex[screen][j]] );
										}
										
										if ( catgIndex[screen][j] == 7 )
										{
											for ( int k = 0; k < beeSprites.length; k++ )
											{
												if ( !beeSprites[k].isVisible() && !branchSprite[k].isVisible() ) 
												{
													beeSprites[k].setVisible( true );
													beeSprites[k].setPosition( inGameElementsScreen3[j].getX(), inGameElementsScreen3[j].getY()-50);
													branchSprite[k].setVisible( true );
													branchSprite[k].setPosition( inGameElementsScreen3[j].getX()-branchSprite[k].getWidth()/2+30, 0);
													break;
												}
											}
										}
										if ( catgIndex[screen][j] == 4 )
											inGameElementsScreen3[j].setPosition( inGameElementsScreen3[j].getX(), catgYPos[screen][j]+4 );
										//for tail: show the monkeys on their branch
										if ( catgIndex[screen][j] == 10 )
										{
											for(int l = 0;l < monkeyBranchSprite.length;l++)
											{
												if(monkeyBranchSprite[l] !=null && !monkeyBranchSprite[l].isVisible())
												{
													monkeyBranchSprite[l].setVisible(true);
													monkeyBranchSprite[l].setPosition(inGameElementsScreen3[j].getX()-monkeyBranchSprite[l].getWidth()/2 + 80, -20);
													
													monkeySprite[l].setVisible(true);
													monkeySprite[l].setPosition(inGameElementsScreen3[j].getX(), 30);
													
													leftMonkeySprite[l].setVisible(true);
													leftMonkeySprite[l].setPosition(monkeySprite[l].getX()-70, 20);
													
													rightMonkeySprite[l].setVisible(true);
													rightMonkeySprite[l].setPosition(monkeySprite[l].getX()+70, 5);
													
													break;
												}
											}
											
										}

									}
								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
							}
						} 
				    );
				}			
			}
		}
		//boats, water, spikes and coins
		for ( int i = 0; i < Utilities.maxElements; i++ ) 
		{
			// This loop runs directly on the calling thread, not through runOnUpdateThread, and
			// runs for any screen value.
			if ( catgNames[screen][i] != null && catgNames[screen][i] != " " && catgNames[screen][i].equals("boat") ) {
				int j = 0;
				// A boat takes the first non-null hidden sprite in the pool; if every boat is
				// already visible, the entry is ignored.
				for ( j = 0; j < boatSprites.length; j++ )
				{
					if ( boatSprites[j] != null && !boatSprites[j].isVisible() ) {
						boatSprites[j].setVisible( true );
						boatSprites[j].setPosition( waterBG[screen].getX() + catgXPos[screen][i], catgYPos[screen][i] );
						break;
					}
				}
			}else if(catgNames[screen][i] != null && catgNames[screen][i] != " " && catgNames[screen][i].equals("water"))
			{
				// each digit is the index of a ground tile on this screen that turns into water
				String arr = catgWidth[screen][i];
				// Each character must be a single digit 0-9; any other character makes parseInt
				// throw NumberFormatException. Each screen owns 8 ground tiles, so screen 1 with
				// digit 3 changes groundBG[11].
				for(int l = 0;l < arr.length();l++)
				{
					String str = "" + arr.charAt(l);
					int w = Integer.parseInt(str);
					// Indexes past the end of groundBG, or slots holding null, are skipped.
					if ((screen*8) + w  < groundBG.length && groundBG[ ((screen*8) + w) ] != null )
					{
						// Tile 1 is the water frame.
						groundBG[((screen*8) + w)].setCurrentTileIndex(1);
					}
				}
			}else if(catgNames[screen][i] != null && catgNames[screen][i].equals("spike"))
			{
				// A spike takes the first non-null hidden path sprite; the sprite is placed 80
				// pixels below the layout y.
				for(int k = 0;k < spikePathSprite.length;k++)
				{
					
					if(spikePathSprite[k] != null && !spikePathSprite[k].isVisible())
					{
						spikePathSprite[k].setVisible(true);
						spikePathSprite[k].setPosition(waterBG[screen].getX() + catgXPos[screen][i], catgYPos[screen][i]+80);
						break;
					}
				}
			}else if(catgNames[screen][i] != null && catgNames[screen][i].equals("coins"))
			{
				// Coin [0][0] is moved to the element position before coinArray0Placement runs.
				if(coinArraySprites0[0][0] != null){
				coinArraySprites0[0][0].setPosition(waterBG[screen].getX() + catgXPos[screen][i], catgYPos[screen][i]);
				}
				coinArray0Placement();
				// comma separated coin numbers, counted row by row through the coin grid
				String arr = catgWidth[screen][i];
				// Every comma-separated field must be a plain integer; an empty field or a field
				// with spaces makes parseInt throw.
				String[] split = arr.split("\\,");
				for(int l = 0;l < split.length;l++)
				{
					String str = split[l];
					Integer num = Integer.parseInt(str);
					Integer colNo = 0;
					Integer rowNo = 0;
					// The row is the first one whose end passes num, and the column is num %
					// maxCoinColumns. With 5 columns, coin 7 lands in row 1, column 2. Numbers at
					// or above maxCoinRows * maxCoinColumns match no row and show nothing.
					for(rowNo = 0;rowNo < Utilities.maxCoinRows;rowNo++){
						if(num < ((rowNo+1) * Utilities.maxCoinColumns)){
							colNo = num%Utilities.maxCoinColumns;
							// Coins that have no sprite in their slot are skipped.
							if(coinArraySprites0[rowNo][colNo] != null){
							coinArraySprites0[rowNo][colNo].setVisible(true);
							}
							break;
						}
					}
				}
					
			}
		}
	}

    // ===========================================================
    // Methods
    // ===========================================================
    /**
     * Checks the bounds of Game background for scrolling and all running elements
     */
    private void checkBgBounds() {
        boolean hippoInGame = false;
        boolean hippoSoundBool;
        float rotateXInt = 0;
        hippoSoundBool = false;
        // Per-type extra leftward speed added to the scroll: stones and hippos +2, porcupines
        // +2.5, right-facing porcupines -1. Example: with moveBgInt 10 they move 12, 12.5 and 9
        // px. Stones also turn 2 degrees per frame.
        for (int b = 0; b < inGameElementsScreen1.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen1[b] != null)
                    && ((inGameElementsScreen1[b].getTextureRegion() == stoneReg) || (inGameElementsScreen1[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen1[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen1[b].setRotation(inGameElementsScreen1[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen1[b].getTextureRegion() == hippoReg) {
                        // "In game" means the hippo's x is inside the 0..720 screen; 820..920 just
                        // right of it counts as approaching and only triggers the music.
                        if ((inGameElementsScreen1[b].getX() < 720) && (inGameElementsScreen1[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen1[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen1[b].getX() < 920)
                        && (inGameElementsScreen1[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen1[b] != null)
                    && (inGameElementsScreen1[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen1[b] != null)
                    && (inGameElementsScreen1[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen1[b] != null)
                inGameElementsScreen1[b].setPosition(inGameElementsScreen1[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen1[b].getY());
        }
        for (int b = 0; b < inGameElementsScreen2.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen2[b] != null)
                    && ((inGameElementsScreen2[b].getTextureRegion() == stoneReg) || (inGameElementsScreen2[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen2[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen2[b].setRotation(inGameElementsScreen2[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen2[b].getTextureRegion() == hippoReg) {
                        if ((inGameElementsScreen2[b].getX() < 720) && (inGameElementsScreen2[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen2[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen2[b].getX() < 920)
                        && (inGameElementsScreen2[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen2[b] != null)
                    && (inGameElementsScreen2[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen2[b] != null)
                    && (inGameElementsScreen2[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen2[b] != null)
                inGameElementsScreen2[b].setPosition(inGameElementsScreen2[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen2[b].getY());
        }
        for (int b = 0; b < inGameElementsScreen3.length; b++) {
            rotateXInt = 0;
            if ((inGameElementsScreen3[b] != null)
                    && ((inGameElementsScreen3[b].getTextureRegion() == stoneReg) || (inGameElementsScreen3[b]
                    .getTextureRegion() == hippoReg))) {
                if (inGameElementsScreen3[b].getTextureRegion() == stoneReg) {
                    inGameElementsScreen3[b].setRotation(inGameElementsScreen3[b].getRotation() - 2);
                } else {
                    if (inGameElementsScreen3[b].getTextureRegion() == hippoReg) {
                        if ((inGameElementsScreen3[b].getX() < 720) && (inGameElementsScreen3[b].getX() > 0)) {
                            hippoInGame = true;
                        }
                    }

                }
                if ((inGameElementsScreen3[b].getTextureRegion() == hippoReg)
                        && (inGameElementsScreen3[b].getX() < 920)
                        && (inGameElementsScreen3[b].getX() > 820)) {
                    hippoSoundBool = true;
                }
                rotateXInt = 2;
            } else if ((inGameElementsScreen3[b] != null)
                    && (inGameElementsScreen3[b].getTextureRegion() == porcupineReg)) {
                rotateXInt = 2.5f;
            } else if ((inGameElementsScreen3[b] != null)
                    && (inGameElementsScreen3[b].getTextureRegion() == porcupineRightReg)) {
                rotateXInt = -1;
            }
            if (inGameElementsScreen3[b] != null)
                inGameElementsScreen3[b].setPosition(inGameElementsScreen3[b].getX() - (moveBgInt + rotateXInt),
                        inGameElementsScreen3[b].getY());
        }

        // Tutorial gorillas stop scrolling once they are beyond -720.
        for (int l = 0; l < tutGorillaKids.length; l++) {
            if ((tutGorillaKids[l] != null) && (tutGorillaKids[l].getX() > -720))
                tutGorillaKids[l].setPosition(tutGorillaKids[l].getX() - (moveBgInt), tutGorillaKids[l].getY());

        }
        if ((tutcryingGorilla != null) && (tutcryingGorilla.getX() > -720))
            tutcryingGorilla.setPosition(tutcryingGorilla.getX() - (moveBgInt), tutcryingGorilla.getY());

        // Rhino sounds and screen shake depending on where the hippo is
        if (!hippoInGame && hippoSoundBool) {
            // Volume doubles as a playing flag: comparing it with soundOnVol/soundOffVol makes
            // each start or stop happen once per state change instead of every frame. Nothing
            // changes while soundBool is false.
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOffVol);
                    rhinoFootStepMusic.pause();
                }
            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOffVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOnVol);
                    rhinoMusic.setLoopCount(2);
                    rhinoMusic.play();
                }
        } else if (hippoInGame) {
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOffVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOnVol);
                    rhinoFootStepMusic.play();
                }

            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOffVol);
                }
            // Ten-frame shake cycle: on frame 5 the scene drops 5 px, on frame 10 it rises 5 px,
            // then the counter restarts at 1. The net offset over one cycle is zero.
            shakeTime = shakeTime + 1;
            if (shakeTime == 5) {
                gameScene.setPosition(gameScene.getX(), gameScene.getY() + 5);
            } else if (shakeTime == 10) {
                gameScene.setPosition(gameScene.getX(), gameScene.getY() - 5);
            } else if (shakeTime > 10) {
                shakeTime = 1;
            }
        } else {
            if (rhinoFootStepMusic != null)
                if ((rhinoFootStepMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoFootStepMusic.setVolume(Utilities.soundOffVol);
                    rhinoFootStepMusic.pause();
                }
            if (rhinoMusic != null)
                if ((rhinoMusic.getVolume() == Utilities.soundOnVol) && soundBool) {
                    rhinoMusic.setVolume(Utilities.soundOffVol);
                }
            // If the hippo leaves mid-cycle the scene may still be 5 px down, so the position is
            // forced back to 0,0.
            shakeTime = 0;
            gameScene.setPosition(0, 0);
        }

        // Pattern for the scenery below: only visible sprites scroll, and a sprite is hidden once
        // it is fully past the left edge (x < -width).
        for (int m = 0; m < cactusPlantSprites.length; m++) {
            if ((cactusPlantSprites[m] != null) && (cactusPlantSprites[m].isVisible())) {
                cactusPlantSprites[m]
                        .setPosition(cactusPlantSprites[m].getX() - moveBgInt, cactusPlantSprites[m].getY());
            }
            if ((cactusPlantSprites[m] != null)
                    && (cactusPlantSprites[m].getX() < -cactusPlantSprites[m].getWidth())) {
                cactusPlantSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < flowerJumpSprites.length; m++) {
            if ((flowerJumpSprites[m] != null) && (flowerJumpSprites[m].isVisible())) {
                flowerJumpSprites[m].setPosition(flowerJumpSprites[m].getX() - moveBgInt,
                        flowerJumpSprites[m].getY());
            }
            if ((flowerJumpSprites[m] != null) && (flowerJumpSprites[m].getX() < -flowerJumpSprites[m].getWidth())) {
                flowerJumpSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < beeSprites.length; m++) {
            if ((beeSprites[m] != null) && (beeSprites[m].isVisible())) {
                beeSprites[m].setPosition(beeSprites[m].getX() - moveBgInt, beeSprites[m].getY());
            }
            if ((beeSprites[m] != null) && (beeSprites[m].getX() < -beeSprites[m].getWidth())) {
                beeSprites[m].setVisible(false);
            }
        }

        for (int m = 0; m < monkeyBranchSprite.length; m++) {
            if ((monkeyBranchSprite[m] != null) && (monkeyBranchSprite[m].isVisible())) {
                monkeyBranchSprite[m].setPosition(monkeyBranchSprite[m].getX() - moveBgInt,
                        monkeyBranchSprite[m].getY());
            }
            if ((monkeyBranchSprite[m] != null)
                    && (monkeyBranchSprite[m].getX() < 0 - monkeyBranchSprite[m].getWidth())) {
                monkeyBranchSprite[m].setVisible(false);
            }
        }
        for (int m = 0; m < monkeySprite.length; m++) {
            if ((monkeySprite[m] != null) && (monkeySprite[m].isVisible())) {
                monkeySprite[m].setPosition(monkeySprite[m].getX() - moveBgInt, monkeySprite[m].getY());

                // Monkey just entered the screen from the right
                if (monkeySprite[m].getX() > (720 - (moveBgInt) - 2)) {
                    if (monkeySprite[m].getX() < 720) {
                        playSound(monkeySound);
                    }
                }
            }

            if ((monkeySprite[m] != null) && (monkeySprite[m].getX() < -monkeySprite[m].getWidth())) {
                monkeySprite[m].setVisible(false);
            }
        }

        for (int m = 0; m < leftMonkeySprite.length; m++) {
            if ((leftMonkeySprite[m] != null) && (leftMonkeySprite[m].isVisible())) {
                leftMonkeySprite[m].setPosition(leftMonkeySprite[m].getX() - moveBgInt,
                        leftMonkeySprite[m].getY());
            }
            if ((leftMonkeySprite[m] != null) && (leftMonkeySprite[m].getX() < -leftMonkeySprite[m].getWidth())) {
                leftMonkeySprite[m].setVisible(false);
            }
        }
        for (int m = 0; m < rightMonkeySprite.length; m++) {
            if ((rightMonkeySprite[m] != null) && (rightMonkeySprite[m].isVisible())) {
                rightMonkeySprite[m]
                        .setPosition(rightMonkeySprite[m].getX() - moveBgInt, rightMonkeySprite[m].getY());
            }
            if ((rightMonkeySprite[m] != null)
                    && (rightMonkeySprite[m].getX() < -rightMonkeySprite[m].getWidth())) {
                rightMonkeySprite[m].setVisible(false);
            }
        }

        for (int m = 0; m < woodBreakSprite.length; m++) {
            if ((woodBreakSprite[m] != null) && (woodBreakSprite[m].isVisible())) {
                woodBreakSprite[m].setPosition(woodBreakSprite[m].getX() - moveBgInt, woodBreakSprite[m].getY());
            }

        }

        if (nestfallingSprite.isVisible()) {
            nestfallingSprite.setPosition(nestfallingSprite.getX() - moveBgInt, nestfallingSprite.getY());

        }

        if (swingSprite.isVisible()) {
            swingSprite.setPosition(swingSprite.getX() - moveBgInt, swingSprite.getY());

        }
        for (int m = 0; m < (spikePathSprite.length); m++) {
            if ((spikePathSprite[m] != null) && (spikePathSprite[m].isVisible())) {
                spikePathSprite[m].setPosition(spikePathSprite[m].getX() - (moveBgInt), spikePathSprite[m].getY());
            }
            if (spikePathSprite[m].getX() < -spikePathSprite[m].getWidth()) {
                spikePathSprite[m].setVisible(false);
            }
        }

        // eagleSprite is indexed by the branch index, so it must be at least as long as
        // branchSprite. The eagle is re-placed at +65, +20 from the branch after the branch moves.
        for (int m = 0; m < branchSprite.length; m++) {
            if (branchSprite[m] != null && branchSprite[m].isVisible()) {
                eagleSprite[m].setVisible(true);
                // Hiding the branch also hides its eagle and stops the eagle's animation.
                if (branchSprite[m].getX() < -branchSprite[m].getWidth()) {
                    branchSprite[m].setVisible(false);
                    eagleSprite[m].setVisible(false);
                    if (eagleSprite[m].isAnimationRunning()) {
                        eagleSprite[m].stopAnimation();
                    }
                } else {
                    branchSprite[m].setPosition(branchSprite[m].getX() - moveBgInt, branchSprite[m].getY());
                    eagleSprite[m].setPosition(branchSprite[m].getX() + 65, branchSprite[m].getY() + 20);

                }
            }
        }

        // The loop bounds come from Utilities, so coinArraySprites0 must be at least maxCoinRows
        // by maxCoinColumns.
        for (int m = 0; m < Utilities.maxCoinRows; m++) {
            for (int n = 0; n < Utilities.maxCoinColumns; n++) {
                if ((coinArraySprites0[m][n] != null) && (coinArraySprites0[m][n].isVisible())) {
                    coinArraySprites0[m][n].setPosition(coinArraySprites0[m][n].getX()
                            - moveBgInt, coinArraySprites0[m][n].getY());
                }
            }
        }
        // Collected coins fly towards the magnet
        for (int m = 0; m < coinAnimateSprites.length; m++) {
            if (coinAnimateSprites[m].isVisible()) {

                float dirX = magnetSprite.getX() - coinAnimateSprites[m].getX();
                float dirY = magnetSprite.getY() - coinAnimateSprites[m].getY();

                float arrow_angle = (float) Math.toDegrees((Math.atan2(dirY, dirX)));
                double dir_rad = Math.toRadians(arrow_angle);
                float c_x = (float) Math.cos(dir_rad);
                float c_y = (float) Math.sin(dir_rad);

                coinAnimateSprites[m].setPosition(coinAnimateSprites[m].getX() + 14 * c_x,
                        coinAnimateSprites[m].getY() + 14 * c_y);
                if (coinAnimateSprites[m].getY() <= 0) {
                    coinAnimateSprites[m].setVisible(false);

                }
            }
        }
        // Honey drop flies towards the nest bar
        if ((honeyDropSprite != null) && (honeyDropSprite.isVisible())) {

            float dirX = nestFillSprite.getX() - honeyDropSprite.getX();
            float dirY = nestFillSprite.getY() - honeyDropSprite.getY();

            float arrow_angle = (float) Math.toDegrees((Math.atan2(dirY, dirX)));
            double dir_rad = Math.toRadians(arrow_angle);
            float c_x = (float) Math.cos(dir_rad);
            float c_y = (float) Math.sin(dir_rad);

            honeyDropSprite.setPosition(honeyDropSprite.getX() + 11 * c_x, honeyDropSprite.getY() + 11 * c_y);
            // Once hidden, the drop is skipped on later frames, so updateNestBar runs once per
            // drop. This happens either at the top edge or more than 20 px past the nest.
            if ((honeyDropSprite.getY() <= 0) || (honeyDropSprite.getX() > (nestFillSprite.getX() + 20))) {
                honeyDropSprite.setVisible(false);
                updateNestBar();
            }
        }
        for (int m = 0; m < coinBags.length; m++) {
            if ((coinBags[m] != null) && (coinBags[m].isVisible())) {
                coinBags[m].setPosition(coinBags[m].getX() - moveBgInt, coinBags[m].getY());
                if (coinBags[m].getX() < 0 - coinBags[m].getWidth()) {
                    coinBags[m].setVisible(false);
                }
            }

        }
        if ((diamondSprite != null) && (diamondSprite.isVisible())) {
            diamondSprite.setPosition(diamondSprite.getX() - moveBgInt, diamondSprite.getY());
            if (diamondSprite.getX() < 0 - diamondSprite.getWidth()) {
                diamondSprite.setVisible(false);
            }
        }
        if ((magnetPowerUpSprite != null) && (magnetPowerUpSprite.isVisible())) {
            magnetPowerUpSprite.setPosition(magnetPowerUpSprite.getX() - moveBgInt, magnetPowerUpSprite.getY());
            if (magnetPowerUpSprite.getX() < 0 - magnetPowerUpSprite.getWidth()) {
                magnetPowerUpSprite.setVisible(false);
            }
        }
        for (int m = 0; m < leafSprites.length; m++) {
            if (leafSprites[m] != null && leafSprites[m].isVisible()) {
                // Leaf angle 0 turns clockwise and 1 turns anticlockwise; any other value falls
                // without turning. Leaves drop 2 px per frame and are hidden below the first
                // ground tile's y.
                if (leafAngles[m] == 0) {
                    leafSprites[m].setRotation(leafSprites[m].getRotation() + 1f);

                } else if (leafAngles[m] == 1) {
                    leafSprites[m].setRotation(leafSprites[m].getRotation() - 1);
                }
                leafSprites[m].setPosition(leafSprites[m].getX() - moveBgInt, leafSprites[m].getY() + 2);

                if ((leafSprites[m].getX() < (0 - leafSprites[m].getWidth()))
                        || (leafSprites[m].getY() > groundBG[0].getY())) {
                    leafSprites[m].setVisible(false);
                }

            }
        }
        for (int l = 0; l < gameBG.length; l++) {
        }

        for (int l = 0; l < gameBG.length; l++) {
            // A 720 px tile that is fully off the left edge is moved 719 px after its neighbour,
            // overlapping by 1 px to hide the seam. Tile 0 goes after the last tile.
            if (gameBG[l].getX() < -720) {
                // re-adjust behind the last tile
                if (l == 0) {
                    gameBG[l].setPosition(gameBG[(gameBG.length - 1)].getX() + 720 - 1, gameBG[l].getY());
                } else
                    gameBG[l].setPosition(gameBG[l - 1].getX() + 720 - 1,
                            gameBG[l].getY());
            }
        }

        for (int k = 0; k < waterBG.length; k++) {
            waterBG[k].setPosition(waterBG[k].getX() - moveBgInt, waterBG[k].getY());
        }
        for (int l = 0; l < waterBG.length; l++) {
            // A water tile wraps only after passing -1440, yet it is placed 719 px after its
            // neighbour. Its eight ground tiles (l*8 to l*8+7) are then reset to tile 0 and shown,
            // and new elements are loaded for that slot. Example: l = 2 resets groundBG[16..23].
            if (waterBG[l].getX() < -1440) {
                // re-adjust behind the last tile, reset its ground and load new elements
                if (l == 0) {
                    waterBG[l].setPosition(waterBG[(waterBG.length - 1)].getX() + 720 - 1, waterBG[l].getY());
                } else
                    waterBG[l].setPosition(waterBG[l - 1].getX() + 720 - 1,
                            waterBG[l].getY());
                for (int k = l * 8; k < ((l + 1) * 8); k++) {
                    if (groundBG[k] != null) {
                        groundBG[k].setCurrentTileIndex(0);
                        groundBG[k].setVisible(true);
                    }
                    // The last water tile also owns the extra final ground entry beyond its eight.
                    if (l == (waterBG.length - 1)) {
                        if (groundBG[groundBG.length - 1] != null) {
                            groundBG[groundBG.length - 1].setCurrentTileIndex(0);
                            groundBG[groundBG.length - 1].setVisible(true);
                        }
                    }
                }
                // This must run after the ground reset so the new elements start from a fresh
                // ground strip.
                loadElements(l);
            }
        }

        for (int f = 0; f < treeShadow.length; f++) {
            if (treeShadow[f] != null) {
                treeShadow[f].setPosition(treeShadow[f].getX() - 0.5f, treeShadow[f].getY());
            }
        }

        for (int z = 0; z < treeShadow.length; z++) {
            // Tree shadows scroll 0.5 px per frame whatever moveBgInt is. The first time tile 0
            // wraps outside the tutorial, it is swapped for a new sprite from region 13 at the
            // same x, y 0 and z-index 5. treeMoved keeps the swap to once.
            if (treeShadow[z].getX() < -treeShadow[z].getWidth()) {
                //re-adjust
                if ((z == 0) && (treeShadow[z] != null)) {
                    if (!treeMoved && !tutorialBool) {
                        treeMoved = true;
                        float xPos = treeShadow[0].getX();
                        gameScene.detachChild(treeShadow[0]);
                        treeShadow[0] = null;
                        treeShadow[0] = new AnimatedSprite(xPos, 0, listTR.get(13));
                        gameScene.attachChild(treeShadow[0], 5);

                    }
                    // A wrapped shadow is placed 1 px inside the last or previous tile to hide the
                    // seam. Ascending order lets tile l use tile l-1's already wrapped position.
                    treeShadow[z].setPosition(treeShadow[treeShadow.length - 1].getX()
                            + treeShadow[z].getWidth() - 1, treeShadow[z].getY());
                } else
                    treeShadow[z].setPosition(treeShadow[z - 1].getX() + treeShadow[z].getWidth() - 1,
                            treeShadow[z].getY());
            }
        }
        // The tree is kept 150 px to the right of the first shadow, so it also follows the
        // replacement sprite.
        treeBG[0].setPosition(treeShadow[0].getX() + 150, 0);

        // Ground tiles follow their water tile; tiles near the right edge are reset while a power-up runs
        for (int q = 16; q < groundBG.length; q++) {
            groundBG[q].setPosition(waterBG[2].getX() + ((listTR.get(16).getWidth() * (q-16)) / 2) - (q-1),
                    groundBG[q].getY());
            // While a power-up is active (swipe timer, pig on screen or lion blinking), tiles
            // entering at x 650..720 are forced to tile 0. Tile 1 is the one the gorilla surfs on
            // below.
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }
        for (int q = 8; q < 16; q++) {
            groundBG[q].setPosition(waterBG[1].getX() + ((listTR.get(16).getWidth() * (q - 8)) / 2) - (q-1),
                    groundBG[q].getY());
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }
        for (int q = 0; q < 8; q++) {
            groundBG[q].setPosition(waterBG[0].getX() + ((listTR.get(16).getWidth() * q) / 2) - (q-1),
                    groundBG[q].getY());
            if (((sTimer != null) || pigSprite.isVisible() || (lionBlinkTime != 0))) {

                if (groundBG[q].getX() < 720 && groundBG[q].getX() > 650) {
                    groundBG[q].setCurrentTileIndex(0);
                }
            }
        }

        if (!tutorialBool) {
            if (gorillaSprite != null && gorillaSprite.isVisible()) {
                float xPos = gorillaSprite.getX();
                float width = gorillaSprite.getWidth();


            }
        }

        for (int k = 0; k < boatSprites.length; k++) {
            // A boat keeps scrolling with the background unless it is within 100 px of the left
            // edge and either the lion is on it or it has already started its hold (boatDistances
            // at 5 or more). Once the hold count passes 100 it scrolls normally again, even with
            // the lion still aboard.
            if ((boatSprites[k] != null) && boatSprites[k].isVisible() && (((!boatSprites[k].collidesWith(lionRectangleClone)) && (boatDistances[k] < 5)) || (boatDistances[k] > 100) || (boatSprites[k].getX() > 100))) {
                boatSprites[k].setPosition(boatSprites[k].getX() - moveBgInt, boatSprites[k].getY());
            } else if ((boatSprites[k] != null) && boatSprites[k].isVisible() && (((boatDistances[k] <= 100) && (boatDistances[k] < 100)) || (boatSprites[k].getX() <= 100))) {
                boatDistances[k] = boatDistances[k] + 1;

                boatSprites[k].setPosition((float) (boatSprites[k].getX() - 0.1), boatSprites[k].getY());
            } else
                boatDistances[k] = 0;
            // The off-screen test uses the boat region's width, so it assumes every boat sprite is
            // drawn from boatReg. Clearing the counter here lets a reused boat start its hold from
            // zero.
            if (boatSprites[k].getX() < -boatReg.getWidth()) {
                boatSprites[k].setVisible(false);
                boatDistances[k] = 0;
            }
        }

        if (pigSprite.isVisible() && !pigSprite.collidesWith(lionRectangleClone)) {

            // A free pig moves 1 px per frame slower than the scenery (moveBgInt - 1).
            rotateXInt = -1;
            pigSprite.setPosition(pigSprite.getX() - (moveBgInt + rotateXInt), pigSprite.getY());
            if (pigSprite.getX() < -720) {
                pigSprite.setVisible(false);
            }

        } else if (pigSprite.isVisible() && pigSprite.collidesWith(lionRectangleClone)) {

            // Lion rides the pig: start the power dash
            if (sTimer == null) {
                // The pig is placed so its centre sits at the lion's right edge, and the lion is
                // dropped to the pig's y on frame 4.
                pigSprite.setPosition(lionSprite.getX() + lionSprite.getWidth() - pigSprite.getWidth() / 2,
                        pigSprite.getY());
                if (lionSprite.isAnimationRunning()) {
                    lionSprite.stopAnimation();
                }
                lionSprite.setCurrentTileIndex(4);
                lionSprite.setPosition(lionSprite.getX(), pigSprite.getY());
                gliding = false;
                upBool = false;
                downBool = true;
                swipeRight = true;
                sRightItn = score;
                powerDashTime = 3;
                // Outside the tutorial this target is replaced by one based on tutScore.
                Utilities.swipeMovement = score + Utilities.pigDistance;
                if (!tutorialBool)
                    Utilities.swipeMovement = tutScore + Utilities.pigDistance;
                // The timer is cancelled before starting so only one swipe timer exists.
                swipeTimerCancel();
                swipeTimerStart();
                playSound(pigPowerUpSound);
            }

        }
        // Gorilla surfs while it is over a water tile
        gorillaSprite.setVisible(true);
        surfingGorillaSprite.setVisible(false);
        for (int k = 0; k < groundBG.length; k++) {
            if ((groundBG[k] != null) && gorillaSprite.collidesWith(groundBG[k])) {
                if (groundBG[k].getCurrentTileIndex() == 1) {
                    gorillaSprite.setVisible(false);
                    surfingGorillaSprite.setVisible(true);
                    break;
                }
            }

        }
        if ((surfingGorillaSprite != null) && surfingGorillaSprite.isVisible()) {
            surfingGorillaSprite.setPosition(gorillaSprite.getX()
                    , surfingGorillaSprite.getY());
        }


    }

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
		lionSurfingSprite.setVisible(false);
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
						lionSurfingSprite.setVisible(true);
						lionSurfingSprite.setPosition(lionSprite.getX(),
								lionSprite.getY() + lionSprite.getHeight() / 2);

					} else if (lionBlinkTime > 0 && groundBG[j] != null
							&& lionRectangleClone.collidesWith(groundBG[j])) {
						lionSurfingSprite.setVisible(true);
						lionSurfingSprite.setPosition(lionSprite.getX(),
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

	/**
	 * Resolves the lion's contact with one level element, whose state is kept in
	 * elemStatus[screenIndex][num].
	 */
	private void checkRegion(PixelPerfectAnimatedSprite vSprite, int screenIndex, int num) {
		// temp is read once at entry. A write to elemStatus during this call does not change which
		// branch runs.
		int temp = elemStatus[screenIndex][num];

		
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
							
							break;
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
						elemStatus[screenIndex][num] = 2;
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
	 * Hides every lion sprite, then shows the one for lionState 0 to 5. Any other value leaves all
	 * hidden, and state 1 shows nothing while lionFlySprite is null.
	 */
	private void makeLionVisible(int lionState) {
		lionSprite.setVisible(false);
		if(lionFlySprite!=null)
			lionFlySprite.setVisible(false);
		lionDeathSprite.setVisible(false);
		lionDeathSprite1.setVisible(false);
		lionAlertSprite.setVisible(false);
		lionJumpSprite.setVisible(false);
		swingSprite.setVisible(false);

		if (lionState == 0){
			lionSprite.setVisible(true);
		}else if (lionState == 1){
			if(lionFlySprite!=null)
				lionFlySprite.setVisible(true);
		} else if (lionState == 2){
			lionDeathSprite.setVisible(true);
		}else if (lionState == 3){
			lionJumpSprite.setVisible(true);
		} else if (lionState ==4) {
			swingSprite.setVisible(true);
		} else if (lionState ==5) {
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mEngine.getScene() == helpScene
					|| mEngine.getScene() == aboutScene
					|| (mEngine.getScene() == shopScene && (shopRect == null || !shopRect.isVisible()))) {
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
		float touchX, touchY;
		touchX = pSceneTouchEvent.getX();
		touchY = pSceneTouchEvent.getY();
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
								Context.MODE_PRIVATE);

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
								x1 = touchX;
								y1 = touchY;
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

						x2 = touchX;
						y2 = touchY;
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

	private void checkExercise() {
		// The same index j is used on all three screen arrays, so screens 2 and 3 must be at least
		// as long as screen 1, or the lookup throws.
		for (int j = 0; j < inGameElementsScreen1.length; j++) {
			/** For the 6th exercise */
			if (tutExerNo == 6 && !arrowBool && nestJump) {
				for (int i = 0; i < beeSprites.length; i++) {

					if (beeSprites[i] != null && beeSprites[i].isVisible() && beeSprites[i].getX() < 720.0f
							&& beeSprites[i].getX() > 360.0f) {
						// arrowNum works as a two-step latch. A bee must first be seen between x
						// 360 and 720, and only later between the lion's right edge and x 310,
						// before the pause fires. arrowBool then blocks any repeat.
						arrowNum = 1;
					}
					if (beeSprites[i] != null && beeSprites[i].isVisible() && beeSprites[i].getX() < 310.0f
							&& beeSprites[i].getX() > GameActivity.lionX + lionSprite.getWidth() && arrowNum == 1) {
						arrowNum = 0;
						arrowBool = true;
						tutGamePause = true;
						showExer = 2;
						// This break leaves only the bee loop; the scan over screen elements still
						// runs.
						break;
					}
				}
			}

			// Only the first matching branch runs for each j. Stages 1, 2, 6 and 7 stop the scan
			// at the first hit. Stages 3 to 5 keep scanning, but every later hit writes the same
			// value.
			if (tutExerNo == 1
					&& inGameElementsScreen1[j] != null
					&& inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& (inGameElementsScreen1[j].getTextureRegion() == foodReg
							|| inGameElementsScreen1[j].getTextureRegion() == foodReg1 || inGameElementsScreen1[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			} else if (tutExerNo == 1
					&& inGameElementsScreen2[j] != null
					&& inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& (inGameElementsScreen2[j].getTextureRegion() == foodReg
							|| inGameElementsScreen2[j].getTextureRegion() == foodReg1 || inGameElementsScreen2[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			} else if (tutExerNo == 1
					&& inGameElementsScreen3[j] != null
					&& inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& (inGameElementsScreen3[j].getTextureRegion() == foodReg
							|| inGameElementsScreen3[j].getTextureRegion() == foodReg1 || inGameElementsScreen3[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			}

			else if (tutExerNo == 2 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 480.0f && inGameElementsScreen1[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			} else if (tutExerNo == 2 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 480.0f && inGameElementsScreen2[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			} else if (tutExerNo == 2 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 480.0f && inGameElementsScreen3[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			}
			else if (tutExerNo == 3 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& inGameElementsScreen1[j].getTextureRegion() == landReg1) {
				showExer = 2;
			} else if (tutExerNo == 3 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& inGameElementsScreen2[j].getTextureRegion() == landReg1) {
				showExer = 2;
			} else if (tutExerNo == 3 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& inGameElementsScreen3[j].getTextureRegion() == landReg1) {
				showExer = 2;
			}
			else if (tutExerNo == 4 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 180.0f && inGameElementsScreen1[j].getTextureRegion() == landReg1
					&& inGameElementsScreen1[j].getY() > 140.0f && inGameElementsScreen1[j].getY() < 200.0f) {
				showExer = 2;
			} else if (tutExerNo == 4 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 180.0f && inGameElementsScreen2[j].getTextureRegion() == landReg1
					&& inGameElementsScreen2[j].getY() > 140.0f && inGameElementsScreen2[j].getY() < 200.0f) {
				showExer = 2;
			} else if (tutExerNo == 4 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 180.0f && inGameElementsScreen3[j].getTextureRegion() == landReg1
					&& inGameElementsScreen3[j].getY() > 140.0f && inGameElementsScreen3[j].getY() < 200.0f) {
				showExer = 2;
			}
			else if (tutExerNo == 5 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& (inGameElementsScreen1[j].getTextureRegion() == foodReg
							|| inGameElementsScreen1[j].getTextureRegion() == foodReg1 || inGameElementsScreen1[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			} else if (tutExerNo == 5 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& (inGameElementsScreen2[j].getTextureRegion() == foodReg
							|| inGameElementsScreen2[j].getTextureRegion() == foodReg1 || inGameElementsScreen2[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			} else if (tutExerNo == 5 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& (inGameElementsScreen3[j].getTextureRegion() == foodReg
							|| inGameElementsScreen3[j].getTextureRegion() == foodReg1 || inGameElementsScreen3[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			}
			else if (tutExerNo == 6 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 120.0f && inGameElementsScreen1[j].getTextureRegion() == landReg1
					&& inGameElementsScreen1[j].getY() == 240.0f) {
				// Reached only for a landReg1 element under x 120 at exactly y 240. Because this
				// is a float equality test, an element off by any fraction never matches.
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					// Y grows downward, so this holds only while the lion is within 15 px of
					// standing on the ground. For example, with ground at 400 and a lion 100 tall,
					// it pauses only when Y is above 285, never mid-jump.
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						tutExerNOTicks = 0;
						showExer = 1;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

					}

				}

				break;
			}
			else if (tutExerNo == 6 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 120.0f && inGameElementsScreen2[j].getTextureRegion() == landReg1
					&& inGameElementsScreen2[j].getY() == 240.0f) {
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						showExer = 1;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
					}

				}
				break;
			}
			else if (tutExerNo == 6 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 120.0f && inGameElementsScreen3[j].getTextureRegion() == landReg1
					&& inGameElementsScreen3[j].getY() == 240.0f) {
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						showExer = 1;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

					}
				}
				break;
			}
			else if (tutExerNo == 7 && pigSprite != null && pigSprite.isVisible() && pigSprite.getX() < 540.0f) {
				showExer = 2;
				break;
			}
		}
	}

	/**
	 * Runs the hint scan, then shows or hides finger, arrow, text and ticks for the current stage.
	 * A stage advances once tutExerNOTicks reaches tutExerTotTicks. Stage 8 only pauses.
	 */
	private void runTutorial() {
		checkExercise();

		if (showExer == 1) {

			if (tutExerNo != 6)
				inactiveTickMarks.setVisible(true);

			fingerSprite.setVisible(true);
			instructionText.setVisible(true);
			fingerHoldSprite.setVisible(false);
			// Show finger/instruction for particular exercise
		} else if (showExer == 2) {
			fingerSprite.setVisible(true);
			inactiveTickMarks.setVisible(false);
			instructionText.setVisible(true);
			fingerHoldSprite.setVisible(false);
		} else {
			// Hide everything
			arrowSprite.setVisible(false);
			fingerSprite.setVisible(false);
			inactiveTickMarks.setVisible(false);
			instructionText.setVisible(false);
			fingerHoldSprite.setVisible(false);
			for (int i = 0; i < tutTickMarks.length; i++) {
				tutTickMarks[i].setVisible(false);
			}
		}

		// Customize each tutorial scene based on current exercise status
		if (tutExerNo == 1) {

			if (!fingerSprite.isAnimationRunning()) {
				fingerSprite.animate(200);
			}

			fingerSprite.setPosition(fingerX, fingerY);
			instructionText.setText(Utilities.collectTap);
			instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

			// For stage 1 the tick count mirrors coins collected. It advances once coins reach
			// Utilities.powDashFruitCnt.
			tutExerNOTicks = tutCoins;
			tutExerTotTicks = Utilities.powDashFruitCnt;

			if (tutCoins >= tutExerTotTicks) {
				tutExerNo = 2;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.swipeRightTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 5;
				tutCoins = 0;
				showExer = 0;
			}

		} else if (tutExerNo == 2) {

			if (lionSprite.isAnimationRunning() && showExer == 2) {
				lionSprite.stopAnimation();
				lionSprite.setCurrentTileIndex(0);
			}
			if (fingerSprite != null && fingerSprite.isVisible()) {
				// The finger slides right 1 px per call and jumps back after 50 px.
				fingerSprite.setPosition(fingerSprite.getX() + 1, fingerSprite.getY());
				if (fingerSprite.getX() > fingerX + 50) {
					fingerSprite.setPosition(fingerX, fingerSprite.getY());
				}
			}

		} else if (tutExerNo == 3) {
			if (!fingerSprite.isAnimationRunning()) {
				fingerSprite.animate(200);
			}

			fingerSprite.setPosition(fingerX, fingerY);

			tutExerTotTicks = 2;

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 4;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.swipeDownTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 7;
				showExer = 0;
			}

		} else if (tutExerNo == 4) {

			tutExerTotTicks = 1;

			if (fingerSprite.isAnimationRunning()) {
				fingerSprite.stopAnimation();
			}
			// The finger slides down 2 px per call and wraps after 100 px.
			fingerSprite.setPosition(fingerX, fingerSprite.getY() + 2);
			if (fingerSprite.getY() > fingerY + 100) {
				fingerSprite.setPosition(fingerX, fingerY);
			}

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 5;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.holdTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 9;
				showExer = 0;
			}

		} else if (tutExerNo == 5) {
			if (!fingerHoldSprite.isAnimationRunning()) {
				fingerHoldSprite.animate(500);
			}

			fingerHoldSprite.setPosition(fingerX, fingerY);

			// While a hint is showing, the hold finger replaces the tap finger.
			if (showExer > 0) {
				fingerSprite.setVisible(false);
				fingerHoldSprite.setVisible(true);
			}

			tutExerTotTicks = 3;

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 6;
				tutScreenNo = 11;
				tutCoins = 0;
				showExer = 0;
			}

		} else if (tutExerNo == 6) {
			if (nestJump) {
				tutExerTotTicks = 2;
				fingerSprite.setVisible(false);

				if (showExer == 2) {
					// Show the finger with the arrow
					fingerSprite.setVisible(true);
					arrowSprite.setVisible(true);
					if (!fingerSprite.isAnimationRunning()) {
						fingerSprite.animate(200);
					}

					fingerSprite.setPosition(fingerX + 200, fingerY - 30);
				}

				arrowSprite.setRotation(-45.0f);

				arrowSprite.setPosition(fingerX + 50, fingerY);

				if (tutExerNOTicks >= tutExerTotTicks) {
					tutExerNo = 7;
					tutExerNOTicks = 0;
					instructionText.setText(Utilities.pigTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
					tutScreenNo = 12;
					tutCoins = 0;
					showExer = 0;

					if (!pigSprite.isVisible()) {
						pigSprite.setVisible(true);
						// The pig starts at x 1440, twice the 720 width implied by the 360 centre,
						// so it enters from off-screen right.
						pigSprite.setPosition(1440.0f, groundBG[0].getY() - pigSprite.getHeight());
					}

				}
			}

			else if (!nestJump && (showExer == 1)) {
				if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
					tutGamePause = true;
				}

			}
		} else if (tutExerNo == 7) {
			fingerSprite.setPosition(fingerX, fingerY);
		} else if (tutExerNo == 8) {
			tutGamePause = true;
		}
		// All ticks are hidden first. Then the first tutExerNOTicks are shown, for example 2 shows
		// ticks 0 and 1. Counts above the array length show all of them.
		for (int i = 0; i < tutTickMarks.length; i++) {
			tutTickMarks[i].setVisible(false);
			// No tick marks during the nest exercise
			if (i < tutExerNOTicks && showExer == 1 && tutExerNo != 6) {
				tutTickMarks[i].setVisible(true);
			}
		}

	}

	class TestTimerTask extends TimerTask {

		@Override
		public final void run() {

			gameTime++;
			// gameTime counts timer runs since the last reset. Each branch checks it only while
			// its own scene is the engine's current scene.
			if (mEngine.getScene() == gameScene) {
				if (gameTime > 18 && tryAgainBool) {
					// The timer is cancelled before saveMeValidation, so this fires at most once
					// per timer.
					timerCancel();
					saveMeValidation();
				}
			} else if (mEngine.getScene() == leaderBoardScene) {
				if (gameTime == 20 && leaderBoardScene.isVisible() && !leaderBool) {
					{
						// The reload runs on the engine's update thread rather than the timer
						// thread, so the text changes do not race with drawing. It uses a local
						// instance and leaves the lbAlgorithm field unchanged.
						mEngine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								LBAlgorithm lbAlgorithm = new LBAlgorithm(getApplicationContext());
								lbAlgorithm.getYesterdayLeaderBoard();
								lbAlgorithm.getTodayLeaderBoard();
								replaceTexts();

							}
						});

					}
				}

				if (youWonSprite != null && youWonSprite.isVisible()) {

					// Shows leaders 2, 3, 1 in turn
					if (gameTime == 55) {
						if (Utilities.yestWnrName[1] != null && Utilities.yestWnrName[1].length() > 0) {
							congratsName.setText("" + Utilities.yestWnrName[1]);
							wonAmountText.setText("30");
						}

					}

					else if (gameTime == 85) {
						if (Utilities.yestWnrName[2] != null && Utilities.yestWnrName[2].length() > 0) {
							congratsName.setText("" + Utilities.yestWnrName[2]);
							wonAmountText.setText("20");
						}

					}

					else if (gameTime == 115) {
						if (Utilities.yestWnrName[0] != null && Utilities.yestWnrName[0].length() > 0) {
							gameTime = 21;
							congratsName.setText("" + Utilities.yestWnrName[0]);
							wonAmountText.setText("50");
						}

					}
				}
			}

		}

	}

	public void makeNotify() {

		// Seconds and milliseconds stay those of the current moment; only hour and minute are
		// replaced.
		GregorianCalendar alarmTime = new GregorianCalendar();
		alarmTime.set(GregorianCalendar.HOUR_OF_DAY, Utilities.hours);
		alarmTime.set(GregorianCalendar.MINUTE, Utilities.minutes);

		// A time already past today moves to tomorrow. For example, at 21:00 with hours set to 20,
		// the alarm is for 20:00 the next day.
		if (alarmTime.before(new GregorianCalendar()))
			alarmTime.add(GregorianCalendar.DAY_OF_MONTH, 1);

		Intent myIntent = new Intent(this, MyReceiver.class);
		// Request code 0 with the same intent yields the same PendingIntent, so each call replaces
		// the previously set alarm rather than adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// RTC does not wake the device; the broadcast is delivered once the device is awake.
		alarmManager.set(AlarmManager.RTC, alarmTime.getTimeInMillis(), pendingIntent);

	}

	private void showRateUs() {
	}

	/****************  SDK Call backs ******************************** */

	@Override
	public void onErrorResponse(SDKError arg0) {

	}

	@Override
	public void onSuccessful(int status, Response response) {

		firstTime = false;

		for (int i = 0; i < 2; i++) {
			// The first two products must exist in the SDK list. Each is shown as price, a space,
			// then currency id, for example "0.99 USD".
			costOfCoins[i] = ((Product) SDKCore.getProductList().get(i)).getPrice() + " "
					+ ((Product) SDKCore.getProductList().get(i)).getCurrencyId();
			// Labels not yet created are skipped, but their cost string is still stored.
			if (moreCoinCostText[i] != null)
				moreCoinCostText[i].setText(costOfCoins[i]);
		}

		// Type 100 posts message 20002 after a 3000 ms delay. Type 101 forwards message 14
		// immediately, carrying the response data and status.
		if (response.getType() == 100) {
			firstTime = false;

			Message msg = new Message();
			msg.what = 20002;
			handler1.sendMessageDelayed(msg, 3000);

		} else if (response.getType() == 101) {

			response.setMessage("00");

			Message msg = new Message();
			msg.what = 14;
			msg.obj = response.getData();
			msg.arg1 = response.getStatus();

			handler1.sendMessage(msg);

		}

	}

	class skyTimerTask extends TimerTask {
        public void run() {
        	// Ticks do nothing while suspended, after game over, off the sky scene or until the
        	// sky is tapped. The timer stays scheduled, so play resumes on the next tick.
        	if (!bsuspend && !tryAgainBool && mEngine.getScene() == skyGameScene && skyTapBool && skyGameBool) {
        		
        		float skySpeed = 1.5f;
        		
        		
        		if (eagleMovement.equals("down")) {
        			
        			// Keeps the sprite's bottom edge at or above y=480, moving 1.5 per tick.
        			if (skyCharSprite.getY() < (480.0f - skyCharSprite.getHeight())) {
	        			skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() + skySpeed);
	        		}
        		} else if (eagleMovement.equals("up")) {
        			
        			if (skyCharSprite.getY() > 0) {
	        			skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() - skySpeed);
	        		}
        		}
        		
        		if (skyPowerupSprite != null && !skyPowerupSprite.isVisible()) {
        			skyPowerupSprite.setVisible(true);
	    			Random rnd = new Random();
	    			// The remainder lies in -229..229, so abs gives 0..229 and pwrY falls in
	    			// 70..299.
	    			float pwrY = Math.abs(rnd.nextInt() % 230) + 70;
	    			skyPowerupSprite.setPosition(1440.0f, pwrY);
	    		}
        		// Drains 0.03 per tick while flying; the life bar is redrawn every tick.
        		eagleLifeTime -= 0.03;
        		updateEagleLifeBar();
        		
            } else {
            	
            	// Only leaving the sky scene ends this task; a paused or ended sky game keeps it
            	// alive.
            	if(mEngine.getScene()!= skyGameScene){
            		skyTimerCancel();
            	}
            }
        }
    }
	
	class gorillaTimerTask extends TimerTask {
        public final void run() {
        	if (mEngine.getScene() == gameScene) {
        		
        		// The gorilla slides in 1 unit per tick until at least half of it is on screen.
        		// Only then can a collision kill the lion.
        		if (gorillaSprite != null && gorillaSprite.isVisible() && gorillaSprite.getX() < (-gorillaSprite.getWidth() / 2)) {
        			gorillaSprite.setPosition(gorillaSprite.getX() + 1, gorillaSprite.getY());
        		} else if (gorillaSprite != null && gorillaSprite.isVisible() && gorillaSprite.getX() >= (-gorillaSprite.getWidth() / 2) && gorillaSprite.collidesWith(lionSprite)) {
        			
        			downInt = 7;
        			swipeUp = false;
    				swipeDown = false;
    				gliding = false;
    				downBool = true;
        			if (lionFlySprite != null && lionFlySprite.isVisible() && !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible())	makeLionVisible(0);
        			Utilities.lionDeathPos = 1;
        			// Music stops and the game-over sound plays only on the first colliding tick,
        			// before tryAgainBool is set.
        			if (!tryAgainBool) {
						bgMusicStop();
						playSound(gameOverSound);
						downBool = true;
						setLionAction(downBool);
					}
        			// Runs on every colliding tick, so the death sprite follows the gorilla's
        			// bottom edge.
        			lionDeathSprite.setPosition(lionSprite.getX() + 10, gorillaSprite.getY() + gorillaSprite.getHeight() - lionSprite.getHeight() + Utilities.lionDeathY);
        		}
        	}
        }
	}
	
	class swipeTestTimerTask extends TimerTask {
		public final void run() {
			
			if (mEngine.getScene() == gameScene) {
				gorillaTimerCancel();
				// Parks the gorilla one width off the left edge so that it has to slide in again.
				gorillaSprite.setPosition(-gorillaSprite.getWidth(), gorillaSprite.getY());
				
				// The tutorial flag picks which counter is tested: score when tutorialBool is
				// true, tutScore otherwise. The else branch is the exact complement, so one branch
				// always runs.
				if ((tutorialBool && score <= Utilities.swipeMovement) || (!tutorialBool && tutScore <= Utilities.swipeMovement)) {
					
					try {
						if (tutGamePause) {
							tutGamePause = false;
						}
						
						showExer = 0;
						runGame();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
        			pigSprite.setVisible(false);
        			pigSprite1.setVisible(true);
        			
        			// A powerDashTime of exactly 10 shows the dash lion in place of the pig.
        			if (powerDashTime == 10) {
        				
        				powerDashLionSprite.setVisible(true);
        				pigSprite1.setVisible(false);
        				
        			} else {
        				pigSprite1.setPosition(lionSprite.getX(), groundBG[0].getY() - pigSprite1.getHeight() + 5);
        			}
        			
					gliding = false;
					lionSprite.setVisible(false);
					lionJumpSprite.setVisible(false);
					if (lionFlySprite != null)	  lionFlySprite.setVisible(false);
					lionAlertSprite.setVisible(false);
					if (lionParachuteSprite != null)	  lionParachuteSprite.setVisible(false);
					lionDeathSprite.setVisible(false);
					
					// Centres the dash sprite on the lion's x and sinks its bottom 5 below the
					// ground top.
					powerDashLionSprite.setPosition(lionSprite.getX() - (powerDashLionSprite.getWidth() / 2), groundBG[0].getY() - powerDashLionSprite.getHeight() + 5);
					
				} else if ((tutorialBool && score > Utilities.swipeMovement) || (!tutorialBool && tutScore > Utilities.swipeMovement)) {
                	
                	pigSprite.setVisible(false);
                	pigSprite1.setVisible(false);
                	
                	lionSprite.setVisible(true);
					lionSprite.setPosition(Utilities.lionSwipeX, Utilities.lionSwipeY);
					
					if (powerDashLionSprite.isVisible()) {
                		powerDashLionSprite.setVisible(false);
                		lionSprite.setPosition(Utilities.lionSwipeX, groundBG[0].getY() - lionSprite.getHeight());
                	}
					
					// Advances the tutorial from step 2 to 3 and from 7 to 8, resetting the tick
					// count for each step.
					if (!tutorialBool && tutExerNo == 2) {
						
						tutExerNo = 3;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
			        	instructionText.setPosition(360.0f - (instructionText.getWidth() / 2), 70);
						
						tutScreenNo = 6;
						showExer = 0;
					}
					
					if (!tutorialBool && tutExerNo == 7) {
						
						tutExerNo = 8;
						tutExerNOTicks = 0;
						tutScreenNo = 12;
						showExer = 0;
					}
					
					swipeRight = false;
					lionBlinkTime = 1;
					swipeTimerCancel();
					
                }
				
			}
		}
    }
}
