/*
 * Gives a text view a font asset chosen by an XML attribute. The constructors that receive layout
 * attributes pass them to the nested helper. The helper reads the first attribute of the
 * TypefacedTextView styleable, maps its integer to a font file name, and sets the Typeface
 * returned by FontCache.get on the view.
 */
package com.jalmelix.radio.utils.CustomWidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalmelix.radio.country_malawi.R;

public class TypefacedTextView extends AppCompatTextView {

    private Context context;

    /**
     * Without an AttributeSet there is nothing to read, so views built in code keep the default
     * typeface.
     */
    public TypefacedTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The font is applied after super has finished, so setTypeface runs on a fully constructed
        // view.
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        CustomFontHelper.setCustomFont(this, context, attrs);
    }


    static class CustomFontHelper {
        public static void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
            // Index 0 passed to getInt below is the first attribute in the styleable, and 1 is the
            // value used when the layout does not set it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
            String typefaceName;
            // Maps the styleable typeface index to a font asset file
            switch (typedArray.getInt(0, 1)) {
                // Absent values and unlisted ones such as 10 fall to default, so an attribute
                // value of 10 gives Lato-Regular.ttf.
                case 0:
                case 1:
                default:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 2:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 3:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 4:
                    typefaceName = "NanumGothic.ttf";
                    break;
                case 5:
                    typefaceName = "irisupc.ttf";
                    break;
                case 6:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 7:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 8:
                    typefaceName = "Lato-Regular.ttf";
                    break;
                case 9:
                    typefaceName = "Lato-Light.ttf";
                    break;
                case 11:
                    typefaceName = "Farrington-7B-Qiqi.ttf";
                    break;
                case 12:
                    typefaceName = "HelveticaNeue-Light.ttf";
                    break;
                case 13:
                    typefaceName = "Cred-Card-Regular.ttf";
                    break;
            }
            // Every branch of the switch assigns typefaceName, so it is never null at this call.
            setCustomFont(textView, typefaceName, context);
            typedArray.recycle();
        }

        /**
         * A null name, or a null result from FontCache.get, leaves the view's current typeface
         * unchanged.
         */
        public static void setCustomFont(TextView textView, String font, Context context) {
            if (font == null)
                return;
            Typeface customFont = FontCache.get(font, context);
            if (customFont != null) {
                textView.setTypeface(customFont);
            }
        }
    }
}
