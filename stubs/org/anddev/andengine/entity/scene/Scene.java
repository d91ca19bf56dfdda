// Stand-in for the 2D engine: an ordered child list, touch areas, update handlers and an offset.
package org.anddev.andengine.entity.scene;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
    public interface ITouchArea {
        boolean contains(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }

    private final List<Entity> mChildren = new CopyOnWriteArrayList<>();
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private volatile IOnSceneTouchListener mOnSceneTouchListener;
    private volatile float mX, mY;
    private volatile boolean mVisible = true;

    public Scene() { }

    /** The layer count adds nothing: children are one list. */
    public Scene(int pLayerCount) { }

    public void attachChild(Entity pEntity) { mChildren.add(pEntity); }
    public void attachChild(Entity pEntity, int pIndex) { mChildren.add(pIndex, pEntity); }
    public boolean detachChild(Entity pEntity) { return mChildren.remove(pEntity); }
    /** Read-only view, in draw order. */

    public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
    /** Read-only view, in registration order. */
    public List<ITouchArea> getTouchAreas() { return Collections.unmodifiableList(mTouchAreas); }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public boolean isVisible() { return mVisible; }

    /** One engine tick: update handlers, then the children (animations). */
    public void onUpdate(float pSecondsElapsed, long pMillisElapsed) {
        for (IUpdateHandler handler : mUpdateHandlers) handler.onUpdate(pSecondsElapsed);
        for (Entity child : mChildren) child.onTick(pMillisElapsed);
    }

    /**
     * Touch areas containing the point (less the scene offset), in registration order, hidden ones
     * too, until one returns true; otherwise the scene touch listener.
     */
    public boolean onSceneTouchEvent(TouchEvent pEvent) {
        float x = pEvent.getX() - mX, y = pEvent.getY() - mY;
        for (ITouchArea area : mTouchAreas) {
            if (!area.contains(x, y)) continue;
            float localX = area instanceof Entity ? x - ((Entity) area).getX() : x;
            float localY = area instanceof Entity ? y - ((Entity) area).getY() : y;
            if (area.onAreaTouched(pEvent, localX, localY)) return true;
        }
        IOnSceneTouchListener listener = mOnSceneTouchListener;
        return listener != null && listener.onSceneTouchEvent(this, pEvent);
    }
}
