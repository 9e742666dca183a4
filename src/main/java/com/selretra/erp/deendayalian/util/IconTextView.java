package com.selretra.erp.deendayalian.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a small icon given as its text (such as the expand and collapse arrows
 * of a list group).
 */
public class IconTextView extends AppCompatTextView {

    /**
     * All three constructors only pass through, so the icon is whatever text the layout or caller
     * sets.
     */
    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
