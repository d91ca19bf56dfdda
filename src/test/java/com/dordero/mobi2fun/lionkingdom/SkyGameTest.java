package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sky bonus game a full nest bar opens, its end and its pause. */
@RunWith(RobolectricTestRunner.class)
public class SkyGameTest extends GameTestSupport {

    private void launchAsReturningPlayer(boolean flewBefore) {
        prefs().edit().putString("tutorial", "1").commit();
        if (flewBefore) prefs().edit().putString("tapFly", "1").commit();
        launchToMenu();
    }

    /** One nest short of a full bar, the lion jumps to the first level's nest. */
    private void flyToTheSky() {
        set("nests", Utilities.eaglePowerLimit - 1);
        AnimatedSprite lion = get("lionSprite");
        playUntil("the nest", () -> {
            for (String screen : new String[] {"inGameElementsScreen1", "inGameElementsScreen2", "inGameElementsScreen3"})
                for (AnimatedSprite e : (AnimatedSprite[]) get(screen))
                    if (e != null && e.isVisible() && e.getTextureRegion() == get("nestReg")
                            && e.getX() > lion.getX() && e.getX() - lion.getX() < 180) return true;
            return false;
        }, 1000);
        tap(360, 300);
        playUntil("the sky game", () -> scene() == get("skyGameScene"), 300);
        assertTrue((Boolean) get("skyGameBool"));
        assertEquals(0, (int) get("nests"));
    }

    private AnimatedSprite flier() {
        return get("skyCharSprite");
    }

    private boolean shown(String field) {
        return ((Entity) get(field)).isVisible();
    }

    private boolean paused() {
        return (Boolean) get("bsuspend");
    }

    /**
     * The first time, "Tap to fly" holds the sky game still until a tap, which is remembered; a
     * flier let fall touches the ground and returns to the run.
     */
    @Test
    public void aFullNestBarOpensTheSkyGameWhichTheGroundEnds() {
        launchAsReturningPlayer(false);
        tap("newGameSprite");
        flyToTheSky();
        assertTrue(shown("skyTapText"));
        float y = flier().getY();
        pass(300);
        assertEquals(y, flier().getY(), 0f);
        assertEquals(60.0, (Double) get("eagleLifeTime"), 0);

        tap(360, 240);
        assertFalse(shown("skyTapText"));
        assertEquals("1", prefs().getString("tapFly", null));
        waitFor("the ground", () -> scene() == get("gameScene"), 5000);
        assertTrue(flier().getY() > 480 - flier().getHeight() - 15);
        assertFalse((Boolean) get("skyGameBool"));
        assertTrue((Integer) get("lionBlinkTime") > 0);
    }

    /**
     * For a returning flier, holding a touch lifts the flier while the life bar drains, coins
     * caught in the sky count, and a hanging obstacle ends the sky game.
     */
    @Test
    public void holdingLiftsTheFlierToCoinsUntilAnObstacleEndsTheSkyGame() {
        launchAsReturningPlayer(true);
        tap("newGameSprite");
        flyToTheSky();
        assertFalse(shown("skyTapText"));
        waitFor("the flier to fall", () -> flier().getY() > 150, 3000);
        touch(MotionEvent.ACTION_DOWN, 360, 240);
        float y = flier().getY();
        waitFor("the flier to rise", () -> flier().getY() < y - 30, 3000);
        float full = ((Number) get("eagleLifeWidth")).floatValue();
        assertTrue(((Entity) get("eagleLifeFillBar")).getWidth() < full);

        int coins = get("coins");
        AnimatedSprite[] skyCoins = get("skyCoinSprite");
        waitFor("a coin caught", () -> {
            AnimatedSprite next = null;
            for (AnimatedSprite c : skyCoins)
                if (c.isVisible() && c.getX() + c.getWidth() > flier().getX() && (next == null || c.getX() < next.getX())) next = c;
            if (next != null) {
                float dy = next.getY() + next.getHeight() / 2 - flier().getY() - flier().getHeight() / 2;
                boolean up = get("eagleMovement").equals("up");
                if (dy < -8 && !up) touch(MotionEvent.ACTION_DOWN, 360, 240);
                if (dy > 8 && up) touch(MotionEvent.ACTION_UP, 360, 240);
            }
            return (Integer) get("coins") > coins;
        }, 10000);
        assertEquals(": " + get("coins"), ((ChangeableText) get("skyCoinText")).getText());

        touch(MotionEvent.ACTION_DOWN, 360, 240);
        waitFor("an obstacle", () -> scene() == get("gameScene"), 15000);
        boolean hit = false;
        for (AnimatedSprite o : (AnimatedSprite[]) get("skyObsSprite")) hit |= o.isVisible() && o.collidesWith(flier());
        assertTrue("the flier touches an obstacle", hit);
        assertTrue((Double) get("eagleLifeTime") >= 1);
        assertFalse((Boolean) get("skyGameBool"));
    }

    /**
     * Back pauses the sky game and resumes it, as does the resume button; the end of the life
     * time returns to the run; restart and menu work from the sky's pause.
     */
    @Test
    public void backPausesTheSkyGameAndItsButtonsWork() {
        launchAsReturningPlayer(true);
        tap("newGameSprite");
        flyToTheSky();
        back();
        assertTrue(paused() && shown("skyPauseBg") && shown("skyResumeBtn"));
        float y = flier().getY();
        pass(200);
        assertEquals(y, flier().getY(), 0f);
        tap("skyResumeBtn");
        assertFalse(paused() || shown("skyPauseBg"));
        touch(MotionEvent.ACTION_DOWN, 360, 240);
        back();
        assertTrue(paused());
        back();
        assertFalse(paused() || shown("skyPauseBg"));

        set("eagleLifeTime", 1.2);
        waitFor("the end of the life time", () -> !(Boolean) get("skyGameBool"), 3000);
        assertSame(get("gameScene"), scene());
        assertTrue(flier().getY() < 480 - flier().getHeight() - 15);

        back();
        tap("menuButton");
        tap("newGameSprite");
        flyToTheSky();
        back();
        tap("skyRestartBtn");
        assertSame(get("gameScene"), scene());
        assertFalse(paused() || (Boolean) get("skyGameBool"));
        assertEquals(0, (int) get("score"));
        flyToTheSky();
        back();
        tap("skyMenuBtn");
        assertSame(get("menuScene"), scene());
    }
}
