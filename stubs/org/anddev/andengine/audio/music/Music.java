// Stand-in for the 2D engine: music keeps its play state, looping and volume; nothing is heard.
package org.anddev.andengine.audio.music;

public class Music {
    private volatile boolean mPlaying, mLooping;
    private volatile float mVolume = 1f;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
}
