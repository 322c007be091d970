/*
 * A character span whose text colour can be changed after it is attached. Each draw applies the
 * current value, which starts at 0, fully transparent.
 */
package co.taltevio.tvm.custom.views;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class MutableForegroundColorSpan extends CharacterStyle implements UpdateAppearance {

    private int color;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
