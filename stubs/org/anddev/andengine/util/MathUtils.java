// Stand-in for the 2D engine: power-of-two helpers for texture sizes.
package org.anddev.andengine.util;

public final class MathUtils {
    private MathUtils() { }

    public static boolean isPowerOfTwo(int pN) { return pN > 0 && (pN & (pN - 1)) == 0; }

    public static int nextPowerOfTwo(int pN) {
        int p = 1;
        while (p < pN) p <<= 1;
        return p;
    }
}
