/*
 * Clips each draw of the image to a rounded rectangle the size of the view.
 */
package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its picture with rounded corners (a quarter of the shorter side).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * These are reused across draws, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 by 120 view gets a radius of 30.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image is drawn inside it. The background,
        // drawn by View.draw before onDraw, stays square.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
