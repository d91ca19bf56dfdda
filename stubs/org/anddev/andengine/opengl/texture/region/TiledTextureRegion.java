// Stand-in for the 2D engine: a sheet of columns x rows tiles; the current tile and the flip live here.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements Cloneable {
    private final BitmapTextureAtlas mTexture;
    private final int mWidth, mHeight, mColumns, mRows;
    private volatile int mCurrentTileIndex;
    private volatile boolean mFlippedHorizontal;

    public TiledTextureRegion(BitmapTextureAtlas pTexture, int pTexX, int pTexY, int pWidth, int pHeight, int pColumns, int pRows) {
        mTexture = pTexture; mWidth = pWidth; mHeight = pHeight; mColumns = pColumns; mRows = pRows;
    }

    public BitmapTextureAtlas getTexture() { return mTexture; }
    /** The whole sheet, all columns. */
    public int getWidth() { return mWidth; }
    /** The whole sheet, all rows. */
    public int getHeight() { return mHeight; }
    public int getTileWidth() { return mWidth / mColumns; }
    public int getTileHeight() { return mHeight / mRows; }
    public int getTileCount() { return mColumns * mRows; }
    public int getCurrentTileIndex() { return mCurrentTileIndex; }

    /** An index outside the sheet is ignored. */
    public void setCurrentTileIndex(int pTileIndex) {
        if (pTileIndex >= 0 && pTileIndex < getTileCount()) mCurrentTileIndex = pTileIndex;
    }

    public void setFlippedHorizontal(boolean pFlippedHorizontal) { mFlippedHorizontal = pFlippedHorizontal; }

    /** Same image and layout, own copy of the tile index and flip. */
    @Override public TiledTextureRegion clone() {
        try {
            return (TiledTextureRegion) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
