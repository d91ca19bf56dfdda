// Stand-in for the 2D engine: records which fonts were loaded.
package org.anddev.andengine.opengl.font;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FontManager {
    private final Set<Font> mLoaded = ConcurrentHashMap.newKeySet();

    public void loadFonts(Font... pFonts) {
        for (Font font : pFonts) mLoaded.add(font);
    }

}
