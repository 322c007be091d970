/*
 * Shows nearby parking places in a pull-to-refresh list and forwards user actions to an injected
 * presenter. The presenter calls back through the DashboardListView methods to fill the list, end
 * the refresh or show an empty-state card. Views are bound in onCreateView and released in
 * onDestroyView, so the list callbacks first check isAdded and that the empty view is still bound.
 * A token can arrive before injection; in that case a flag records it and the token is passed on
 * once the presenter exists. The list reloads on resume when a token exists, on reconnect, on
 * pull, and on a tap of the empty card.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.adapters.PoiListAdapter;
import co.taltevio.tvm.custom.views.EmptyView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.DashboardListModule;
import co.taltevio.tvm.enums.GAAction;
import co.taltevio.tvm.enums.GACategory;
import co.taltevio.tvm.enums.GALabel;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;
import co.taltevio.tvm.fragments.base.BaseDashboardFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Facility;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.Prediction;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;
import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;
import co.taltevio.tvm.mvp.views.DashboardListView;
import co.taltevio.tvm.ui.addPoi.AddPoiActivity;
import co.taltevio.tvm.ui.shared.TvmPtrHeader;
import co.taltevio.tvm.ui.shared.TwoActionDialogFragment;
import co.taltevio.tvm.utils.ListUtils;

import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;
import com.zplesac.connectionbuddy.models.ConnectivityState;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashboardListFragment extends BaseDashboardFragment implements PoiListAdapter.OnFavoriteClickListener, PoiListAdapter.OnItemClickListener, DashboardListView {

  public static final String TAG = "DashboardListFragment";

  @Inject DashboardListPresenter presenter;
  @Inject ImageLoader imageLoader;

  @Bind(R.id.poi_list)
  RecyclerView poiList;

  @Bind(com.tamtam.trucker.R.id.empty)
  EmptyView empty;

  @Bind(R.id.ptr_frame_layout)
  PtrClassicFrameLayout ptrFrameLayout;

  @Bind(R.id.add_poi)
  View addPoi;

  /**
   * Created in setupList with an empty list. Each presenter result replaces its contents, and it
   * keeps the user's last location, which is passed on to the detail screen.
   */
  private volatile PoiListAdapter adapter;
  /**
   * Set by the first handled item tap and cleared only in onResume, so repeated taps before
   * returning open only one detail screen.
   */
  private boolean clickLocked;

  public static DashboardListFragment newInstance() {
    return new DashboardListFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view;

    // Views must be bound before setupList reads the list, the empty view and the refresh layout.
    // setupList also passes the injected imageLoader to the adapter, so injection must have run by
    // now.
    view = inflater.inflate(R.layout.fragment_dashboard_list, container, false);
    ButterKnife.bind(this, view);
    setupList();
    return view;
  }

  @Override
  public void injectDependencies(AppComponent appComponent) {
    // The presenter is created here, so a token that arrived earlier is delivered right after
    // injection.
    appComponent.plus(new DashboardListModule(this)).inject(this);
    notifyTokenIfPending();
  }

  private void setupList() {
    adapter = new PoiListAdapter(getActivity(), new ArrayList<Poi>(), this, this, imageLoader);

    poiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    poiList.setAdapter(adapter);
    empty.setVisibility(View.GONE);

    // A pull first marks the refresh as live in the presenter and then reloads. The gesture is
    // allowed only when the content can be pulled down, that is, when it is scrolled to its top.
    ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.setPullToRefreshLive();
        presenter.reloadPois();
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
    });

    ptrFrameLayout.addPtrUIHandler(new TvmPtrHeader(getContext()));
  }

  @Override
  @OnClick(com.tamtam.trucker.R.id.empty)
  public void reloadPois() {
    presenter.reloadPois();
  }

  @Override public void onStart() {
    super.onStart();
    presenter.restartLocationUpdatesIfNeeded();
  }

  @Override public void onResume() {
    super.onResume();

    // Unlocks item taps after returning from the detail screen.
    clickLocked = false;
    onVisible();

    // A reload needs both an injected presenter and a token.
    if (presenter != null && TvmApplication.getInstance().getToken() != null) {
      presenter.reloadPois();
    }
  }

  @Override
  public void onVisible() {
    // Rechecks the favourite state of the current items with the presenter and redraws every row.
    // With no adapter or no items, nothing happens.
    if (adapter != null && ListUtils.hasItems(adapter.getItems())) {
      presenter.checkFavourites(adapter.getItems());
      adapter.notifyDataSetChanged();
    }
  }

  private void notifyTokenIfPending() {
    if (shouldPresenterBeNotifiedAboutObtainingToken) {
      presenter.onTokenObtained();
    }
  }

  @Override
  public void onItemClick(int position, View root, View image, View price) {
    final Poi clickedPoi = adapter.getItem(position);

    // A tap is dropped if the item is null or the lock is held.
    if (!clickLocked && clickedPoi != null) {
      clickLocked = true;
      GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_LIST, GACategory.PARKING_DETAILS, GAAction.OPEN, GALabel.LIST);
      // The second event's action is the title and parking id joined by " - ". For example, title
      // Central and id 42 give "Central - 42". The occupancy key is the label.
      GoogleAnalyticsHelper.getInstance().sendEvent(GAScreen.DASHBOARD_LIST, GACategory.DASHBOARD_CLICK, clickedPoi.getTitle() + " - " + clickedPoi.getParkingId(), clickedPoi.getOccupancy().getKey());

      final Intent intent = new Intent(getActivity(), PoiDetailsActivity.class);

      intent.putExtra("poi", clickedPoi);
      intent.putExtra("location", adapter.getLastUserLocation());
      // The referrer is this class's simple name, which is DashboardListFragment for this class
      // itself.
      intent.putExtra("referrer", getClass().getSimpleName());
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.dummy_anim);
    }
  }

  @Override
  public void onPoisReceived(List<Poi> pois) {
    if (isAdded() && empty != null) {
      empty.setVisibility(View.GONE);
      // Old items are dropped before the new ones are added, so the list shows only the latest
      // result.
      this.adapter.clear();

      // The list starts 100 pixels lower and fully transparent, then moves up by 100 to its
      // resting place while fading in over 200 ms.
      this.poiList.setTranslationY(100f);
      this.poiList.setAlpha(0f);
      this.poiList.animate().translationYBy(-100f).alpha(1f).setDuration(200L);
      this.adapter.addAll(pois);
    }
  }

  @Override
  public void ptrCompleted() {
    // Ends the pull-to-refresh indicator and removes the refresh layout's background.
    ptrFrameLayout.refreshComplete();
    ptrFrameLayout.setBackgroundDrawable(null);
  }

  @Override
  public void onPoisEmpty() {
    if (isAdded() && empty != null) {
      // With no network the no-internet card is shown, otherwise the no-parkings card. Either way
      // the list is then emptied.
      if (!ConnectionBuddy.getInstance().hasNetworkConnection()) {
        showNoInternetCard();
      } else {
        showNoPoisCard();
      }

      this.adapter.clear();
    }
  }

  @Override
  public void showNoPoisCard() {
    empty.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_parkings_nearby));
    empty.setTitle(getString(R.string.no_parkings_nearby));
    empty.setText(getString(R.string.no_parkings_nearby_explanation));
    empty.setVisibility(View.VISIBLE);
  }

  @Override public void showNoGpsCard() {
    empty.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_gps));
    empty.setTitle(getString(R.string.no_gps_available));
    // Joins the GPS explanation and the settings hint with a single space.
    empty.setText(String.format("%s %s", getString(R.string.no_gps_explanation), getString(R.string.no_gps_settings)));
    empty.setVisibility(View.VISIBLE);
  }

  public void clearList() {
    adapter.clear();
  }

  @Override public void updateUserLocation(Location location) {
    adapter.updateUserLocation(location);
  }

  @Override
  public String getFragmentName() {
    return TAG;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    if (presenter != null) {
      presenter.cancel();
    }
  }

  @Override public void sendGAScreenView() {
    GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.DASHBOARD_LIST);
  }

  @NonNull
  @Override public List<Facility> getCurrentSearchFacilities() {
    // Before injection this returns a new empty list, which keeps the NonNull contract. The
    // setters below assume the presenter is already present.
    return presenter != null ? presenter.getSearchFacilities() : new ArrayList<>();
  }

  @Override
  public Prediction getCurrentSearchPrediction() {
    // Returns null until the presenter is injected.
    return presenter != null ? presenter.getSearchPrediction() : null;
  }

  @Override public void setCurrentSearchFacilities(List<Facility> facilities) {
    presenter.setSearchFacilities(facilities);
  }

  @Override public void setCurrentSearchPrediction(Prediction prediction) {
    presenter.setSearchPrediction(prediction);
  }

  @Override
  public void reloadPois(Location location) {
    presenter.reloadPois(location);
  }

  @Override public int getTitle() {
    return R.string.poi_list;
  }

  @Override
  public void onItemClick(int position) {
    // The one-argument callback toggles the item's favourite in the presenter and redraws only
    // that row.
    Poi poi = adapter.getItem(position);

    presenter.toggleFavorite(poi);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void openRateParking(final Poi poi) {
    final RateParkingIntroFragment fragment = RateParkingIntroFragment.newInstance(poi);
    fragment.setListener(new OnCloseListener() {
      @Override
      public void onClose() {
        // The review screen opens only if the hosting activity is still present and not finishing
        // when the intro closes.
        if (getActivity() != null && !getActivity().isFinishing()) {
          final Intent intent = ReviewActivity.buildIntent(getContext(), poi, null);
          startActivity(intent);
          getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }
      }
    });
    fragment.show(getActivity().getSupportFragmentManager(), null);
  }

  @Override
  public void showAddPoi(Location currentLocation) {
    AddPoiActivity.startActivity(getActivity(), currentLocation);
  }

  @Override
  public void confirmShowAddPoi() {
    // Only the first action reaches the presenter; the second action runs no code of its own.
    TwoActionDialogFragment.newInstance(R.string.add_parking_spot, R.string.add_parking_message, R.string.add_parking, R.string.cancel, R.drawable.ic_add_poi_intro, new TwoActionDialogFragment.OnActionListener() {
      @Override
      public void onFirstActionClicked() {
        presenter.addPoiShowConfirmed();
      }

      @Override
      public void onSecondActionClicked() {

      }
    }).show(getActivity().getSupportFragmentManager(), null);
  }

  @OnClick(R.id.add_poi)
  public void onAddPoiClick() {
    presenter.onAddPoiClick();
  }

  private void showNoInternetCard() {
    empty.setImage(ContextCompat.getDrawable(getActivity(), R.drawable.ic_network_gone));
    empty.setTitle(getString(R.string.no_internet));
    empty.setText(getString(R.string.no_internet_description));
    empty.setVisibility(View.VISIBLE);
  }

  @Override
  public void onConnectionChange(ConnectivityEvent connectivityEvent) {
    // States other than disconnected and connected are ignored. A reconnect triggers a reload only
    // once the presenter is injected.
    if (connectivityEvent.getState() == ConnectivityState.DISCONNECTED) {
      showNoInternetCard();
    } else if (connectivityEvent.getState() == ConnectivityState.CONNECTED && presenter != null) {
      presenter.reloadPois();
    }
  }

  @Override
  public void onTokenObtained() {
    // Before injection, the token is recorded through the flag and delivered later in
    // injectDependencies.
    if (presenter != null) {
      presenter.onTokenObtained();
    } else {
      shouldPresenterBeNotifiedAboutObtainingToken = true;
    }
  }
}
