package com.dordero.mobi2fun.lionkingdom;
import com.ninegame.payment.sdk.SDKCallbackListener;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity. It holds every scene and on-screen text, and rebuilds the texts when the language
 * changes.
 */
public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener
{
   //Scenes
   private Scene aboutScene;
   private Scene gameScene;
   private Scene helpScene;
   private Scene langSelScene;
   private Scene moreCoinsScene;
   private Scene shopScene;
   private Scene skyGameScene;
   private AnimatedSprite saveMeBGSprite;

   //Texts
   private ChangeableText helpText;
   private ChangeableText helpDescription;
   private ChangeableText helpDescriptionControl;
   private ChangeableText aboutText;
   private ChangeableText aboutTitleText;
   private ChangeableText saveMeText;
   private ChangeableText gamePauseText;
   private ChangeableText skyGamePauseText;
   private ChangeableText skyTapText;
   ChangeableText instructionText;
	ChangeableText startGameText;
	ChangeableText bestScoreText;
	ChangeableText moreTitleText;
	ChangeableText moreInfoText;
	ChangeableText selLangText;
	ChangeableText langText;
	ChangeableText rememberText;
	private ChangeableText shopTitleText;
	private ChangeableText shopInfoText;
	
	
	/**
	 * Code suffix for each language file. The index selected here also picks the flag tile in
	 * selectedCountry.
	 */
	private String [] languageCodes;
	/**
	 * Index into languageCodes. It must stay within range because loadStringValues builds the
	 * asset path from it.
	 */
	private int selectedLangCode=0;
	AnimatedSprite selectedCountry;
    private Font hudFont;
    /**
     * The fonts ending in R are used only when Utilities.lang is "Russia". The others cover every
     * other language.
     */
    private Font hudFontR;
    private Font hudFont1;
    private Font hudFont2;
    private Font hudFont1R;
    private Font hudFont2R;
    private Font mFont;
    private Font mFontR;

    /**
     * Set to 0 while changeAllTexts swaps the texts and to 1 once both branches finish. If a step
     * throws partway through, it stays 0.
     */
    int splashTime;
    private Font shopFont;
    private Font shopFontR;
    private Font titleFont;
    private Font titleFontR;
    /**
     * Character capacity passed to every ChangeableText built here. The capacity is fixed when the
     * text is constructed.
     */
    private int textLengthVal;
    /**
     * Reads languages/lang_<code>.json and copies the strings under "values" into Utilities. Call
     * it before changeAllTexts so the new text is picked up.
     */
    private void loadStringValues()
	{		
		// When the file can't be read (null), no field is touched and the previous language stays
		// in Utilities.
		String jstrText = loadJSONFromLangAsset(getApplicationContext(), "languages/lang_"+languageCodes[selectedLangCode]+".json");
		 if(jstrText != null){
			 try {
						// The keys are read one at a time, so a missing key throws partway
						// through. Fields before that key get the new language and later ones keep
						// the old values.
						JSONObject reader = new JSONObject(jstrText);
						JSONObject jb = reader.getJSONObject("values");
						Utilities.lang = jb.getString("lang").toString();
						Utilities.language = jb.getString("language").toString();
						Utilities.appName = jb.getString("appName").toString();
						Utilities.help_Text = jb.getString("help_Text").toString();
						Utilities.about_Text = jb.getString("about_Text").toString();
						Utilities.help_desc = jb.getString("help_desc").toString();
						Utilities.gamePause_Text = jb.getString("gamePause_Text").toString();
						Utilities.gameOver_Text = jb.getString("gameOver_Text").toString();						 
						Utilities.backAlert_Text = jb.getString("backAlert_Text").toString();
						Utilities.score_Text = jb.getString("score_Text").toString();
						Utilities.coins_Text = jb.getString("coins_Text").toString();
						Utilities.saveMe_Text = jb.getString("saveMe_Text").toString();
						Utilities.skyTap_Text = jb.getString("skyTap_Text").toString();
						Utilities.shop_Text = jb.getString("shop_Text").toString();
						Utilities.inSuffCoins = jb.getString("inSuffCoins").toString();
						Utilities.inSuffCoins1 = jb.getString("inSuffCoins1").toString();
						Utilities.confirmMsg = jb.getString("confirmMsg").toString();
						Utilities.collectTap = jb.getString("collectTap").toString();
						Utilities.jumpTap = jb.getString("jumpTap").toString();
						Utilities.swipeDownTap = jb.getString("swipeDownTap").toString();
						Utilities.swipeRightTap = jb.getString("swipeRightTap").toString();
						Utilities.holdTap = jb.getString("holdTap").toString();
						Utilities.nestTap = jb.getString("nestTap").toString();
						Utilities.pigTap = jb.getString("pigTap").toString();
						Utilities.readyText = jb.getString("readyText").toString();
						Utilities.goText = jb.getString("goText").toString();
						Utilities.speedUpText = jb.getString("speedUpText").toString();
						Utilities.selectLangText = jb.getString("selectLangText").toString();
						Utilities.rememberText = jb.getString("rememberText").toString();						
						Utilities.internetAlert= jb.getString("internetAlert").toString();
						Utilities.setUpMsg = jb.getString("setUpMsg").toString();
						Utilities.purchaseCancelMsg = jb.getString("purchaseCancelMsg").toString();
						Utilities.autenticError = jb.getString("autenticError").toString();
						Utilities.ok = jb.getString("ok").toString();
						Utilities.ageText = jb.getString("ageText").toString();
						Utilities.aboveAge = jb.getString("aboveAge").toString();
						Utilities.belowAge = jb.getString("belowAge").toString();
						Utilities.noAds = jb.getString("noAds").toString();
						Utilities.loading = jb.getString("loading").toString();
						Utilities.bestScoreText = jb.getString("bestScoreText").toString();
						Utilities.alertText = jb.getString("alertText").toString();
						Utilities.yesText = jb.getString("yesText").toString();
						Utilities.notNowText = jb.getString("notNowText").toString();
						Utilities.neverText = jb.getString("neverText").toString();
	                } catch (JSONException e) {
	                	e.printStackTrace();
	                } catch (Exception e) {
	                	e.printStackTrace();
				}
		 }
		 
	}
    /**
     * Rebuilds the texts after a language change. A font can't be swapped on an existing
     * ChangeableText, so each one is detached, recreated with the right font set and reattached at
     * the same z-index to keep the draw order. Only texts that already exist are replaced, but the
     * setText and setPosition calls at the end assume all of them, plus helpDescriptionControl,
     * saveMeBGSprite and selectedCountry, are non-null.
     */
    private void changeAllTexts()
	{
                splashTime = 0;
                // The comparison needs Utilities.lang to have been set by a successful
                // loadStringValues. This branch differs from the else branch only in its fonts and
                // the aboutTitleText scale.
                if(Utilities.lang.equals("Russia"))
                {
                        if(selLangText!=null)
                        {
                                langSelScene.detachChild(selLangText);
                                selLangText = null;
                                selLangText = new ChangeableText(0, 0, hudFont1R, Utilities.selectLangText, textLengthVal);
                                langSelScene.attachChild(selLangText, 5);
                        }
                        if(langText!=null)
                        {
                                langSelScene.detachChild(langText);
                                langText = null;
                                langText = new ChangeableText(0, 0, hudFont1R, Utilities.language, textLengthVal);            
                                langSelScene.attachChild(langText, 4);
                        }
                        if(rememberText!=null)
                        {
                                langSelScene.detachChild(rememberText);
                                rememberText = null;
                                rememberText = new ChangeableText(0, 0, mFontR, Utilities.rememberText, textLengthVal);   
                                langSelScene.attachChild(rememberText, 3);
                        }
                	if(moreInfoText!=null)
            		{
                		moreCoinsScene.detachChild(moreInfoText);
                		moreInfoText = null;
                		// Created empty. The real text is set after both branches, once the font
                		// is in place.
                		moreInfoText = new ChangeableText(0, 0, mFontR,"", HorizontalAlign.CENTER, textLengthVal);
                		moreCoinsScene.attachChild(moreInfoText, 5);
                		moreInfoText.setColor(0, 0, 0);
            		}
                	if(moreTitleText!=null)
            		{
                		moreCoinsScene.detachChild(moreTitleText);
                		moreTitleText = null;
                		moreTitleText = new ChangeableText(0, 0, shopFontR,Utilities.shop_Text,textLengthVal);
                		moreCoinsScene.attachChild(moreTitleText, 4);
            		}
            		if(helpText!=null)
            		{
            			helpScene.detachChild(helpText);
            			helpText= null;
            			helpText = new ChangeableText(0, 20, hudFont1R, Utilities.help_Text,textLengthVal);
            			// Every new object starts visible with default scale and colour, so scale,
            			// colour, alpha and hidden state are applied again each time it is
            			// rebuilt.
            			helpText.setScale(1.4f);
            			helpScene.attachChild(helpText, 2);            			
            		}
            		if(helpDescription!=null)
            		{
            			helpScene.detachChild(helpDescription);
            			helpDescription= null;
            			// Given 8 times the usual capacity because it later holds help_desc plus
            			// five bulleted lines (see the setText below).
            			helpDescription = new ChangeableText(0, 130, mFontR, Utilities.help_desc,HorizontalAlign.LEFT, textLengthVal*8);
            			helpDescription.setColor(0, 0, 0);
            			helpDescription.setScale(1.2f);
            			helpDescription.setAlpha(0.6f);
            			helpScene.attachChild(helpDescription, 3);
            			
            		}
            		
            		if(aboutText!=null)
            		{
            			aboutScene.detachChild(aboutText);
            			aboutText= null;
            			aboutText = new ChangeableText(0, 20, hudFont1R, Utilities.about_Text,textLengthVal);
            			aboutText.setScale(1.4f);
            			aboutScene.attachChild(aboutText, 2);            			
            		}
            		if(aboutTitleText!=null)
            		{
            			aboutScene.detachChild(aboutTitleText);
            			aboutTitleText= null;
            			aboutTitleText = new ChangeableText(0, 0, hudFontR, Utilities.appName,textLengthVal);
            			// The scale here is 1.4, against 1.2 in the else branch, so the title
            			// widths differ between the two font sets.
            			aboutTitleText.setScale(1.4f);
            			aboutScene.attachChild(aboutTitleText, 3);            			
            		}
            		if(shopTitleText!=null)
            		{
            			shopScene.detachChild(shopTitleText);
            			shopTitleText = null;
            			shopTitleText = new ChangeableText(0, 0, shopFontR, Utilities.shop_Text,textLengthVal);
            			shopScene.attachChild(shopTitleText, 68);
            		}
            		if(shopInfoText!=null)
            		{
            			shopScene.detachChild(shopInfoText);
            			shopInfoText = null;
            			// Two strings joined into a two-line, centred block. The total length must
            			// fit within textLengthVal.
            			shopInfoText = new ChangeableText(0, 0, mFontR, Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1,HorizontalAlign.CENTER,textLengthVal);
            			shopInfoText.setColor(0, 0, 0);
            			// Recreated hidden, whatever it showed before the rebuild.
            			shopInfoText.setVisible(false);
            			shopScene.attachChild(shopInfoText, 80);
            		}
            		if(skyTapText!=null)
            		{
            			skyGameScene.detachChild(skyTapText);
            			skyTapText= null;
            			skyTapText = new ChangeableText(0, 0, hudFont1R, Utilities.skyTap_Text,textLengthVal);
            			skyTapText.setVisible(false);
            			skyGameScene.attachChild(skyTapText,70);
            		}
            		if(skyGamePauseText!=null)
            		{
            			skyGameScene.detachChild(skyGamePauseText);
            			skyGamePauseText = null;
            			skyGamePauseText = new ChangeableText(0, 0, titleFontR, Utilities.gamePause_Text,textLengthVal);
            			// Centres the text on x = 360. For example, width 200 gives x = 260,
            			// spanning 260 to 460. The width has to be read after construction because
            			// it depends on the font and the string.
            			skyGamePauseText.setPosition(360-skyGamePauseText.getWidth()/2, 60);
            			skyGamePauseText.setVisible(false);
            			skyGameScene.attachChild(skyGamePauseText,83);
            		}
            		if(instructionText!=null)
            		{
            			gameScene.detachChild(instructionText);
            			instructionText = null;
            			instructionText = new ChangeableText(0,0, hudFont1R, "",textLengthVal);
            			gameScene.attachChild(instructionText, 222);
            		}
            		if(startGameText!=null)
            		{
            			gameScene.detachChild(startGameText);
            			startGameText = null;
            			startGameText = new ChangeableText(0, 0, hudFont2R, Utilities.readyText, textLengthVal);
            			gameScene.attachChild(startGameText, 217);
            			startGameText.setVisible(false);
            		}
            		if(bestScoreText!=null)
            		{
            			gameScene.detachChild(bestScoreText);
            			bestScoreText = null;
            			bestScoreText = new ChangeableText(0, 0, hudFont2R, "", textLengthVal);            
            			gameScene.attachChild(bestScoreText, 216);
            		}
            		if(saveMeText!=null)
            		{
            			gameScene.detachChild(saveMeText);
            			saveMeText = null;
            			// The constructor position is overridden on the next line. Its x centres
            			// the text on 390 (the +30 offset) at the save-me sprite's y + 15.
            			saveMeText = new ChangeableText(saveMeBGSprite.getX() + 50, saveMeBGSprite.getY() + 15, hudFont1R, Utilities.saveMe_Text,textLengthVal);
            			saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
            			gameScene.attachChild(saveMeText, 210);
            			saveMeText.setVisible(false);
            		}      		
            		if(gamePauseText!=null)
            		{
            			gameScene.detachChild(gamePauseText);
            			gamePauseText = null;
            			gamePauseText = new ChangeableText(0, 0, titleFontR, Utilities.gamePause_Text,textLengthVal);
            			gamePauseText.setPosition(360-gamePauseText.getWidth()/2, 60);
            			gameScene.attachChild(gamePauseText, 229);
            			gamePauseText.setVisible(false);
            		}
            		// Set only at the end of this branch, after every text has been replaced.
            		splashTime = 1;
                }
                else
                {
                    	if(selLangText!=null)
                		{
                    		langSelScene.detachChild(selLangText);
                    		selLangText = null;
                    		selLangText = new ChangeableText(0, 0, hudFont1, Utilities.selectLangText,textLengthVal );
                    		langSelScene.attachChild(selLangText, 5);
                		}
                    	if(langText!=null)
                		{
                    		langSelScene.detachChild(langText);
                    		langText = null;
                    		langText = new ChangeableText(0, 0, hudFont1, Utilities.language,textLengthVal);            
                    		langSelScene.attachChild(langText, 4);
                		}
                    	if(rememberText!=null)
                		{
                    		langSelScene.detachChild(rememberText);
                    		rememberText = null;
                    		rememberText = new ChangeableText(0, 0, mFont, Utilities.rememberText, textLengthVal);   
                    		langSelScene.attachChild(rememberText, 3);
                		}
                	if(moreInfoText!=null)
            		{
                		moreCoinsScene.detachChild(moreInfoText);
                		moreInfoText = null;
                		moreInfoText = new ChangeableText(0, 0, mFont,"", HorizontalAlign.CENTER, textLengthVal);
                		moreCoinsScene.attachChild(moreInfoText, 5);
                		moreInfoText.setColor(0, 0, 0);
            		}
                	if(moreTitleText!=null)
            		{
                		moreCoinsScene.detachChild(moreTitleText);
                		moreTitleText = null;
                		moreTitleText = new ChangeableText(0, 0, shopFont,Utilities.shop_Text,textLengthVal);
                		moreCoinsScene.attachChild(moreTitleText, 4);
            		}
            		if(helpText!=null)
            		{
            			helpScene.detachChild(helpText);
            			helpText= null;
            			helpText = new ChangeableText(0, 20, hudFont1, Utilities.help_Text,textLengthVal);
            			helpText.setScale(1.4f);
            			helpScene.attachChild(helpText, 2);            			
            		}
            		if(helpDescription!=null)
            		{
            			helpScene.detachChild(helpDescription);
            			helpDescription= null;
            			helpDescription = new ChangeableText(0, 130, mFont, Utilities.help_desc,HorizontalAlign.LEFT, textLengthVal*8);
            			helpDescription.setColor(0, 0, 0);
            			helpDescription.setScale(1.2f);
            			helpDescription.setAlpha(0.6f);
            			helpScene.attachChild(helpDescription, 3);
            			
            		}            		
            		if(aboutText!=null)
            		{
            			aboutScene.detachChild(aboutText);
            			aboutText= null;
            			aboutText = new ChangeableText(0, 20, hudFont1, Utilities.about_Text,textLengthVal);
            			aboutText.setScale(1.4f);
            			aboutScene.attachChild(aboutText, 2);            			
            		}
            		if(aboutTitleText!=null)
            		{
            			aboutScene.detachChild(aboutTitleText);
            			aboutTitleText= null;
            			aboutTitleText = new ChangeableText(0, 0, hudFont, Utilities.appName,textLengthVal);
            			aboutTitleText.setScale(1.2f);
            			aboutScene.attachChild(aboutTitleText, 3);            			
            		}
            		if(shopTitleText!=null)
            		{
            			shopScene.detachChild(shopTitleText);
            			shopTitleText = null;
            			shopTitleText = new ChangeableText(0, 0, shopFont, Utilities.shop_Text,textLengthVal);
            			shopScene.attachChild(shopTitleText, 68);
            		}
            		if(shopInfoText!=null)
            		{
            			shopScene.detachChild(shopInfoText);
            			shopInfoText = null;
            			shopInfoText = new ChangeableText(0, 0, mFont, Utilities.inSuffCoins+"\n"+Utilities.inSuffCoins1,HorizontalAlign.CENTER,textLengthVal);
            			shopInfoText.setColor(0, 0, 0);
            			shopInfoText.setVisible(false);
            			shopScene.attachChild(shopInfoText, 80);
            		}
            		if(skyTapText!=null)
            		{
            			skyGameScene.detachChild(skyTapText);
            			skyTapText= null;
            			skyTapText = new ChangeableText(0, 0, hudFont1, Utilities.skyTap_Text,textLengthVal);
            			skyTapText.setVisible(false);
            			skyGameScene.attachChild(skyTapText,70);
            		}
            		if(skyGamePauseText!=null)
            		{
            			skyGameScene.detachChild(skyGamePauseText);
            			skyGamePauseText = null;
            			skyGamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text,textLengthVal);
            			skyGamePauseText.setPosition(360-skyGamePauseText.getWidth()/2, 60);
            			skyGamePauseText.setVisible(false);
            			skyGameScene.attachChild(skyGamePauseText,83);
            		}            		
            		if(instructionText!=null)
            		{
            			gameScene.detachChild(instructionText);
            			instructionText = null;
            			instructionText = new ChangeableText(0,0, hudFont1, "",textLengthVal);
            			gameScene.attachChild(instructionText, 222);
            		}
            		if(startGameText!=null)
            		{
            			gameScene.detachChild(startGameText);
            			startGameText = null;
            			startGameText = new ChangeableText(0, 0, hudFont2, Utilities.readyText,textLengthVal);
            			gameScene.attachChild(startGameText, 217);
            			startGameText.setVisible(false);
            		}
            		if(bestScoreText!=null)
            		{
            			gameScene.detachChild(bestScoreText);
            			bestScoreText = null;
            			bestScoreText = new ChangeableText(0, 0, hudFont2,"", textLengthVal);            
            			gameScene.attachChild(bestScoreText, 216);
            		}
            		if(saveMeText!=null)
            		{
            			gameScene.detachChild(saveMeText);
            			saveMeText = null;
            			saveMeText = new ChangeableText(saveMeBGSprite.getX() + 50, saveMeBGSprite.getY() + 15, hudFont1, Utilities.saveMe_Text,textLengthVal);
            			saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
            			gameScene.attachChild(saveMeText, 210);
            			saveMeText.setVisible(false);
            		}       		
            		if(gamePauseText!=null)
            		{
            			gameScene.detachChild(gamePauseText);
            			gamePauseText = null;
            			gamePauseText = new ChangeableText(0, 0, titleFont, Utilities.gamePause_Text,textLengthVal);
            			gamePauseText.setPosition(360-gamePauseText.getWidth()/2, 60);
            			gameScene.attachChild(gamePauseText, 229);
            			gamePauseText.setVisible(false);
            		}
            		splashTime = 1;
                }
        		// From here on, the texts get their final strings and are recentred. Each
        		// setPosition follows its setText because getWidth reflects the current string.
        		helpText.setText(Utilities.help_Text);
        		// Five bullets follow the description. This total is what the 8x capacity given to
        		// helpDescription has to hold.
        		helpDescription.setText(Utilities.help_desc+"\n\n *  "+Utilities.jumpTap+
        		"\n *  "+Utilities.swipeDownTap+"\n *  "+Utilities.swipeRightTap+"\n *  "+
        		Utilities.holdTap+"\n *  "+Utilities.nestTap);
        		aboutText.setText(Utilities.about_Text);
        		aboutTitleText.setText(Utilities.appName);   
        		shopTitleText.setText(Utilities.shop_Text);
        		saveMeText.setText(Utilities.saveMe_Text);
        		skyTapText.setText(Utilities.skyTap_Text);
        		shopTitleText.setPosition(360-shopTitleText.getWidth()/2, 0);
        		skyTapText.setPosition(360-skyTapText.getWidth()/2, 70);
        		helpText.setPosition(360-helpText.getWidth()/2, 20);
        		// Overrides the y of 130 given at construction.
        		helpDescription.setPosition(360-helpDescription.getWidth()/2, 140);	
        		// This text isn't recreated above, so it keeps its old font and content and is
        		// only recentred.
        		helpDescriptionControl.setPosition(360-helpDescriptionControl.getWidth()/2, 240);	
        		aboutText.setPosition(360-aboutText.getWidth()/2, 20);	
        		aboutTitleText.setPosition(360-aboutTitleText.getWidth()/2, 90);	
        		// Recomputed because saveMeText has just been given new text and so a new width.
        		saveMeText.setPosition(360-saveMeText.getWidth()/2+30, saveMeBGSprite.getY() + 15);
     		
        		/* Splash*/
                selectedCountry.setCurrentTileIndex(selectedLangCode);          		
        		// The text and its note are placed below the flag: x + 30 and x + 35, at 5 and 90
        		// px below its bottom edge.
        		langText.setText(Utilities.language);
        		selLangText.setText(Utilities.selectLangText);
        		rememberText.setText(Utilities.rememberText);
        		selLangText.setPosition(360-selLangText.getWidth()/2, 10);
        		langText.setPosition(selectedCountry.getX()+30, selectedCountry.getY() + selectedCountry.getHeight()+5);
        		rememberText.setPosition(selectedCountry.getX()+35, selectedCountry.getY() + selectedCountry.getHeight()+90);
        		
                /* More coins*/     
                moreInfoText.setText("***  "+Utilities.noAds);
        		// Uses the same shop_Text as shopTitleText and is centred the same way, on x =
        		// 360.
        		moreTitleText.setText(Utilities.shop_Text);
        		moreTitleText.setPosition(360-moreTitleText.getWidth()/2, 0);
        		moreInfoText.setPosition(360-moreInfoText.getWidth()/2, 370);
	}
    

}
