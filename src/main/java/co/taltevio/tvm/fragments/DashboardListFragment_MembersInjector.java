/*
 * Fills DashboardListFragment's presenter and imageLoader fields from two providers. injectMembers
 * calls get on each provider once per call, so the provider alone decides whether a fresh or a
 * shared object is set. The static helpers set a single field each.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardListFragment_MembersInjector implements MembersInjector<DashboardListFragment> {
  private final Provider<DashboardListPresenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public DashboardListFragment_MembersInjector(
      Provider<DashboardListPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DashboardListFragment> create(
      Provider<DashboardListPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new DashboardListFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DashboardListFragment instance) {
    // A null fragment fails at once with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the instance for null.
   */
  public static void injectPresenter(
      DashboardListFragment instance, Provider<DashboardListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(
      DashboardListFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
