/*
 * Single no-argument callback that is invoked on close.
 */
package co.taltevio.tvm.mvp.listeners;

public interface OnCloseListener {

    void onClose();
}
