// Stand-in for the 2D engine: a frame logger that logs nothing.
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    @Override public void onUpdate(float pSecondsElapsed) { }
    @Override public void reset() { }
}
