/*
 * Fills the three injected fields of a MyTrucksActivity from Dagger providers. A caller builds one
 * injector through create, with one provider per field, and then calls injectMembers on each
 * activity instance. Every injectMembers call asks each provider for a value, so whether the
 * activity gets a shared object or a fresh one depends on how that provider is bound. The static
 * inject helpers each set a single field from a provider passed in.
 */
package co.taltevio.tvm.feature.profile;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTrucksActivity_MembersInjector implements MembersInjector<MyTrucksActivity> {
  private final Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider;

  private final Provider<MvpMyTrucks.Presenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public MyTrucksActivity_MembersInjector(
      Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider,
      Provider<MvpMyTrucks.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // Each provider must be non-null. These assert checks run only when Java assertions are
    // enabled; otherwise a null provider shows up later as a NullPointerException in
    // injectMembers.
    assert imageUploadPresenterProvider != null;
    this.imageUploadPresenterProvider = imageUploadPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MyTrucksActivity> create(
      Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider,
      Provider<MvpMyTrucks.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new MyTrucksActivity_MembersInjector(
        imageUploadPresenterProvider, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyTrucksActivity instance) {
    // A null activity is rejected up front with an explicit message, rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUploadPresenter = imageUploadPresenterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(
      MyTrucksActivity instance, Provider<MvpMyTrucks.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(
      MyTrucksActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
