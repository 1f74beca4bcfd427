package com.zennenor.empoweredtls.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span whose underline is switched on or off by the constructor.
 */
public abstract class SpannableTextView extends ClickableSpan {
    private final boolean isUnderline;

    public SpannableTextView(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
    }
}
