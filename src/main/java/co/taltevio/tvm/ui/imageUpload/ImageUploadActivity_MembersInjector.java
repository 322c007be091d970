/*
 * Fills the presenter field of an ImageUploadActivity from a provider of ImageUploadMvp.Presenter
 * when injectMembers is called. The activity must already exist before injection. Each call asks
 * the provider again, so whether instances are shared depends on that provider.
 */
package co.taltevio.tvm.ui.imageUpload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageUploadActivity_MembersInjector implements MembersInjector<ImageUploadActivity> {
  private final Provider<ImageUploadMvp.Presenter> presenterProvider;

  public ImageUploadActivity_MembersInjector(Provider<ImageUploadMvp.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageUploadActivity> create(Provider<ImageUploadMvp.Presenter> presenterProvider) {  
      return new ImageUploadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageUploadActivity instance) {  
    // A null activity is rejected with an exception up front, so nothing is fetched from the
    // provider for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageUploadPresenter = presenterProvider.get();
  }

}
