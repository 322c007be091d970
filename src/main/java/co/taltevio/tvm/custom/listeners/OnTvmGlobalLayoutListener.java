package co.taltevio.tvm.custom.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot layout listener: on the first global layout it removes itself from the view's tree
 * observer, then calls onLayout, so the view has its size by then.
 */
public abstract class OnTvmGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;

    public OnTvmGlobalLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        onLayout();
    }

    public abstract void onLayout();
}
