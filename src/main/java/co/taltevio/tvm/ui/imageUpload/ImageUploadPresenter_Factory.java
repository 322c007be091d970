/*
 * Builds an ImageUploadPresenter by taking a view, an upload interactor, Android Resources and a
 * Context from four providers and passing them to its constructor. The providers are stored at
 * construction and read only when get is called. Each get therefore makes a new presenter from
 * whatever those providers return at that moment.
 */
package co.taltevio.tvm.ui.imageUpload;

import android.content.Context;
import android.content.res.Resources;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUploadPresenter_Factory implements Factory<ImageUploadPresenter> {
  private final Provider<ImageUploadMvp.View> viewProvider;
  private final Provider<MvpProfile.ImageUploadInteractor> interactorProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Context> contextProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * fails later with a NullPointerException inside get.
   */
  public ImageUploadPresenter_Factory(Provider<ImageUploadMvp.View> viewProvider, Provider<MvpProfile.ImageUploadInteractor> interactorProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {  
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUploadPresenter get() {  
    // Argument order must match the ImageUploadPresenter constructor: view, interactor, resources,
    // context.
    return new ImageUploadPresenter(viewProvider.get(), interactorProvider.get(), resourcesProvider.get(), contextProvider.get());
  }

  public static Factory<ImageUploadPresenter> create(Provider<ImageUploadMvp.View> viewProvider, Provider<MvpProfile.ImageUploadInteractor> interactorProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider) {  
    return new ImageUploadPresenter_Factory(viewProvider, interactorProvider, resourcesProvider, contextProvider);
  }
}
