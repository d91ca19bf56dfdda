package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the level puts in the lion's way ends the run, with the death that tells which. */
@RunWith(RobolectricTestRunner.class)
public class HazardTest extends GameTestSupport {

    private void startRun() {
        prefs().edit().putString("tutorial", "1").commit();
        if (game == null) launchToMenu();
        tap("newGameSprite");
        assertSame(get("gameScene"), scene());
    }

    /** Makes the next strip the game loads be screen {@code screen} of level {@code level}. */
    private void comesNext(int level, int screen) {
        ((int[]) get("levelArray"))[0] = level;
        set("screenNo", screen - 1);
    }

    private boolean dead() {
        return (Boolean) get("tryAgainBool");
    }

    /** Whether one of the level's elements drawn with region is within dx ahead of the lion or touches it. */
    private boolean near(String region, float dx) {
        AnimatedSprite lion = get("lionSprite");
        for (String screen : new String[] {"inGameElementsScreen1", "inGameElementsScreen2", "inGameElementsScreen3"})
            for (AnimatedSprite e : (AnimatedSprite[]) get(screen))
                if (e != null && e.getTextureRegion() == get(region)
                        && (dx > 0 ? e.getX() > lion.getX() && e.getX() - lion.getX() < dx : e.collidesWith(lion)))
                    return true;
        return false;
    }

    /** A run left alone (no touches) falls into the first level's water, and the run stops. */
    @Test
    public void aRunLeftAloneDrownsInTheFirstLevelsWater() {
        startRun();
        playUntil("death", this::dead, 3000);
        assertEquals(0, Utilities.lionDeathPos);
        AnimatedSprite splash = get("lionDeathSprite1"), lion = get("lionSprite");
        assertTrue(splash.isVisible() && splash.isAnimationRunning());
        boolean overWater = false;
        for (AnimatedSprite tile : (AnimatedSprite[]) get("groundBG"))
            overWater |= tile != null && tile.isVisible() && tile.getCurrentTileIndex() == 1 && tile.collidesWith(lion);
        assertTrue("died over a water tile", overWater);
        int score = get("score");
        pass(300);
        assertEquals(score, (int) get("score"));
    }

    /**
     * A stone, a spike, a razor wheel (jumped into), the side of the rhino and the gorilla (called
     * in by the bumps of level 3) each end the run with the death that names them.
     */
    @Test
    public void eachHazardEndsTheRunWithItsDeath() {
        Object[][] kinds = {
            {"stoneReg", 1, 10, 2}, {"spikeReg", 5, 1, 2}, {"wheelReg", 7, 1, 2},
            {"hippoReg", 6, 1, 3}, {"gorillaSprite", 3, 9, 1}};
        for (Object[] kind : kinds) {
            String what = (String) kind[0];
            startRun();
            comesNext((Integer) kind[1], (Integer) kind[2]);
            if (what.equals("wheelReg")) {
                playUntil("the wheel", () -> near(what, 150), 1000);
                tap(360, 300);
            }
            playUntil(what + " death", this::dead, 2000);
            assertEquals(what, (int) kind[3], Utilities.lionDeathPos);
            AnimatedSprite death = get("lionDeathSprite");
            assertTrue(what, death.isVisible() && death.isAnimationRunning());
            if (what.equals("gorillaSprite"))
                assertTrue(((AnimatedSprite) get("gorillaSprite")).collidesWith(get("lionSprite")));
            else
                assertTrue(what + " touches the lion", near(what, 0));
            back();
            assertSame(get("menuScene"), scene());
        }
    }
}
