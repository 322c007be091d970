/*
 * Fills the map fragment's two injected fields, the presenter and the image loader, from Dagger
 * providers. injectMembers sets both at once and rejects a null fragment. The static helpers each
 * set one field from the provider passed in.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardMapFragment_MembersInjector implements MembersInjector<DashboardMapFragment> {
  private final Provider<DashboardMapPresenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public DashboardMapFragment_MembersInjector(Provider<DashboardMapPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts check for null providers only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DashboardMapFragment> create(Provider<DashboardMapPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new DashboardMapFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DashboardMapFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call supplies the value; whether it is a new object depends on how the provider is
    // scoped.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectPresenter(DashboardMapFragment instance, Provider<DashboardMapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectImageLoader(DashboardMapFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
