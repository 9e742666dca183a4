/*
 * Draws two rectangles across its bounds: a green part sized by a clamped percent and a grey
 * remainder.
 */
package com.selretra.erp.deendayalian.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A bar background: the given percent (0-100) of the width filled from the left, the rest light.
 */
public class PercentDrawable extends Drawable {

    private final float percent;
    private final Paint fill = new Paint();
    private final Paint rest = new Paint();

    public PercentDrawable(float percent) {
        // Out-of-range input is clamped, so 150 draws all green and -5 draws all grey.
        this.percent = Math.max(0, Math.min(100, percent));
        fill.setColor(Color.parseColor("#4CAF50"));
        rest.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Example: bounds left 10, width 200 and percent 25 give split 60, so green runs from 10
        // to 60 and grey from 60 to 210.
        float split = b.left + b.width() * percent / 100f;
        canvas.drawRect(b.left, b.top, split, b.bottom, fill);
        canvas.drawRect(split, b.top, b.right, b.bottom, rest);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter go to both paints so the two parts stay matched.
        fill.setAlpha(alpha);
        rest.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        rest.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
