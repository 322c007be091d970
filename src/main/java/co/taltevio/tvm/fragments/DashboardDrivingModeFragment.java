/*
 * A dashboard tab that only offers a button to enter driving mode. It inflates its layout and
 * binds the button click; a tap starts DrivingModeActivity with a slide-in animation. The search,
 * prediction, reload and analytics hooks required by BaseDashboardFragment are empty or return
 * empty results.
 */
package co.taltevio.tvm.fragments;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseDashboardFragment;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Prediction;

import java.util.ArrayList;
import java.util.List;

public class DashboardDrivingModeFragment extends BaseDashboardFragment {


    /**
     * Stays empty: setCurrentSearchFacilities ignores its input, so getCurrentSearchFacilities
     * always returns this same empty list, which meets its NonNull contract.
     */
    private List<Facility> facilities = new ArrayList<>();

    @Nullable
    @Override
    public String getFragmentName() {
        // Null means this fragment has no name; getTitle supplies a string resource instead.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_driving_mode, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void injectDependencies(AppComponent component) {

    }

    public static BaseDashboardFragment newInstance() {
        return new DashboardDrivingModeFragment();
    }

    @Override
    public void onTokenObtained() {

    }

    @Override
    public void sendGAScreenView() {

    }

    @Override
    public @NonNull List<Facility> getCurrentSearchFacilities() {
        return facilities;
    }

    @Override
    public Prediction getCurrentSearchPrediction() {
        // Always null, because setCurrentSearchPrediction stores nothing.
        return null;
    }

    @Override
    public void setCurrentSearchFacilities(List<Facility> facilities) {

    }

    @Override
    public void setCurrentSearchPrediction(Prediction prediction) {

    }

    @Override
    public void reloadPois(Location location) {

    }

    @Override
    public void reloadPois() {

    }

    @Override
    public int getTitle() {
        return R.string.poi_driving_mode;
    }

    @OnClick(R.id.btn_start_driving_mode)
    public void onStartDrivingModeClicked() {
        startActivity(DrivingModeActivity.buildIntent(getActivity(), true));
        // Must follow startActivity to affect that transition: the new activity slides in from the
        // right while this screen uses dummy_anim.
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.dummy_anim);
    }
}
