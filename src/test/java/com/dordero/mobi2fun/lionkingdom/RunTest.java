package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run of a returning player (tutorial done). */
@RunWith(RobolectricTestRunner.class)
public class RunTest extends GameTestSupport {
    private static final float GROUND_Y = 285;  // the lion's y running on the ground

    private void play() {
        prefs().edit().putString("tutorial", "1").commit();
        launchToMenu();
        tap("newGameSprite");
        assertSame(get("gameScene"), scene());
        playUntil("the lion on the ground", this::onGround, 30);
    }

    private boolean is(String field) {
        return (Boolean) get(field);
    }

    private int num(String field) {
        return (Integer) get(field);
    }

    private AnimatedSprite sprite(String field) {
        return get(field);
    }

    private float lionY() {
        return sprite("lionSprite").getY();
    }

    private boolean standing() {
        return !is("upBool") && !is("downBool");
    }

    private boolean onGround() {
        return standing() && lionY() == GROUND_Y;
    }

    /** The placed level elements on screen, of the given regions. */
    private List<AnimatedSprite> inView(String... regions) {
        List<AnimatedSprite> found = new ArrayList<>();
        for (String strip : new String[] {"inGameElementsScreen1", "inGameElementsScreen2", "inGameElementsScreen3"}) {
            for (AnimatedSprite e : (AnimatedSprite[]) get(strip)) {
                if (e == null || !e.isVisible() || e.getX() <= 0 || e.getX() >= 720) continue;
                for (String region : regions) if (e.getTextureRegion() == get(region)) found.add(e);
            }
        }
        return found;
    }

    /** Plays on, jumping as a player would when the target comes near above reach, until it is gone. */
    private void jumpFor(Entity target) {
        boolean jumped = target.getY() + target.getHeight() > GROUND_Y + 40;  // the running lion's box starts 40 down
        for (int i = 0; target.isVisible() && target.getX() > 0; i++) {
            assertTrue("the lion reaches " + target, i < 600);
            if (!jumped && target.getX() < 330 && standing()) {
                tap(400, 240);
                jumped = true;
            }
            frames(1);
        }
    }

    private JSONObject level(int n) throws Exception {
        try (InputStream in = game.getAssets().open("levelDesigns/level" + n + ".json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private void assertStripHolds(int strip, JSONArray rows) throws Exception {
        String[][] names = get("catgNames");
        int[][] xs = get("catgXPos");
        for (int i = 0; i < rows.length(); i++) {
            assertEquals(rows.getJSONObject(i).getString("category"), names[strip][i]);
            assertEquals(rows.getJSONObject(i).getInt("x"), xs[strip][i]);
        }
        assertNull(names[strip][rows.length()]);
    }

    /**
     * The lion runs at once (no tutorial for a returning player), the score grows and shows,
     * level 1's strips load and scroll and reload with the next screen; the best-score banner shows
     * once the score passes the stored best, and Speed Up comes at 2000.
     */
    @Test
    public void theRunScoresScrollsLevelStripsAndShowsBestScoreAndSpeedUp() throws Exception {
        prefs().edit().putString("bestscore", "30").commit();
        play();
        assertTrue("no tutorial intro", is("gameStartBool"));
        JSONObject level1 = level(1);
        for (int strip = 0; strip < 3; strip++) assertStripHolds(strip, level1.getJSONArray("screen" + (strip + 1)));

        Entity strip0 = ((Entity[]) get("waterBG"))[0];
        float x = strip0.getX();
        int ticks = num("scoreIncrement");
        frames(10);
        assertEquals(x - 6 * (num("scoreIncrement") - ticks), strip0.getX(), 0.01);
        int score = num("score");
        assertTrue(score > 0);
        assertEquals(" : " + score, ((ChangeableText) get("scoreText")).getText());

        ChangeableText banner = get("bestScoreText");
        assertEquals("", banner.getText());
        playUntil("the best-score banner", () -> banner.getText().equals(Utilities.bestScoreText), 100);
        assertTrue(num("score") > 30 && num("score") <= 32);
        assertTrue(banner.isVisible());
        playUntil("the banner to end", () -> banner.getText().isEmpty(), 150);
        playUntil("level 1's fourth screen", () -> num("screenNo") == 4, 300);
        frames(2);
        assertStripHolds(0, level1.getJSONArray("screen4"));
        AnimatedSprite nest = null;
        for (AnimatedSprite e : (AnimatedSprite[]) get("inGameElementsScreen1")) if (e != null && e.getTextureRegion() == get("nestReg")) nest = e;
        assertEquals(strip0.getX() + 200, nest.getX(), 0.01);
        assertEquals("the banner shows once", "", banner.getText());

        set("score", 1998);
        playUntil("score 2001", () -> num("score") > 2000, 10);
        assertEquals(7f, (Float) get("moveBgInt"), 0.001);
        ChangeableText startText = get("startGameText");
        assertEquals(Utilities.speedUpText, startText.getText());
        assertTrue(startText.isVisible());
    }

    /** A tap jumps maxHeight (160) above the take-off; a tap while rising does not jump again. */
    @Test
    public void aTapJumpsAndATapWhileRisingDoesNotJumpAgain() {
        play();
        tap(400, 240);
        assertTrue(is("upBool"));
        assertEquals(GROUND_Y, (Float) get("lionUpY"), 0.01);
        assertTrue(sprite("lionJumpSprite").isVisible());
        frames(8);
        assertTrue(is("upBool"));
        tap(400, 240);
        assertEquals(GROUND_Y, (Float) get("lionUpY"), 0.01);
        float top = lionY();
        while (is("upBool")) {
            frames(1);
            top = Math.min(top, lionY());
        }
        assertTrue("apex " + top, top <= GROUND_Y - 160 && top > GROUND_Y - 160 - 6);
        playUntil("the landing", this::onGround, 40);

        swipe(400, 300, 400, 200);
        assertTrue("a swipe up jumps too", is("upBool"));
        frames(10);
        assertTrue(lionY() < GROUND_Y - 50);
    }

    /** Tap and hold glides down slowly under the parachute; letting go falls at full speed. */
    @Test
    public void holdingGlidesUnderTheParachuteAndLettingGoFalls() {
        play();
        touch(MotionEvent.ACTION_DOWN, 400, 240);
        assertTrue(is("gliding"));
        playUntil("the fall", () -> !is("upBool"), 40);
        frames(2);
        assertTrue(sprite("lionFlySprite").isVisible());
        assertTrue(sprite("lionParachuteSprite").isVisible());
        assertFalse(sprite("lionSprite").isVisible());
        float y = lionY();
        int ticks = num("scoreIncrement");
        frames(5);
        assertEquals(2f, (lionY() - y) / (num("scoreIncrement") - ticks), 0.01);

        touch(MotionEvent.ACTION_UP, 400, 240);
        assertFalse(is("gliding"));
        assertFalse(sprite("lionFlySprite").isVisible());
        frames(1);
        y = lionY();
        ticks = num("scoreIncrement");
        frames(3);
        assertEquals(7f, (lionY() - y) / (num("scoreIncrement") - ticks), 0.01);
        frames(1);
        assertFalse(sprite("lionParachuteSprite").isVisible());
    }

    /** Standing on a platform, a swipe down drops the lion below it, and it lands on the ground. */
    @Test
    public void aSwipeDownDropsFromAPlatform() {
        play();
        playUntil("a platform", () -> !inView("landReg1").isEmpty() && inView("landReg1").get(0).getX() < 250, 900);
        AnimatedSprite land = inView("landReg1").get(0);
        playUntil("standing", this::standing, 60);
        tap(400, 240);
        playUntil("the lion on the platform", () -> is("onLand"), 60);
        float feet = lionY() + sprite("lionSprite").getHeight();
        assertTrue(feet > land.getY() && feet < land.getY() + 10);

        swipe(400, 150, 400, 300);
        assertFalse(is("onLand"));
        assertTrue("dropped below the platform", lionY() + sprite("lionSprite").getHeight() > land.getY() + land.getHeight());
        playUntil("the ground", this::onGround, 30);
    }

    /** A swipe right with the power-dash bar not full is ignored. */
    @Test
    public void aSwipeRightWithTheBarNotFullIsIgnored() {
        play();
        playUntil("food", () -> num("collectedFruits") > 0, 60);
        swipe(200, 240, 400, 240);
        assertFalse(is("swipeRight"));
        assertNull(get("sTimer"));
        assertFalse(sprite("powerDashLionSprite").isVisible());
        assertTrue(num("collectedFruits") > 0);
    }

    /**
     * Once food has filled the bar, a swipe right starts the power dash, which smashes the
     * obstacle in its way and ends 75 further with a blink.
     */
    @Test
    public void aFullBarPowerDashSmashesThroughAndEnds() {
        play();
        playUntil("a full bar", () -> is("powerDashBool"), 900);
        AnimatedSprite obstacle = inView("obsReg").get(0);
        assertTrue("ahead of the lion", obstacle.getX() > 200);
        int score = num("score");
        swipe(200, 240, 400, 240);
        assertTrue(is("swipeRight"));
        assertNotNull(get("sTimer"));
        assertEquals(score + 75, Utilities.swipeMovement);
        assertEquals(0, num("collectedFruits"));
        assertFalse(is("powerDashBool"));
        waitFor("the dash lion", () -> sprite("powerDashLionSprite").isVisible(), 2000);
        waitFor("the dash's end", () -> get("sTimer") == null, 10000);
        assertFalse(is("swipeRight"));
        assertFalse(sprite("powerDashLionSprite").isVisible());
        assertFalse("smashed", obstacle.isVisible());
        assertTrue(num("score") > score + 75);
        assertTrue(num("lionBlinkTime") > 0);
        assertFalse(is("tryAgainBool"));
    }

    /**
     * Food and coins count and fill the power-dash bar; a coin bag (at score 2000) adds 100; a
     * diamond (at 2500) adds one and is saved.
     */
    @Test
    public void foodFillsTheBarACoinBagAdds100AndADiamondIsSaved() {
        play();
        playUntil("food", () -> num("coins") >= 3, 60);
        assertEquals(num("coins"), num("collectedFruits"));
        assertEquals(" : " + num("coins"), ((ChangeableText) get("coinText")).getText());
        float full = (Float) get("totWidth");
        assertEquals(full / 50 * num("collectedFruits"), sprite("powDashFillSprite").getWidth(), 0.01);

        set("score", 1990);
        AnimatedSprite bag = ((AnimatedSprite[]) get("coinBags"))[0];
        playUntil("a coin bag", bag::isVisible, 40);
        int coins = num("coins");
        jumpFor(bag);
        assertTrue("collected, not passed", bag.getX() > 0);
        assertTrue(num("coins") >= coins + 100);

        set("score", 2490);
        AnimatedSprite diamond = sprite("diamondSprite");
        playUntil("a diamond", diamond::isVisible, 40);
        jumpFor(diamond);
        assertEquals(1, num("totalDiamonds"));
        assertEquals("1", prefs().getString("diamonds", null));
    }

    /** The magnet (at score 2000) pulls in every food on the near part of the screen. */
    @Test
    public void theMagnetCollectsNearbyFood() {
        play();
        AnimatedSprite magnet = sprite("magnetPowerUpSprite");
        for (int i = 0; i < 10 && !(magnet.isVisible() && magnet.getY() >= 120); i++) {
            set("score", 1990);  // the magnet comes at 2000; one out of reach comes again
            playUntil("score 2001", () -> num("score") > 2000, 40);
        }
        jumpFor(magnet);
        assertTrue(is("magBool"));
        assertTrue(sprite("magnetSprite").isVisible());
        AnimatedSprite[] far = {null};
        playUntil("food coming within 540", () -> {
            for (AnimatedSprite food : inView("foodReg", "foodReg1", "foodReg2")) if (food.getX() > 540 && food.getX() <= 560) far[0] = food;
            return far[0] != null;
        }, 300);
        frames(4);
        assertFalse("pulled in from " + far[0].getX(), far[0].isVisible());
    }

    /** The pig (at score 4000) walks into the lion and gives a ride of 250, then the lion blinks. */
    @Test
    public void thePigGivesARide() {
        play();
        set("score", 3990);
        playUntil("the pig", () -> sprite("pigSprite").isVisible(), 40);
        int[] score = {0};
        playUntil("the ride", () -> {
            if (!is("swipeRight")) score[0] = num("score");
            return is("swipeRight");
        }, 400);
        assertEquals(3, num("powerDashTime"));
        assertEquals(score[0] + 250, Utilities.swipeMovement);
        waitFor("the lion on the pig", () -> sprite("pigSprite1").isVisible(), 2000);
        assertFalse(sprite("pigSprite").isVisible());
        waitFor("the ride's end", () -> get("sTimer") == null, 10000);
        assertFalse(is("swipeRight"));
        assertFalse(sprite("pigSprite1").isVisible());
        assertTrue(num("score") > score[0] + 250);
        assertTrue(num("lionBlinkTime") > 0);
    }

    /** Jumping into a nest saves it; the honey drop flies off and the nest bar fills by 1/8. */
    @Test
    public void aSavedNestFillsTheNestBar() {
        play();
        playUntil("a nest", () -> !inView("nestReg").isEmpty(), 600);
        AnimatedSprite nest = inView("nestReg").get(0);
        jumpFor(nest);
        assertEquals(1, num("nests"));
        assertFalse(nest.isVisible());
        assertTrue(sprite("honeyDropSprite").isVisible());
        playUntil("the honey drop at the bar", () -> !sprite("honeyDropSprite").isVisible(), 120);
        int bar = ((List<TiledTextureRegion>) get("listTR")).get(53).getHeight();
        assertEquals(bar / 8, sprite("nestFillSprite1").getHeight(), 0.01);
    }

    /** Screen 3's food takes each of the three kinds over a few placements (New game, then Restart). */
    @Test
    public void screenThreeFoodComesInAllThreeKinds() {
        play();
        String[] foods = {"foodReg", "foodReg1", "foodReg2"};
        Set<Object> kinds = new HashSet<>();
        for (int placement = 0; placement < 12 && kinds.size() < 3; placement++) {
            for (AnimatedSprite e : (AnimatedSprite[]) get("inGameElementsScreen3")) {
                for (String food : foods) if (e != null && e.isVisible() && e.getTextureRegion() == get(food)) kinds.add(food);
            }
            back();
            assertTrue(is("bsuspend"));
            tap("restartButton");
            frames(2);
        }
        assertEquals(Set.of(foods), kinds);
    }
}
