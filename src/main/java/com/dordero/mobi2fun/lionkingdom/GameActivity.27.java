package com.dordero.mobi2fun.lionkingdom;

import com.ninegame.payment.sdk.SDKCallbackListener;
import com.qwerjk.andengine.entity.sprite.PixelPerfectAnimatedSprite;
import java.util.Random;
import java.util.TimerTask;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener, SDKCallbackListener {

	public static int score = 0;
	private Scene gameScene, skyGameScene;
	AnimatedSprite lionFlySprite, lionAlertSprite, lionParachuteSprite;
	private AnimatedSprite gorillaSprite;
	AnimatedSprite pigSprite, pigSprite1;
	private AnimatedSprite lionDeathSprite, lionDeathSprite1, skyPowerupSprite, powerDashLionSprite;
	private AnimatedSprite[] groundBG;
	private float downInt;
	private boolean downBool, swipeUp, swipeDown, swipeRight, tryAgainBool, skyGameBool, bsuspend;
	int tutScreenNo, tutExerNo, tutExerNOTicks, tutScore, showExer;
	private Sound gameOverSound;
	private int saveMeTime, magActTime, lionBlinkTime;
	double eagleLifeTime;
	Rectangle saveMeBg;
	String eagleMovement;
	int powerDashTime;
	boolean skyTapBool, tutorialBool, tutGamePause;
	ChangeableText instructionText;
	
	PixelPerfectAnimatedSprite lionSprite, lionJumpSprite, skyCharSprite = null;
	private boolean gliding;
	
	class powerUpTimerTask extends TimerTask {
        public void run() {
        	if (!bsuspend && !tryAgainBool) {
        		
        		magActTime += 1;
        	}
        }
    }
	
	class skyTimerTask extends TimerTask {
        public void run() {
        	// Ticks do nothing while suspended, after game over, off the sky scene or until the
        	// sky is tapped. The timer stays scheduled, so play resumes on the next tick.
        	if (!bsuspend && !tryAgainBool && mEngine.getScene() == skyGameScene && skyTapBool && skyGameBool) {
        		
        		float skySpeed = 1.5f;
        		
        		
        		if (eagleMovement.equals("down")) {
        			
        			// Keeps the sprite's bottom edge at or above y=480, moving 1.5 per tick.
        			if (skyCharSprite.getY() < (480.0f - skyCharSprite.getHeight())) {
	        			skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() + skySpeed);
	        		}
        		} else if (eagleMovement.equals("up")) {
        			
        			if (skyCharSprite.getY() > 0) {
	        			skyCharSprite.setPosition(skyCharSprite.getX(), skyCharSprite.getY() - skySpeed);
	        		}
        		}
        		
        		if (skyPowerupSprite != null && !skyPowerupSprite.isVisible()) {
        			skyPowerupSprite.setVisible(true);
	    			Random rnd = new Random();
	    			// The remainder lies in -229..229, so abs gives 0..229 and pwrY falls in
	    			// 70..299.
	    			float pwrY = (float) (Math.abs(rnd.nextInt() % 230) + 70);
	    			skyPowerupSprite.setPosition(1440.0f, pwrY);
	    		}
        		// Drains 0.03 per tick while flying; the life bar is redrawn every tick.
        		eagleLifeTime -= 0.03;
        		updateEagleLifeBar();
        		
            } else {
            	
            	// Only leaving the sky scene ends this task; a paused or ended sky game keeps it
            	// alive.
            	if(mEngine.getScene()!= skyGameScene){
            		skyTimerCancel();
            	}
            }
        }
    }
	
	class gorillaTimerTask extends TimerTask {
        public final void run() {
        	if (mEngine.getScene() == gameScene) {
        		
        		// The gorilla slides in 1 unit per tick until at least half of it is on screen.
        		// Only then can a collision kill the lion.
        		if (gorillaSprite != null && gorillaSprite.isVisible() && gorillaSprite.getX() < (-gorillaSprite.getWidth() / 2)) {
        			gorillaSprite.setPosition(gorillaSprite.getX() + 1, gorillaSprite.getY());
        		} else if (gorillaSprite != null && gorillaSprite.isVisible() && gorillaSprite.getX() >= (-gorillaSprite.getWidth() / 2) && gorillaSprite.collidesWith(lionSprite)) {
        			
        			downInt = 7;
        			swipeUp = false;
    				swipeDown = false;
    				gliding = false;
    				downBool = true;
        			if (lionFlySprite != null && lionFlySprite.isVisible() && !lionDeathSprite.isVisible() && !lionDeathSprite1.isVisible())	makeLionVisible(0);
        			Utilities.lionDeathPos = 1;
        			// Music stops and the game-over sound plays only on the first colliding tick,
        			// before tryAgainBool is set.
        			if (!tryAgainBool) {
						bgMusicStop();
						playSound(gameOverSound);
						downBool = true;
						setLionAction(downBool);
					}
        			// Runs on every colliding tick, so the death sprite follows the gorilla's
        			// bottom edge.
        			lionDeathSprite.setPosition(lionSprite.getX() + 10, gorillaSprite.getY() + gorillaSprite.getHeight() - lionSprite.getHeight() + Utilities.lionDeathY);
        		}
        	}
        }
	}
	
	class swipeTestTimerTask extends TimerTask {
		public final void run() {
			
			if (mEngine.getScene() == gameScene) {
				gorillaTimerCancel();
				// Parks the gorilla one width off the left edge so that it has to slide in again.
				gorillaSprite.setPosition(-gorillaSprite.getWidth(), gorillaSprite.getY());
				
				// The tutorial flag picks which counter is tested: score when tutorialBool is
				// true, tutScore otherwise. The else branch is the exact complement, so one branch
				// always runs.
				if ((tutorialBool && score <= Utilities.swipeMovement) || (!tutorialBool && tutScore <= Utilities.swipeMovement)) {
					
					try {
						if (tutGamePause) {
							tutGamePause = false;
						}
						
						showExer = 0;
						runGame();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
        			pigSprite.setVisible(false);
        			pigSprite1.setVisible(true);
        			
        			// A powerDashTime of exactly 10 shows the dash lion in place of the pig.
        			if (powerDashTime == 10) {
        				
        				powerDashLionSprite.setVisible(true);
        				pigSprite1.setVisible(false);
        				
        			} else {
        				pigSprite1.setPosition(lionSprite.getX(), groundBG[0].getY() - pigSprite1.getHeight() + 5);
        			}
        			
					gliding = false;
					lionSprite.setVisible(false);
					lionJumpSprite.setVisible(false);
					if (lionFlySprite != null)	  lionFlySprite.setVisible(false);
					lionAlertSprite.setVisible(false);
					if (lionParachuteSprite != null)	  lionParachuteSprite.setVisible(false);
					lionDeathSprite.setVisible(false);
					
					// Centres the dash sprite on the lion's x and sinks its bottom 5 below the
					// ground top.
					powerDashLionSprite.setPosition(lionSprite.getX() - (powerDashLionSprite.getWidth() / 2), groundBG[0].getY() - powerDashLionSprite.getHeight() + 5);
					
				} else if ((tutorialBool && score > Utilities.swipeMovement) || (!tutorialBool && tutScore > Utilities.swipeMovement)) {
                	
                	pigSprite.setVisible(false);
                	pigSprite1.setVisible(false);
                	
                	lionSprite.setVisible(true);
					lionSprite.setPosition(Utilities.lionSwipeX, Utilities.lionSwipeY);
					
					if (powerDashLionSprite.isVisible()) {
                		powerDashLionSprite.setVisible(false);
                		lionSprite.setPosition(Utilities.lionSwipeX, groundBG[0].getY() - lionSprite.getHeight());
                	}
					
					// Advances the tutorial from step 2 to 3 and from 7 to 8, resetting the tick
					// count for each step.
					if (!tutorialBool && tutExerNo == 2) {
						
						tutExerNo = 3;
						tutExerNOTicks = 0;
						instructionText.setText(Utilities.jumpTap);
			        	instructionText.setPosition(360.0f - (instructionText.getWidth() / 2), 70);
						
						tutScreenNo = 6;
						showExer = 0;
					}
					
					if (!tutorialBool && tutExerNo == 7) {
						
						tutExerNo = 8;
						tutExerNOTicks = 0;
						tutScreenNo = 12;
						showExer = 0;
					}
					
					swipeRight = false;
					lionBlinkTime = 1;
					swipeTimerCancel();
					
                }
				
			}
		}
    }
	
	
	class TestTimerTask3 extends TimerTask {
        public final void run() {
        	
        	if (mEngine.getScene() == gameScene && saveMeBg.isVisible() && saveMeTime <= 0) {
        	}
        }
	}
}
