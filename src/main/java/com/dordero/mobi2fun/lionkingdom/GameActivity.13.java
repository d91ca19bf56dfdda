package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;
import android.content.SharedPreferences;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.List;
import java.util.Random;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main game screen. It serves as touch listener for scene areas and for the scene itself, and as
 * callback listener for the payment SDK.
 */
public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,
		SDKCallbackListener {

	private ChangeableText coinText, scoreText, savedNestsText, totDiamondsText, saveMeDiamondsText;
	
	/**
	 * Static, so the score is shared by every instance of this activity and lasts as long as the
	 * process does.
	 */
	public static int score = 0;
	private boolean obsTop;
	private boolean obsLanded;
	private boolean upBool;
	private boolean downBool;
	private boolean onLand;
	private boolean powerDashBool;
	private int enemyAttackDistance;
	private boolean bsuspend;
	private boolean flowerJump;
	private boolean swipeUp;
	private boolean swipeDown;
	private boolean gliding;
	private boolean enemyAttackBool;
	/**
	 * Starting position shared by the lion, its jump sprite and its collision rectangle.
	 */
	private static int lionX = 100;
	private static int lionY = 265;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen1;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3;
	private int nests;

	private AnimatedSprite pauseBtnSprite, surfingGorillaSprite;

	private boolean swipeRight;
	private AnimatedSprite[] beeSprites;
	private AnimatedSprite[] leafSprites;
	int parachuteIndex;
	PixelPerfectTiledTextureRegion boatReg;
	private AnimatedSprite[] eagleSprite;
	private AnimatedSprite[] branchSprite;
	private PixelPerfectAnimatedSprite[] boatSprites;
	PixelPerfectTiledTextureRegion flowerReg, cactusReg, foodReg, foodReg1, foodReg2;
	private AnimatedSprite[] cactusPlantSprites, woodBreakSprite, coinAnimateSprites;
	private AnimatedSprite[] flowerJumpSprites;
	private PixelPerfectAnimatedSprite[][] coinArraySprites0;
	private int[] boatDistances;
	private int[] leafAngles;
	private boolean saveMeBool;
	private int saveMeDiamonds, totalDiamonds;
	private Rectangle[] waterBG;
	PixelPerfectAnimatedSprite lionSprite, lionRectangleClone;
	AnimatedSprite lionSurfingSprtie, lionFlySprite, lionParachuteSprite;
	private AnimatedSprite lionDeathSprite, lionDeathSprite1, saveMeCancel, saveMeTimerSprite, lionDistSprite;
	AnimatedSprite lionAlertSprite;
	private AnimatedSprite nestfallingSprite, honeyDropSprite, boneSprite;
	private ChangeableText lionBlinkText;
	PixelPerfectAnimatedSprite lionJumpSprite;
	SharedPreferences myPrefs;
	Rectangle saveMeBg;
	private AnimatedSprite nestFillSprite, nestFillSprite1, saveMeBGSprite;
	private AnimatedSprite[] gameBG, treeBG, treeShadow, groundBG,
			obsBreakSprite, monkeySprite, leftMonkeySprite, rightMonkeySprite,
			monkeyBranchSprite, spikePathSprite, coinBags;
	public List<TiledTextureRegion> listTR;
	private Font hudFont1,hudFont, mFont, mFont2;
	private Sound clickSound;
	PixelPerfectTiledTextureRegion lionReg, bwReg, rectReg;
	private int textLengthVal;
	private int lionBlinkTime;
	private int coins;
	private int powerDashWidth;
	PixelPerfectTiledTextureRegion jumpReg;

	private AnimatedSprite powDashBgSprite, powDashFillSprite,
			powerDashLionSprite, swingSprite, diamondSprite, magnetSprite, magnetPowerUpSprite,
			gorillaSprite;
	AnimatedSprite pigSprite, pigSprite1;
	private boolean tryAgainBool;

	/**
	 * Builds every sprite and HUD text but attaches none of them to a scene. The sprite arrays,
	 * listTR (indexes up to 111 are read), the regions and the fonts must all exist before this is
	 * called.
	 */
	private void loadImages() {

		// GAME BACKGROUND
		for (int i = 0; i < gameBG.length; i++) {
			// Each tile starts one pixel left of the previous tile's right edge, so neighbouring
			// tiles overlap. With a width of 720, tiles sit at 0, 719 and 1438.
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

		lionSurfingSprtie = new AnimatedSprite(0, 0, listTR.get(56).clone());
		lionSurfingSprtie.animate(100);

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
		
		saveMeBg = new Rectangle(0,	0, 720, 480);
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
	 * Assigned in loadImages() and read by the save-me overlay.
	 */
	private ChangeableText saveMeText;
}
