// Stand-in for the 2D engine: records which atlases were loaded; nothing is uploaded.
package org.anddev.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
    private final Set<BitmapTextureAtlas> mLoaded = ConcurrentHashMap.newKeySet();

    public boolean loadTexture(BitmapTextureAtlas pAtlas) { return mLoaded.add(pAtlas); }

    public void loadTextures(BitmapTextureAtlas... pAtlases) {
        for (BitmapTextureAtlas atlas : pAtlases) mLoaded.add(atlas);
    }

}
