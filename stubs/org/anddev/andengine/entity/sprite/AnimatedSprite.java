// Stand-in for the 2D engine: a sprite showing one tile of its region, animated per engine tick.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Entity {
    public interface IAnimationListener {
        void onAnimationEnd(AnimatedSprite pAnimatedSprite);
    }

    private final TiledTextureRegion mTextureRegion;
    private volatile boolean mAnimationRunning;
    private long[] mFrameDurations;
    private long mTotalDuration, mFrameTimeLeft;
    private int mFirstTileIndex, mFrame, mLoopsLeft;
    private IAnimationListener mAnimationListener;

    /** One tile big: region width / columns by height / rows. The region is kept as given. */
    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion.getTileWidth(), pTextureRegion.getTileHeight());
        mTextureRegion = pTextureRegion;
    }

    public TiledTextureRegion getTextureRegion() { return mTextureRegion; }

    /** The tile index lives in the region, so sprites sharing a region share it. */
    public int getCurrentTileIndex() { return mTextureRegion.getCurrentTileIndex(); }
    public void setCurrentTileIndex(int pTileIndex) { mTextureRegion.setCurrentTileIndex(pTileIndex); }

    /** Loops over all tiles forever. */
    public void animate(long pFrameDurationEach) {
        long[] durations = new long[mTextureRegion.getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, durations.length - 1, -1, null);
    }

    /** Shows tiles first..last for their durations; loop count 0 plays once, -1 forever. Replaces a running animation. */
    public synchronized void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount, IAnimationListener pListener) {
        mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
        mTotalDuration = 0;
        for (long duration : mFrameDurations) mTotalDuration += duration;
        mFirstTileIndex = pFirstTileIndex;
        mLoopsLeft = pLoopCount;
        mAnimationListener = pListener;
        mFrame = 0;
        mFrameTimeLeft = mFrameDurations[0];
        mTextureRegion.setCurrentTileIndex(pFirstTileIndex);
        mAnimationRunning = true;
    }

    /** Freezes on the current tile; no callback. */
    public synchronized void stopAnimation() { mAnimationRunning = false; }

    public boolean isAnimationRunning() { return mAnimationRunning; }

    /** Advances the animation, visible or not; at the end the running flag is cleared before the listener is called. */
    @Override public void onTick(long pMillisElapsed) {
        IAnimationListener ended = null;
        synchronized (this) {
            if (!mAnimationRunning || (mTotalDuration == 0 && mLoopsLeft < 0)) return;
            mFrameTimeLeft -= pMillisElapsed;
            while (mFrameTimeLeft <= 0) {
                if (mFrame < mFrameDurations.length - 1) {
                    mFrame++;
                } else if (mLoopsLeft != 0) {
                    if (mLoopsLeft > 0) mLoopsLeft--;
                    mFrame = 0;
                } else {
                    mAnimationRunning = false;
                    ended = mAnimationListener;
                    break;
                }
                mFrameTimeLeft += mFrameDurations[mFrame];
                mTextureRegion.setCurrentTileIndex(mFirstTileIndex + mFrame);
            }
        }
        if (ended != null) ended.onAnimationEnd(this);
    }
}
