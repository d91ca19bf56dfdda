/*
 * Checks the more-coins purchase screen, which is driven by the payment SDK's test setup.
 * SDKCore.setUpForTest supplies the product list and names the product that a buy will treat as
 * paid; the game's coin count, noAds flag and saved preferences are then read back by field name.
 * Coins start at 1000 from the preferences, so a paid 5000-coin product gives 6000. The offline
 * case cuts the network after launch, so the connection check refuses the buy before the SDK is
 * used.
 */
package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ninegame.payment.sdk.Product;
import com.ninegame.payment.sdk.SDKCore;

import java.util.Arrays;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreCoinsTest extends GameTestSupport {

    /**
     * This runs before the inherited closeGame, so the game is still there when noAds is reset.
     * Clearing the SDK setup and noAds keeps a purchase from one test out of the next.
     */
    @After
    public void unpaidAndWithAdsAgain() {
        SDKCore.setUpForTest(null, null);
        set("noAds", 0);
    }

    private void tapBuy() {
        // Button 0 matches the first product, "5000 Coins", and row 0 of the prices.
        tap(((Entity[]) get("moreBuyBtns"))[0]);
    }

    private String text(String field) {
        return ((ChangeableText) get(field)).getText();
    }

    /** No ads opens more coins; an unpaid answer adds nothing; a paid one adds 5000 coins and removes ads. */
    @Test
    public void buyingCoinsThroughTheSdkAddsThemAndRemovesAds() {
        // Written before launch, so the game starts with 1000 coins.
        prefs().edit().putString("totalCoins", "1000").commit();
        launchToMenu();
        tap("noAdsMenuSprite");
        assertSame(get("moreCoinsScene"), scene());
        assertEquals("***  " + Utilities.noAds, text("moreInfoText"));
        // With no SDK setup yet, a tap leaves firstTime true and the coins unchanged.
        tapBuy();
        assertEquals(true, get("firstTime"));
        assertEquals(1000, (int) get("coins"));

        SDKCore.setUpForTest(Arrays.asList(new Product("5000 Coins", "0.99", "USD"),
                new Product("20000 Coins", "2.99", "USD")), "5000 Coins");
        // Once products exist, a tap initialises the SDK, which happens asynchronously. firstTime
        // then turns false and each cost text reads "price currency", e.g. "0.99 USD".
        tapBuy();
        waitFor("the SDK to initialise", () -> !(Boolean) get("firstTime"), 2000);
        assertEquals("0.99 USD", ((ChangeableText[]) get("moreCoinCostText"))[0].getText());
        assertEquals("2.99 USD", ((ChangeableText[]) get("moreCoinCostText"))[1].getText());
        assertEquals(1000, (int) get("coins"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Since "5000 Coins" is the product marked as paid, this tap adds 5000: 1000 + 5000 =
        // 6000. It sets noAds to 1 and saves both values as strings in the preferences.
        tapBuy();
        waitFor("the payment", () -> (int) get("coins") == 6000, 2000);
        assertEquals(1, (int) get("noAds"));
        assertEquals("6000", prefs().getString("totalCoins", null));
        assertEquals("1", prefs().getString("noAds", null));
        assertEquals("6000", text("moreTotCoinsText"));

        tap("moreBackBtn");
        assertSame(get("menuScene"), scene());
        // Back on the menu, the no-ads button is hidden after the purchase.
        assertFalse(((Entity) get("noAdsMenuSprite")).isVisible());
    }

    /** Mistake: offline, buying only shows the internet alert; back from the shop's way in returns to the shop. */
    @Test
    public void offlineBuyingOnlyWarns() {
        prefs().edit().putString("totalCoins", "1000").commit();
        launchToMenu();
        // The network is cut after launch, so the menu loaded normally and only the buy meets the
        // offline check.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SDKCore.setUpForTest(Arrays.asList(new Product("5000 Coins", "0.99", "USD"),
                new Product("20000 Coins", "2.99", "USD")), "5000 Coins");
        tap("shopSprite");
        tap("shopInAppBtn");
        assertSame(get("moreCoinsScene"), scene());
        tapBuy();
        assertEquals(Utilities.internetAlert, ShadowToast.getTextOfLatestToast());
        // firstTime stays true because the SDK was never initialised.
        assertEquals(true, get("firstTime"));
        assertEquals(1000, (int) get("coins"));
        tap("moreBackBtn");
        // Back returns to the shop, the way this screen was entered, and menuShopBool stays set.
        assertSame(get("shopScene"), scene());
        assertTrue((Boolean) get("menuShopBool"));
    }
}
