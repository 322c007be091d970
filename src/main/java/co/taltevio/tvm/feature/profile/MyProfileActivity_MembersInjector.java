/*
 * Dagger injector that writes the activity's three injected fields from providers. The constructor
 * stores the providers, checking each for null only when assertions are enabled. injectMembers
 * takes one instance from each provider per call, including the inherited imageUploadPresenter
 * field. The static helpers each set a single field, for callers that inject one field at a time.
 */
package co.taltevio.tvm.feature.profile;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivity_MembersInjector implements MembersInjector<MyProfileActivity> {
  private final Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider;
  private final Provider<MvpProfile.Presenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MyProfileActivity_MembersInjector(
      Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider,
      Provider<MvpProfile.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    assert imageUploadPresenterProvider != null;
    this.imageUploadPresenterProvider = imageUploadPresenterProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MyProfileActivity> create(
      Provider<ImageUploadMvp.Presenter> imageUploadPresenterProvider,
      Provider<MvpProfile.Presenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
      return new MyProfileActivity_MembersInjector(imageUploadPresenterProvider, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyProfileActivity instance) {
    // A null activity fails with a NullPointerException before any provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a shared or a fresh object depends on the scope of the provider
    // supplying it.
    instance.imageUploadPresenter = imageUploadPresenterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(MyProfileActivity instance, Provider<MvpProfile.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(MyProfileActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
