/*
 * EditText whose font comes from a FontType, set either in code or from an XML attribute. Each
 * constructor passes its attributes to applyAttributes. That method does nothing in the layout
 * editor or without attributes, and applies a font only when the integer key is non-negative.
 * setFontType stores the type and passes its value to setFont.
 */
package co.taltevio.tvm.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import co.taltevio.tvm.R;
import co.taltevio.tvm.enums.FontType;

import com.ivankocijan.magicviews.views.MagicEditText;

public class CustomFontEditText extends MagicEditText {

    private FontType fontType;

    public CustomFontEditText(Context context) {
        super(context);
        applyAttributes(null);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontEditText);

            // Index 0 is the first attribute of the CustomFontEditText styleable; the -1 default
            // means it was not set.
            int fontTypeKey = styledAttributes.getInt(0, -1);
            if (fontTypeKey > -1) {
                setFontType(FontType.fromKey(fontTypeKey));
            }

            styledAttributes.recycle();
        }
    }

    public FontType getFontType() {
        return fontType;
    }

    /**
     * fontType must be non-null, because its value is read at once.
     */
    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        setFont(fontType.getValue());
    }
}
