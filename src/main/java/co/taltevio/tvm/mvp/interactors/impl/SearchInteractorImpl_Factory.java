/*
 * Supplies SearchInteractorImpl instances for dependency injection, combining an ApiService, the
 * MemoryCache that carries search state and Android Resources used for the API key. Each get reads
 * all three providers and constructs a new interactor directly, with no members injection step.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.content.res.Resources;

import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.helpers.MemoryCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInteractorImpl_Factory implements Factory<SearchInteractorImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Resources> resourcesProvider;

  public SearchInteractorImpl_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts only run when Java assertions are enabled; a null provider otherwise fails
    // later inside get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SearchInteractorImpl get() {
    // Argument order must match the constructor: service, cache, resources.
    return new SearchInteractorImpl(
        apiServiceProvider.get(), memoryCacheProvider.get(), resourcesProvider.get());
  }

  public static Factory<SearchInteractorImpl> create(
      Provider<ApiService> apiServiceProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Resources> resourcesProvider) {
    return new SearchInteractorImpl_Factory(
        apiServiceProvider, memoryCacheProvider, resourcesProvider);
  }
}
