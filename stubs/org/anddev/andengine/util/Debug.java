// Stand-in for the 2D engine: error logging.
package org.anddev.andengine.util;

import android.util.Log;

public final class Debug {
    private Debug() { }

    public static void e(Throwable pThrowable) { Log.e("Engine", String.valueOf(pThrowable.getMessage()), pThrowable); }
}
