package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import com.ninegame.payment.sdk.SDKCallbackListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,  SDKCallbackListener
{
    private AnimatedSprite pauseBg;
    private Context context;
    private Scene logoScene, gameScene;
    Sprite demoSprite;
    float demoTrans, nineGameTime;
    boolean demoBool;
	private int gameTime;
    private TextureRegion logoTextureRegion;
    private TiledTextureRegion loadingRegion;
    private TextureRegion demoTextureRegion;
    private Sprite logoBgSprite;
    private AnimatedSprite loadingSprite;
    public List<TiledTextureRegion> listTR;
    public List<TiledTextureRegion> listTRPS;
    private Rectangle[] waterBG;
    private AnimatedSprite skyPauseBg;
    private boolean skyGamePause;
    private boolean bsuspend, tryAgainBool;
    private boolean rememberBool;
    private Font mFont, hudFont, hudFont1, hudFont2, shopFont, mFont2, titleFont;
    private Font mFontR, hudFontR, hudFont1R, hudFont2R, shopFontR, mFont2R, titleFontR;
    private Scene langSelScene;
    private Scene skyGameScene;
    private Scene nineGameSplashScene;

	// Runs the given callbacks in the background and reports completion on the UI thread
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
        // this method must be in the loadTextures list at 155, or its regions draw empty.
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
    	// This region is created before the base path is set at 150, so "gfx/pixel/demo.png" is
    	// resolved against the earlier base path, not gfx/Ingame/.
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
    
}
