package com.jalmelix.radio.utils.CustomWidgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText whose typeface comes from the TypefacedTextView styleable attribute, as in
 * TypefacedTextView.
 */
public class TypefacedEditText extends AppCompatEditText {

    /**
     * Without an AttributeSet no custom font is applied.
     */
    public TypefacedEditText(Context context) {
        super(context);
    }

    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacedTextView.CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public TypefacedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypefacedTextView.CustomFontHelper.setCustomFont(this, context, attrs);
    }
}
