// Stand-in for the 2D engine: texture filtering options, kept only as names.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR");
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");
    public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions("NEAREST_PREMULTIPLYALPHA");
    public static final TextureOptions REPEATING_NEAREST_PREMULTIPLYALPHA = new TextureOptions("REPEATING_NEAREST_PREMULTIPLYALPHA");

    /**
     * Only a name; the engine's options carry GL filter, wrap and alpha settings.
     */
    private final String mName;

    private TextureOptions(String pName) { mName = pName; }

    @Override public String toString() { return mName; }
}
