/*
 * Dagger factory for ImageUploadInteractor. get builds a fresh instance with an ApiService taken
 * from the provider, then runs the members injector on it. create is the static way to build the
 * factory.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ImageUploadInteractor_Factory implements Factory<ImageUploadInteractor> {
  private final MembersInjector<ImageUploadInteractor> membersInjector;

  private final Provider<ApiService> mApiServiceProvider;

  public ImageUploadInteractor_Factory(
      MembersInjector<ImageUploadInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    // These null checks only run when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  @Override
  public ImageUploadInteractor get() {
    // Nothing is cached, so each get returns a new interactor and asks the provider again.
    return MembersInjectors.injectMembers(
        membersInjector, new ImageUploadInteractor(mApiServiceProvider.get()));
  }

  public static Factory<ImageUploadInteractor> create(
      MembersInjector<ImageUploadInteractor> membersInjector,
      Provider<ApiService> mApiServiceProvider) {
    return new ImageUploadInteractor_Factory(membersInjector, mApiServiceProvider);
  }
}
