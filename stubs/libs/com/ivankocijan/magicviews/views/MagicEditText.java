// Stand-in for MagicViews' MagicEditText: an EditText whose font is set by asset file name.
package com.ivankocijan.magicviews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ivankocijan.magicviews.utils.FontUtils;

public class MagicEditText extends EditText {

    public MagicEditText(Context context) {
        super(context);
    }

    public MagicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFont(String fontName) {
        FontUtils.setTypeface(getContext(), fontName, this);
    }
}
