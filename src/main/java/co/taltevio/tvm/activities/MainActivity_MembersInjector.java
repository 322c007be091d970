/*
 * Fills a MainActivity's presenter and imageLoader fields from two providers given at
 * construction. injectMembers asks each provider for a value every time it runs, so whether
 * instances are shared depends on how the providers are scoped. The static helpers set one field
 * each, from a provider passed in with each call.
 */
package co.taltevio.tvm.activities;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MainActivity_MembersInjector(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These checks are plain asserts, so they run only when assertions are enabled. Otherwise a
    // null provider shows up later, as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MainActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(
      MainActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
