/*
 * Dagger factory that builds a new RateParkingIntroPresenterImpl on each get() call, pulling a
 * view and a Resources instance from the two providers it holds at that moment.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.mvp.views.RateParkingIntroView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see RateParkingIntroPresenterImpl
 */
public final class RateParkingIntroPresenterImpl_Factory
    implements Factory<RateParkingIntroPresenterImpl> {
  private final Provider<RateParkingIntroView> viewProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Both providers must be non-null, but the asserts only check this when the JVM runs with
   * assertions enabled. Without them, a null provider shows up later as a NullPointerException
   * inside get().
   */
  public RateParkingIntroPresenterImpl_Factory(Provider<RateParkingIntroView> viewProvider,
      Provider<Resources> resourcesProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RateParkingIntroPresenterImpl get() {
    return new RateParkingIntroPresenterImpl(viewProvider.get(), resourcesProvider.get());
  }

  public static Factory<RateParkingIntroPresenterImpl> create(
      Provider<RateParkingIntroView> viewProvider,
      Provider<Resources> resourcesProvider) {
    return new RateParkingIntroPresenterImpl_Factory(viewProvider, resourcesProvider);
  }
}
