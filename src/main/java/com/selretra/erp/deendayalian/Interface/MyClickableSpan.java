/*
 * Abstract clickable text span that keeps a string given when it is built and draws its text
 * without an underline; subclasses supply onClick.
 */
package com.selretra.erp.deendayalian.Interface;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class MyClickableSpan extends ClickableSpan {

    String clicked;

    public MyClickableSpan(String clicked) {
        this.clicked = clicked;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
