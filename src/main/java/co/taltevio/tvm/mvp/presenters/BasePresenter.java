package co.taltevio.tvm.mvp.presenters;

/**
 * Some presenters, such as DashboardPresenter and the intro presenters, do not extend this
 * interface.
 */
public interface BasePresenter {

    //implementations of this method should cancel all pending async requests
    void cancel();
}
