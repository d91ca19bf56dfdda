// Stand-in for the 2D engine: makes Music from an asset, which must exist.
package org.anddev.andengine.audio.music;

import android.content.Context;
import java.io.IOException;

public final class MusicFactory {
    private static volatile String sAssetBasePath = "";

    private MusicFactory() { }

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new Music();
    }
}
