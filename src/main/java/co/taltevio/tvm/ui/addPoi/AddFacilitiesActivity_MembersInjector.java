/*
 * Fills the presenter and imageLoader fields of an existing AddFacilitiesActivity from two Dagger
 * providers. The static create method wraps the constructor, and each injectMembers call reads
 * both providers once and assigns their results to the activity.
 */
package co.taltevio.tvm.ui.addPoi;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFacilitiesActivity_MembersInjector implements MembersInjector<AddFacilitiesActivity> {
  private final Provider<AddFacilitiesMvp.Presenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public AddFacilitiesActivity_MembersInjector(Provider<AddFacilitiesMvp.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // The assert checks run only when Java assertions are enabled; with them off, a null provider
    // is stored and fails later, when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AddFacilitiesActivity> create(Provider<AddFacilitiesMvp.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new AddFacilitiesActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AddFacilitiesActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before imageLoader, so if the presenter provider throws,
    // imageLoader is left untouched.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

}
