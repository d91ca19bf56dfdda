// Stand-in for the 2D engine's pixel-perfect extension: makes tiled regions sized from the image asset.
package com.qwerjk.andengine.opengl.texture.region;

import android.content.Context;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

public final class PixelPerfectTextureRegionFactory {
    private static volatile String sAssetBasePath = "";

    private PixelPerfectTextureRegionFactory() { }

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static PixelPerfectTiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTexX, int pTexY, int pColumns, int pRows) {
        // Only the image size is read; unlike AndEngine's region factories, which put the image
        // into the atlas at pTexX and pTexY, nothing is loaded into the atlas here.
        int[] size = BitmapTextureAtlasTextureRegionFactory.readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new PixelPerfectTiledTextureRegion(pAtlas, pTexX, pTexY, size[0], size[1], pColumns, pRows);
    }
}
