package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import java.util.List;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {

	//Scenes
	private Scene menuScene , shopScene, leaderBoardScene, moreCoinsScene;
	//Fonts
	private Font mFont ,  mFont2 , shopFont  ,  hudFont1;

	ChangeableText waitingText;

	private int gameTime;
	private int textLengthVal;
	boolean menuShopBool;
	boolean fromNoAds;
	
	private static int inAppPurchaseIndex;
	private Sound clickSound;

	public List<TiledTextureRegion> listTR;
	public List<TiledTextureRegion> listTRPS;

	//Leader board
	int totalUsers;
	ChangeableText highScorers[] , topScoreValues[] , phoneNumbers[];

	ChangeableText yestWnrRank[] , yestWnrName[] , yestWnrPhoneNum[] , yestWnrHighScore[];
	
	
	ChangeableText congratsName;
	ChangeableText wonAmountText;

	AnimatedSprite lbBackSprite , lbSprite , lbYestSprite , youWonSprite;

	private boolean bsuspend;

	AnimatedSprite moreTotDiamondsBg,moreBackBtn;
	AnimatedSprite moreTotCoinsBg, moreBgSprite , moreBgSprite2,  moreBgTiles[] , moreIcons[];
	AnimatedSprite moreBuyBtns[];
	Rectangle shopRect;

	ChangeableText moreInfoText,  moreTitleText , moreTotDiamondsText , moreTotCoinsText;
	ChangeableText coinsNumberText[], moreCoinCostText[];
	private int coins;
	private int totalDiamonds;
	String numberOfCoins [] , costOfCoins [];
	private static int noAds;

	private boolean leaderBool;

	/**
	 * Builds the leaderboard scene once. Texts start empty and are filled by replaceTexts.
	 */
	private void loadleaderBoardScene() {

		leaderBoardScene = new Scene();

		AnimatedSprite leaderBg = new AnimatedSprite(0, 0, listTR.get(2).clone());
		AnimatedSprite leaderBgSprite = new AnimatedSprite(0, 0, listTRPS.get(0).clone());
		leaderBgSprite.setPosition(360 - leaderBgSprite.getWidth() / 2, 240 - leaderBgSprite.getHeight() / 2);

		lbSprite = new AnimatedSprite(0, 0, listTRPS.get(1));
		lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 60);

		lbYestSprite = new AnimatedSprite(0, 0, listTRPS.get(2).clone());
		lbYestSprite.setPosition(360 - lbYestSprite.getWidth() / 2, lbSprite.getY() + lbSprite.getHeight());

		youWonSprite = new AnimatedSprite(0, 0, listTRPS.get(3).clone());
		youWonSprite.setPosition(360 - youWonSprite.getWidth() / 2, lbYestSprite.getY() + lbYestSprite.getHeight() + 8);

		youWonSprite.setVisible(false);

		int textLength = 100;
		float Ygap = 24;

		// totalUsers must equal highScorers.length. The attach loop below walks the whole array,
		// so every slot must be filled here.
		for (int i = 0; i < totalUsers; i++) {
			highScorers[i] = new ChangeableText(200, lbSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			highScorers[i].setPosition(highScorers[i].getX(),highScorers[i].getY());

			phoneNumbers[i] = new ChangeableText(lbSprite.getX() + 290, highScorers[i].getY(), mFont, "", textLength);
			topScoreValues[i] = new ChangeableText(lbSprite.getX() + 470, highScorers[i].getY(), mFont, "", textLength);
		}

		// yestWnrRank, yestWnrPhoneNum and yestWnrHighScore must be at least as long as
		// yestWnrName.
		for (int i = 0; i < yestWnrName.length; i++) {
			yestWnrName[i] = new ChangeableText(200, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			yestWnrPhoneNum[i] = new ChangeableText(lbSprite.getX() + 290, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);
			yestWnrHighScore[i] = new ChangeableText(lbSprite.getX() + 470, lbYestSprite.getY() + 50 + i * Ygap, mFont, "", textLength);

			// Every rank text sits at the same point and starts hidden.
			yestWnrRank[i] = new ChangeableText(180 , 285, mFont, "", textLength);
			yestWnrRank[i].setVisible(false);
		}

		congratsName = new ChangeableText(510, lbYestSprite.getY() + 125, mFont, "", textLength);
		wonAmountText = new ChangeableText(538, lbYestSprite.getY() + 150, hudFont1, "", textLength);
		wonAmountText.setColor(0, 0, 0);

		// The back button sits 20 in from the left and 15 above the bottom edge.
		lbBackSprite = new AnimatedSprite(20, 480 - listTR.get(85).getHeight() - 15, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					lbBackSprite.setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

					// Only an up event while the leaderboard is the active scene and the button is
					// visible returns to the menu. A stray up event after a scene change does
					// nothing.
					if (lbBackSprite != null && lbBackSprite.isVisible() && mEngine.getScene() == leaderBoardScene) {

						lbBackSprite.setCurrentTileIndex(0);
						leaderBool = true;
						timerCancel();
						leaderBoardScene.setVisible(false);

						if(Utilities.submitActivityBool){
							removePauseScreen();
						}

						bsuspend = false;
						leaderBool = false;
						Utilities.submitActivityBool = false;
						menuShopBool = false;
						menuIconVisible(false);
						menuScene.setVisible(true);
						mEngine.setScene(menuScene);
						bgMusicStop();
						bgMusicPlay();

						// Returning to the menu resets gameTime and shows the waiting text again.
						gameTime = 0;
						waitingText.setVisible(true);
					}

				} else {
					lbBackSprite.setCurrentTileIndex(0);
				}
				return true;
			}
		};

		waitingText = new ChangeableText(360, 430, mFont, "Please Wait...", textLength);
		waitingText.setVisible(false);

		leaderBoardScene.attachChild(leaderBg);
		leaderBoardScene.attachChild(leaderBgSprite);
		leaderBoardScene.attachChild(lbSprite);
		leaderBoardScene.attachChild(lbYestSprite);
		leaderBoardScene.attachChild(youWonSprite);

		for (int i = 0; i < highScorers.length; i++) {
			leaderBoardScene.attachChild(highScorers[i]);
			leaderBoardScene.attachChild(phoneNumbers[i]);
			leaderBoardScene.attachChild(topScoreValues[i]);
		}

		for (int i = 0; i < yestWnrName.length; i++) {
			leaderBoardScene.attachChild(yestWnrRank[i]);
			leaderBoardScene.attachChild(yestWnrName[i]);
			leaderBoardScene.attachChild(yestWnrPhoneNum[i]);
			leaderBoardScene.attachChild(yestWnrHighScore[i]);
		}

		leaderBoardScene.attachChild(congratsName);
		leaderBoardScene.attachChild(wonAmountText);

		leaderBoardScene.attachChild(lbBackSprite);
		leaderBoardScene.attachChild(waitingText);

		leaderBoardScene.registerTouchArea(lbBackSprite);

	}

	/**
	 * Masks the stored phone numbers, then fills the leaderboard. contextBool chooses between the
	 * layout with yesterday's winners and the one without.
	 */
	private void replaceTexts(){

		// Mask every digit except the first two and the last two
		for (int i = 0; i < Utilities.todayPlayers; i++) {

			String phoneNo = Utilities.todayPhoneNumbers[i];
			String phoneNo1 = null;
			// Strings of four or fewer characters come out unchanged. For example, "12345678"
			// becomes "12xxxx78". A null entry throws here.
			char[] phArray = phoneNo.toCharArray();
			for (int j = 0; j < phArray.length; j++) {
				if (j == 0 || j == 1 || j == phArray.length - 2 || j == phArray.length - 1) {
					phArray[j] = phArray[j];
				} else {
					phArray[j] = 'x';
				}
			}
			phoneNo1 = new String(phArray);
			// The masked value overwrites the shared Utilities array. Running this again leaves it
			// unchanged, since 'x' stays 'x'.
			Utilities.todayPhoneNumbers[i] = phoneNo1;
		}



		// todayPlayers must not exceed highScorers.length, or indexing throws before the null
		// check.
		for (int i = 0; i < Utilities.todayPlayers; i++) {

			if(highScorers[i] != null){
				highScorers[i].setText(Utilities.todayPlayerName[i]);
				phoneNumbers[i].setText(Utilities.todayPhoneNumbers[i]);
				topScoreValues[i].setText(Utilities.todayTopScores[i]);
			}	
		}

		if (Utilities.contextBool) {

			for (int i = 0; i < Utilities.todayPlayers; i++) {

				if(highScorers[i] != null){
					// With yesterday's panel shown, rows start at Y 110 and step 24, so row 3
					// lands at 182. The other branch starts at 140.
					highScorers[i].setPosition(highScorers[i].getX(), i * 24 + 110);
					phoneNumbers[i].setPosition(phoneNumbers[i].getX(), highScorers[i].getY());
					topScoreValues[i].setPosition(topScoreValues[i].getX(), highScorers[i].getY());
				}

			}

			if (lbSprite != null) {
				leaderBoardScene.detachChild(lbSprite);
				lbSprite = null;
				lbSprite = new AnimatedSprite(0, 0, listTRPS.get(1).clone());
				// Index 2 puts the new sprite back where the old one was, after leaderBg and
				// leaderBgSprite, so it still draws above both backgrounds and below the text
				// rows.
				leaderBoardScene.attachChild(lbSprite,2);
				lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 60);
			}

			youWonSprite.setVisible(true);

			lbYestSprite.setVisible(true);

			for (int i = 0; i < yestWnrName.length; i++) {
				String phoneNo = Utilities.yestWnrNum[i];
				String phoneNo1 = null;
				char[] phArray = phoneNo.toCharArray();
				for (int j = 0; j < phArray.length; j++) {
					if (j == 0 || j == 1 || j == phArray.length - 2 || j == phArray.length - 1) {
						phArray[j] = phArray[j];
					} else {
						phArray[j] = 'x';
					}
				}
				phoneNo1 = new String(phArray);
				Utilities.yestWnrNum[i] = phoneNo1;
			}


			for (int i = 0; i < yestWnrName.length; i++) {

				yestWnrRank[i].setText(Utilities.yestWnrRank[i]);

				yestWnrName[i].setText(Utilities.yestWnrName[i]);

				yestWnrPhoneNum[i].setText(Utilities.yestWnrNum[i]);

				yestWnrHighScore[i].setText(Utilities.yestWnrScore[i]);

			}

			// This needs at least one entry in Utilities.yestWnrName.
			congratsName.setText(Utilities.yestWnrName[0]);
			wonAmountText.setText("50");

		} else if (Utilities.contextBool && Utilities.yesterdayPlayers != 0) {

		} else {

			for (int i = 0; i < Utilities.todayPlayers; i++) {

				if(highScorers[i] != null){
					highScorers[i].setPosition(highScorers[i].getX(), i * 24 + 140);
					phoneNumbers[i].setPosition(phoneNumbers[i].getX(), highScorers[i].getY());
					topScoreValues[i].setPosition(topScoreValues[i].getX(), highScorers[i].getY());
				}
				

			}

			if (lbSprite != null) {
				leaderBoardScene.detachChild(lbSprite);
				lbSprite = null;
				lbSprite = new AnimatedSprite(0, 0, listTRPS.get(4).clone());
				leaderBoardScene.attachChild(lbSprite,2);
				lbSprite.setPosition(360 - lbSprite.getWidth() / 2, 240 - lbSprite.getHeight() / 2);
			}

			lbYestSprite.setVisible(false);

			youWonSprite.setVisible(false);

			for (int i = 0; i < yestWnrName.length; i++) {

				yestWnrRank[i].setText(Utilities.yestWnrRank[i]);

				yestWnrName[i].setText(Utilities.yestWnrName[i]);

				yestWnrPhoneNum[i].setText(Utilities.yestWnrNum[i]);

				yestWnrHighScore[i].setText(Utilities.yestWnrScore[i]);
			}

			congratsName.setText("");
			wonAmountText.setText("");

		}

	}


	/**
	 * Builds the coin shop scene. Each row has a tile, icon, coin count, cost and buy button, all
	 * positioned relative to the tile.
	 */
	private void loadMoreCoinsScene() {
		moreCoinsScene = new Scene(1);

		moreBgSprite = new AnimatedSprite(0, 0, listTR.get(67).clone());

		moreBgSprite2 = new AnimatedSprite(0, 0, listTR.get(70).clone());


		moreBackBtn = new AnimatedSprite(0, 0, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Touches are ignored while shopRect is visible. If shopRect is null, they are
				// ignored too.
				if(shopRect != null && !shopRect.isVisible()){

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						this.setCurrentTileIndex(0);

						// fromNoAds picks the destination. It is cleared and leads to the menu;
						// otherwise the shop is reset and shown.
						if(fromNoAds){
							fromNoAds = false;
							menuShopBool = false;
							menuIconVisible(false);
							mEngine.setScene(menuScene);
							bgMusicStop();
							bgMusicPlay();
						}
						else{
							bgMusicStop();
							menuShopBool = true;
							resetShopScene();
							mEngine.setScene(shopScene);
						}
					} else {
						this.setCurrentTileIndex(0);
					}
				}

				return true;
			}
		};

		// This is the bottom-right corner of the 720x480 layout. Elsewhere, 360 and 240 are its
		// centre.
		moreBackBtn.setPosition(720 - moreBackBtn.getWidth(), 480 - moreBackBtn.getHeight());

		moreInfoText = new ChangeableText(0, 0, mFont, "",HorizontalAlign.CENTER, textLengthVal);
		moreInfoText.setColor(0, 0, 0);
		moreInfoText.setPosition(360 - moreInfoText.getWidth()/2, 370);

		moreTitleText = new ChangeableText(0, 0, shopFont,Utilities.shop_Text, textLengthVal);
		moreTitleText.setPosition(360 - moreTitleText.getWidth()/2, 0);

		moreTotCoinsBg = new AnimatedSprite(0, 0, listTRPS.get(12).clone());
		moreTotDiamondsBg = new AnimatedSprite(720 - (listTRPS.get(13).getWidth() ) , 10, listTRPS.get(13).clone());


		moreTotCoinsText = new ChangeableText(moreTotCoinsBg.getX() + 60 , moreTotCoinsBg.getY() +26, mFont, "" + coins, textLengthVal);
		moreTotDiamondsText = new ChangeableText(moreTotDiamondsBg.getX() + 70 , moreTotDiamondsBg.getY() +15, mFont, "" + totalDiamonds, textLengthVal);


		moreInfoText.setText("***  "+Utilities.noAds);
		moreTitleText.setText(Utilities.shop_Text);
		// Width follows the text, so centring must be redone after setText. The earlier centring
		// used the empty text.
		moreTitleText.setPosition(360 - moreTitleText.getWidth()/2, 0);
		moreInfoText.setPosition(360 - moreInfoText.getWidth()/2, 370);
		moreTotCoinsText.setText(coins+"");
		moreTotDiamondsText.setText(totalDiamonds+"");

		// moreBgTiles.length sizes every parallel array filled here. numberOfCoins and costOfCoins
		// must be at least that long.
		for (int i = 0; i < moreBgTiles.length; i++) {

			moreBgTiles[i] = new AnimatedSprite(0, 0, listTR.get(69).clone());

			moreIcons[i] = new AnimatedSprite(0, 0, listTRPS.get(11).clone());

			coinsNumberText[i] = new ChangeableText(0, 0, mFont2, numberOfCoins[i], textLengthVal);

			moreCoinCostText[i] = new ChangeableText(0, 0, mFont2, costOfCoins[i], textLengthVal);


			moreBuyBtns[i] = new AnimatedSprite(0, 0, listTRPS.get(7).clone()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {


					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

						playSound(clickSound);
						this.setCurrentTileIndex(1);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						this.setCurrentTileIndex(0);

						// The pressed button is found by its row position
						for(int j = 0; j < moreBuyBtns.length; j++){

							// Rows differ only in Y (row i sits at i*120 + 176), so Y equality
							// picks the row index. Two buttons with the same Y would always
							// resolve to the first.
							if(this.getY() == moreBuyBtns[j].getY()){

								// The row index goes into the static field before purchaseItems
								// runs, so it outlives this touch handler.
								inAppPurchaseIndex = j;
								purchaseItems(inAppPurchaseIndex);
								break;
							}
						}
					} else {
						this.setCurrentTileIndex(0);
					}

					// Returning true consumes the touch for every action, including ones that do
					// nothing.
					return true;
				}
			};
		}

		moreBgSprite.setPosition(360- moreBgSprite.getWidth()/2, (240 - moreBgSprite.getHeight()/2) + 28);
		moreBgSprite2.setPosition(360- moreBgSprite2.getWidth()/2, 240 - moreBgSprite2.getHeight()/2);

		for (int i = 0; i < moreBgTiles.length; i++) {

			// This gives three rows at Y 150, 270 and 390.
			moreBgTiles[i].setPosition(360 - moreBgTiles[i].getWidth()/2, i*120 + 150);

			moreIcons[i].setScale(.7f);
			moreIcons[i].setPosition(moreBgTiles[i].getX() + 20, moreBgTiles[i].getY());

			coinsNumberText[i].setPosition(moreIcons[i].getX() + 5, moreIcons[i].getY() + 55);

			moreCoinCostText[i].setPosition(moreBgTiles[i].getX() + 120, moreBgTiles[i].getY() + 35);

			// The buy button's Y is the tile Y + 26. The row lookup in the touch handler depends
			// on it.
			moreBuyBtns[i].setPosition(moreBgTiles[i].getX() +210, moreBgTiles[i].getY() + 26);
		}

		moreCoinsScene.attachChild(moreBgSprite);
		moreCoinsScene.attachChild(moreBgSprite2);
		moreCoinsScene.attachChild(moreBackBtn);
		moreCoinsScene.attachChild(moreInfoText);
		moreCoinsScene.attachChild(moreTitleText);
		moreCoinsScene.attachChild(moreTotCoinsBg);
		moreCoinsScene.attachChild(moreTotDiamondsBg);
		moreCoinsScene.attachChild(moreTotCoinsText);
		moreCoinsScene.attachChild(moreTotDiamondsText);

		for (int i = 0; i < moreBgTiles.length; i++) {
			moreCoinsScene.attachChild(moreBgTiles[i]);
			moreCoinsScene.attachChild(moreIcons[i]);
			moreCoinsScene.attachChild(coinsNumberText[i]);
			moreCoinsScene.attachChild(moreCoinCostText[i]);
			moreCoinsScene.attachChild(moreBuyBtns[i]);
		}

		moreCoinsScene.registerTouchArea(moreBackBtn);

		for (int i = 0; i < moreBgTiles.length; i++) {
			moreCoinsScene.registerTouchArea(moreBuyBtns[i]);
		}

	}

}
