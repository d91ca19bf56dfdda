// Stand-in for the 2D engine: a sound keeps its play state, looping, loop count and volume; nothing is heard.
package org.anddev.andengine.audio.sound;

public class Sound {
    private volatile boolean mPlaying, mLooping;
    private volatile int mLoopCount;
    private volatile float mVolume = 1f;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public void setLoopCount(int pLoopCount) { mLoopCount = pLoopCount; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
}
