/*
 * Drives the main menu as a player would. Each test launches to the menu as a returning player,
 * taps sprites found by field name or at camera coordinates, and then checks which scene is shown,
 * the soundBool and musicBool flags, whether the menu music plays, the latest toast and whether
 * the activity finishes.
 */
package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestSupport {

    /**
     * The named field must hold an AnimatedSprite, or the cast fails.
     */
    private boolean shown(String sprite) {
        return ((AnimatedSprite) get(sprite)).isVisible();
    }

    private boolean menuMusicPlays() {
        return ((Music) get("menuMusic")).isPlaying();
    }

    /** Settings shows and hides the icons; sound and music toggle, music stops and plays again. */
    @Test
    public void settingsShowTheIconsThatToggleSoundAndMusic() {
        launchToMenu();
        assertTrue(menuMusicPlays());
        tap("settingSprite");
        assertTrue(shown("musicSprite") && shown("menuSoundSprite") && shown("aboutSprite"));

        tap("menuSoundSprite");
        assertEquals(false, get("soundBool"));
        // With sound off, the icon shows tile 1.
        assertEquals(1, ((AnimatedSprite) get("menuSoundSprite")).getCurrentTileIndex());
        tap("menuSoundSprite");
        assertEquals(true, get("soundBool"));

        tap("musicSprite");
        assertEquals(false, get("musicBool"));
        // Turning music off stops the menu music at once, and turning it back on restarts it.
        assertFalse(menuMusicPlays());
        tap("musicSprite");
        assertEquals(true, get("musicBool"));
        assertTrue(menuMusicPlays());

        // A second tap on settings collapses the three icons again.
        tap("settingSprite");
        assertFalse(shown("musicSprite") || shown("menuSoundSprite") || shown("aboutSprite"));
    }

    /** Mistake: the collapsed sound and music icons stay registered, but a tap on them changes nothing. */
    @Test
    public void tapsOnTheCollapsedIconsChangeNothing() {
        // Settings is never opened here, so the sound and music icons are collapsed. Taps at their
        // positions must leave both flags true, the music playing and the menu in place.
        launchToMenu();
        tap("menuSoundSprite");
        tap("musicSprite");
        assertEquals(true, get("soundBool"));
        assertEquals(true, get("musicBool"));
        assertTrue(menuMusicPlays());
        assertSame(get("menuScene"), scene());
    }

    /** Help and about open and return by their button or the back key; shop opens the shop. */
    @Test
    public void helpAboutAndShopOpenFromTheMenu() {
        launchToMenu();
        tap("helpSprite");
        assertSame(get("helpScene"), scene());
        assertFalse(menuMusicPlays());
        // A tap at camera point 680,440 leaves help; the menu music, stopped while help was
        // showing, plays again.
        tap(680, 440);
        assertSame(get("menuScene"), scene());
        assertTrue(menuMusicPlays());

        tap("helpSprite");
        back();
        assertSame(get("menuScene"), scene());

        tap("settingSprite");
        tap("aboutSprite");
        assertSame(get("aboutScene"), scene());
        back();
        assertSame(get("menuScene"), scene());
        // Leaving about with the back key also collapses the settings icons, so about must be
        // reopened through settings.
        assertFalse(shown("aboutSprite"));
        tap("settingSprite");
        tap("aboutSprite");
        tap(680, 440);
        assertSame(get("menuScene"), scene());

        tap("shopSprite");
        assertSame(get("shopScene"), scene());
        // Entering the shop from the menu sets menuShopBool.
        assertEquals(true, get("menuShopBool"));
    }

    /** Back once on the menu only warns; back again finishes the activity. */
    @Test
    public void backOnceWarnsAndTwiceExits() {
        launchToMenu();
        // No time passes between the two presses: the first only shows the back alert toast, and
        // the second finishes the activity.
        back();
        assertEquals(Utilities.backAlert_Text, ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());
        back();
        assertTrue(game.isFinishing());
    }
}
