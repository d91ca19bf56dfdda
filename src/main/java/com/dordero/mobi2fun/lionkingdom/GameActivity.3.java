package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ucweb.union.ads.AdListener;
import java.util.TimeZone;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,SDKCallbackListener
{

	// region member variables ===================================================================================================
	private static int noAds;

	private InterstitialAd adMobAd;

	LionCoinPlacingAlogorithm coinPlacingAlogorithm ;

	private int coins;
	private Context context;
	private ChangeableText gameOverTopText;
	private Scene gameScene;
	private int gameTime;
	AnimatedSprite lbMenuSprite;
	private Scene leaderBoardScene;

	/**
	 * Main camera for the application
	 */
	private ZoomCamera mCamera;

	private com.ucweb.union.ads.InterstitialAd mInterstitialAd;
	private Scene menuScene;

	//more coins elements : 
	ChangeableText moreInfoText,moreTitleText,moreTotCoinsText;

	private AnimatedSprite pauseBg;

	//store(str) elements : 
	private ChangeableText shopTitleText,shopTotCoinsText,shopTotDiamondsText;

	private Scene skyGameScene;
	private AnimatedSprite skyPauseBg,submitScore;
	ChangeableText waitingText;
	private int totalDiamonds;
	private boolean skyGamePause,bsuspend,tryAgainBool;
	AdListener mAdListener;
	boolean firstTime;
	ChangeableText moreTotDiamondsText;
	private boolean leaderBool;
	// endregion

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
		 
		 if(cd.isConnectingToInternet() && !firstTime) {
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
				 gameScene.unregisterTouchArea(lbMenuSprite);}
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
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		// The world is 720x480 in landscape, so 360 is the horizontal centre that the shop and
		// more-coins titles are placed around.
		this.mCamera = new SmoothCamera(0, 0, 720, 480, 10, 10, 1.0f);

		String deviceModel= getDeviceName();
		deviceModel = deviceModel.toLowerCase();

		// FillResolutionPolicy stretches that 720x480 view to fill the whole screen.
		final EngineOptions engineOptions =  new EngineOptions(true,	EngineOptions.ScreenOrientation.LANDSCAPE,
				new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true);
		
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		
		org.anddev.andengine.engine.Engine engine = new org.anddev.andengine.engine.Engine(engineOptions);

		return engine;
	}

	
}
