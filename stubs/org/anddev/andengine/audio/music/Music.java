// Stand-in for the 2D engine: music keeps its play state, looping and volume; nothing is heard.
package org.anddev.andengine.audio.music;

public class Music {
    private final String mAssetPath;
    private volatile boolean mPlaying, mLooping;
    private volatile float mVolume = 1f;

    Music(String pAssetPath) { mAssetPath = pAssetPath; }

    public String getAssetPath() { return mAssetPath; }
    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public boolean isLooping() { return mLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
}
