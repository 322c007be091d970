/*
 * Dagger members injector that fills BaseDrivingModeAlertFragment's imageLoader field from a
 * provider. create wraps the provider. injectMembers rejects a null instance with
 * NullPointerException and asks the provider for a value on each call.
 */
package co.taltevio.tvm.fragments.base;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDrivingModeAlertFragment_MembersInjector implements MembersInjector<BaseDrivingModeAlertFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BaseDrivingModeAlertFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {  
    // This check runs only when Java assertions are enabled.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BaseDrivingModeAlertFragment> create(Provider<ImageLoader> imageLoaderProvider) {  
      return new BaseDrivingModeAlertFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseDrivingModeAlertFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
