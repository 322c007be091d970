/*
 * Dagger factory that creates a MyTrucksPresenter from seven providers: the view, four
 * interactors, an Android Context and Resources. The constructor keeps the providers. get() pulls
 * one value from each and builds a new presenter with them. The static create method is shorthand
 * for the constructor. Nothing is cached here, so each get() call yields a separate presenter
 * object.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.Context;
import android.content.res.Resources;

import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTrucksPresenter_Factory implements Factory<MyTrucksPresenter> {
  private final Provider<MvpMyTrucks.View> viewProvider;

  private final Provider<MvpProfile.ImageUploadInteractor> imageUploadInteractorProvider;

  private final Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<MvpMyTrucks.UpdateTruckInteractor> updateTruckInteractorProvider;

  private final Provider<MvpMyTrucks.DeleteTruckInteractor> deleteTruckInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public MyTrucksPresenter_Factory(
      Provider<MvpMyTrucks.View> viewProvider,
      Provider<MvpProfile.ImageUploadInteractor> imageUploadInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider,
      Provider<MvpMyTrucks.UpdateTruckInteractor> updateTruckInteractorProvider,
      Provider<MvpMyTrucks.DeleteTruckInteractor> deleteTruckInteractorProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // Null checks are plain Java asserts, active only with assertions enabled; without them a null
    // provider surfaces as a NullPointerException on the first get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert imageUploadInteractorProvider != null;
    this.imageUploadInteractorProvider = imageUploadInteractorProvider;
    assert userProfileInteractorProvider != null;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    assert updateTruckInteractorProvider != null;
    this.updateTruckInteractorProvider = updateTruckInteractorProvider;
    assert deleteTruckInteractorProvider != null;
    this.deleteTruckInteractorProvider = deleteTruckInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MyTrucksPresenter get() {
    // Providers are read in the order of the MyTrucksPresenter constructor parameters: view, image
    // upload, user profile, update truck, delete truck, context, then resources.
    return new MyTrucksPresenter(
        viewProvider.get(),
        imageUploadInteractorProvider.get(),
        userProfileInteractorProvider.get(),
        updateTruckInteractorProvider.get(),
        deleteTruckInteractorProvider.get(),
        contextProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Returns the factory under the Factory interface; it behaves exactly like calling the
   * constructor with the same seven providers.
   */
  public static Factory<MyTrucksPresenter> create(
      Provider<MvpMyTrucks.View> viewProvider,
      Provider<MvpProfile.ImageUploadInteractor> imageUploadInteractorProvider,
      Provider<MvpProfile.UserProfileInteractor> userProfileInteractorProvider,
      Provider<MvpMyTrucks.UpdateTruckInteractor> updateTruckInteractorProvider,
      Provider<MvpMyTrucks.DeleteTruckInteractor> deleteTruckInteractorProvider,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new MyTrucksPresenter_Factory(
        viewProvider,
        imageUploadInteractorProvider,
        userProfileInteractorProvider,
        updateTruckInteractorProvider,
        deleteTruckInteractorProvider,
        contextProvider,
        resourcesProvider);
  }
}
