/*
 * Sets the single presenter field of a SelectTruckModelFragment from its provider, once per
 * injectMembers call. The static injectPresenter does the same with a provider passed in.
 */
package co.taltevio.tvm.feature.profile.fragments;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTruckModelFragment_MembersInjector
    implements MembersInjector<SelectTruckModelFragment> {
  private final Provider<MvpSelectTruckModel.Presenter> presenterProvider;

  public SelectTruckModelFragment_MembersInjector(
      Provider<MvpSelectTruckModel.Presenter> presenterProvider) {
    // The provider must be non-null; this assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTruckModelFragment> create(
      Provider<MvpSelectTruckModel.Presenter> presenterProvider) {
    return new SelectTruckModelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectTruckModelFragment instance) {
    // A null fragment fails with an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SelectTruckModelFragment instance,
      Provider<MvpSelectTruckModel.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
