// Stand-in for the 2D engine's pixel-perfect extension: the pixel test is the bounding-box test (placeholder sheets are opaque).
package com.qwerjk.andengine.entity.sprite;

import com.qwerjk.andengine.opengl.texture.region.PixelPerfectTiledTextureRegion;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class PixelPerfectAnimatedSprite extends AnimatedSprite {
    public PixelPerfectAnimatedSprite(float pX, float pY, PixelPerfectTiledTextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    /** The very region passed in. */
    @Override public PixelPerfectTiledTextureRegion getTextureRegion() {
        return (PixelPerfectTiledTextureRegion) super.getTextureRegion();
    }

    public boolean pixelPerfectCollidesWith(PixelPerfectAnimatedSprite pOther) { return collidesWith(pOther); }
}
