package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's number picker widget.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
