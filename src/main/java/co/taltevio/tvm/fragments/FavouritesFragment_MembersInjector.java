/*
 * Fills FavouritesFragment's injected fields from two providers. injectMembers fetches a presenter
 * and an image loader and writes them straight into the fragment's package-visible fields. The
 * static helpers set one field each from a given provider. Each get call yields whatever instance
 * the provider supplies.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<FavouritesPresenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public FavouritesFragment_MembersInjector(Provider<FavouritesPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider shows up only
    // when get is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FavouritesFragment> create(Provider<FavouritesPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new FavouritesFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {  
    // A null target is rejected with a NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(FavouritesFragment instance, Provider<FavouritesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(FavouritesFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
