package com.dordero.mobi2fun.lionkingdom;
import android.content.Context;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameActivity extends BaseGameActivity implements
Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,SDKCallbackListener{

	private AnimatedSprite gameBG[], woodBreakSprite[],coinAnimateSprites[],coinBags[];
	
	private AnimatedSprite[] leafSprites, monkeyBranchSprite,
			monkeySprite, leftMonkeySprite,rightMonkeySprite;

	public List<TiledTextureRegion> listTR;
	public static int score =0;
	
	PixelPerfectTiledTextureRegion foodReg;
	
	private ChangeableText savedNestsText,lionBlinkText;

	ChangeableText bestScoreText,startGameText;

	private ChangeableText scoreText, coinText;

	PixelPerfectAnimatedSprite  lionSprite, lionJumpSprite;

	private PixelPerfectAnimatedSprite inGameElementsScreen1[], inGameElementsScreen2[],inGameElementsScreen3[];

	AnimatedSprite lionAlertSprite, pigSprite, pigSprite1, lionSurfingSprtie;

	private AnimatedSprite lionDeathSprite, lionDeathSprite1,
			honeyDropSprite, diamondSprite, magnetSprite, magnetPowerUpSprite, nestfallingSprite,  nestFillSprite,
			nestFillSprite1, powerDashLionSprite, surfingGorillaSprite,powDashBgSprite,powDashFillSprite,gorillaSprite,swingSprite;
	
	private Scene gameScene;
	
private AnimatedSprite[] beeSprites, spikePathSprite, treeBG, eagleSprite, branchSprite,groundBG,
cactusPlantSprites,flowerJumpSprites;

private PixelPerfectAnimatedSprite boatSprites[];

private PixelPerfectAnimatedSprite coinArraySprites0[][];

private Rectangle waterBG[];
private int boatDistances[];
private int levelArray[];
	
private AnimatedSprite[] treeShadow;

	
	private static int   lionX = 100, lionY = 265 ;

private Sound chickenCollectSound,  chickenCollectSound1, chickenCollectSound2,chickenCollectSound3;

Timer sTimer;

	private int coins;
	
	int tutCoins;
	
	private int collectedFruits;
	
	private  
	int  catgIndex[][], elemStatus[][];
	
	float x1;

	private static int subCatg=3;
		boolean tutorialBool;
	
	private int levelNo,screenNo,powerDashWidth;

	int tutScreenNo;
	
private	String catgNames[][],catgWidth[][],catgIndexes[][];

private int catgXPos[][],catgYPos[][];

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
			lionSurfingSprtie.setVisible(false);
			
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
						coinArraySprites0[i][j].setPosition(foodReg.getWidth()/4*j + coinX, (float) (coinY + foodReg.getHeight()/1*i));
					}else{
						// every third column gets a wider gap
						if(j%3 ==0){
							coinArraySprites0[i][j].setPosition(coinArraySprites0[i][j-1].getX() + foodReg.getWidth()/5+15, (float) (coinY + foodReg.getHeight()/1*i));
							
						}else{
							coinArraySprites0[i][j].setPosition(coinArraySprites0[i][j-1].getX() + foodReg.getWidth()/4, (float) (coinY + foodReg.getHeight()/1*i));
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
					int rnNum = rnd.nextInt()%4;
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
		}catch(java.lang.IllegalStateException ex){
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
	
}
