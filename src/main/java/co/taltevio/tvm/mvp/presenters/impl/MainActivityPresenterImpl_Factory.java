/*
 * Dagger Factory for the main screen presenter. The constructor or create() stores one provider
 * per constructor argument. Each get() call then pulls a fresh value from every provider and
 * builds a new MainActivityPresenterImpl.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.interactors.SearchInteractor;
import co.taltevio.tvm.mvp.interactors.TokenInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.views.MainActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new presenter instance. Whether the dependencies are shared depends only
 * on what each provider returns.
 */
public final class MainActivityPresenterImpl_Factory implements Factory<MainActivityPresenterImpl> {
  /**
   * One provider per presenter constructor argument, held in the same order as that constructor's
   * parameters.
   */
  private final Provider<MainActivityView> viewProvider;
  private final Provider<TokenInteractor> tokenInteractorProvider;
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;
  private final Provider<SearchInteractor> searchInteractorProvider;
  private final Provider<FacilitiesInteractor> facilitiesInteractorProvider;
  private final Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider;
  private final Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * Every provider must be non-null. The assert statements check this only when Java assertions
   * are enabled; otherwise a null provider is stored and throws NullPointerException the first
   * time get() calls it.
   */
  public MainActivityPresenterImpl_Factory(
      Provider<MainActivityView> viewProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<FacilitiesInteractor> facilitiesInteractorProvider,
      Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Resources> resourcesProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tokenInteractorProvider != null;
    this.tokenInteractorProvider = tokenInteractorProvider;
    assert preferenceInteractorProvider != null;
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    assert searchInteractorProvider != null;
    this.searchInteractorProvider = searchInteractorProvider;
    assert facilitiesInteractorProvider != null;
    this.facilitiesInteractorProvider = facilitiesInteractorProvider;
    assert postReviewInteractorProvider != null;
    this.postReviewInteractorProvider = postReviewInteractorProvider;
    assert googleApiClientInteractorProvider != null;
    this.googleApiClientInteractorProvider = googleApiClientInteractorProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainActivityPresenterImpl get() {
    // The arguments are passed positionally in the constructor's order: view, then the token,
    // preference, search, facilities, review and Google API client interactors, then the API
    // service and resources. Reordering either list would mis-wire parameters that share a type.
    return new MainActivityPresenterImpl(
        viewProvider.get(),
        tokenInteractorProvider.get(),
        preferenceInteractorProvider.get(),
        searchInteractorProvider.get(),
        facilitiesInteractorProvider.get(),
        postReviewInteractorProvider.get(),
        googleApiClientInteractorProvider.get(),
        apiServiceProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does and returns the same factory
   * typed as Factory<MainActivityPresenterImpl>.
   */
  public static Factory<MainActivityPresenterImpl> create(
      Provider<MainActivityView> viewProvider,
      Provider<TokenInteractor> tokenInteractorProvider,
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SearchInteractor> searchInteractorProvider,
      Provider<FacilitiesInteractor> facilitiesInteractorProvider,
      Provider<MvpReview.PostReviewInteractor> postReviewInteractorProvider,
      Provider<GoogleApiClientInteractor> googleApiClientInteractorProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<Resources> resourcesProvider) {
    return new MainActivityPresenterImpl_Factory(
        viewProvider,
        tokenInteractorProvider,
        preferenceInteractorProvider,
        searchInteractorProvider,
        facilitiesInteractorProvider,
        postReviewInteractorProvider,
        googleApiClientInteractorProvider,
        apiServiceProvider,
        resourcesProvider);
  }
}
