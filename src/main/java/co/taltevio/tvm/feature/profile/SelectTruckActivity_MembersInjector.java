/*
 * Fills the presenter and imageLoader fields of a SelectTruckActivity from their providers. create
 * builds the injector once, and injectMembers then pulls a value from each provider per activity.
 * The static helpers each set one field from a provider passed in.
 */
package co.taltevio.tvm.feature.profile;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTruckActivity_MembersInjector
    implements MembersInjector<SelectTruckActivity> {
  private final Provider<MvpSelectTruck.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SelectTruckActivity_MembersInjector(
      Provider<MvpSelectTruck.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Both providers must be non-null; the asserts check this only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SelectTruckActivity> create(
      Provider<MvpSelectTruck.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SelectTruckActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SelectTruckActivity instance) {
    // Rejects a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is set before imageLoader, so if the first provider fails, imageLoader is left
    // unset.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(
      SelectTruckActivity instance, Provider<MvpSelectTruck.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(
      SelectTruckActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
