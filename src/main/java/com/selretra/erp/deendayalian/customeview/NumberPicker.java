package com.selretra.erp.deendayalian.customeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform number picker with its listener typed to this class, and a public
 * initializeSelectorWheelIndices() that redraws the wheel after the range or the displayed values
 * have changed.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Listeners get this subclass rather than the platform type, so they need no cast.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // Null clears the platform listener instead of wrapping null.
        super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /** Setting the current value again makes the platform rebuild the wheel's indices. */
    public void initializeSelectorWheelIndices() {
        setValue(getValue());
        invalidate();
    }
}
