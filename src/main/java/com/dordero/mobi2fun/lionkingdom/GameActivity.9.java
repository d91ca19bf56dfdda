package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.List;
import java.util.Random;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {
	/**
	 * showCoins reads at most the first 7 of these 11 [x, y] slots, because it places 3 to 7
	 * coins.
	 */
	public static int[][] place_xy = new int[][] { new int[2], new int[2],
			new int[2], new int[2], new int[2], new int[2], new int[2],
			new int[2], new int[2], new int[2], new int[2] };

	/**
	 * Vertical spacing between shop rows. Row i sits at scrollRect.getY() + 90 * i, so row 3 is
	 * 270 px below the scroll origin.
	 */
	private static int shopGap = 90;
	private AnimatedSprite shopUpBtn;
	private AnimatedSprite shopDownBtn;
	private Scene gameScene;
	private int coins;
	private int totalDiamonds;
	private int textLengthVal;
	int parachuteIndex;
	float fingerX;
	float fingerY;
	Rectangle scrollRect;
	private ChangeableText shopTotCoinsText;
	private ChangeableText shopTotDiamondsText;
	LionCoinPlacingAlogorithm coinPlacingAlogorithm;
	private boolean bsuspend;
	private boolean tryAgainBool;
	Random rand;

	/**
	 * All five shop arrays are indexed by the same i in resetshopBgTilesPositions, so they must
	 * stay the same length.
	 */
	private AnimatedSprite[] shopBgTiles = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopIcons = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopBuyBtns = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopPurchasedBtns = new AnimatedSprite[totalShopItems];
	private ChangeableText[] shopCoinCostText = new ChangeableText[totalShopItems];

	private void resetshopBgTilesPositions() {
		ReadGamedata();

		for (int i = 0; i < (shopBgTiles.length); i++) {
			shopBgTiles[i].setPosition(shopBgTiles[i].getX(), scrollRect.getY()
					+ (shopGap * i));
			shopIcons[i].setPosition(shopIcons[i].getX(),
					shopBgTiles[i].getY() + 20);
			shopCoinCostText[i].setPosition(shopCoinCostText[i].getX(),
					shopBgTiles[i].getY() + 35);
			shopBuyBtns[i].setPosition(shopBuyBtns[i].getX(),
					shopBgTiles[i].getY() + 26);
			shopPurchasedBtns[i].setPosition(shopPurchasedBtns[i].getX(),
					shopBgTiles[i].getY() + 26);
			// Every purchased marker is hidden and reset to tile 1 on each pass. Only items whose
			// flag is set are shown again below.
			shopPurchasedBtns[i].setVisible(false);
			shopPurchasedBtns[i].setCurrentTileIndex(1);
			if (Utilities.purchasedFlags[i] == 1) {
				// The first three shop items are skipped
				if (i != 0 && i != 1 && i != 2) {
					shopCoinCostText[i].setVisible(false);
					// The button is unregistered only while it is visible, so a hidden button is
					// never unregistered twice.
					if (shopBuyBtns[i].isVisible()) {
						shopBuyBtns[i].setVisible(false);
						shopScene.unregisterTouchArea(shopBuyBtns[i]);
					}

					shopPurchasedBtns[i].setVisible(true);
					shopPurchasedBtns[i].setCurrentTileIndex(1);

				}
			}
		}

		// A negative parachuteIndex means none. This runs after the loop, so its tile 0 overrides
		// the loop's tile 1, even for items 0 to 2.
		if (parachuteIndex >= 0) {
			if (shopBuyBtns[parachuteIndex].isVisible()) {
				shopBuyBtns[parachuteIndex].setVisible(false);
				shopScene.unregisterTouchArea(shopBuyBtns[parachuteIndex]);
			}
			shopPurchasedBtns[parachuteIndex].setVisible(true);
			shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
		}

		if (shopUpBtn != null) {
			shopUpBtn.setAlpha(1f);
			shopDownBtn.setAlpha(1f);
		}
		// At the scroll limits (y >= 100 or y <= -810), the arrow pointing past the limit is
		// dimmed to 0.3.
		if (scrollRect.getY() >= 100) {
			shopDownBtn.setAlpha(.3f);
		}
		if (scrollRect.getY() <= -810) {
			shopUpBtn.setAlpha(.3f);
		}

		// The total texts may not exist yet on the first call.
		if (null != shopTotCoinsText && null != shopTotDiamondsText) {
			shopTotCoinsText.setText("" + coins);
			shopTotDiamondsText.setText("" + totalDiamonds);
		}

	}

	private Font mFont;
	private Font hudFont1;

	PixelPerfectTiledTextureRegion skyCharRegion;
	PixelPerfectTiledTextureRegion chickenReg;
	PixelPerfectTiledTextureRegion parReg;
	PixelPerfectTiledTextureRegion zirNeckReg;
	PixelPerfectTiledTextureRegion longZirNeckReg;
	private Scene shopScene;
	boolean demoBool;
	private AnimatedSprite skySprite;
	private AnimatedSprite eagleLifeBar;
	private AnimatedSprite eagleLifeFillBar;
	private AnimatedSprite eagleLifeBgBar;
	private AnimatedSprite skyBgSprite;
	PixelPerfectAnimatedSprite skyCharSprite = null;
	private AnimatedSprite zirNeckSprite;
	private PixelPerfectAnimatedSprite[] skyCoinSprite = new PixelPerfectAnimatedSprite[30];
	private AnimatedSprite[] skyGrassSprite = new AnimatedSprite[4];
	private AnimatedSprite skyBoneSprite;
	private PixelPerfectAnimatedSprite[] skyObsSprite = new PixelPerfectAnimatedSprite[10];
	private PixelPerfectAnimatedSprite[] skyZirSprite = new PixelPerfectAnimatedSprite[10];
	private PixelPerfectAnimatedSprite[] skyLongZirSprite = new PixelPerfectAnimatedSprite[10];
	private AnimatedSprite[] skyTreeSprite;
	private ChangeableText skyCoinText;
	private AnimatedSprite skyCloudSprite;
	private AnimatedSprite skyCloudSprite1;
	float demoTrans;

	private ChangeableText skyTapText;
	boolean skyTapBool;
	AnimatedSprite skyTapSprite;
	private Scene skyGameScene;
	public List<TiledTextureRegion> listTR;
	Sprite demoSprite;
	private TextureRegion demoTextureRegion;
	private AnimatedSprite skyPowerupSprite;
	private AnimatedSprite skyPowerupSprite1;
	private AnimatedSprite skyPauseBg;
	private ChangeableText skyGamePauseText;
	private AnimatedSprite skyMenuBg;
	private AnimatedSprite skyResumeBg;
	private AnimatedSprite skyRestartBg;
	private AnimatedSprite skyMenuBtn;
	private AnimatedSprite skyResumeBtn;
	private AnimatedSprite skyRestartBtn;
	private AnimatedSprite skygameOverBestDistSprite;
	private ChangeableText skygameOverBestDistText;

	private void loadSkyScene() {
		skyGameScene = new Scene(1);
		skyGameScene.setOnSceneTouchListener(this);
		// Regions from listTR are cloned so each sprite keeps its own tile index. listTR must hold
		// at least 107 entries, because index 106 is used below.
		skySprite = new AnimatedSprite(0, 0, listTR.get(40).clone());

		for (int i = 0; i < skyTreeSprite.length; i++) {
			// Trees are spaced one 720 px screen width apart, starting off-screen at x = 720, 1440
			// and so on, with their base 30 px above the 480 px bottom edge.
			skyTreeSprite[i] = new AnimatedSprite(720 * (i + 1), 480
					- listTR.get(48).getHeight() - 30, listTR.get(48).clone());
		}
		for (int i = 0; i < skyGrassSprite.length; i++) {
			skyGrassSprite[i] = new AnimatedSprite(0, 0,
					listTR.get(51).clone());
		}

		skyCharSprite = new PixelPerfectAnimatedSprite(0, 0, skyCharRegion);
		zirNeckSprite = new AnimatedSprite(0, 0, listTR.get(47));
		zirNeckSprite.setVisible(false);
		skyBoneSprite = new AnimatedSprite(5, 10, listTR.get(45).clone());
		skyBoneSprite.setColor(0, 0, 0);

		for (int i = 0; i < skyCoinSprite.length; i++) {
			Random rand = new Random();
			// 50 ms per step gives frame times of 50, 100 or 150 ms, so the coins don't flap in
			// sync.
			int speedFactor = Math.abs(rand.nextInt() % 3) + 1;// 1,2,3 ..

			skyCoinSprite[i] = new PixelPerfectAnimatedSprite(0, 0, chickenReg);
			skyCoinSprite[i].animate(speedFactor * 50);

		}

		for (int i = 0; i < skyObsSprite.length; i++) {
			skyObsSprite[i] = new PixelPerfectAnimatedSprite(0, 0, parReg);
			skyObsSprite[i].setVisible(false);
		}
		for (int i = 0; i < skyZirSprite.length; i++) {
			skyZirSprite[i] = new PixelPerfectAnimatedSprite(0, 0, zirNeckReg);
			skyZirSprite[i].setVisible(false);

			skyZirSprite[i].animate(100);
		}
		for (int i = 0; i < skyLongZirSprite.length; i++) {
			skyLongZirSprite[i] = new PixelPerfectAnimatedSprite(0, 0,
					longZirNeckReg);
			skyLongZirSprite[i].setVisible(false);

			skyLongZirSprite[i].animate(100);
		}
		skyCoinText = new ChangeableText(50, 10, mFont, ": "
				+ Integer.toString(coins), textLengthVal);
		skyCoinText.setColor(0, 0, 0);
		skyTapText = new ChangeableText(0, 0, hudFont1,
				Utilities.skyTap_Text, textLengthVal);
		// Centred on the 720 px width: x = 360 - width / 2.
		skyTapText.setPosition(360 - skyTapText.getWidth() / 2, 70);

		skyTapSprite = new AnimatedSprite(fingerX, fingerY, listTR.get(106)
				.clone());
		skyTapSprite.animate(300);
		skyTapSprite.setPosition(360 - skyTapSprite.getWidth() / 2, 240
				- skyTapSprite.getHeight() / 2);

		skyCloudSprite = new AnimatedSprite(0, 240, listTR.get(49));
		skyCloudSprite1 = new AnimatedSprite(720, 240, listTR.get(50));

		int count = 0;
		// Children are drawn in attach order, so the sky goes first as the backdrop. The pause
		// sprites and demoSprite come last so they cover everything else.
		skyGameScene.attachChild(skySprite);

		for (int i = 0; i < skyTreeSprite.length; i++) {
			skyGameScene.attachChild(skyTreeSprite[i]);
			count++;
		}

		// Right-aligned to the 720 px screen edge. The black background bar sits 2 px in from it.
		eagleLifeBar = new AnimatedSprite(720 - listTR.get(57).getWidth(), 0,
				listTR.get(57));
		eagleLifeFillBar = new AnimatedSprite(eagleLifeBar.getX(), 0,
				listTR.get(58).clone());

		eagleLifeBgBar = new AnimatedSprite(eagleLifeBar.getX() + 2, 0,
				listTR.get(58).clone());
		eagleLifeBgBar.setColor(0, 0, 0);

		// Starts just below the visible 480 px area.
		skyBgSprite = new AnimatedSprite(0, 480, listTR.get(2).clone());
		skyPowerupSprite = new AnimatedSprite(0, 0, listTR.get(59));
		skyPowerupSprite.setVisible(false);
		skyPowerupSprite1 = new AnimatedSprite(0, 0, listTR.get(30));
		skyPowerupSprite1.setVisible(false);
		// Runs before the pause sprites are attached below, because this method assigns none of
		// them itself.
		loadSkyPauseImages();

		skyGameScene.attachChild(skyCharSprite);
		skyGameScene.attachChild(skyBoneSprite);

		for (int i = 0; i < skyCoinSprite.length; i++) {
			skyGameScene.attachChild(skyCoinSprite[i]);
		}

		for (int i = 0; i < skyObsSprite.length; i++) {
			skyGameScene.attachChild(skyObsSprite[i]);
		}
		for (int i = 0; i < skyZirSprite.length; i++) {
			skyGameScene.attachChild(skyZirSprite[i]);
		}
		for (int i = 0; i < skyLongZirSprite.length; i++) {
			skyGameScene.attachChild(skyLongZirSprite[i]);
		}
		skyGameScene.attachChild(zirNeckSprite);
		skyGameScene.attachChild(skyCoinText);
		skyGameScene.attachChild(skyCloudSprite);
		skyGameScene.attachChild(skyCloudSprite1);
		skyGameScene.attachChild(skyTapText);
		skyGameScene.attachChild(skyTapSprite);

		for (int i = 0; i < skyGrassSprite.length; i++) {
			skyGameScene.attachChild(skyGrassSprite[i]);
		}

		skyGameScene.attachChild(eagleLifeBgBar);
		skyGameScene.attachChild(eagleLifeFillBar);
		skyGameScene.attachChild(eagleLifeBar);
		skyGameScene.attachChild(skyPowerupSprite);
		skyGameScene.attachChild(skyPowerupSprite1);
		skyGameScene.attachChild(skyBgSprite);

		skyGameScene.attachChild(skyPauseBg);
		skyGameScene.attachChild(skyGamePauseText);
		skyGameScene.attachChild(skyMenuBg);
		skyGameScene.attachChild(skyResumeBg);
		skyGameScene.attachChild(skyRestartBg);
		skyGameScene.attachChild(skyMenuBtn);
		skyGameScene.attachChild(skyResumeBtn);
		skyGameScene.attachChild(skyRestartBtn);
		skyGameScene.attachChild(skygameOverBestDistSprite);
		skyGameScene.attachChild(skygameOverBestDistText);

		demoSprite = new Sprite(360 - demoTextureRegion.getWidth() / 2,
				240 - demoTextureRegion.getHeight() / 2, demoTextureRegion);

		skyGameScene.attachChild(demoSprite);
		demoSprite.setAlpha(demoTrans);
		demoSprite.setVisible(demoBool);

		skyGameScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Play only advances after the first tap and while neither paused nor on
				// try-again. While tryAgainBool is set, every frame switches back to gameScene.
				if (bsuspend == false && tryAgainBool == false && skyTapBool == true) {
					if (skyCharSprite != null) {
						if (skyCharSprite.isAnimationRunning() == false) {
							skyCharSprite.animate(80);
						}
					}
					runSkyGame();
				} else if (tryAgainBool == true) {
					mEngine.setScene(gameScene);
				}
			}
		});
	}

	private void showCoins() {
		if (tryAgainBool == false && bsuspend == false) {
			Random rn = new Random();
			// val is 0 to 4, so 3 to 7 coins are requested.
			int val = rn.nextInt(5);
			try {
				int ten_coinCount = val + 3;
				coinPlacingAlogorithm.readCoinCount(ten_coinCount);
				int posNum = 0;
				for (int i = 0; i < skyCoinSprite.length; i++) {
					if (skyCoinSprite[i] != null) {
						if ((posNum < ten_coinCount)) {
							// Only hidden coins are reused, so coins already on screen keep their
							// place. If fewer than ten_coinCount are hidden, fewer coins are
							// placed.
							if (skyCoinSprite[i] != null && !skyCoinSprite[i].isVisible()) {
								skyCoinSprite[i].setVisible(true);
								skyCoinSprite[i].setPosition(place_xy[posNum][0],
										place_xy[posNum][1]);
								posNum++;
							}
						}
					}
				}
			} catch (Exception e) {

			}
		}
	}
}
