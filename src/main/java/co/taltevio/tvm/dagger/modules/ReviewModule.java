/*
 * Dagger module for the review screen: it holds the view passed in at construction and binds the
 * review presenter and the GetReview, PostReview and GetReviewForLocation interactor interfaces to
 * their Impl classes. Each provider method returns the instance Dagger injects unchanged.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.presenters.impl.ReviewPresenterImpl;

import dagger.Provides;

@dagger.Module
public class ReviewModule {
    /**
     * Not final, but in this class only the constructor assigns it, and provideReviewView returns
     * it as is.
     */
    private MvpReview.View view;

    public ReviewModule(MvpReview.View view) {
        this.view = view;
    }

    @Provides
    public MvpReview.View provideReviewView() {
        return view;
    }

    @Provides
    public MvpReview.Presenter provideReviewPresenter(ReviewPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public MvpReview.GetReviewInteractor provideReviewInteractor(GetReviewInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    public MvpReview.PostReviewInteractor providePostReviewInteractor(PostReviewInteractorImpl interactor) {
        return interactor;
    }

    @Provides
    public MvpReview.GetReviewForLocationInteractor provideGetReviewForLocationInteractor(GetReviewForLocationInteractorImpl interactor) {
        return interactor;
    }
}
