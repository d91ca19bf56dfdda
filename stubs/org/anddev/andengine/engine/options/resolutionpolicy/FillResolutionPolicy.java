// Stand-in for the 2D engine: fill policy; the engine scales touches from the whole view to the camera.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
