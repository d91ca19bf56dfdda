package com.dordero.mobi2fun.lionkingdom;

import android.content.Intent;
import android.widget.Toast;
import com.ninegame.payment.sdk.SDKCallbackListener;
import java.util.List;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {

	// ===========================================================
	// Fields
	// ===========================================================

	public List<TiledTextureRegion> listTR;
	public List<TiledTextureRegion> listTRPS;

	private Scene skyGameScene;
	private Scene gameScene;
	private Scene menuScene;
	
	private Sound playClickSound;
	private Sound clickSound;

	private Font titleFont;
    private Font mFont;
    private Font mFont2;

    ChangeableText instructionText;
    ChangeableText startGameText;
    ChangeableText bestScoreText;
    
    private ChangeableText skyGamePauseText;

    private AnimatedSprite skyPauseBg;
    private AnimatedSprite skyResumeBtn;
    private AnimatedSprite skyResumeBg;
    private AnimatedSprite skyMenuBtn;
    private AnimatedSprite skyMenuBg;
    private AnimatedSprite skyRestartBtn;
    private AnimatedSprite skyRestartBg;
    private AnimatedSprite skygameOverBestDistSprite;
    AnimatedSprite tutLionSprite,tutcryingGorilla;
    AnimatedSprite [] tutGorillaKids;
    AnimatedSprite [] tutTickMarks;
    AnimatedSprite inactiveTickMarks;
    AnimatedSprite fingerSprite,arrowSprite,fingerHoldSprite;
    private ChangeableText gamePauseText;
    private ChangeableText skygameOverBestDistText;

    private AnimatedSprite[] groundBG;

    private AnimatedSprite pauseBg;
    private AnimatedSprite resumeButton;
    private AnimatedSprite menuButton;
    private AnimatedSprite SoundButton;
    private AnimatedSprite restartButton;
    private AnimatedSprite submitScore;
    private AnimatedSprite resumeButtonBg;
	private AnimatedSprite menuButtonBg;
    private AnimatedSprite restartButtonBg;
    private AnimatedSprite soundButtonBg;
    private AnimatedSprite gameOverBg;
    private AnimatedSprite gameOverBg1;
    private AnimatedSprite gameOverBestDistSprite;
    private Font hudFont,hudFont1,hudFont2;

    private boolean skyGamePause;
    private boolean soundBool;
    private boolean admobAdsBool;

	private ChangeableText gameOverCoinsText;
    private ChangeableText gameOverDistText;
    private ChangeableText gameOverBestDistText;
    private ChangeableText gameOverTopText;

    private int textLengthVal;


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
    
}
