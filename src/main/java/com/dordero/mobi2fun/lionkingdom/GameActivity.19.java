package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.Random;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game screen that builds the level from per-screen layout tables: catgNames, catgIndex, catgXPos,
 * catgYPos and catgWidth, each indexed by screen and then by element.
 */
public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, 
															 SDKCallbackListener {
	private Scene gameScene;
	
	// Background Content
	private Rectangle[] waterBG;
	
	private AnimatedSprite[] groundBG;
	private AnimatedSprite[] beeSprites;
	private AnimatedSprite[] branchSprite;
	private AnimatedSprite[] monkeyBranchSprite;
	private AnimatedSprite[] monkeySprite;
	private AnimatedSprite[] leftMonkeySprite;
	private AnimatedSprite[] rightMonkeySprite;
	private AnimatedSprite[] spikePathSprite;
	private PixelPerfectAnimatedSprite[][] coinArraySprites0;

	private PixelPerfectAnimatedSprite[] inGameElementsScreen1;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen2;
	private PixelPerfectAnimatedSprite[] inGameElementsScreen3;
	private PixelPerfectAnimatedSprite[] boatSprites;
	
	private String[][] catgNames;
	private String[][] catgWidth;
	private int[][] catgIndex;
	private int[][] catgXPos;
	private int[][] catgYPos;
	/**
	 * Set to 1 when the element in that screen and slot has been placed.
	 */
	private int[][] elemStatus;
	
	PixelPerfectTiledTextureRegion foodReg;
	PixelPerfectTiledTextureRegion foodReg1;
	PixelPerfectTiledTextureRegion foodReg2;
	PixelPerfectTiledTextureRegion obsReg;
	PixelPerfectTiledTextureRegion landReg;
	PixelPerfectTiledTextureRegion landReg1;
	PixelPerfectTiledTextureRegion stoneReg;
	PixelPerfectTiledTextureRegion hillReg;
	PixelPerfectTiledTextureRegion hillFlipReg;
	PixelPerfectTiledTextureRegion nestReg;
	PixelPerfectTiledTextureRegion bwReg;
	PixelPerfectTiledTextureRegion tailReg;
	PixelPerfectTiledTextureRegion porcupineReg;
	PixelPerfectTiledTextureRegion bushReg;
	PixelPerfectTiledTextureRegion porcupineRightReg;
	PixelPerfectTiledTextureRegion cactusReg;
	PixelPerfectTiledTextureRegion octopusReg;
	PixelPerfectTiledTextureRegion spikeReg;
	PixelPerfectTiledTextureRegion hippoReg;
	PixelPerfectTiledTextureRegion spikeObsReg;
	PixelPerfectTiledTextureRegion flowerReg;
	PixelPerfectTiledTextureRegion pathObsReg;
	PixelPerfectTiledTextureRegion wheelReg;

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
											int foodNum = Math.abs( rnm.nextInt() % 2 );
											if ( foodNum == 0 )
												inGameElementsScreen3[j] = new PixelPerfectAnimatedSprite( waterBG[screen].getX() + catgXPos[screen][j], catgYPos[screen][j], foodReg1 );
											else if ( foodNum == 0 )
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
	
}
