/*
 * Draws text onto a copy of a drawable so it can serve as a labelled marker image; the text size
 * and position follow from the bitmap's size.
 */
package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Bitmap helpers for map markers.
 */
public class BitmapUtil {

    /** A copy of the drawable's bitmap with the text centred on it in bold white. */
    public static Bitmap writeTextOnDrawable(Context context, int drawableId, String text) {
        // decodeResource returns an immutable bitmap, so the text is drawn on a mutable ARGB_8888
        // copy. A resource that does not decode to a bitmap gives null and throws here.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is sized to half the bitmap's height.
        paint.setTextSize(bm.getHeight() / 2f);
        Canvas canvas = new Canvas(bm);
        // The baseline is shifted by half of (descent + ascent), which centres the glyphs
        // vertically instead of sitting them on the midline.
        float y = bm.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, bm.getWidth() / 2f, y, paint);
        return bm;
    }
}
