package com.dordero.mobi2fun.lionkingdom;

import android.view.MotionEvent;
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

@SuppressWarnings("deprecation")
public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener,Scene.IOnSceneTouchListener, SDKCallbackListener{


	private int ingamePurchasedIndex;
	Rectangle shopRect;
	private ChangeableText shopTitleText;
	private Scene shopScene;
	private Font shopFont;
	private AnimatedSprite shopBgSprite;
	private ChangeableText shopTotCoinsText;
	private AnimatedSprite[] shopBgTiles = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopIcons = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopBuyBtns = new AnimatedSprite[totalShopItems];
	private AnimatedSprite[] shopPurchasedBtns = new AnimatedSprite[totalShopItems];
	private ChangeableText[] shopCoinCostText = new ChangeableText[totalShopItems];
	private AnimatedSprite shopBackBtn,shopPopup,shopPopUpInapp;
	private AnimatedSprite shopUpBtn;
	private AnimatedSprite shopDownBtn;
	Rectangle scrollRect;
	private static int shopGap = 90;
	private AnimatedSprite shopTotCoinsBg;
	private ChangeableText shopTotDiamondsText;
	private AnimatedSprite shopTotDiamondsBg;
	private int totalDiamonds;
	private AnimatedSprite shopInAppBtn;
	private AnimatedSprite shopPopupClose;
	private AnimatedSprite shopOk;
	private AnimatedSprite shopBgSprite2;
	private ChangeableText shopInfoText;
	private Scene menuScene;
	private Scene moreCoinsScene;
	boolean menuShopBool;
	public List<TiledTextureRegion> listTR;
	public List<TiledTextureRegion> listTRPS;
	private int textLengthVal;
	private int shopCoins;
	private Font mFont;
	private Font mFont2;
	private int coins;
	int parachuteIndex;
	private Sound clickSound;
	private Scene gameScene;
	AnimatedSprite lionParachuteSprite;


	/**
	 * Builds the shop scene: its sprites, buttons, scrolling rectangle and text, and wires up their touch handling.
	 */
	private void loadShopScene() {

		shopScene = new Scene(1);
		shopBgSprite = new AnimatedSprite(0, 0, listTR.get(67).clone());
		shopBgSprite2 = new AnimatedSprite(0, 0, listTR.get(70).clone());
		shopBackBtn = new AnimatedSprite(0, 0, listTR.get(85).clone()){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Ignored while the popup overlay is up. The touch is still consumed by returning
				// true.
				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() ==  MotionEvent.ACTION_DOWN ){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}
					else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {
						this.setCurrentTileIndex(0);
						// Leaves only when the shop was opened from the menu. Otherwise releasing
						// does nothing.
						if(menuShopBool){
							menuShopBool = false;
							menuIconVisible(false);
							mEngine.setScene(menuScene);
							bgMusicStop();
							bgMusicPlay();
						}
						
					}
					else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}
		};
		// Bottom-right corner of the 720x480 layout.
		shopBackBtn.setPosition(720  - shopBackBtn.getWidth(), 480 - shopBackBtn.getHeight());
		shopRect = new Rectangle(0, 0, 720, 480);
		shopRect.setColor(0, 0, 0);
		shopRect.setAlpha(0.8f);

		shopInfoText = new ChangeableText(0, 0, mFont, ""+Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1, HorizontalAlign.CENTER, textLengthVal);
		shopInfoText.setColor(0,0,0);
		shopPopup = new AnimatedSprite(0, 0, listTR.get(88));
		shopPopup.setPosition((720/2)-(shopPopup.getWidth()/2), (480/2)-(shopPopup.getHeight()/2));
		
		shopPopUpInapp = new AnimatedSprite(0,0, listTRPS.get(11).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				// These popup controls stay registered while hidden, so each acts only while
				// visible.
				if(shopPopUpInapp!=null && shopPopUpInapp.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
					playSound(clickSound);
					
					this.setCurrentTileIndex(1);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					this.setCurrentTileIndex(0);
					showShopItems(false);
					resetMoreCoinsScene();
					mEngine.setScene(moreCoinsScene);
					
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};
		// Centred, 10 above the popup's bottom edge.
		shopPopUpInapp.setPosition((720/2)-(shopPopUpInapp.getWidth()/2), shopPopup.getY() + (shopPopup.getHeight()-shopPopUpInapp.getHeight())-10);

		shopPopupClose = new AnimatedSprite(0, 0, listTR.get(89)){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopPopupClose!=null && shopPopupClose.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

					this.setCurrentTileIndex(1);
					playSound(clickSound);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
					showShopItems(false);
					this.setCurrentTileIndex(0);
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};

		shopOk = new AnimatedSprite(0, 0, listTR.get(90)){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopOk!=null && shopOk.isVisible()){
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

					this.setCurrentTileIndex(1);
					playSound(clickSound);
				}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){

					this.setCurrentTileIndex(0);
					// shopCoins is reset to 0 before each buy check and set to the cost only when
					// coins suffice, so this subtracts nothing after an insufficient-coins popup.
					coins = coins - shopCoins;
					// Indexes 0 to 2 only add 1, 2 or 3 diamonds and are never flagged, so they
					// can be bought again. Every higher index is a one-time item that gets flagged
					// and marked as owned.
					if(ingamePurchasedIndex == 0){
						totalDiamonds += 1;
					}else if(ingamePurchasedIndex == 1){
						totalDiamonds += 2;
					}else if(ingamePurchasedIndex == 2){
						totalDiamonds += 3;
					}else{
					Utilities.purchasedFlags[ingamePurchasedIndex] = 1;
					shopPurchasedBtns[ingamePurchasedIndex].setVisible(true);
					shopPurchasedBtns[ingamePurchasedIndex].setCurrentTileIndex(1);
					if(shopBuyBtns[ingamePurchasedIndex].isVisible()){
						shopBuyBtns[ingamePurchasedIndex].setVisible(false);
						// Unregistering stops the shop scene from sending touches to the hidden
						// button at all.
						shopScene.unregisterTouchArea(shopBuyBtns[ingamePurchasedIndex]);
					}
					shopCoinCostText[ingamePurchasedIndex].setVisible(false);
					}
					
					SaveGame();
					showShopItems(false);
					
				} else{
					this.setCurrentTileIndex(0);
				}
				}
				return true;
			}

		};

		shopTitleText = new ChangeableText(0, 0, shopFont, Utilities.shop_Text, textLengthVal);
		shopTitleText.setPosition((720/2f)-(shopTitleText.getWidth()/2f), 0);
		shopTotCoinsBg = new AnimatedSprite(0, 0, listTRPS.get(12).clone());
		shopTotDiamondsBg = new AnimatedSprite(0, 52, listTRPS.get(13).clone());
		shopTotCoinsBg.setScale(0.8f);
		shopTotDiamondsBg.setScale(0.8f);
		shopTotCoinsText = new ChangeableText(60+shopTotCoinsBg.getX(), 26+shopTotCoinsBg.getY(), mFont, ""+coins, textLengthVal);
		shopTotDiamondsText = new ChangeableText(70+shopTotDiamondsBg.getX(), 15+shopTotDiamondsBg.getY(), mFont, ""+totalDiamonds, textLengthVal);
		for(int i=0;i<shopBgTiles.length;i++){

			shopBgTiles[i] = new AnimatedSprite(0, 0, listTR.get(69).clone());
			// The index tables in Utilities are 1-based, hence the -1 when reading listTR.
			shopIcons[i] = new AnimatedSprite(0, 0, listTR.get(Utilities.purchasedBuyIndexes[i] - 1));
			shopCoinCostText[i] = new ChangeableText(0, 0, mFont2, "", textLengthVal);
			// Each button clones its region because the current tile index lives in the region. A
			// shared region would make all buttons change tile together.
			shopBuyBtns[i] = new AnimatedSprite(0, 0, listTR.get(83).clone()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if(shopRect!=null && !shopRect.isVisible() && this.isVisible()){
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
							playSound(clickSound);
						}

						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {
							int pIndex = 0;
							for(int i=0;i<shopBuyBtns.length;i++){

								// Rows are found by position: every buy button shares one x and
								// each row has its own y, so the matching y gives the row. If
								// nothing matches, pIndex stays 0.
								if(getX() == shopBuyBtns[i].getX() && getY() == shopBuyBtns[i].getY()){
									pIndex = i;
									break;
								}

							}
							shopCoins = 0;
							// With zero coins and a zero cost neither branch runs and no popup
							// opens, but the index below is still recorded.
							if(coins!=0 && coins>=Utilities.coinCost[pIndex]){
								shopCoins = Utilities.coinCost[pIndex];
								shopInfoText.setText(Utilities.confirmMsg);
								// The confirm text goes near the popup top, while the
								// insufficient-coins text is centred 30 above the middle.
								shopInfoText.setPosition((720/2)-(shopInfoText.getWidth()/2), (shopPopup.getY()+(40)));
								showShopItems(true);
							}else if(coins<Utilities.coinCost[pIndex]){
								shopInfoText.setText(""+Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1);
								shopInfoText.setPosition((720/2)-(shopInfoText.getWidth()/2), (480/2)-(shopInfoText.getHeight()/2)-30);
								showShopItems(true);
							}
							// The OK handler reads this to know which item the confirmed purchase
							// is for.
							ingamePurchasedIndex = pIndex;

						}
					}
					// Returning false leaves the touch unhandled, so other registered areas can
					// still receive it.
					return false;
				}


			};
			shopPurchasedBtns[i] = new AnimatedSprite(0, 0, listTR.get(84).clone()){

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP ) {

						// Tile 1 marks an owned item that is not selected and tile 0 the selected
						// one, so tapping the current selection does nothing.
						if(getCurrentTileIndex() == 1 && this.isVisible()){
							this.setCurrentTileIndex(0);
							playSound(clickSound);
							int pIndex = 0;
							for(int i=0;i<shopPurchasedBtns.length;i++){

								// Same lookup as the buy buttons. The buy and purchased buttons of
								// a row sit at one spot, so each array is searched on its own.
								if(getX() == shopPurchasedBtns[i].getX() && getY() == shopPurchasedBtns[i].getY()){
									pIndex = i;
									break;
								}

							}
							ingamePurchasedIndex = pIndex;

							// Only items from index 3 up change the lion sprite. The sprite is
							// rebuilt at the same x and y with that item's texture, hidden and
							// animating.
							if(!(pIndex == 0 || pIndex == 1 || pIndex == 2)){

								if(lionParachuteSprite!=null){
									float x = lionParachuteSprite.getX();
									float y = lionParachuteSprite.getY();
									gameScene.detachChild(lionParachuteSprite);
									lionParachuteSprite = null;
									lionParachuteSprite = new AnimatedSprite(x, y, listTR.get(Utilities.purchasedFlagIndexes[ingamePurchasedIndex] - 1));
									gameScene.attachChild(lionParachuteSprite, 156);
									lionParachuteSprite.setVisible(false);
									lionParachuteSprite.animate(Utilities.lionFlyingSpeed);
								}
							}
							// Set every purchased button to unselected, then mark only the chosen
							// one, so exactly one shows as selected.
							for(int i=0;i<shopPurchasedBtns.length;i++){
								shopPurchasedBtns[i].setCurrentTileIndex(1);
							}
							parachuteIndex = pIndex;
							shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
							SaveGame();
							return false;

						}
					}
					return false;
				}


			};
		}
		shopUpBtn = new AnimatedSprite(0, 0, listTR.get(68).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						// Each press moves the list one row (90, same as shopGap). The limit is
						// checked before the move, so it can be passed by one step. Starting from
						// 120, the tenth press lands at -780 and the eleventh at -870.
						if(scrollRect.getY()>-810){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()-90);
							resetshopBgTilesPositions();
						}
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};
		// Same texture as the down button, turned to point the other way.
		shopUpBtn.setRotation(180);

		shopDownBtn = new AnimatedSprite(0, 0, listTR.get(68).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
						playSound(clickSound);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						// Starting from 120, the upward steps land on 30, -60 and so on, so this
						// bound returns the list to 120 at most.
						if(scrollRect.getY()<100){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()+90);
							resetshopBgTilesPositions();
						}
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};

		shopInAppBtn = new AnimatedSprite(0, 0, listTRPS.get(11).clone()){

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {

				if(shopRect!=null && !shopRect.isVisible()){
					if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){

						this.setCurrentTileIndex(1);
					}else if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
						this.setCurrentTileIndex(0);
						resetMoreCoinsScene();
						mEngine.setScene(moreCoinsScene);
					} else{
						this.setCurrentTileIndex(0);
					}
				}
				return true;
			}

		};
		shopInAppBtn.animate(300);
		shopInAppBtn.setPosition(720  - (shopInAppBtn.getWidth()*2) + 50, 20);

		// Up and down buttons sit symmetrically about the vertical centre at x 540.
		shopUpBtn.setPosition(540, 480/2 - (shopUpBtn.getHeight()*2));
		shopDownBtn.setPosition(540, 480/2 + (shopDownBtn.getHeight()*2));

		shopBgSprite.setPosition(720/2 - shopBgSprite.getWidth()/2, (480/2 - shopBgSprite.getHeight()/2)+25);
		shopBgSprite2.setPosition(720/2 - shopBgSprite2.getWidth()/2, 480/2 - shopBgSprite2.getHeight()/2);

		// This is an invisible touch layer, with alpha set to 0 below. Its y is the anchor for
		// every row: row i sits at its y plus 90 times i.
		scrollRect = new Rectangle(0, 120, 640, 1440){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(shopRect!=null && !shopRect.isVisible()){

					switch (pSceneTouchEvent.getAction()) 
					{
					// Only DOWN and MOVE scroll, 20 per event, so holding and dragging keeps
					// scrolling. Any other action is swallowed.
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						break;
					default:
						return true;
					}

					// Touches outside the buy-button column scroll the list: upper half up, lower half down
					float startMoveX = pSceneTouchEvent.getX();
					float startMoveY = pSceneTouchEvent.getY();
					float offsetY = startMoveY;
					if(offsetY<240 && !(startMoveX > shopBuyBtns[0].getX() && startMoveX < shopBuyBtns[0].getX()+shopBuyBtns[0].getWidth())){
						if(scrollRect.getY()>-810){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()-20);
							resetshopBgTilesPositions();
						}

					}else if(offsetY>=240 && !(startMoveX > shopBuyBtns[0].getX() && startMoveX < shopBuyBtns[0].getX()+shopBuyBtns[0].getWidth())){
						// 120 is the starting y, so dragging never pushes the list below its first
						// layout.
						if(scrollRect.getY()<120){
							scrollRect.setPosition(scrollRect.getX(), scrollRect.getY()+20);
							resetshopBgTilesPositions();
						}
					}
				}
				return true;
			}

		};
		// Centred horizontally: 720/2 - 640/2 = 40.
		scrollRect.setPosition(720/2 - scrollRect.getWidth()/2, scrollRect.getY());
		scrollRect.setColor(0, 0, 0);
		scrollRect.setAlpha(0f);

		shopScene.attachChild(shopBgSprite);
		for(int i=0;i<shopBgTiles.length;i++){
			shopScene.attachChild(shopBgTiles[i]);
			shopScene.attachChild(shopIcons[i]);
			shopScene.attachChild(shopBuyBtns[i]);
			shopScene.attachChild(shopPurchasedBtns[i]);
			shopScene.attachChild(shopCoinCostText[i]);
		}
		shopScene.attachChild(shopBgSprite2);
		shopScene.attachChild(shopTitleText);
		shopScene.attachChild(shopTotCoinsBg);
		shopScene.attachChild(shopTotCoinsText);
		shopScene.attachChild(shopTotDiamondsBg);
		shopScene.attachChild(shopTotDiamondsText);
		shopScene.attachChild(shopBackBtn);
		shopScene.attachChild(shopUpBtn);
		shopScene.attachChild(shopDownBtn);
		shopScene.attachChild(shopInAppBtn);
		shopScene.attachChild(scrollRect);
		// Later children draw on top, so the 80% black overlay and the popup parts come last to
		// cover the list. Handlers treat a visible shopRect as "popup open" and ignore input while
		// it shows.
		shopScene.attachChild(shopRect);
		shopScene.attachChild(shopPopup);
		shopScene.attachChild(shopInfoText);
		shopScene.attachChild(shopPopupClose);
		shopScene.attachChild(shopOk);
		shopScene.attachChild(shopPopUpInapp);
		
		shopScene.registerTouchArea(shopPopupClose);
		shopScene.registerTouchArea(shopOk);
		shopScene.registerTouchArea(shopBackBtn);
		shopScene.registerTouchArea(shopInAppBtn);
		shopScene.registerTouchArea(shopPopUpInapp);
		for(int i=0;i<shopBuyBtns.length;i++){
			shopScene.registerTouchArea(shopBuyBtns[i]);
		}

		for(int i=0;i<shopPurchasedBtns.length;i++){
			shopScene.registerTouchArea(shopPurchasedBtns[i]);
		}

		shopScene.registerTouchArea(scrollRect);

		for(int i=0;i<shopBgTiles.length;i++){
			shopBgTiles[i].setPosition(720/2 - shopBgTiles[i].getWidth()/2 - 20, scrollRect.getY()+(shopGap*i));
			shopIcons[i].setPosition(190, shopBgTiles[i].getY()+20);
			// The buy and purchased buttons of a row share this spot, and only one of them is
			// meant to be visible. For example, row 3 starts at 120 + 270 = 390.
			shopPurchasedBtns[i].setPosition(720/2 - listTR.get(83).getWidth()/2 + 35, shopBgTiles[i].getY()+26);
			shopBuyBtns[i].setPosition(720/2 - listTR.get(83).getWidth()/2 + 35, shopBgTiles[i].getY()+26);
			shopCoinCostText[i].setPosition(375, shopBgTiles[i].getY()+35);
			int pIndex = Utilities.coinCost[i];
			shopCoinCostText[i].setText(""+pIndex);
		}
		// Shows the current parachute selection as owned and selected.
		if(parachuteIndex >= 0){
			if(shopBuyBtns[parachuteIndex].isVisible()){
				shopBuyBtns[parachuteIndex].setVisible(false);
				shopScene.unregisterTouchArea(shopBuyBtns[parachuteIndex]);
			}
			shopPurchasedBtns[parachuteIndex].setVisible(true);
			shopPurchasedBtns[parachuteIndex].setCurrentTileIndex(0);
		}
		// The shop opens with the popup hidden.
		showShopItems(false);

	}

}
