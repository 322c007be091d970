/*
 * Fills the presenter, settings and image loader fields of the driving-mode activity from three
 * providers passed in at construction. injectMembers sets all three at once. The static helpers
 * each set a single field from a provider given to them.
 */
package co.taltevio.tvm.activities;

import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingModeActivity_MembersInjector implements
        MembersInjector<DrivingModeActivity> {
  private final Provider<DrivingModePresenter> presenterProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The asserts reject null providers only when assertions are enabled. Otherwise a null provider
   * fails later, at injection.
   */
  public DrivingModeActivity_MembersInjector(
      Provider<DrivingModePresenter> presenterProvider,
      Provider<Settings> settingsProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DrivingModeActivity> create(
      Provider<DrivingModePresenter> presenterProvider,
      Provider<Settings> settingsProvider,
      Provider<ImageLoader> imageLoaderProvider) {  
    return new DrivingModeActivity_MembersInjector(presenterProvider, settingsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DrivingModeActivity instance) {
    // A null activity fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.settings = settingsProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Each helper calls get on the given provider, so whether a new or shared instance results
   * depends on that provider.
   */
  public static void injectPresenter(DrivingModeActivity instance, Provider<DrivingModePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSettings(DrivingModeActivity instance, Provider<Settings> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectImageLoader(DrivingModeActivity instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
