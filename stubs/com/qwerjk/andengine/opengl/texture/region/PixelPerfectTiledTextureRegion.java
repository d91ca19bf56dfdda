// Stand-in for the 2D engine's pixel-perfect extension: a tiled region; no pixel mask is kept.
package com.qwerjk.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
    public PixelPerfectTiledTextureRegion(BitmapTextureAtlas pTexture, int pTexX, int pTexY, int pWidth, int pHeight, int pColumns, int pRows) {
        super(pTexture, pTexX, pTexY, pWidth, pHeight, pColumns, pRows);
    }

    @Override public PixelPerfectTiledTextureRegion clone() { return (PixelPerfectTiledTextureRegion) super.clone(); }
}
