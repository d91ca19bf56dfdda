/*
 * Process-wide static state shared by the game's classes: leaderboard buffers that LBAlgorithm
 * fills, the player's name and number from SubmitActivity, status flags, gameplay tuning values,
 * display strings and shop tables. Fields are plain mutable statics with no synchronization, and
 * their values last until the process ends.
 */
package com.dordero.mobi2fun.lionkingdom;

public class Utilities {

public static String country_name      ="";	
/**
 * Appended to the leaderboard URLs when LBAlgorithm loads, so it must be set before that class is
 * first used.
 */
public static String gameCode          ="lk";	
/**
 * Cached result of LBAlgorithm.isContextEnabled.
 */
public static boolean contextBool      = false;
/**
 * Rows loaded into the today arrays, capped at 5 or 10 by getTodayLeaderBoard; yesterdayPlayers
 * holds the uncapped count of yesterday's entries.
 */
public static int todayPlayers         = 0;
public static int yesterdayPlayers     = 0;

//Best score details
public static String[] todayPlayerName= {"","","","","","","","","",""};
/**
 * Ten slots in rank order, with index 0 first; only the first todayPlayers entries are current.
 */
public static String[] todayPhoneNumbers = {"","","","","","","","","",""};
public static String[] todayTopScores = {"","","","","","","","","",""};

//Yesterday  details
public static String[] yestWnrRank= {"","",""};
/**
 * Three slots, matching the fixed three reads in getYesterdayLeaderBoard; slot 0 also decides
 * whether the contest is over.
 */
public static String[] yestWnrName= {"","",""};
public static String[] yestWnrNum= {"","",""};
public static String[] yestWnrScore= {"","",""};

public static String playerName        = "";
/**
 * Holds a single space when the score was submitted without a phone number.
 */
public static String playerNumber      = ""; 
/**
 * Set true after a submission's POST returns; the shown code never clears it.
 */
public static boolean submitBool       = false;
/**
 * Cleared when the submit screen is closed or backed out of.
 */
public static boolean submitActivityBool=false;
public static int maxElements=15;

//Movable Objects
public static int swipeMovement = 0;
public static int powerDashDistance = 75;
public static int pigDistance = 250;
public static int flowerMovement = 20;

//Lion Object
public static float lionSwipeX = 0;
public static float lionSwipeY = 0;
public static float lionDeathX = 30;
public static float lionDeathY = 0;

//Movable Obstacle Speed
public static int obsAnimSpeed = 100;
public static int woodAnimSpeed = 100;

//popwer dash values
public static int powDashFruitCnt = 5;
public static int eaglePowerLimit = 5;
public static int eagleTimeLimit = 60;
public static int birdAnimSpeed = 200;

//coins
public static int levels= 15;
public static int maxCoinRows = 3;
public static int maxCoinColumns = 12;
public static int saveMeCoin  = 5;
public static int saveMeCoinLimit = 20;
public static int saveMeDiamonds = 1;
public static int saveMeDiamondLimit = 20;
public static int coinAnimationSpeed = 100;

//Movables
public static int lionFlyingSpeed = 70;
public static int gorillaHideDistance = 300;

//Speeeds
public static float movingSpeed = 6;

//Sounds
public static float soundOffVol   = 0.1f;
public static float soundOnVol    = 1.0f;
public static float soundOnRunVol = 0.7f;
public static float soundEnableVol   = 0.5f;


public static int lionDeathPos = 0;

//Manual Time
public static int hours   = 20;
public static int minutes = 30;

/**
 * Also the notification title in MyAlarmService, with help_desc as its text.
 */
public static String appName   ="Lion Kingdom";
public static String help_Text ="HELP";
public static String about_Text ="ABOUT";
public static String help_desc ="Is the lion kingdom safe for a cute and innocent cub? Well, play and discover!";
public static String about_desc ="Version 1.0.0 \nCopyrights 2016 \nAll Rights Reserved \nDeveloped and Published by \nSample Studio Co \nFor more information \nPlease Visit \nwww.samplestudio.example";

public static String gamePause_Text = "GAME PAUSED";
public static String gameOver_Text = "GAME OVER";
public static String backAlert_Text = "Press back again to exit the game.";
public static String score_Text = "Score";
public static String coins_Text = "Coins";
public static String saveMe_Text = "Save Me";
public static String skyTap_Text = "Tap to fly";
public static String shop_Text = "SHOP";
public static String inSuffCoins = "OOPS!!";
public static String inSuffCoins1 = "You don't have enough coins";
public static String confirmMsg = "Are you sure to get this!";
public static String collectTap = "Tap to collect coins";
public static String jumpTap = "Tap anywhere to jump";
public static String swipeDownTap = "Swipe down to move down";
public static String swipeRightTap = "Swipe right to use power dash";
public static String holdTap = "Tap & hold to glide";
public static String nestTap = "Save nests to play bonus eagle mode";
public static String pigTap = "Catch the pig";
public static String readyText = "READY";
public static String goText = "Go";
public static String speedUpText = "Speed Up";
public static String bestScoreText = "Best Score";

//Language Strings
public static String lang = "en";
public static String language = "English";
public static String selectLangText = "Select Language";

public static String rememberText = "Remember Me";
public static String internetAlert = "No internet connection.. please check";
public static String setUpMsg = "Problem setting up in-app billing:";
public static String purchaseCancelMsg = "Select Language";
public static String autenticError = "Remember Me";
public static String ok = "OK";
public static String ageText  = "Age";
public static String aboveAge = "Above 12";
public static String belowAge = "Below 12";
public static String noAds = "Ads will be removed on any purchase";
public static String loading = "Loading";
/**
 * Title of the no-phone-number dialog in SubmitActivity.
 */
public static String alertText = "Rate Us";
public static String yesText = "Yes";
public static String notNowText = "Not Now";
public static String neverText = "Never";

/**
 * All four shop arrays hold 13 entries, so one item index picks one entry from each;
 * purchasedFlags starts as all zeros.
 */
public static int []coinCost={1000,1700,2500,1000,1500,2000,2500,3000,3500,4000,4500,5000,5500};
public static int []purchasedFlags=new int[13];
public static int []purchasedBuyIndexes={72,73,74,75,76,77,78,79,80,81,82,116,117};
public static int []purchasedFlagIndexes={35,35,35,93,97,96,98,94,35,92,95,114,115};
}
