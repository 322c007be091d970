/*
 * Shows parking points and clusters on a Google map, plus a sliding info panel for the selected
 * point, and acts as the view side of a presenter pair. Marker clicks, map clicks, camera moves
 * and button clicks go to the presenter, which calls back into methods here to add and restyle
 * markers, fill the panel, show or hide it and move the camera. The fragment forwards its
 * lifecycle to the MapView and keeps the map and the user's marker as shared state. A token signal
 * can arrive before injection, so a flag holds it until the presenter exists.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.adapters.MapWindowAdapter;
import co.taltevio.tvm.custom.listeners.OnTvmGlobalLayoutListener;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.FilterView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.DashboardMapModule;
import co.taltevio.tvm.enums.Compass;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.enums.Occupancy;
import co.taltevio.tvm.fragments.base.BaseDashboardFragment;
import co.taltevio.tvm.helpers.DisplayHelper;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.LocationHelper;
import co.taltevio.tvm.models.Cluster;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.models.Review;
import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;
import co.taltevio.tvm.mvp.views.DashboardMapView;
import co.taltevio.tvm.ui.addPoi.AddPoiActivity;
import co.taltevio.tvm.ui.shared.TwoActionDialogFragment;
import co.taltevio.tvm.utils.ListUtils;
import co.taltevio.tvm.utils.PoiUtils;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * setupMap registers the fragment with the map as its map-click, marker-click and camera-change
 * listener.
 */
public class DashboardMapFragment extends BaseDashboardFragment implements DashboardMapView, GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    @Inject DashboardMapPresenter presenter;
    @Inject ImageLoader imageLoader;
    /**
     * These views are filled by ButterKnife.bind in onCreateView and cleared by ButterKnife.unbind
     * in onDestroyView, so they are null outside that span.
     */
    @Bind(R.id.map) MapView map;
    @Bind(R.id.parking_title) CustomFontTextView title;
    @Bind(R.id.favorite_label) TextView favoriteLabel;
    @Bind(R.id.favorite_view_behind) View favoriteViewBehind;
    @Bind(R.id.address) CustomFontTextView town;
    @Bind(com.tamtam.trucker.R.id.distance) CustomFontTextView distance;
    @Bind(R.id.marker_info_layout) SwipeLayout markerInfoLayout;
    @Bind(R.id.my_location) View myLocation;
    @Bind(R.id.add_poi) View addPoi;
    @Bind(R.id.occupancy_label) CustomFontTextView occupancyLabel;
    @Bind(R.id.filter_view) FilterView filterView;
    @Bind(R.id.review_text) TextView reviewText;
    @Bind(R.id.shadow) View shadow;

    /**
     * Set by initMap. It stays null when the map isn't available, and in that case setupMap is
     * skipped.
     */
    private GoogleMap googleMap;
    /**
     * Holds the marker for the user's position. It is null until the first accepted fix, and
     * setUserLocation replaces it on each later fix.
     */
    private Marker userMarker;

    public static DashboardMapFragment newInstance() {
        return new DashboardMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard_map, container, false);
        // Binding has to come before map.onCreate, because the map field is null until ButterKnife
        // fills it. MapView needs its owner to forward lifecycle calls, and onCreate comes first.
        ButterKnife.bind(this, root);

        map.onCreate(savedInstanceState);
        setupViews();
        return root;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Builds a subcomponent around this view and injects the presenter and image loader. Only
        // after that can a token signal stored earlier by onTokenObtained be passed on.
        appComponent.plus(new DashboardMapModule(this)).inject(this);
        notifyTokenObtained();
    }

    private void initMap() {
        MapsInitializer.initialize(getActivity());
        // getMap can return null when the map can't be created yet, so the listener and UI setup
        // wait on the null check.
        googleMap = map.getMap();
        if (googleMap != null) {
            setupMap();
        }
    }

    private void setupViews() {
        // Start with the info layout and the views above it pushed down by the layout's height
        markerInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnTvmGlobalLayoutListener(markerInfoLayout) {
            @Override
            public void onLayout() {
                // The callback can fire after the fragment is detached or its views are unbound,
                // so it returns early in either case.
                if (!isAdded() || markerInfoLayout == null) {
                    return;
                }

                // All four views get the same offset, so they stay aligned and slide together in
                // showInfoLayout and hideInfoLayout.
                markerInfoLayout.setTranslationY(markerInfoLayout.getHeight());
                addPoi.setTranslationY(markerInfoLayout.getHeight());
                myLocation.setTranslationY(markerInfoLayout.getHeight());
                shadow.setTranslationY(markerInfoLayout.getHeight());
            }
        });

        initMap();

        filterView.setImageLoader(imageLoader);
        markerInfoLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
    }

    private void notifyTokenObtained() {
        // onTokenObtained sets the flag when it ran before injection; by this point the presenter
        // exists and can receive the signal.
        if (shouldPresenterBeNotifiedAboutObtainingToken) {
            presenter.onTokenObtained();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DashboardMapPresenter presenter = this.presenter;

        presenter.restartLocationUpdatesIfNeeded();
    }

    public void setupMap() {
        // The built-in location layer, rotation and zoom buttons are turned off. setUserLocation
        // draws its own user marker instead, and the fragment handles clicks and camera moves
        // itself.
        googleMap.setMyLocationEnabled(false);

        googleMap.setOnMapClickListener(this);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnCameraChangeListener(this);
        googleMap.setInfoWindowAdapter(new MapWindowAdapter());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The clicked marker and the user marker both go to the presenter. Returning true consumes
        // the event, which stops the map's default centering and info window, so the info window
        // is opened explicitly.
        presenter.onMarkerClick(marker, userMarker);
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onPoiClicked(Poi poi) {

        // Centers on the point while keeping the current zoom. It then logs two analytics events:
        // the details opening, and a click labelled with the title and parking id plus the
        // occupancy key.
        CameraUpdate update = CameraUpdateFactory.newLatLng(poi.getPosition());
        googleMap.animateCamera(update);

        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_MAP, GACategory.PARKING_DETAILS, GAAction.OPEN, GALabel.MAP);
        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_MAP, GACategory.DASHBOARD_CLICK, poi.getTitle() + " - " + poi.getParkingId(),
                poi.getOccupancy().getKey());
    }

    @Override
    public void onClusterClick(Cluster cluster) {
        LatLng center = new LatLng(cluster.getCurrentLatitude(), cluster.getCurrentLongitude());

        // The range string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. computeOffset treats it as meters; for example, a range of "500"
        // puts each point 500 m from the center.
        LatLng eastPoint = SphericalUtil.computeOffset(center, Integer.parseInt(cluster.getRange()), Compass.E.getAngle());
        LatLng westPoint = SphericalUtil.computeOffset(center, Integer.parseInt(cluster.getRange()), Compass.W.getAngle());

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(eastPoint);
        builder.include(westPoint);

        // The camera fits the bounds that span both offset points, with zero padding.
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
        googleMap.animateCamera(update);
    }

    @Override
    public void animateToLocation(LatLng latLng) {
        if (latLng != null) {
            // Zoom 11 is also used by setUserLocation and centerMyLocation. A null position is
            // ignored.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 11.0f);
            googleMap.animateCamera(update);
        }
    }

    @Override
    public void updateUserLocation(Location location) {
        // The camera moves only when no user marker exists yet. So the first fix centers the map,
        // and later fixes just move the marker.
        setUserLocation(LocationHelper.getLatLng(location), userMarker == null);
    }

    @Override
    public void setFadedMarker(Marker marker, final Poi poi) {
        // If the icon or anchor can't be applied, the IllegalArgumentException is logged and the
        // marker keeps its previous look.
        try {
            marker.setIcon(DisplayHelper.getFadedMarkerIcon(poi.getOccupancy()));
            marker.setAnchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Caught exception in %s.setFadedMarker(Marker marker, Poi poi)", getClass().getSimpleName());
            return;
        }
    }

    @Override
    public void showAddPoi(Location location) {
        AddPoiActivity.startActivity(getActivity(), location);
    }


    @Override
    public void confirmShowAddPoi() {
        // Only the first action reaches the presenter, which then confirms opening the add screen.
        // The second action's handler calls nothing.
        TwoActionDialogFragment.newInstance(R.string.add_parking_spot, R.string.add_parking_message, R.string.add_parking, R.string.cancel,
                R.drawable.ic_add_poi_intro, new TwoActionDialogFragment.OnActionListener() {
                    @Override
                    public void onFirstActionClicked() {
                        presenter.addPoiShowConfirmed();
                    }

                    @Override
                    public void onSecondActionClicked() {

                    }
                }).show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public Marker setUserLocation(LatLng latLng, boolean moveCamera) {
        // Returns the existing marker unchanged when the fragment is detached, or when the
        // position is null or has a latitude or longitude of exactly zero.
        if (!isAdded()) {
            return userMarker;
        }

        if (latLng == null || latLng.latitude == 0.0d || latLng.longitude == 0.0d) {
            return userMarker;
        }

        // The old marker is removed before a new one is added, so at most one user marker exists.
        // A replacement never moves the camera, even if the caller asked for it.
        if (userMarker != null) {
            userMarker.remove();
            moveCamera = false;
        }
        // The user icon is anchored at its center, while point markers are anchored at the middle
        // of their bottom edge.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location)).anchor(DisplayHelper.ANCHOR_CENTER_X, DisplayHelper.ANCHOR_CENTER_Y);
        userMarker = googleMap.addMarker(markerOptions);

        if (moveCamera) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 11);
            googleMap.moveCamera(update);
        }

        return userMarker;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        presenter.deselectPoi();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Sends the camera position plus half the distance between the near-right and near-left
        // corners of the visible region, which is the map's bottom edge. For example, if that edge
        // measures 4000, the presenter receives 2000.
        presenter.cameraChange(cameraPosition, LocationHelper.getDistance(googleMap.getProjection().getVisibleRegion().nearRight,
                                                      googleMap.getProjection().getVisibleRegion().nearLeft) / 2.0f);
    }

    @OnClick(R.id.favorite_view_behind)
    public void favoritePoi() {
        presenter.toggleFavorite();
    }

    @OnClick(R.id.removable_view)
    public void openPoiDetails() {
        presenter.setupPoiDetailsTransition();
    }

    @OnClick(R.id.my_location)
    public void centerMyLocation() {
        // Does nothing until the first user marker exists.
        if (userMarker != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(userMarker.getPosition(), 11);
            googleMap.animateCamera(update);
        }
    }

    @OnClick(R.id.add_poi)
    public void onAddPoiClick() {
        presenter.onAddPoiClick();
    }

    @Override
    public void openDetails(Poi poi, Location userLocation) {
        Intent i = new Intent(getActivity(), PoiDetailsActivity.class);
        // The extras are stored under plain string keys, so whatever reads them must use the same
        // "poi", "location" and "referrer" names.
        i.putExtra("poi", poi);
        i.putExtra("location", userLocation);
        i.putExtra("referrer", getClass().getSimpleName());

        GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.PARKING_DETAILS, GACategory.PARKING_DETAILS, GAAction.SWIPE, GALabel.OCCUPANCY);
        startActivity(i);
    }

    @Override
    public void setFocusedMarker(Marker marker, Poi poi) {
        try {
            // Error handling is the same as in setFadedMarker, but with the focused icon for the
            // point's occupancy.
            marker.setIcon(DisplayHelper.getFocusedMarkerIcon(poi.getOccupancy()));
            marker.setAnchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Caught exception in %s.setFocusedMarker(Marker selectedMarker, Poi selectedPoi)", getClass().getSimpleName());
            return;
        }
    }

    @Override
    public void addClustersToMap(List<Cluster> clusters) {
        // Null or empty lists are skipped. Each new marker is registered with the presenter
        // together with its cluster.
        if (!ListUtils.hasItems(clusters)) {
            return;
        }
        for (Cluster cluster : clusters) {
            Marker marker = googleMap.addMarker(DisplayHelper.getClusterMarkerOptions(cluster));
            presenter.addClusterToMap(marker, cluster);
        }
    }

    @Override
    public void addPoisToMap(List<Poi> pois, boolean fadeUnfocused) {
        if (!ListUtils.hasItems(pois)) {
            return;
        }
        for (Poi poi : pois) {
            Marker marker = googleMap.addMarker(DisplayHelper.getPoiMarkerOptions(poi));
            presenter.addPoiToMap(marker, poi);

            // A focused point always becomes the selected marker, whatever fadeUnfocused says.
            // Other points are faded only when fadeUnfocused is true; otherwise they keep the
            // options from getPoiMarkerOptions.
            if (poi.isFocused()) {
                presenter.setSelectedMarker(marker);
            } else if (fadeUnfocused) {
                setFadedMarker(marker, poi);
            }
        }
    }

    @Override
    public void showInfoLayout() {
        // Animates only when the panel is offset at all. The three companion views move back to 0
        // along with it.
        if (markerInfoLayout.getTranslationY() != 0) {
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            markerInfoLayout.animate().setInterpolator(decelerateInterpolator).translationY(0);
            myLocation.animate().setInterpolator(decelerateInterpolator).translationY(0);
            addPoi.animate().setInterpolator(decelerateInterpolator).translationY(0);
            shadow.animate().setInterpolator(decelerateInterpolator).translationY(0);
        }
    }

    @Override
    public void hideInfoLayout() {
        // Runs only when the panel sits exactly at 0, so repeated hides don't restart the
        // animation. Each target offset is read from the panel's current height.
        if (markerInfoLayout.getTranslationY() == 0) {
            AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
            markerInfoLayout.animate().setInterpolator(accelerateDecelerateInterpolator).translationY(markerInfoLayout.getHeight());
            myLocation.animate().setInterpolator(accelerateDecelerateInterpolator).translationY(markerInfoLayout.getHeight());
            addPoi.animate().setInterpolator(accelerateDecelerateInterpolator).translationY(markerInfoLayout.getHeight());
            shadow.animate().setInterpolator(accelerateDecelerateInterpolator).translationY(markerInfoLayout.getHeight());
        }
    }

    @Override
    public void onTokenObtained() {
        // Before injection the presenter is null, so the signal is stored in the flag.
        // notifyTokenObtained sends it once injectDependencies runs.
        if (presenter != null) {
            presenter.onTokenObtained();
        } else {
            shouldPresenterBeNotifiedAboutObtainingToken = true;
        }
    }

    @Override
    public void setPoiDetails(String poiTitle, String poiTown, boolean favorite, List<Facility> facilities, Occupancy occupancy, Review review) {
        title.setText(poiTitle);
        town.setText(poiTown);
        setFavorite(favorite, facilities);
        PoiUtils.setOccupancy(getContext(), occupancy, occupancyLabel);

        // The review line is shown only when a review exists and its text is non-empty. Otherwise
        // it is set to GONE, so it takes no space in the panel.
        if (review != null && !TextUtils.isEmpty(review.getText())) {
            reviewText.setVisibility(View.VISIBLE);
            PoiUtils.setReview(getContext(), review, reviewText);
        } else {
            reviewText.setVisibility(View.GONE);
        }

    }

    @Override
    public void hideDistanceFields() {
        // INVISIBLE keeps the distance view's space, so the panel layout doesn't shift when it is
        // hidden.
        distance.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDistanceFields() {
        distance.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPoiDistance(String poiDistance) {
        distance.setText(poiDistance);
    }

    @Override
    public void setRegularMarker(Marker marker, Poi poi) {
        try {
            marker.setIcon(DisplayHelper.getRegularMarkerIcon(poi.getOccupancy()));
            marker.setAnchor(DisplayHelper.ANCHOR_MID_BOTTOM_X, DisplayHelper.ANCHOR_MID_BOTTOM_Y);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Caught exception in %s.setRegularMarker(Marker marker, Poi poi)", getClass().getSimpleName());
            return;
        }
    }

    @Override
    public void setFavorite(boolean favorite, List<Facility> filters) {
        // The background color, label text and top icon switch together between the
        // remove-favorite and add-favorite states. The filter view gets the same flag together
        // with the facilities.
        if (favorite) {
            favoriteViewBehind.setBackgroundResource(R.color.red);
            favoriteLabel.setText(getContext().getString(R.string.delete_favorite));
            favoriteLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_unfavorite_behind, 0, 0);
        } else {
            favoriteViewBehind.setBackgroundResource(R.color.green);
            favoriteLabel.setText(getContext().getString(R.string.favorite));
            favoriteLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorite_behind, 0, 0);
        }

        filterView.setFacilities(favorite, filters);
    }

    @Override
    public void clearMap() {
        presenter.clearPois();
        presenter.clearClusters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the resume forwarded. checkFavourites runs on every resume and also in
        // onVisible.
        map.onResume();

        if (presenter != null) {
            presenter.checkFavourites();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveInstanceState can run after onDestroyView has unbound the map field, hence the
        // null check.
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        map.onLowMemory();
    }

    @Override
    public void onVisible() {
        if (presenter != null) {
            presenter.checkFavourites();
        }
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before unbind nulls the field.
        map.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.cancel();
        }
    }

    @Override
    public void sendGAScreenView() {
        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DASHBOARD_MAP);
    }

    @Override
    public List<Facility> getCurrentSearchFacilities() {
        // Before injection these getters return an empty list and null rather than failing.
        return presenter != null ? presenter.getSearchFacilities() : new ArrayList<Facility>();
    }

    @Override
    public Prediction getCurrentSearchPrediction() {
        return presenter != null ? presenter.getSearchPrediction() : null;
    }

    @Override
    public void setCurrentSearchFacilities(List<Facility> facilities) {
        presenter.setSearchFacilities(facilities);
    }

    @Override
    public void setCurrentSearchPrediction(Prediction prediction) {
        presenter.setSearchPrediction(prediction);
    }

    @Override
    public void reloadPois(Location anchorLocation) {
        // With no anchor, the camera goes to the user marker if one exists. Otherwise it goes to
        // the converted anchor, and animateToLocation skips a null result.
        if(anchorLocation == null && userMarker != null){
            animateToLocation(userMarker.getPosition());
        } else {
            animateToLocation(LocationHelper.getLatLng(anchorLocation));
        }
    }

    @Override
    public void reloadPois() {
        presenter.reloadPois();
    }

    @Override
    public int getTitle() {
        return R.string.poi_map;
    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {
        super.onConnectionChange(event);

        // Reloads only when the new state is connected and the presenter has been injected.
        if (event.getState() == ConnectivityState.CONNECTED && presenter != null) {
            presenter.reloadPois();
        }
    }
}
