/*
 * Robolectric tests of the game's start-up. A first launch stops on the language selection scene
 * with both lists loaded. Picking a country sprite and pressing go passes through the splash scene
 * to the menu, shown in that language, and saves the language code. A language kept with the
 * remind-me box skips the selection on the next launch.
 */
package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestSupport {

    @Test
    public void firstStartLoadsEverythingAndAsksForTheLanguage() {
        launch();
        assertSame(get("langSelScene"), scene());
        // The sizes 123 and 15 are the exact lengths the loaded listTR and listTRPS must have, so
        // adding or dropping entries fails this test.
        assertEquals(123, ((List<?>) get("listTR")).size());
        assertEquals(15, ((List<?>) get("listTRPS")).size());
    }

    @Test
    public void choosingALanguageAndGoReachesTheMenuInThatLanguage() {
        launch();
        tap(((AnimatedSprite[]) get("countrieSprites"))[1]);
        // The label changes on the tap alone, before go is pressed, so the language shown here
        // comes from the choice itself.
        assertEquals("Español", ((ChangeableText) get("langText")).getText());
        tap("goBtn");
        assertSame(get("nineGameSplashScene"), scene());
        waitFor("the menu", () -> scene() == get("menuScene"), 20000);
        // Tapping countrieSprites[1] is saved as lanCode "1", so the stored code matches the
        // sprite's index.
        assertEquals("1", prefs().getString("lanCode", null));
        assertEquals("AYUDA", ((ChangeableText) get("helpText")).getText());
    }

    @Test
    public void aRememberedLanguageIsShownOnTheNextStart() {
        launch();
        tap(((AnimatedSprite[]) get("countrieSprites"))[6]);
        tap("remindMeBox");
        tap("goBtn");
        closeGame();
        Utilities.help_Text = "HELP";  // a new process starts with the built-in English strings

        launch();
        // With a remembered language the second launch goes straight to the splash scene, never
        // showing the selection scene.
        assertSame(get("nineGameSplashScene"), scene());
        waitFor("the menu", () -> scene() == get("menuScene"), 20000);
        assertEquals("HILFE", ((ChangeableText) get("helpText")).getText());
    }
}
