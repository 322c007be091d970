/*
 * Supplies a PoiDetailsActivity with its presenter and image loader by calling the two providers
 * it was built with. create is a factory equivalent to the constructor. injectMembers rejects a
 * null activity, then sets presenter before imageLoader. injectPresenter and injectImageLoader
 * each set a single field and do no explicit null check on the activity.
 */
package co.taltevio.tvm.activities;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiDetailsActivity_MembersInjector
    implements MembersInjector<PoiDetailsActivity> {
  private final Provider<PoiDetailsPresenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public PoiDetailsActivity_MembersInjector(
      Provider<PoiDetailsPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PoiDetailsActivity> create(
      Provider<PoiDetailsPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PoiDetailsActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PoiDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from its provider again; a provider scoped as a singleton hands back
    // the same object every time.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(
      PoiDetailsActivity instance, Provider<PoiDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(
      PoiDetailsActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
