package com.jalmelix.radio.utils.CustomWidgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button whose typeface comes from the TypefacedTextView styleable attribute, as in
 * TypefacedTextView.
 */
public class TypefaceButton extends AppCompatButton {

    /**
     * Without an AttributeSet no custom font is applied.
     */
    public TypefaceButton(Context context) {
        super(context);
    }

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypefacedTextView.CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public TypefaceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypefacedTextView.CustomFontHelper.setCustomFont(this, context, attrs);
    }
}
