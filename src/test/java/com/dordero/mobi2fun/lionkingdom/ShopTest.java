/*
 * Robolectric tests of the shop scene: buying diamonds or a parachute skin with coins, the popup
 * shown when coins fall short, and scrolling the item list. Each test seeds the stored coin total,
 * opens the shop from the menu, then taps rows through tapRow, which follows the list's live
 * position, so taps still land after scrolling. Purchase flags live in a static array and are
 * cleared after every test.
 */
package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy buttons are tapped at x=435: right in their column, clear of the hidden popup buttons that sit over it. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends GameTestSupport {

    /**
     * Utilities.purchasedFlags is static, so it outlives a test; zeroing it keeps one test's
     * bought skin from showing as owned in the next.
     */
    @After
    public void forgetPurchases() {
        Arrays.fill(Utilities.purchasedFlags, 0);
    }

    private void openShop(int coins) {
        // The coin total is stored before launch so the shop opens holding exactly this many
        // coins.
        prefs().edit().putString("totalCoins", "" + coins).commit();
        launchToMenu();
        tap("shopSprite");
        assertSame(get("shopScene"), scene());
    }

    private void tapRow(int row) {
        // Reads the row's current buy-button y and adds 25 to land inside the button, so the tap
        // still hits after the list has scrolled.
        tap(435, ((Entity[]) get("shopBuyBtns"))[row].getY() + 25);
    }

    private boolean popupShown() {
        return ((Entity) get("shopRect")).isVisible();
    }

    private String popupText() {
        return ((ChangeableText) get("shopInfoText")).getText();
    }

    private float listY() {
        return ((Entity) get("scrollRect")).getY();
    }

    /** OK spends the coins for diamonds or a skin, close spends nothing, an owned skin can be chosen. */
    @Test
    public void buyingSpendsCoinsAndAnOwnedSkinCanBeChosen() {
        // With 3000 coins, row 0 costs 1000 for one diamond: coins drop to 2000 and both totals
        // are written to prefs as strings.
        openShop(3000);
        tapRow(0);
        assertTrue(popupShown());
        assertEquals(Utilities.confirmMsg, popupText());
        tap("shopOk");
        assertFalse(popupShown());
        assertEquals(2000, (int) get("coins"));
        assertEquals(1, (int) get("totalDiamonds"));
        assertEquals("2000", prefs().getString("totalCoins", null));
        assertEquals("1", prefs().getString("diamonds", null));

        // Row 3 is a skin at 1000, leaving 1000; its flag and the "shop3" pref turn on and its buy
        // button gives way to the owned one.
        tapRow(3);
        tap("shopOk");
        assertEquals(1000, (int) get("coins"));
        assertEquals(1, Utilities.purchasedFlags[3]);
        assertEquals("1", prefs().getString("shop3", null));
        AnimatedSprite owned = ((AnimatedSprite[]) get("shopPurchasedBtns"))[3];
        assertFalse(((Entity[]) get("shopBuyBtns"))[3].isVisible());
        assertTrue(owned.isVisible());

        tapRow(0);
        tap("shopPopupClose");
        assertFalse(popupShown());
        assertEquals(1000, (int) get("coins"));

        // Tapping an owned row selects it rather than buying again, storing index 3 as the
        // parachute.
        tapRow(3);
        assertEquals(3, (int) get("parachuteIndex"));
        assertEquals("3", prefs().getString("parachute", null));
        assertEquals(0, owned.getCurrentTileIndex());
    }

    /** Mistake: without enough coins the OOPS popup offers more coins and spends nothing. */
    @Test
    public void tooFewCoinsShowTheOopsPopupWithTheWayToMoreCoins() {
        // 500 coins is below row 0's 1000 cost, so OK stays hidden and the more-coins button shows
        // instead.
        openShop(500);
        tapRow(0);
        assertTrue(popupShown());
        assertEquals(Utilities.inSuffCoins + "\n" + Utilities.inSuffCoins1, popupText());
        assertTrue(((Entity) get("shopPopUpInapp")).isVisible());
        assertFalse(((Entity) get("shopOk")).isVisible());
        tap("shopPopupClose");
        assertFalse(popupShown());
        assertEquals(500, (int) get("coins"));
        assertEquals("500", prefs().getString("totalCoins", null));

        tapRow(0);
        tap("shopPopUpInapp");
        assertSame(get("moreCoinsScene"), scene());
        assertFalse(popupShown());
        back();
        assertSame(get("shopScene"), scene());
    }

    /** Dragging and the arrow buttons scroll the list within its limits; back returns to the menu. */
    @Test
    public void theListScrollsByDragAndArrowsAndBackLeaves() {
        openShop(0);
        // Two move events of 10 px each take the list from its start to 60, 30 per event, and the
        // background tile moves with it.
        touch(MotionEvent.ACTION_DOWN, 100, 200);
        touch(MotionEvent.ACTION_MOVE, 100, 190);
        touch(MotionEvent.ACTION_MOVE, 100, 180);
        touch(MotionEvent.ACTION_UP, 100, 180);
        assertEquals(60, listY(), 0);
        assertEquals(60, ((Entity[]) get("shopBgTiles"))[0].getY(), 0);
        // Repeated presses lower down cannot push the list past 120.
        for (int i = 0; i < 4; i++) touch(MotionEvent.ACTION_DOWN, 100, 300);
        touch(MotionEvent.ACTION_UP, 100, 300);
        assertEquals(120, listY(), 0);

        // Each arrow tap moves the list 90, one row: 120 to 30 to -60; row 3's button then sits at
        // -60 + 270 + 26 = 236.
        tap("shopUpBtn");
        assertEquals(30, listY(), 0);
        tap("shopUpBtn");
        assertEquals(-60, listY(), 0);
        assertEquals(-60 + 90 * 3 + 26, ((Entity[]) get("shopBuyBtns"))[3].getY(), 0);
        tap("shopDownBtn");
        assertEquals(30, listY(), 0);

        // Leaving the shop resets the list to 120.
        tap("shopBackBtn");
        assertSame(get("menuScene"), scene());
        assertEquals(120, listY(), 0);
        tap("shopSprite");
        back();
        assertSame(get("menuScene"), scene());
    }
}
