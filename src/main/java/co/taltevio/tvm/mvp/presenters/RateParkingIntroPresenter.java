/*
 * Presenter contract, not extending BasePresenter, that is initialised with the Poi to rate.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.Poi;

public interface RateParkingIntroPresenter {
    void init(Poi poi);
}
