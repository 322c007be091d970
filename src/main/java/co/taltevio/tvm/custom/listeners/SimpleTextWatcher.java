package co.taltevio.tvm.custom.listeners;

import android.text.TextWatcher;

/**
 * Both other callbacks are empty, so subclasses implement only afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
