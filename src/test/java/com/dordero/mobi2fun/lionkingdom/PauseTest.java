package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest extends GameTestSupport {

    /** The no-fill ad stand-in, counting how often the game asks it for an ad. */
    static class CountedAd extends InterstitialAd {
        int asked;

        CountedAd(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            asked++;
            return super.isLoaded();
        }

        @Override
        public void loadAd(AdRequest request) {
            asked++;
            super.loadAd(request);
        }
    }

    @After
    public void withAdsAgain() {
        set("noAds", 0);
    }

    /** A returning player who did the tutorial starts a run from the menu's play button. */
    private void startRun() {
        prefs().edit().putString("tutorial", "1").commit();
        launchToMenu();
        tap("newGameSprite");
        assertSame(get("gameScene"), scene());
        waitFor("the run", () -> score() > 0, 5000);
    }

    private int score() {
        return get("score");
    }

    private boolean paused() {
        return (Boolean) get("bsuspend") && ((Entity) get("pauseBg")).isVisible() && ((Entity) get("resumeButton")).isVisible();
    }

    private void assertRunGoesOn() {
        assertFalse((Boolean) get("bsuspend") || ((Entity) get("pauseBg")).isVisible());
        int from = score();
        waitFor("the run to go on", () -> score() > from, 5000);
    }

    private void assertPausedAndStill() {
        assertTrue(paused());
        int at = score();
        pass(200);
        assertEquals(at, score());
    }

    /** The pause button shows the pause panel; resume, restart and menu do what they say. */
    @Test
    public void pauseButtonThenResumeRestartAndMenu() {
        startRun();
        tap("pauseBtnSprite");
        assertPausedAndStill();
        assertEquals(Utilities.gamePause_Text, ((ChangeableText) get("gamePauseText")).getText());
        assertFalse(((Music) get("bgMusic")).isPlaying());
        tap("resumeButton");
        assertRunGoesOn();

        tap("pauseBtnSprite");
        tap("restartButton");
        assertEquals(0, score());
        assertRunGoesOn();

        tap("pauseBtnSprite");
        tap("menuButton");
        assertSame(get("menuScene"), scene());
        assertFalse(((Entity) get("pauseBg")).isVisible());
        assertTrue(((Music) get("menuMusic")).isPlaying());
    }

    /** The back key, the activity pausing and losing focus pause the run; resuming the activity keeps it paused. */
    @Test
    public void backKeyAndTheActivityPausingPauseTheRun() {
        startRun();
        back();
        assertPausedAndStill();
        back();
        assertRunGoesOn();

        controller.pause();
        assertTrue(paused());
        controller.resume();
        assertPausedAndStill();
        assertFalse(((Music) get("bgMusic")).isPlaying());
        back();
        assertRunGoesOn();

        controller.windowFocusChanged(false);
        assertPausedAndStill();
    }

    /** Pausing asks for an interstitial; with no fill nothing shows and the run goes on after resume. */
    @Test
    public void pausingAsksForAnAdAndTheRunGoesOn() {
        startRun();
        CountedAd ad = new CountedAd(game);
        set("adMobAd", ad);
        int adcount = get("adcount");
        assertFalse((Boolean) get("admobAdsBool"));
        tap("pauseBtnSprite");
        assertTrue((Boolean) get("admobAdsBool"));
        assertEquals((adcount + 1) % 2, (int) get("adcount"));
        assertTrue(ad.asked > 0);
        tap("resumeButton");
        assertFalse((Boolean) get("admobAdsBool"));
        assertRunGoesOn();
    }

    /** After a purchase (pref noAds "1") pausing and resuming ask for no ad. */
    @Test
    public void withNoAdsNoAdIsAsked() {
        prefs().edit().putString("noAds", "1").commit();
        startRun();
        CountedAd ad = new CountedAd(game);
        set("adMobAd", ad);
        tap("pauseBtnSprite");
        tap("resumeButton");
        assertEquals(0, ad.asked);
        assertRunGoesOn();
    }
}
