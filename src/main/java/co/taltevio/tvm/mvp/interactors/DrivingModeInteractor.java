/*
 * Contract for fetching the point-of-interest list used while driving. It takes one
 * DrivingModeParams object and reports through a DrivingModeResponseListener.
 */
package co.taltevio.tvm.mvp.interactors;

import co.taltevio.tvm.data.interactors.BaseInteractor;
import co.taltevio.tvm.models.DrivingModeParams;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.listeners.DrivingModeResponseListener;

import java.util.List;

public interface DrivingModeInteractor extends BaseInteractor {

  void getPois(DrivingModeParams params, DrivingModeResponseListener<List<Poi>> listener);

}
