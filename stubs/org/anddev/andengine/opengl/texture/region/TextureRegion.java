// Stand-in for the 2D engine: a single-image region sized from its image.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final BitmapTextureAtlas mTexture;
    private final int mWidth, mHeight;

    public TextureRegion(BitmapTextureAtlas pTexture, int pTexX, int pTexY, int pWidth, int pHeight) {
        mTexture = pTexture; mWidth = pWidth; mHeight = pHeight;
    }

    public BitmapTextureAtlas getTexture() { return mTexture; }
    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
}
