// Stand-in for the 2D engine: a sound keeps its play state, looping, loop count and volume; nothing is heard.
package org.anddev.andengine.audio.sound;

public class Sound {
    private final String mAssetPath;
    private volatile boolean mPlaying, mLooping;
    private volatile int mLoopCount;
    private volatile float mVolume = 1f;

    Sound(String pAssetPath) { mAssetPath = pAssetPath; }

    public String getAssetPath() { return mAssetPath; }
    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public boolean isLooping() { return mLooping; }
    public void setLoopCount(int pLoopCount) { mLoopCount = pLoopCount; }
    public int getLoopCount() { return mLoopCount; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
}
