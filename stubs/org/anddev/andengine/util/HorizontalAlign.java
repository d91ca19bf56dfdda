// Stand-in for the 2D engine: line alignment of multi-line text.
package org.anddev.andengine.util;

public enum HorizontalAlign { LEFT, CENTER }
