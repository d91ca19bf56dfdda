// Stand-in for the 2D engine: base of everything put in a scene (top-left position, unscaled size, looks).
package org.anddev.andengine.entity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Entity implements Scene.ITouchArea {
    private volatile float mX, mY, mWidth, mHeight;
    private volatile float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1, mRed = 1, mGreen = 1, mBlue = 1;
    private volatile boolean mVisible = true;

    protected Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX; mY = pY; mWidth = pWidth; mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setWidth(float pWidth) { mWidth = pWidth; }
    public void setHeight(float pHeight) { mHeight = pHeight; }

    /** Scale and rotation act about the centre and leave position and size as they are. */
    public void setScale(float pScale) { mScaleX = pScale; mScaleY = pScale; }
    public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public float getRotation() { return mRotation; }

    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }

    /** Components in 0..1, clamped. */
    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = clamp(pRed); mGreen = clamp(pGreen); mBlue = clamp(pBlue);
    }

    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public boolean isVisible() { return mVisible; }

    /** Bounding-box overlap; visibility, scale and rotation are ignored. */
    public boolean collidesWith(Entity pOther) {
        return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth
            && mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
    }

    @Override public boolean contains(float pX, float pY) {
        return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
    }

    @Override public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** Called each engine tick while the entity is in the current scene. */
    public void onTick(long pMillisElapsed) { }

    private static float clamp(float pValue) { return Math.max(0f, Math.min(1f, pValue)); }
}
