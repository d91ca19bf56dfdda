package com.dordero.mobi2fun.lionkingdom;

import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.Entity;
import leaderboard.LeaderboardServer;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays GameActivity as a user would: launches it under Robolectric, lets time pass for the
 * engine's loop (main looper) and the game's own java.util.Timers (real time), and touches the
 * engine's view in the 720x480 camera coordinates.
 */
public abstract class GameTestSupport {
    protected ActivityController<GameActivity> controller;
    protected GameActivity game;

    private static LeaderboardServer leaderboard;

    @After
    public void closeGame() {
        if (controller != null && !game.isFinishing()) controller.pause().stop().destroy();
    }

    /** The game's preferences, as a returning player has them before the start. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lioncub", Context.MODE_PRIVATE);
    }

    /** Starts GameActivity as Android does and waits until its loading has left the logo scene. */
    protected GameActivity launch() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        waitFor("the loading to finish", () -> scene() != null && scene() != get("logoScene"), 60000);
        return game;
    }

    /** Starts the game and goes on to the menu (a returning player who ticked Remember Me). */
    protected GameActivity launchToMenu() {
        prefs().edit().putString("remind", "true").commit();
        launch();
        waitFor("the menu", () -> scene() == get("menuScene"), 20000);
        return game;
    }

    protected Scene scene() {
        return game.getEngine().getScene();
    }

    /** Lets about ms pass for the engine (main looper) and for the game's timers (real time). */
    protected void pass(long ms) {
        for (long t = 0; t < ms; t += 16) step();
    }

    private void step() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        SystemClock.sleep(0);
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets about n engine frames pass at once, without real time (while no game Timer is needed). */
    protected void frames(int n) {
        for (int i = 0; i < n; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Runs engine frames without real time passing (for stretches of play no game timer takes part in). */
    protected void playUntil(String what, BooleanSupplier condition, int maxFrames) {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            if (frame > maxFrames) fail("no " + what + " within " + maxFrames + " frames");
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The leaderboard stand-in, one per sandbox; the game reads its address when it first loads LBAlgorithm. */
    protected static synchronized LeaderboardServer leaderboard() {
        if (leaderboard == null) {
            try {
                leaderboard = new LeaderboardServer(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            leaderboard.start();
            System.setProperty("lionkingdom.leaderboard",
                    "http://127.0.0.1:" + leaderboard.getPort() + "/advanced/frontend/web/index.php");
        }
        return leaderboard;
    }

    protected void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            step();
        }
    }

    /** One touch action at camera coordinates on the engine's view. */
    protected void touch(int action, float x, float y) {
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        float sx = view.getWidth() > 0 ? view.getWidth() / 720f : 1, sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A drag on the engine's view: DOWN at the start, one MOVE and UP at the end. */
    protected void swipe(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    /** Taps the middle of a shape (a sprite, button or text) of the game's. */
    protected void tap(Entity shape) {
        tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
    }

    protected void tap(String shapeField) {
        tap((Entity) get(shapeField));
    }

    /** Presses and releases the back key, delivered to the activity as Android does. */
    protected void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String name) {
        try {
            return (T) field(name).get(game);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    protected void set(String name, Object value) {
        try {
            field(name).set(game, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) {
        for (Class<?> c = GameActivity.class; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name);
    }
}
