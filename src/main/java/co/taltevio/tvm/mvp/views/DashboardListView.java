/*
 * Callbacks for a list dashboard: poi results or an empty result, location updates, the add-poi
 * flow, status cards, rating a parking spot and ptrCompleted.
 */
package co.taltevio.tvm.mvp.views;

import android.location.Location;

import co.taltevio.tvm.models.Poi;

import java.util.List;

public interface DashboardListView extends BaseView{

    void onPoisReceived(List<Poi> poi);

    void onPoisEmpty();

    void updateUserLocation(Location location);

    void showAddPoi(Location location);

    void confirmShowAddPoi();

    void showNoPoisCard();

    void showNoGpsCard();

    void openRateParking(Poi poi);

    void ptrCompleted();
}
