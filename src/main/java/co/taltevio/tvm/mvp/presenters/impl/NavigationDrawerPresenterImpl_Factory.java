/*
 * Dagger factory that holds one view provider and builds a new NavigationDrawerPresenterImpl from
 * it on every get() call; create is static shorthand for the constructor.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerPresenterImpl_Factory
    implements Factory<NavigationDrawerPresenterImpl> {
  private final Provider<NavigationDrawerView> viewProvider;

  public NavigationDrawerPresenterImpl_Factory(Provider<NavigationDrawerView> viewProvider) {
    // Checked only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NavigationDrawerPresenterImpl get() {
    return new NavigationDrawerPresenterImpl(viewProvider.get());
  }

  public static Factory<NavigationDrawerPresenterImpl> create(
      Provider<NavigationDrawerView> viewProvider) {
    return new NavigationDrawerPresenterImpl_Factory(viewProvider);
  }
}
