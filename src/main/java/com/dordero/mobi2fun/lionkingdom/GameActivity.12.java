package com.dordero.mobi2fun.lionkingdom;
import android.content.Context;
import android.content.SharedPreferences;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import java.util.List;
import java.util.Random;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
				implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener,SDKCallbackListener{
	public static int score = 0;
	private int maxHeight;
	private int backVal;
	private int gameTime;
	private float lionUpY;
	private int powerDashWidth;
	private int collectedFruits;
	private int scoreIncrement;
	private int nests;
	private int magActTime;
	private int magDeActTime;
	private int lionBlinkTime;
	private int levelNo;
	private int coins;
	int saveMeCoins;
	private boolean upBool;
	private boolean downBool;
	private boolean powerDashBool;
	private boolean swipeUp,swipeDown,swipeRight;
	private boolean gliding;
	private boolean enemyAttackBool;
	private boolean flowerJump;
	private boolean saveMeBool;
	boolean bestScoreBool;
	boolean skyTapBool;
	int parachuteIndex;
	private int screenNo;
	private Font hudFont1;
	private Font mFont;
	private float totWidth;
	private int enemyAttackDistance;
	private float eagleLifeWidth;
	private boolean onLand;
	private Scene gameScene,nineGameSplashScene,langSelScene;
	private Sound lionRunMusic,clickSound;
	private boolean obsTop;
	private boolean obsLanded;
	private int bestscore;
	private int earnedCoins;
	private boolean admobAdsBool;
	private Sound surfingMusic;
	private int totalDiamonds;
	boolean gameStartBool;
	private boolean soundBool;
	private boolean skyGameBool;
	private boolean tryAgainBool;
	private boolean bsuspend;
	float nineGameTime;
	float moveBgInt;
	private float downInt,upInt;
	int timeTaken;
	private int saveMeDiamonds;
	float scoreScale;
	boolean scoreScaleBool;
	private boolean skyGamePause;
	private AnimatedSprite surfingGorillaSprite;
	private boolean rememberBool;
	private int selectedLangCode;
	private IUpdateHandler handler;
	private int[] levelArray;
	public List<TiledTextureRegion> listTR;
	boolean tutorialBool,demoBool;
	float demoTrans;
	int rateUsShow,rateUsInt;
	private int textLengthVal;
	 	ChangeableText langText;
	 	SharedPreferences myPrefs;
	    ChangeableText rememberText;
	    ChangeableText selLangText;
	private static int noAds;
	Sprite demoSprite;
	private TextureRegion demoTextureRegion;
	AnimatedSprite goBtn;
	AnimatedSprite langBg;
	AnimatedSprite langBg1;
	PixelPerfectAnimatedSprite lionSprite;
	AnimatedSprite lionSurfingSprtie;
	AnimatedSprite remindMeBox;
	AnimatedSprite selectedCountry;
	Rectangle shopRect;
	AnimatedSprite tutLionSprite;
	AnimatedSprite[] countrieSprites;
	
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
							if(lionSprite.isVisible() && soundBool && lionSprite.isAnimationRunning() && soundBool && lionRunMusic != null && lionRunMusic.getVolume() == Utilities.soundOffVol && lionSurfingSprtie != null && !lionSurfingSprtie.isVisible()){
								lionRunMusic.setVolume(Utilities.soundOnRunVol); 	lionRunMusic.play();
							}
							if(lionSprite.isVisible() && soundBool && lionSprite.isAnimationRunning()){
									if(soundBool && lionRunMusic != null && lionRunMusic.getVolume() == Utilities.soundOffVol && lionSurfingSprtie != null && !lionSurfingSprtie.isVisible() ){
										lionRunMusic.setVolume(Utilities.soundOnRunVol);	lionRunMusic.play();	
										if(surfingMusic != null && surfingMusic.getVolume() > Utilities.soundEnableVol){
											surfingMusic.setVolume(Utilities.soundOffVol); surfingMusic.pause();
										}
									}else if(soundBool &&  surfingMusic != null  && surfingMusic.getVolume() == Utilities.soundOffVol 
											&& lionSurfingSprtie != null && (lionSurfingSprtie.isVisible() || (surfingGorillaSprite.isVisible() && surfingGorillaSprite.getX() > -200)) ){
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
}
