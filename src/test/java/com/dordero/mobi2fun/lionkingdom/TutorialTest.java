/*
 * Plays the whole first-run tutorial by polling the game's fields each frame and giving the
 * gesture the current exercise waits for, until tutorialBool turns true. It then checks the order
 * of the exercises, the instruction texts seen in each, the nest, sky game and pig ride along the
 * way, the READY and Go texts, the saved tutorial preference and the values left in Utilities. The
 * small helpers read a game field by name through get and cast it to the type the test expects.
 */
package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest extends GameTestSupport {

    private boolean is(String field) {
        // Unboxing throws a NullPointerException if the field holds null, so use this only for
        // fields that are always set.
        return (Boolean) get(field);
    }

    private int num(String field) {
        return (Integer) get(field);
    }

    private String text(String field) {
        return ((ChangeableText) get(field)).getText();
    }

    /**
     * A first run plays the intro, then each exercise in order, done with the gesture it asks
     * for (the nest exercise leads into the sky game), then READY/Go; the tutorial is saved and the
     * normal run begins.
     */
    @Test
    public void aFirstRunTeachesEachMoveInTurnThenSavesTheTutorial() {
        launchToMenu();
        tap("newGameSprite");
        assertSame(get("gameScene"), scene());
        assertEquals(1, num("tutExerNo"));
        assertFalse("the intro runs first", is("gameStartBool"));
        assertTrue(((AnimatedSprite) get("tutLionSprite")).isVisible());

        List<Integer> exercises = new ArrayList<>();
        Map<Integer, List<String>> instructions = new TreeMap<>();
        List<String> startTexts = new ArrayList<>();
        boolean holding = false, skyTapped = false, sawSky = false, sawPigRide = false;
        float nestFill = 0;
        // A wall-clock limit of 60 seconds; on timeout the failure lists the exercises reached so
        // far.
        long end = System.currentTimeMillis() + 60000;
        while (!is("tutorialBool")) {
            if (System.currentTimeMillis() > end) fail("tutorial stuck in exercise " + exercises);
            int ex = num("tutExerNo");
            // An exercise number is added only when it differs from the last one, so the list
            // records the order; coming back to an exercise adds it again and fails the final
            // check.
            if (exercises.isEmpty() || exercises.get(exercises.size() - 1) != ex) exercises.add(ex);
            ChangeableText instruction = get("instructionText");
            int show = num("showExer");
            // Texts are only taken while the instruction is visible and showExer is positive; each
            // exercise keeps its distinct texts in the order first seen.
            if (instruction.isVisible() && show > 0) {
                List<String> shown = instructions.computeIfAbsent(ex, k -> new ArrayList<>());
                if (!shown.contains(instruction.getText())) shown.add(instruction.getText());
            }
            String start = text("startGameText");
            // Only during exercise 8 are the non-empty start texts gathered, so the list should
            // end as READY then Go.
            if (ex == 8 && !start.isEmpty() && !startTexts.contains(start)) startTexts.add(start);
            if (num("nests") == 1) nestFill = ((AnimatedSprite) get("nestFillSprite1")).getHeight();
            if (scene() == get("skyGameScene")) {
                sawSky = true;
                if (!skyTapped) tap(300, 240);
                skyTapped = true;
                pass(16);
                continue;
            }
            // While sTimer is set no input is given; the ride counts as seen if, in any such
            // frame, pigSprite1 is visible and powerDashTime is 3.
            if (get("sTimer") != null) {
                sawPigRide |= ((AnimatedSprite) get("pigSprite1")).isVisible() && num("powerDashTime") == 3;
                pass(16);
                continue;
            }
            boolean standing = !is("upBool") && !is("downBool");
            // Each branch gives the gesture one exercise waits for: a right swipe, a tap to jump,
            // a down swipe on land (a tap otherwise), a press held until the lion stands again,
            // and a tap while paused. Exercises 1, 7 and 8 get no input.
            if (ex == 2 && show == 2 && is("tutGamePause")) {
                swipe(200, 240, 400, 240);
            } else if (ex == 3 && show == 2 && !is("upBool")) {
                tap(360, 240);
            } else if (ex == 4 && show == 2 && standing) {
                if (is("onLand")) swipe(360, 150, 360, 300);
                else tap(360, 240);
            } else if (ex == 5 && !holding && show > 0 && standing) {
                // The holding flag pairs the press with a single release, which comes on a later
                // frame once the lion is standing again.
                touch(MotionEvent.ACTION_DOWN, 360, 240);
                holding = true;
            } else if (ex == 5 && holding && standing) {
                touch(MotionEvent.ACTION_UP, 360, 240);
                holding = false;
            } else if (ex == 6 && is("tutGamePause") && !is("upBool")) {
                tap(360, 240);
            }
            frames(1);
        }

        // The exercises must come exactly as 1 to 8, none skipped or repeated.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), exercises);
        assertEquals(Arrays.asList(Utilities.collectTap), instructions.get(1));
        assertEquals(Arrays.asList(Utilities.swipeRightTap), instructions.get(2));
        assertEquals(Arrays.asList(Utilities.jumpTap), instructions.get(3));
        assertEquals(Arrays.asList(Utilities.swipeDownTap), instructions.get(4));
        assertEquals(Arrays.asList(Utilities.holdTap), instructions.get(5));
        // Exercise 6 shows two instructions, the jump first and then the nest.
        assertEquals(Arrays.asList(Utilities.jumpTap, Utilities.nestTap), instructions.get(6));
        assertEquals(Arrays.asList(Utilities.pigTap), instructions.get(7));
        assertTrue("a saved nest fills the nest bar", nestFill > 0);
        assertTrue("two nests start the sky game", sawSky);
        assertTrue("the pig gives a ride", sawPigRide);
        assertEquals(Arrays.asList(Utilities.readyText, Utilities.goText), startTexts);
        assertEquals("1", prefs().getString("tutorial", null));
        assertEquals(50, Utilities.powDashFruitCnt);
        assertEquals(8, Utilities.eaglePowerLimit);
        // After the tutorial the normal run must score above 10; tutExerNo back at 0 then shows no
        // exercise is active.
        playUntil("the normal run's score", () -> num("score") > 10, 60);
        assertEquals(0, num("tutExerNo"));
    }
}
