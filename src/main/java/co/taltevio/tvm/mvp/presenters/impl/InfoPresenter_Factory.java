/*
 * Dagger Factory that builds a new InfoPresenter on each get() call, passing it the view that the
 * injected provider returns at that moment.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.interfaces.MvpInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<MvpInfo.View> viewProvider;

  public InfoPresenter_Factory(Provider<MvpInfo.View> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public InfoPresenter get() {
    return new InfoPresenter(viewProvider.get());
  }

  public static Factory<InfoPresenter> create(Provider<MvpInfo.View> viewProvider) {
    return new InfoPresenter_Factory(viewProvider);
  }
}
