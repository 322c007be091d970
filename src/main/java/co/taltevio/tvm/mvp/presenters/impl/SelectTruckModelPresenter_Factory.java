/*
 * Dagger factory that creates a new SelectTruckModelPresenter on every get(), using the view its
 * provider returns at that time.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see SelectTruckModelPresenter
 */
public final class SelectTruckModelPresenter_Factory implements Factory<SelectTruckModelPresenter> {
  private final Provider<MvpSelectTruckModel.View> viewProvider;

  /**
   * The non-null assert only runs with assertions enabled; the static create() simply wraps this
   * constructor.
   */
  public SelectTruckModelPresenter_Factory(Provider<MvpSelectTruckModel.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectTruckModelPresenter get() {
    return new SelectTruckModelPresenter(viewProvider.get());
  }

  public static Factory<SelectTruckModelPresenter> create(
      Provider<MvpSelectTruckModel.View> viewProvider) {
    return new SelectTruckModelPresenter_Factory(viewProvider);
  }
}
