// Stand-in for the 2D engine: a 60-tick loop on the main looper, the current scene, and touch dispatch.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {
    private static final int TICKS_PER_SECOND = 60;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private volatile Scene mScene;
    private volatile boolean mRunning;
    private long mStartTime, mLastTime, mTickCount;

    public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public SoundManager getSoundManager() { return mSoundManager; }

    public Scene getScene() { return mScene; }
    /** Takes effect at once, from any thread. */
    public void setScene(Scene pScene) { mScene = pScene; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    /** Runs the runnable at the start of the next tick, whatever scene is current. */
    public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }


    /** Starts the loop; does nothing while it runs. Call on the main thread. */
    public void onResume() {
        if (mRunning) return;
        mRunning = true;
        mStartTime = mLastTime = SystemClock.uptimeMillis();
        mTickCount = 0;
        scheduleTick();
    }

    /** Stops the loop. Call on the main thread. */
    public void onPause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void scheduleTick() {
        long now = SystemClock.uptimeMillis();
        long next = mStartTime + ++mTickCount * 1000 / TICKS_PER_SECOND;
        if (next <= now) {
            mStartTime = now;
            mTickCount = 1;
            next = now + 1000 / TICKS_PER_SECOND;
        }
        mHandler.postAtTime(mTick, next);
    }

    /**
     * Unlike AndEngine, which runs updates on its own update thread, ticks and touches both run
     * here on the Android main thread, so queued runnables, handlers and scene code never run
     * concurrently with a touch.
     */
    private void tick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - mLastTime;
        mLastTime = now;
        float seconds = elapsed / 1000f;
        for (int n = mUpdateThreadRunnables.size(); n > 0; n--) {
            Runnable runnable = mUpdateThreadRunnables.poll();
            if (runnable == null) break;
            runnable.run();
        }
        // Unlike AndEngine's Engine, which also updates its camera each tick, this tick never
        // updates the camera.
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(seconds);
        Scene scene = mScene;
        if (scene != null) scene.onUpdate(seconds, elapsed);
        if (mRunning && !mHandler.hasCallbacks(mTick)) scheduleTick();
    }

    /** Turns a touch on the engine's view into camera coordinates and gives it to the current scene. */
    @Override public boolean onTouch(View pView, MotionEvent pEvent) {
        Scene scene = mScene;
        if (scene == null) return true;
        float x = pEvent.getX(), y = pEvent.getY();
        if (pView.getWidth() > 0 && pView.getHeight() > 0) {
            Camera camera = mEngineOptions.getCamera();
            x = camera.getX() + x * camera.getWidth() / pView.getWidth();
            y = camera.getY() + y * camera.getHeight() / pView.getHeight();
        }
        scene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
        return true;
    }
}
