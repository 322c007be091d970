/*
 * Abstract base for dashboard screens that declares the contract they share: GA screen reporting,
 * a title string resource, reloading points of interest with or without a location, and holding
 * the current search prediction and facility list. hideLoading also posts a CollapseSearch event
 * on the default EventBus after the base behaviour.
 */
package co.taltevio.tvm.fragments.base;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import co.taltevio.tvm.helpers.Events;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Prediction;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class BaseDashboardFragment extends BaseFragment {

    public boolean shouldPresenterBeNotifiedAboutObtainingToken = false;

    public abstract void sendGAScreenView();

    @StringRes
    public abstract int getTitle();

    public abstract void reloadPois(final Location newLocation);

    public abstract void reloadPois();

    public abstract void setCurrentSearchPrediction(final Prediction currentSearchPrediction);

    public abstract Prediction getCurrentSearchPrediction();

    public abstract void setCurrentSearchFacilities(final List<Facility> currentSearchFacilities);

    /**
     * Implementations must return a non-null list, empty when there are no facilities.
     */
    @NonNull
    public abstract List<Facility> getCurrentSearchFacilities();

    public abstract void onTokenObtained();

    /**
     * No-op hook that subclasses may override.
     */
    public void onVisible(){

    }

    @Override public void hideLoading() {
        super.hideLoading();
        EventBus.getDefault().post(new Events.CollapseSearch());
    }

}
