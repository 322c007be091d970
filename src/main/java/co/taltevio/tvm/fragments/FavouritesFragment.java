/*
 * Shows the user's favourite points of interest in a list and reacts to the presenter's callbacks.
 * onCreateView binds the views and calls presenter.init. initUI creates the adapter that
 * onPoisReceived, updateUserLocation and both click handlers use, so initUI must run before any of
 * them. Location updates are subscribed only between onStart and onStop. Tapping a row opens the
 * details screen and reloads data when that screen returns; tapping the favourite icon asks the
 * presenter to toggle it and redraws that one row.
 */
package co.taltevio.tvm.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.adapters.PoiListAdapter;
import co.taltevio.tvm.custom.views.EmptyView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.FavouritesModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.PoiResponse;
import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;
import co.taltevio.tvm.mvp.views.FavouritesView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavouritesFragment extends BaseFragment implements PoiListAdapter.OnFavoriteClickListener, PoiListAdapter.OnItemClickListener, FavouritesView {

    /**
     * Filled by injectDependencies through a FavouritesModule built around this fragment.
     */
    @Inject FavouritesPresenter presenter;
    @Inject ImageLoader imageLoader;

    @Bind(R.id.poi_list) RecyclerView poiList;
    @Bind(com.tamtam.trucker.R.id.empty) EmptyView empty;
    @Bind(R.id.ptr_frame_layout) PtrClassicFrameLayout ptrFrameLayout;
    @Bind(R.id.add_poi) View addPoi;

    private volatile PoiListAdapter adapter;

    /**
     * Set on the first accepted row tap and cleared in onResume. Repeated taps before the details
     * screen takes over open it only once.
     */
    private boolean clickLocked;

    public static FavouritesFragment newInstance() {
        FavouritesFragment f = new FavouritesFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.drawer_favorites);
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new FavouritesModule(this)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dashboard_list, container, false);
        ButterKnife.bind(this, v);

        presenter.init();
        return v;
    }

    /**
     * Builds the list with an empty data set and a vertical LinearLayoutManager. Rows arrive later
     * through onPoisReceived.
     */
    @Override
    public void initUI() {
        adapter = new PoiListAdapter(getActivity(), new ArrayList<>(), this, this, imageLoader);
        poiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        poiList.setAdapter(adapter);

        empty.setVisibility(View.GONE);

        // Pull-to-refresh is disabled and the add button hidden on this screen.
        ptrFrameLayout.setEnabled(false);
        addPoi.setVisibility(View.GONE);
    }

    @Override
    public void onPoisReceived(PoiResponse poiReponse) {
        // Hands the received list to the adapter. It relies on initUI having created the adapter
        // first.
        adapter.addAll(poiReponse.getPoiList());
    }

    @Override
    public void onDatasetEmpty() {
        // Returns early when the callback arrives after the fragment is detached or its views are
        // unbound. In that state getActivity and getString cannot be used.
        if (!isAdded() || empty == null) {
            return;
        }
        adapter.clear();

        empty.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_favorites));
        empty.setTitle(getString(R.string.empty_favorites_title));
        empty.setText(getString(R.string.empty_favorites_text));
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUserLocation(Location location) {
        adapter.updateUserLocation(location);
    }

    /**
     * Row tap: ignored while a previous tap is still pending, or when the adapter has no item at
     * that position. Otherwise it sends two analytics events and opens PoiDetailsActivity. The
     * intent carries the poi, the adapter's last user location and this class's simple name as
     * referrer.
     */
    @Override
    public void onItemClick(int position, View v, View imageView, View layoutBottom) {
        Poi poi = adapter.getItem(position);

        if (clickLocked || poi == null) {
            return;
        }

        clickLocked = true;
        Context context = getActivity();
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_LIST, GACategory.PARKING_DETAILS, GAAction.OPEN, GALabel.LIST);
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_LIST, GACategory.DASHBOARD_CLICK, poi.getTitle() + " - " + poi.getParkingId(), poi.getOccupancy().getKey());
        Intent intent = new Intent(context, PoiDetailsActivity.class);
        intent.putExtra("poi", poi);
        intent.putExtra("location", adapter.getLastUserLocation());
        intent.putExtra("referrer", getClass().getSimpleName());
        // 7331 is the request code checked in onActivityResult. Returning from the details screen
        // therefore triggers presenter.reloadData.
        startActivityForResult(intent, 7331);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.dummy_anim);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unsubscribe in onStop, so updateUserLocation only receives locations
        // while the fragment is started.
        presenter.subscribeToLocationUpdates();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.unSubscribeFromLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the tap lock when the user comes back from the details screen, so rows accept
        // taps again.
        clickLocked = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7331) {
            presenter.reloadData();
        }
    }

    /**
     * Favourite icon tap: the presenter toggles the poi at that position, and only that row is
     * redrawn.
     */
    @Override
    public void onItemClick(int position) {
        Poi poi = adapter.getItem(position);
        presenter.toggleFavourite(poi);
        adapter.notifyItemChanged(position);
    }
}
