package com.dordero.mobi2fun.lionkingdom;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Toast;
import com.ninegame.payment.sdk.SDKCallbackListener;
import java.util.List;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,SDKCallbackListener{
	private AnimatedSprite menuBgSprite,pauseBg;
	private AnimatedSprite newGameSprite,shopSprite,aboutSprite;
	AnimatedSprite noAdsMenuSprite;
	private AnimatedSprite musicSprite, menuSoundSprite;
	private Scene menuScene,shopScene;
	private AnimatedSprite helpSprite;
	private Scene gameScene,helpScene,aboutScene,moreCoinsScene,
	leaderBoardScene;
	private Sound playClickSound;

	AnimatedSprite lbMenuSprite;
	private Font mFont, hudFont,hudFont1;
	private AnimatedSprite settingSprite;
	public List<TiledTextureRegion> listTR;
	public List<TiledTextureRegion> listTRPS;
	private TextureRegion demoTextureRegion;
	Sprite demoSprite;
	private ChangeableText aboutText, helpText, aboutDescription, helpDescription, helpDescriptionControl,
	aboutTitleText;
	boolean menuShopBool;
	private boolean musicBool;
	private Sound clickSound;
	private int textLengthVal;
	private boolean soundBool;
	boolean demoBool;
	private int gameTime;
	float demoTrans;
	boolean fromNoAds;
	ChangeableText waitingText;
	int rateUsShow;
	int rateUsInt;

    SharedPreferences myPrefs;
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
					
					myPrefs = getApplicationContext().getSharedPreferences("lioncub", MODE_WORLD_WRITEABLE);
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
}
