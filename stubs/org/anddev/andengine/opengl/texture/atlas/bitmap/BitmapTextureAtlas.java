// Stand-in for the 2D engine: an atlas is only its size and options.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
    private final int mWidth, mHeight;
    private final TextureOptions mOptions;

    public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pOptions) {
        mWidth = pWidth; mHeight = pHeight; mOptions = pOptions;
    }

    public int getWidth() { return mWidth; }
    public int getHeight() { return mHeight; }
}
