/*
 * Shows every password character as an asterisk while keeping the original length, so cursor and
 * selection positions still match the text.
 */
package co.taltevio.tvm.custom.transformers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    /**
     * Holds a reference to the source instead of copying it, so length follows later edits to that
     * sequence.
     */
    class PasswordCharSequence implements CharSequence {

        private CharSequence text;

        public PasswordCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
    }
}
