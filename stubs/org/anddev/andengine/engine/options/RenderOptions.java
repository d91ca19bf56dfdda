// Stand-in for the 2D engine: render options; nothing is rendered.
package org.anddev.andengine.engine.options;

public class RenderOptions {
    public RenderOptions disableExtensionVertexBufferObjects() { return this; }
}
