// Stand-in for MagicViews' MagicTextView: a TextView whose font is set by asset file name.
package com.ivankocijan.magicviews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ivankocijan.magicviews.utils.FontUtils;

public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFont(String fontName) {
        FontUtils.setTypeface(getContext(), fontName, this);
    }
}
