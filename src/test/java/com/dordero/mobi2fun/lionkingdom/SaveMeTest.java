package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a death, the Save Me offer or the game-over panel, and what they keep. */
@RunWith(RobolectricTestRunner.class)
public class SaveMeTest extends GameTestSupport {

    /** A returning player with this many diamonds starts a run from the menu. */
    private void startRun(int diamonds) {
        prefs().edit().putString("tutorial", "1").putString("diamonds", "" + diamonds).commit();
        launchToMenu();
        tap("newGameSprite");
    }

    private boolean shown(String field) {
        Entity e = get(field);
        return e != null && e.isVisible();
    }

    private String text(String field) {
        return ((ChangeableText) get(field)).getText();
    }

    /** Leaves the run alone until the lion dies, then waits for the offer or the panel. */
    private void dieAndWait() {
        playUntil("a death", () -> (Boolean) get("tryAgainBool"), 5000);
        Scene run = get("gameScene");
        waitFor("the offer or the game-over panel", () -> shown("gameOverBg")
                || run.getTouchAreas().contains(get("saveMeBGSprite")), 5000);
    }

    /** Tapping the offer spends its cost in diamonds and the run goes on where it was. */
    @Test
    public void savingMeSpendsADiamondAndTheRunGoesOn() {
        startRun(5);
        dieAndWait();
        assertTrue(shown("saveMeBGSprite"));
        assertEquals("1", text("saveMeDiamondsText"));
        assertEquals("5", text("totDiamondsText"));
        int score = get("score");

        tap("saveMeBGSprite");
        assertFalse(shown("saveMeBg"));
        assertEquals("4", prefs().getString("diamonds", null));
        assertFalse((Boolean) get("tryAgainBool"));
        assertTrue((Integer) get("lionBlinkTime") > 0);
        playUntil("the run going on", () -> (Integer) get("score") > score + 20, 200);
        assertFalse((Boolean) get("tryAgainBool"));
    }

    /**
     * Each save in a run costs twice the last, up to 20: 1, 2, 4, 8, 16, 20; when the diamonds no
     * longer cover the cost the game-over panel shows without an offer.
     */
    @Test
    public void eachSaveCostsDoubleUpTo20UntilTheDiamondsRunOut() {
        startRun(51);
        int left = 51;
        for (int cost : new int[] {1, 2, 4, 8, 16, 20}) {
            dieAndWait();
            assertEquals(String.valueOf(cost), text("saveMeDiamondsText"));
            tap("saveMeBGSprite");
            left -= cost;
            assertEquals(String.valueOf(left), prefs().getString("diamonds", null));
        }
        dieAndWait();
        assertTrue(shown("gameOverBg"));
        assertFalse(shown("saveMeBg"));
        assertEquals("0", prefs().getString("diamonds", null));
    }

    /**
     * Declining the offer, or letting its countdown end, shows the game-over panel with the
     * coins, distance and best score, and saves them; the panel's menu button leads to the menu.
     */
    @Test
    public void decliningOrLettingTheCountdownEndShowsTheGameOverPanel() {
        startRun(3);
        dieAndWait();
        tap("saveMeCancel");
        assertFalse(shown("saveMeBg"));
        assertTrue(shown("gameOverBg") && shown("restartButton") && shown("menuButton"));
        assertFalse(shown("resumeButton"));
        int coins = get("coins"), score = get("score");
        assertEquals("" + coins, text("gameOverCoinsText"));
        assertEquals("" + score, text("gameOverDistText"));
        assertEquals("" + score, text("gameOverBestDistText"));
        assertEquals("" + coins, prefs().getString("totalCoins", null));
        assertEquals("" + score, prefs().getString("bestscore", null));
        assertEquals("3", prefs().getString("diamonds", null));

        tap("menuButton");
        assertSame(get("menuScene"), scene());
        tap("newGameSprite");
        dieAndWait();
        playUntil("the countdown's end", () -> shown("gameOverBg"), 400);
        assertFalse(shown("saveMeBg"));
        assertEquals("3", prefs().getString("diamonds", null));
    }

    /**
     * A later, shorter run (restarted from the panel) keeps the best score the first one set;
     * the panel's picture follows the death (water, then the rhino).
     */
    @Test
    public void aShorterLaterRunKeepsTheBestScore() {
        startRun(3);
        dieAndWait();
        tap("saveMeCancel");
        assertEquals(1, ((AnimatedSprite) get("gameOverBg")).getCurrentTileIndex());
        String best = prefs().getString("bestscore", null);
        assertEquals("" + get("score"), best);

        tap("restartButton");
        assertFalse(shown("gameOverBg"));
        assertEquals(0, (int) get("score"));
        ((int[]) get("levelArray"))[0] = 6;
        set("screenNo", 0);
        dieAndWait();
        tap("saveMeCancel");
        assertTrue((Integer) get("score") < Integer.parseInt(best));
        assertEquals("" + get("score"), text("gameOverDistText"));
        assertEquals(best, text("gameOverBestDistText"));
        assertEquals(best, prefs().getString("bestscore", null));
        assertEquals(0, ((AnimatedSprite) get("gameOverBg")).getCurrentTileIndex());
    }
}
