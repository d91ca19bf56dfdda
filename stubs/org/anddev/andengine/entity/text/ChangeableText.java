// Stand-in for the 2D engine: text whose size follows the string, measured with Paint on the font.
package org.anddev.andengine.entity.text;

import android.graphics.Paint;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Entity {
    private final Font mFont;
    private final HorizontalAlign mHorizontalAlign;
    private final int mMaxCharacters;
    private volatile String mText;

    public ChangeableText(float pX, float pY, Font pFont, String pText, int pMaxCharacters) {
        this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pMaxCharacters);
    }

    public ChangeableText(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pMaxCharacters) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mHorizontalAlign = pHorizontalAlign;
        mMaxCharacters = pMaxCharacters;
        setText(pText);
    }

    public String getText() { return mText; }

    /** Keeps the string as given (longer than the capacity too); width is the widest line, height lines x line height. */
    public synchronized void setText(String pText) {
        mText = pText;
        Paint paint = new Paint();
        paint.setTypeface(mFont.getTypeface());
        paint.setTextSize(mFont.getSize());
        String[] lines = pText.split("\n", -1);
        float width = 0;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        if (lineHeight <= 0) lineHeight = mFont.getSize();
        setWidth(width);
        setHeight(lines.length * lineHeight);
    }
}
