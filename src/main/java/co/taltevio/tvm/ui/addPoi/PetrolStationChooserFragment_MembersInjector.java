/*
 * Writes the imageLoader and presenter fields of a PetrolStationChooserFragment from two Dagger
 * providers. The create method forwards to the constructor, and injectMembers must be given a
 * non-null fragment.
 */
package co.taltevio.tvm.ui.addPoi;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetrolStationChooserFragment_MembersInjector implements MembersInjector<PetrolStationChooserFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<PetrolStationChooserMvp.Presenter> presenterProvider;

  public PetrolStationChooserFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider, Provider<PetrolStationChooserMvp.Presenter> presenterProvider) {  
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetrolStationChooserFragment> create(Provider<ImageLoader> imageLoaderProvider, Provider<PetrolStationChooserMvp.Presenter> presenterProvider) {  
      return new PetrolStationChooserFragment_MembersInjector(imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PetrolStationChooserFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike AddFacilitiesActivity_MembersInjector, this injector fills imageLoader before
    // presenter, so a failure in the image loader provider leaves presenter unset.
    instance.imageLoader = imageLoaderProvider.get();
    instance.presenter = presenterProvider.get();
  }

}
