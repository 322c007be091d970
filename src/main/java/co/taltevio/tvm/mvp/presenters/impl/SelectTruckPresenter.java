/*
 * Runs the truck-brand picker and the add-truck flow as a chain of callbacks. init() loads brands
 * into the shared brands list, and setUsersTruck() posts the chosen truck. When that succeeds, the
 * user profile is fetched and the view opens the trucks screen with it and the startedFromProfile
 * flag. One loading indicator covers both the add and profile requests, and each failure hides it
 * and passes the message to onError. cancel() cancels all three interactors.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.text.TextUtils;

import co.taltevio.tvm.data.networking.ResponseListener;
import co.taltevio.tvm.models.Truck;
import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;
import co.taltevio.tvm.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SelectTruckPresenter implements MvpSelectTruck.Presenter {
  private final MvpSelectTruck.View view;
  private final MvpSelectTruck.GetTrucksInteractor getTrucksInteractor;
  private MvpSelectTruck.AddTruckInteractor addTruckInteractor;
  private MvpProfile.UserProfileInteractor userProfileInteractor;

  /**
   * Starts empty, so filterItems does nothing before the first load. The fetched list then
   * replaces it by reference.
   */
  private List<TruckBrand> brands = new ArrayList<>();
  /**
   * Set by init and read only when the profile arrives, where it is passed to
   * gotoMyTrucksActivity.
   */
  private boolean startedFromProfile;

  @Inject
  public SelectTruckPresenter(MvpSelectTruck.View view,
      MvpSelectTruck.GetTrucksInteractor getTrucksInteractor,
      MvpSelectTruck.AddTruckInteractor addTruckInteractor,
      MvpProfile.UserProfileInteractor userProfileInteractor) {
    this.view = view;
    this.getTrucksInteractor = getTrucksInteractor;
    this.addTruckInteractor = addTruckInteractor;
    this.userProfileInteractor = userProfileInteractor;
  }

  @Override
  public void init(boolean fromProfile) {
    this.startedFromProfile = fromProfile;
    view.showLoading();
    view.initUI();
    getTrucksInteractor.getTrucks(brandsListener);
  }

  private ResponseListener<List<TruckBrand>> brandsListener = new ResponseListener<List<TruckBrand>>() {
    @Override public void onSuccess(List<TruckBrand> model) {
      handleBrands(model);
    }

    private void handleBrands(List<TruckBrand> model) {
      // Stored before showing, so later filtering works on the full list even if showBrands
      // throws.
      brands = model;
      try {
        view.showBrands(model);
      } catch (Exception e) {
        Timber.e(e, "Caught exception in %s.onSuccess()", getClass().getSimpleName());
      } finally {
        view.hideLoading();
      }
    }

    @Override public void onFailure(String message) {
      view.hideLoading();
      view.onError(message);
    }
  };

  @Override
  public void setUsersTruck(TruckBrand brand, String truckModel) {
    // The indicator stays on through the add request and the follow-up profile request until one
    // of their listeners hides it.
    view.showLoading();
    // Only the brand's model name and the truck model go into the truck.
    Truck truck = new Truck(brand.getModel(), truckModel);
    addTruckInteractor.addUserTruck(truck, addTruckListener);
  }

  private ResponseListener<Void> addTruckListener = new ResponseListener<Void>() {
    @Override public void onSuccess(Void model) {
      handleSuccess(model);
    }

    private void handleSuccess(Void model) {
      // Fetch the updated profile before showing the user's trucks
      userProfileInteractor.getUserProfile(profileListener);
    }

    @Override public void onFailure(String message) {
      view.hideLoading();
      view.onError(message);
    }
  };

  private ResponseListener<UserProfile> profileListener = new ResponseListener<UserProfile>() {
    @Override
    public void onSuccess(UserProfile model) {
      handleProfile(model);
    }

    private void handleProfile(UserProfile model) {
      view.hideLoading();
      view.gotoMyTrucksActivity(model, startedFromProfile);
    }

    @Override
    public void onFailure(String message) {
      view.hideLoading();
      view.onError(message);
    }
  };

  @Override
  public void cancel() {
    getTrucksInteractor.cancel();
    addTruckInteractor.cancel();
    userProfileInteractor.cancel();
  }

  @Override
  public void filterItems(String searchText) {
    if (!ListUtils.isEmpty(brands)) {
      if (TextUtils.isEmpty(searchText)) {
        view.showBrands(brands);
      } else {
        List<TruckBrand> items = new ArrayList<>();
        for (TruckBrand brand : brands) {
          // Brands are kept when their model name starts with the trimmed query, ignoring case: "
          // ab" keeps "Abc" but drops "Cab".
          if (brand.getModel().toLowerCase().startsWith(searchText.trim().toLowerCase())) {
            items.add(brand);
          }
        }
        view.showBrands(items);
      }
    }
  }
}
