package com.dordero.mobi2fun.lionkingdom;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTextureRegionFactory;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,SDKCallbackListener
{
	
	 private Scene skyGameScene;
	 private boolean skyGamePause;
	 private boolean tryAgainBool;
	 private boolean bsuspend;
	 private int bestscore;
	 PixelPerfectTiledTextureRegion longZirReg;
	 PixelPerfectTiledTextureRegion longZirNeckReg;
	 PixelPerfectTiledTextureRegion zirNeckReg;
	 PixelPerfectTiledTextureRegion zirReg;
	 PixelPerfectTiledTextureRegion parReg;
	 PixelPerfectTiledTextureRegion skyCharRegion;
	 PixelPerfectTiledTextureRegion chickenReg;
	 PixelPerfectTiledTextureRegion lionReg;
	 PixelPerfectTiledTextureRegion jumpReg;
	 PixelPerfectTiledTextureRegion foodReg;
	 PixelPerfectTiledTextureRegion foodReg1;
	 PixelPerfectTiledTextureRegion foodReg2;
	 PixelPerfectTiledTextureRegion obsReg;
	 PixelPerfectTiledTextureRegion landReg;
	 PixelPerfectTiledTextureRegion landReg1;
	 PixelPerfectTiledTextureRegion stoneReg;
	 PixelPerfectTiledTextureRegion hillFlipReg;
	 PixelPerfectTiledTextureRegion hillReg;
	 PixelPerfectTiledTextureRegion nestReg;
	 PixelPerfectTiledTextureRegion cactusReg;
	 PixelPerfectTiledTextureRegion rectReg;
	 PixelPerfectTiledTextureRegion bwReg;
	 PixelPerfectTiledTextureRegion tailReg;
	 PixelPerfectTiledTextureRegion porcupineReg;
	 PixelPerfectTiledTextureRegion porcupineRightReg;
	 PixelPerfectTiledTextureRegion bushReg;
	 PixelPerfectTiledTextureRegion octopusReg;
	 PixelPerfectTiledTextureRegion wheelReg;
	 PixelPerfectTiledTextureRegion boatReg;
	 PixelPerfectTiledTextureRegion spikeReg;
	 PixelPerfectTiledTextureRegion hippoReg;
	 PixelPerfectTiledTextureRegion spikeObsReg;
	 PixelPerfectTiledTextureRegion flowerReg;
	 PixelPerfectTiledTextureRegion pathObsReg;
	private ChangeableText skygameOverBestDistText;
	private AnimatedSprite skygameOverBestDistSprite;
	private AnimatedSprite skyPauseBg,skyResumeBg,skyMenuBg,skyRestartBg;
	private ChangeableText skyGamePauseText;
	private AnimatedSprite skyMenuBtn,skyResumeBtn,skyRestartBtn;
	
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
}
