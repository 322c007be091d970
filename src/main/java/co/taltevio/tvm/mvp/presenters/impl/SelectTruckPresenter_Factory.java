/*
 * Dagger factory for SelectTruckPresenter. It holds providers for the view, the trucks fetcher,
 * the add-truck interactor and the profile interactor, and each get() pulls one value from every
 * provider, in constructor order, to build a new presenter.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see SelectTruckPresenter
 */
public final class SelectTruckPresenter_Factory implements Factory<SelectTruckPresenter> {
  private final Provider<MvpSelectTruck.View> viewProvider;

  private final Provider<MvpSelectTruck.GetTrucksInteractor> getTrucksInteractorProvider;

  private final Provider<MvpSelectTruck.AddTruckInteractor> addTruckInteractorProvider;

  private final Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider;

  /**
   * Every provider is asserted non-null, but only when assertions are enabled; otherwise a null
   * provider fails later, inside get().
   */
  public SelectTruckPresenter_Factory(Provider<MvpSelectTruck.View> viewProvider,
      Provider<MvpSelectTruck.GetTrucksInteractor> getTrucksInteractorProvider,
      Provider<MvpSelectTruck.AddTruckInteractor> addTruckInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert getTrucksInteractorProvider != null;
    this.getTrucksInteractorProvider = getTrucksInteractorProvider;
    assert addTruckInteractorProvider != null;
    this.addTruckInteractorProvider = addTruckInteractorProvider;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
  }

  /**
   * Each call yields a separate presenter; whether presenters share a view or interactors depends
   * on what the providers return.
   */
  @Override
  public SelectTruckPresenter get() {
    return new SelectTruckPresenter(viewProvider.get(), getTrucksInteractorProvider.get(),
        addTruckInteractorProvider.get(), userProfileInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor and returns it as the Factory interface.
   */
  public static Factory<SelectTruckPresenter> create(Provider<MvpSelectTruck.View> viewProvider,
      Provider<MvpSelectTruck.GetTrucksInteractor> getTrucksInteractorProvider,
      Provider<MvpSelectTruck.AddTruckInteractor> addTruckInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider) {
    return new SelectTruckPresenter_Factory(viewProvider, getTrucksInteractorProvider,
        addTruckInteractorProvider, userProfileInteractorProvider);
  }
}
