package com.dordero.mobi2fun.lionkingdom;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import com.ninegame.payment.sdk.Product;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import java.util.GregorianCalendar;
import java.util.TimerTask;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener,
		SDKCallbackListener {

	/** Gaming variables */
	int showExer;

	/** Tutorial variables */
	int tutExerNo;

	private Scene gameScene;

	/**
	 * Static left position of the lion. The bee check uses it as the left bound of its trigger
	 * zone.
	 */
	private static int lionX = 100;
	private AnimatedSprite[] groundBG;
	boolean nestJump;

	private PixelPerfectAnimatedSprite[] inGameElementsScreen1, inGameElementsScreen2, inGameElementsScreen3;

	PixelPerfectTiledTextureRegion obsReg, foodReg, foodReg1, foodReg2, landReg1;
	private AnimatedSprite[] beeSprites;

	AnimatedSprite pigSprite;

	PixelPerfectAnimatedSprite lionSprite;

	boolean arrowBool;
	float arrowNum;
	float fingerX, fingerY;

	AnimatedSprite arrowSprite;
	AnimatedSprite fingerSprite;

	/** Tutorial */
	AnimatedSprite[] tutTickMarks;
	int tutCoins;
	int tutExerNOTicks;
	int tutExerTotTicks;
	int tutScreenNo;
	AnimatedSprite inactiveTickMarks;
	AnimatedSprite fingerHoldSprite;
	ChangeableText instructionText;
	boolean tutGamePause;

	private static Handler handler1;

	private int gameTime;
	boolean firstTime;

	private void checkExercise() {
		// The same index j is used on all three screen arrays, so screens 2 and 3 must be at least
		// as long as screen 1, or the lookup throws.
		for (int j = 0; j < inGameElementsScreen1.length; j++) {
			/** For the 6th exercise */
			if (tutExerNo == 6 && !arrowBool && nestJump) {
				for (int i = 0; i < beeSprites.length; i++) {

					if (beeSprites[i] != null && beeSprites[i].isVisible() && beeSprites[i].getX() < 720.0f
							&& beeSprites[i].getX() > 360.0f) {
						// arrowNum works as a two-step latch. A bee must first be seen between x
						// 360 and 720, and only later between the lion's right edge and x 310,
						// before the pause fires. arrowBool then blocks any repeat.
						arrowNum = 1;
					}
					if (beeSprites[i] != null && beeSprites[i].isVisible() && beeSprites[i].getX() < 310.0f
							&& beeSprites[i].getX() > GameActivity.lionX + lionSprite.getWidth() && arrowNum == 1) {
						arrowNum = 0;
						arrowBool = true;
						tutGamePause = true;
						showExer = 2;
						// This break leaves only the bee loop; the scan over screen elements still
						// runs.
						break;
					}
				}
			}

			// Only the first matching branch runs for each j. Stages 1, 2, 6 and 7 stop the scan
			// at the first hit. Stages 3 to 5 keep scanning, but every later hit writes the same
			// value.
			if (tutExerNo == 1
					&& inGameElementsScreen1[j] != null
					&& inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& (inGameElementsScreen1[j].getTextureRegion() == foodReg
							|| inGameElementsScreen1[j].getTextureRegion() == foodReg1 || inGameElementsScreen1[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			} else if (tutExerNo == 1
					&& inGameElementsScreen2[j] != null
					&& inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& (inGameElementsScreen2[j].getTextureRegion() == foodReg
							|| inGameElementsScreen2[j].getTextureRegion() == foodReg1 || inGameElementsScreen2[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			} else if (tutExerNo == 1
					&& inGameElementsScreen3[j] != null
					&& inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& (inGameElementsScreen3[j].getTextureRegion() == foodReg
							|| inGameElementsScreen3[j].getTextureRegion() == foodReg1 || inGameElementsScreen3[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
				break;
			}

			else if (tutExerNo == 2 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 480.0f && inGameElementsScreen1[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			} else if (tutExerNo == 2 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 480.0f && inGameElementsScreen2[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			} else if (tutExerNo == 2 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 480.0f && inGameElementsScreen3[j].getTextureRegion() == obsReg) {
				showExer = 2;
				tutGamePause = true;
				break;
			}
			else if (tutExerNo == 3 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& inGameElementsScreen1[j].getTextureRegion() == landReg1) {
				showExer = 2;
			} else if (tutExerNo == 3 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& inGameElementsScreen2[j].getTextureRegion() == landReg1) {
				showExer = 2;
			} else if (tutExerNo == 3 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& inGameElementsScreen3[j].getTextureRegion() == landReg1) {
				showExer = 2;
			}
			else if (tutExerNo == 4 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 180.0f && inGameElementsScreen1[j].getTextureRegion() == landReg1
					&& inGameElementsScreen1[j].getY() > 140.0f && inGameElementsScreen1[j].getY() < 200.0f) {
				showExer = 2;
			} else if (tutExerNo == 4 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 180.0f && inGameElementsScreen2[j].getTextureRegion() == landReg1
					&& inGameElementsScreen2[j].getY() > 140.0f && inGameElementsScreen2[j].getY() < 200.0f) {
				showExer = 2;
			} else if (tutExerNo == 4 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 180.0f && inGameElementsScreen3[j].getTextureRegion() == landReg1
					&& inGameElementsScreen3[j].getY() > 140.0f && inGameElementsScreen3[j].getY() < 200.0f) {
				showExer = 2;
			}
			else if (tutExerNo == 5 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 360.0f
					&& (inGameElementsScreen1[j].getTextureRegion() == foodReg
							|| inGameElementsScreen1[j].getTextureRegion() == foodReg1 || inGameElementsScreen1[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			} else if (tutExerNo == 5 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 360.0f
					&& (inGameElementsScreen2[j].getTextureRegion() == foodReg
							|| inGameElementsScreen2[j].getTextureRegion() == foodReg1 || inGameElementsScreen2[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			} else if (tutExerNo == 5 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 360.0f
					&& (inGameElementsScreen3[j].getTextureRegion() == foodReg
							|| inGameElementsScreen3[j].getTextureRegion() == foodReg1 || inGameElementsScreen3[j]
							.getTextureRegion() == foodReg2)) {
				showExer = 1;
			}
			else if (tutExerNo == 6 && inGameElementsScreen1[j] != null && inGameElementsScreen1[j].isVisible()
					&& inGameElementsScreen1[j].getX() < 120.0f && inGameElementsScreen1[j].getTextureRegion() == landReg1
					&& inGameElementsScreen1[j].getY() == 240.0f) {
				// Reached only for a landReg1 element under x 120 at exactly y 240. Because this
				// is a float equality test, an element off by any fraction never matches.
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					// Y grows downward, so this holds only while the lion is within 15 px of
					// standing on the ground. For example, with ground at 400 and a lion 100 tall,
					// it pauses only when Y is above 285, never mid-jump.
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						tutExerNOTicks = 0;
						showExer = 1;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

					}

				}

				break;
			}
			else if (tutExerNo == 6 && inGameElementsScreen2[j] != null && inGameElementsScreen2[j].isVisible()
					&& inGameElementsScreen2[j].getX() < 120.0f && inGameElementsScreen2[j].getTextureRegion() == landReg1
					&& inGameElementsScreen2[j].getY() == 240.0f) {
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						showExer = 1;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
					}

				}
				break;
			}
			else if (tutExerNo == 6 && inGameElementsScreen3[j] != null && inGameElementsScreen3[j].isVisible()
					&& inGameElementsScreen3[j].getX() < 120.0f && inGameElementsScreen3[j].getTextureRegion() == landReg1
					&& inGameElementsScreen3[j].getY() == 240.0f) {
				if (nestJump) {
					instructionText.setText(Utilities.nestTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 120);
				} else {
					if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
						tutGamePause = true;
						showExer = 1;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
						instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

					}
				}
				break;
			}
			else if (tutExerNo == 7 && pigSprite != null && pigSprite.isVisible() && pigSprite.getX() < 540.0f) {
				showExer = 2;
				break;
			}
		}
	}

	/**
	 * Runs the hint scan, then shows or hides finger, arrow, text and ticks for the current stage.
	 * A stage advances once tutExerNOTicks reaches tutExerTotTicks. Stage 8 only pauses.
	 */
	private void runTutorial() {
		checkExercise();

		if (showExer == 1) {

			if (tutExerNo != 6)
				inactiveTickMarks.setVisible(true);

			fingerSprite.setVisible(true);
			instructionText.setVisible(true);
			fingerHoldSprite.setVisible(false);
			// Show finger/instruction for particular exercise
		} else if (showExer == 2) {
			fingerSprite.setVisible(true);
			inactiveTickMarks.setVisible(false);
			instructionText.setVisible(true);
			fingerHoldSprite.setVisible(false);
		} else {
			// Hide everything
			arrowSprite.setVisible(false);
			fingerSprite.setVisible(false);
			inactiveTickMarks.setVisible(false);
			instructionText.setVisible(false);
			fingerHoldSprite.setVisible(false);
			for (int i = 0; i < tutTickMarks.length; i++) {
				tutTickMarks[i].setVisible(false);
			}
		}

		// Customize each tutorial scene based on current exercise status
		if (tutExerNo == 1) {

			if (!fingerSprite.isAnimationRunning()) {
				fingerSprite.animate(200);
			}

			fingerSprite.setPosition(fingerX, fingerY);
			instructionText.setText(Utilities.collectTap);
			instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);

			// For stage 1 the tick count mirrors coins collected. It advances once coins reach
			// Utilities.powDashFruitCnt.
			tutExerNOTicks = tutCoins;
			tutExerTotTicks = Utilities.powDashFruitCnt;

			if (tutCoins >= tutExerTotTicks) {
				tutExerNo = 2;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.swipeRightTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 5;
				tutCoins = 0;
				showExer = 0;
			}

		} else if (tutExerNo == 2) {

			if (lionSprite.isAnimationRunning() && showExer == 2) {
				lionSprite.stopAnimation();
				lionSprite.setCurrentTileIndex(0);
			}
			if (fingerSprite != null && fingerSprite.isVisible()) {
				// The finger slides right 1 px per call and jumps back after 50 px.
				fingerSprite.setPosition(fingerSprite.getX() + 1, fingerSprite.getY());
				if (fingerSprite.getX() > fingerX + 50) {
					fingerSprite.setPosition(fingerX, fingerSprite.getY());
				}
			}

		} else if (tutExerNo == 3) {
			if (!fingerSprite.isAnimationRunning()) {
				fingerSprite.animate(200);
			}

			fingerSprite.setPosition(fingerX, fingerY);

			tutExerTotTicks = 2;

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 4;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.swipeDownTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 7;
				showExer = 0;
			}

		} else if (tutExerNo == 4) {

			tutExerTotTicks = 1;

			if (fingerSprite.isAnimationRunning()) {
				fingerSprite.stopAnimation();
			}
			// The finger slides down 2 px per call and wraps after 100 px.
			fingerSprite.setPosition(fingerX, fingerSprite.getY() + 2);
			if (fingerSprite.getY() > fingerY + 100) {
				fingerSprite.setPosition(fingerX, fingerY);
			}

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 5;
				tutExerNOTicks = 0;
				instructionText.setText(Utilities.holdTap);
				instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
				tutScreenNo = 9;
				showExer = 0;
			}

		} else if (tutExerNo == 5) {
			if (!fingerHoldSprite.isAnimationRunning()) {
				fingerHoldSprite.animate(500);
			}

			fingerHoldSprite.setPosition(fingerX, fingerY);

			// While a hint is showing, the hold finger replaces the tap finger.
			if (showExer > 0) {
				fingerSprite.setVisible(false);
				fingerHoldSprite.setVisible(true);
			}

			tutExerTotTicks = 3;

			if (tutExerNOTicks >= tutExerTotTicks) {
				tutExerNo = 6;
				tutScreenNo = 11;
				tutCoins = 0;
				showExer = 0;
			}

		} else if (tutExerNo == 6) {
			if (nestJump) {
				tutExerTotTicks = 2;
				fingerSprite.setVisible(false);

				if (showExer == 2) {
					// Show the finger with the arrow
					fingerSprite.setVisible(true);
					arrowSprite.setVisible(true);
					if (!fingerSprite.isAnimationRunning()) {
						fingerSprite.animate(200);
					}

					fingerSprite.setPosition(fingerX + 200, fingerY - 30);
				}

				arrowSprite.setRotation(-45.0f);

				arrowSprite.setPosition(fingerX + 50, fingerY);

				if (tutExerNOTicks >= tutExerTotTicks) {
					tutExerNo = 7;
					tutExerNOTicks = 0;
					instructionText.setText(Utilities.pigTap);
					instructionText.setPosition(360.0f - instructionText.getWidth() / 2, 70);
					tutScreenNo = 12;
					tutCoins = 0;
					showExer = 0;

					if (!pigSprite.isVisible()) {
						pigSprite.setVisible(true);
						// The pig starts at x 1440, twice the 720 width implied by the 360 centre,
						// so it enters from off-screen right.
						pigSprite.setPosition(1440.0f, groundBG[0].getY() - pigSprite.getHeight());
					}

				}
			}

			else if (!nestJump && (showExer == 1)) {
				if (lionSprite.getY() > groundBG[0].getY() - lionSprite.getHeight() - 15.0f) {
					tutGamePause = true;
				}

			}
		} else if (tutExerNo == 7) {
			fingerSprite.setPosition(fingerX, fingerY);
		} else if (tutExerNo == 8) {
			tutGamePause = true;
		}
		// All ticks are hidden first. Then the first tutExerNOTicks are shown, for example 2 shows
		// ticks 0 and 1. Counts above the array length show all of them.
		for (int i = 0; i < tutTickMarks.length; i++) {
			tutTickMarks[i].setVisible(false);
			// No tick marks during the nest exercise
			if (i < tutExerNOTicks && showExer == 1 && tutExerNo != 6) {
				tutTickMarks[i].setVisible(true);
			}
		}

	}

	AnimatedSprite youWonSprite;

	private Scene leaderBoardScene;

	class GameTimerTask extends TimerTask {

		@Override
		public final void run() {
		}

	}

	LBAlgorithm lbAlgorithm;

	private boolean leaderBool;
	ChangeableText congratsName;
	ChangeableText wonAmountText;
	private boolean tryAgainBool;

	class TestTimerTask extends TimerTask {

		@Override
		public final void run() {

			gameTime++;
			// gameTime counts timer runs since the last reset. Each branch checks it only while
			// its own scene is the engine's current scene.
			if (mEngine.getScene() == gameScene) {
				if (gameTime > 18 && tryAgainBool) {
					// The timer is cancelled before saveMeValidation, so this fires at most once
					// per timer.
					timerCancel();
					saveMeValidation();
				}
			} else if (mEngine.getScene() == leaderBoardScene) {
				if (gameTime == 20 && leaderBoardScene.isVisible() && !leaderBool) {
					{
						// The reload runs on the engine's update thread rather than the timer
						// thread, so the text changes do not race with drawing. It uses a local
						// instance and leaves the lbAlgorithm field unchanged.
						mEngine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								LBAlgorithm lbAlgorithm = new LBAlgorithm(getApplicationContext());
								lbAlgorithm.getYesterdayLeaderBoard();
								lbAlgorithm.getTodayLeaderBoard();
								replaceTexts();

							}
						});

					}
				}

				if (youWonSprite != null && youWonSprite.isVisible()) {

					// Shows leaders 2, 3, 1 in turn
					if (gameTime == 55) {
						if (Utilities.yestWnrName[1] != null && Utilities.yestWnrName[1].length() > 0) {
							congratsName.setText("" + Utilities.yestWnrName[1]);
							wonAmountText.setText("30");
						}

					}

					else if (gameTime == 85) {
						if (Utilities.yestWnrName[2] != null && Utilities.yestWnrName[2].length() > 0) {
							congratsName.setText("" + Utilities.yestWnrName[2]);
							wonAmountText.setText("20");
						}

					}

					else if (gameTime == 115) {
						if (Utilities.yestWnrName[0] != null && Utilities.yestWnrName[0].length() > 0) {
							gameTime = 21;
							congratsName.setText("" + Utilities.yestWnrName[0]);
							wonAmountText.setText("50");
						}

					}
				}
			}

		}

	}

	public void makeNotify() {

		// Seconds and milliseconds stay those of the current moment; only hour and minute are
		// replaced.
		GregorianCalendar gCalender = new GregorianCalendar();
		gCalender.set(GregorianCalendar.HOUR_OF_DAY, Utilities.hours);
		gCalender.set(GregorianCalendar.MINUTE, Utilities.minutes);

		// A time already past today moves to tomorrow. For example, at 21:00 with hours set to 20,
		// the alarm is for 20:00 the next day.
		if (gCalender.before(new GregorianCalendar()))
			gCalender.add(GregorianCalendar.DAY_OF_MONTH, 1);

		Intent myIntent = new Intent(this, MyReceiver.class);
		// Request code 0 with the same intent yields the same PendingIntent, so each call replaces
		// the previously set alarm rather than adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// RTC does not wake the device; the broadcast is delivered once the device is awake.
		alarmManager.set(AlarmManager.RTC, gCalender.getTimeInMillis(), pendingIntent);

	}

	private void showRateUs() {
	}

	String[] costOfCoins;
	ChangeableText[] yestWnrName, moreCoinCostText;

	/**
	 * workToDo runs in order on a background thread. onComplete then runs in the same order on the
	 * UI thread, using the callbacks saved by doInBackground.
	 */
	public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {

		IAsyncCallback[] _params;

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			int count = _params.length;

			for (int i = 0; i < count; i++) {
				_params[i].onComplete();
			}
		}

		public AsyncTaskLoader(Context context) {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(IAsyncCallback... params) {
			int count = params.length;
			_params = params;
			for (int i = 0; i < count; i++) {
				params[i].workToDo();
			}

			return true;
		}

	}

	/****************  SDK Call backs ******************************** */

	@Override
	public void onErrorResponse(SDKError arg0) {

	}

	@Override
	public void onSuccessful(int status, Response response) {

		firstTime = false;

		for (int i = 0; i < 2; i++) {
			// The first two products must exist in the SDK list. Each is shown as price, a space,
			// then currency id, for example "0.99 USD".
			costOfCoins[i] = ((Product) SDKCore.getProductList().get(i)).getPrice() + " "
					+ ((Product) SDKCore.getProductList().get(i)).getCurrencyId();
			// Labels not yet created are skipped, but their cost string is still stored.
			if (moreCoinCostText[i] != null)
				moreCoinCostText[i].setText(costOfCoins[i]);
		}

		// Type 100 posts message 20002 after a 3000 ms delay. Type 101 forwards message 14
		// immediately, carrying the response data and status.
		if (response.getType() == 100) {
			firstTime = false;

			Message msg = new Message();
			msg.what = 20002;
			handler1.sendMessageDelayed(msg, 3000);

		} else if (response.getType() == 101) {

			response.setMessage("00");

			Message msg = new Message();
			msg.what = 14;
			msg.obj = response.getData();
			msg.arg1 = response.getStatus();

			handler1.sendMessage(msg);

		}

	}

}
