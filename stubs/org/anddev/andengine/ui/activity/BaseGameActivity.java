// Stand-in for the 2D engine: the game activity base; its content view is a plain View whose touches go to the engine.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    private boolean mGameLoaded;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    /** Called from onPause once the game is loaded. */
    public void onPauseGame() { }

    public Engine getEngine() { return mEngine; }

    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }

    public void runOnUpdateThread(Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }

    @Override protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onLoadEngine();
        View view = new View(this);
        view.setOnTouchListener(mEngine);
        setContentView(view);
    }

    /** The first resume loads resources and the scene (which becomes current); every resume starts the engine. */
    @Override protected void onResume() {
        super.onResume();
        if (!mGameLoaded) {
            mGameLoaded = true;
            onLoadResources();
            mEngine.setScene(onLoadScene());
            onLoadComplete();
        }
        mEngine.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        if (mGameLoaded) onPauseGame();
        mEngine.onPause();
    }
}
