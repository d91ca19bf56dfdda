// Stand-in for the 2D engine: makes a Sound from an asset, which must exist.
package org.anddev.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;

public final class SoundFactory {
    private static volatile String sAssetBasePath = "";

    private SoundFactory() { }

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new Sound();
    }
}
