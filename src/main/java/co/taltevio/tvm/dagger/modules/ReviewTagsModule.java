/*
 * Dagger module for the review-tags screen: it stores the view given at construction and binds
 * MvpReviewTags.Presenter to the injected ReviewTagsPresenterImpl.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;
import co.taltevio.tvm.mvp.presenters.impl.ReviewTagsPresenterImpl;

import dagger.Provides;

@dagger.Module
public class ReviewTagsModule {
    private MvpReviewTags.View view;

    public ReviewTagsModule(MvpReviewTags.View view) {
        this.view = view;
    }

    @Provides
    public MvpReviewTags.View provideReviewView() {
        return view;
    }

    @Provides
    public MvpReviewTags.Presenter provideReviewTagsPresenter(ReviewTagsPresenterImpl presenter) {
        return presenter;
    }
}
