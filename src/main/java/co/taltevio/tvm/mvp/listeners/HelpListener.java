/*
 * Callback pair reporting whether saving a contact succeeded or failed.
 */
package co.taltevio.tvm.mvp.listeners;

public interface HelpListener {
    void onSaveContactSuccess();

    void onSaveContactFailed();
}
