// Stand-in for the 2D engine: makes regions sized from the image asset (bounds only, no pixels).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static volatile String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() { }

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    /**
     * Both factories here only read the image size; the engine also adds the image to the atlas at
     * pTexX, pTexY so its pixels get uploaded.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTexX, int pTexY) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new TextureRegion(pAtlas, pTexX, pTexY, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTexX, int pTexY, int pColumns, int pRows) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new TiledTextureRegion(pAtlas, pTexX, pTexY, size[0], size[1], pColumns, pRows);
    }

    /** Width and height of an image asset; a missing or undecodable asset fails. */
    public static int[] readImageSize(Context pContext, String pPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading image asset: " + pPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IllegalArgumentException("Not an image asset: " + pPath);
        return new int[] { options.outWidth, options.outHeight };
    }
}
