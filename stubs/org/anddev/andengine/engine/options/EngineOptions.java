// Stand-in for the 2D engine: engine options; only the camera is used (for touch scaling).
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE }

    private final Camera mCamera;
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * Only the camera is kept; the engine also stores fullscreen, orientation, policy, music and
     * sound.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pOrientation, FillResolutionPolicy pPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public EngineOptions setNeedsMusic(boolean pNeedsMusic) { return this; }
    public EngineOptions setNeedsSound(boolean pNeedsSound) { return this; }
    public RenderOptions getRenderOptions() { return mRenderOptions; }
    public Camera getCamera() { return mCamera; }
}
