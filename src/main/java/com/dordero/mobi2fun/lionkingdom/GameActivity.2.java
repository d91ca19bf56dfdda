package com.dordero.mobi2fun.lionkingdom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.AdListener;
import com.ucweb.union.ads.AdRequest;
import com.ucweb.union.ads.UnionAd;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.json.JSONObject;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener,SDKCallbackListener{
	private static int subCatg=3;
	private PixelPerfectAnimatedSprite[] skyObsSprite=new PixelPerfectAnimatedSprite[10];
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
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3=new PixelPerfectAnimatedSprite[Utilities.maxElements];
	private PixelPerfectAnimatedSprite[] boatSprites=new PixelPerfectAnimatedSprite[3];
	private int[] boatDistances=new int[3];
	private Rectangle[] waterBG=new Rectangle[3];
	private int[] levelArray=new int[Utilities.levels];
	private ChangeableText[] levelTexts=new ChangeableText[Utilities.levels];
	Rectangle[] levelRects=null;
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
	private int[][] elemStatus=new int[subCatg][Utilities.maxElements];
	private String[][] catgIndexes={{"food","foodReg"},{"obstacle","obsReg"},{"land","landReg"},
			{"land1","landReg1"},{"stone","stoneReg"},{"hill","hillReg"},{"hillFlip","hillFlipReg"},
			{"nest","nestReg"},{"cactus","cactusReg"},{"bWood","bwReg"},{"tail","tailReg"},
			{"porcupine","porcupineReg"},{"bush","bushReg"},{"porcupineRight","porcupineRightReg"},
			{"octopus","octopusReg"},{"wheel","wheelReg"},{"spike","spikeReg"},{"hippo","hippoReg"},
			{"spikeObs","spikeObsReg"},{"flower","flowerReg"},{"pathObs","pathObsReg"},{"coin","foodReg"}};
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

}
