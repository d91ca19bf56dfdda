// Stand-in for the 2D engine: a camera type; velocities and zoom change are ignored.
package org.anddev.andengine.engine.camera;

public class SmoothCamera extends ZoomCamera {
    public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
    }
}
