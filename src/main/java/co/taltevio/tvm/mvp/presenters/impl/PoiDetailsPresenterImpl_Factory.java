/*
 * Dagger factory that creates PoiDetailsPresenterImpl instances from seven providers covering the
 * view, five interactors and Resources. The constructor saves the providers. Each get() call reads
 * one value from every provider and passes them on in constructor order, so every call builds a
 * separate presenter. The static create method wraps the constructor and returns the result as a
 * plain Factory.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.data.interactors.ClosePoiInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;
import co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.views.PoiDetailsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiDetailsPresenterImpl_Factory implements Factory<PoiDetailsPresenterImpl> {
  private final Provider<PoiDetailsView> viewProvider;

  private final Provider<PoiDetailsInteractor> poiDetailsInteractorProvider;

  private final Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider;

  private final Provider<PoiUserFriendsInteractor> userFriendsInteractorProvider;

  private final Provider<PoiDatabaseInteractor> databaseInteractorProvider;

  private final Provider<ClosePoiInteractor> closePoiInteractorProvider;

  /**
   * Resources reaches the presenter through the same provider mechanism, where it is used to look
   * up button texts and feedback e-mail strings.
   */
  private final Provider<Resources> resourcesProvider;

  public PoiDetailsPresenterImpl_Factory(
      Provider<PoiDetailsView> viewProvider,
      Provider<PoiDetailsInteractor> poiDetailsInteractorProvider,
      Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider,
      Provider<PoiUserFriendsInteractor> userFriendsInteractorProvider,
      Provider<PoiDatabaseInteractor> databaseInteractorProvider,
      Provider<ClosePoiInteractor> closePoiInteractorProvider,
      Provider<Resources> resourcesProvider) {
    // Asserts guard against null providers only when the JVM runs with assertions enabled;
    // otherwise the null is stored and fails on the first get().
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert poiDetailsInteractorProvider != null;
    this.poiDetailsInteractorProvider = poiDetailsInteractorProvider;
    assert getReviewInteractorProvider != null;
    this.getReviewInteractorProvider = getReviewInteractorProvider;
    assert userFriendsInteractorProvider != null;
    this.userFriendsInteractorProvider = userFriendsInteractorProvider;
    assert databaseInteractorProvider != null;
    this.databaseInteractorProvider = databaseInteractorProvider;
    assert closePoiInteractorProvider != null;
    this.closePoiInteractorProvider = closePoiInteractorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PoiDetailsPresenterImpl get() {
    // Arguments follow the presenter constructor: view, details, review, friends, database and
    // close-poi interactors, then Resources. Swapping two of them would wire the wrong dependency
    // into the presenter.
    return new PoiDetailsPresenterImpl(
        viewProvider.get(),
        poiDetailsInteractorProvider.get(),
        getReviewInteractorProvider.get(),
        userFriendsInteractorProvider.get(),
        databaseInteractorProvider.get(),
        closePoiInteractorProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Equivalent to the constructor, but typed as Factory so callers need only the interface.
   */
  public static Factory<PoiDetailsPresenterImpl> create(
      Provider<PoiDetailsView> viewProvider,
      Provider<PoiDetailsInteractor> poiDetailsInteractorProvider,
      Provider<MvpReview.GetReviewInteractor> getReviewInteractorProvider,
      Provider<PoiUserFriendsInteractor> userFriendsInteractorProvider,
      Provider<PoiDatabaseInteractor> databaseInteractorProvider,
      Provider<ClosePoiInteractor> closePoiInteractorProvider,
      Provider<Resources> resourcesProvider) {
    return new PoiDetailsPresenterImpl_Factory(
        viewProvider,
        poiDetailsInteractorProvider,
        getReviewInteractorProvider,
        userFriendsInteractorProvider,
        databaseInteractorProvider,
        closePoiInteractorProvider,
        resourcesProvider);
  }
}
