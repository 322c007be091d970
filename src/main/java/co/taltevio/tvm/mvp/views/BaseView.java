/*
 * Loading and error callbacks shared by the view interfaces that extend it.
 */
package co.taltevio.tvm.mvp.views;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(String message);
}
