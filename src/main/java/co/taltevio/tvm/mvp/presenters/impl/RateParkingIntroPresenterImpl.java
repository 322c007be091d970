/*
 * Fills the intro dialog that invites the user to rate a parking, with wording that depends on
 * whether the Poi is a favorite. Favorites get a saved-favorite title, the favorite icon and a
 * rate button. Others get a question title, an intro with a random number, and a share-experience
 * button.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.content.res.Resources;

import co.taltevio.tvm.R;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;
import co.taltevio.tvm.mvp.views.RateParkingIntroView;

import java.util.Random;

import javax.inject.Inject;

public class RateParkingIntroPresenterImpl implements RateParkingIntroPresenter {

    private RateParkingIntroView view;
    private Resources resources;

    public static final int RANDOM_MIN = 5;
    public static final int RANDOM_MAX = 31;

    @Inject
    public RateParkingIntroPresenterImpl(RateParkingIntroView view, Resources resources) {
        this.view = view;
        this.resources = resources;
    }

    @Override
    public void init(Poi poi) {
        String title, intro, shareButton;
        if (poi.getIsFavorite()) {
            title = resources.getString(R.string.saved_favorite);
            intro = resources.getString(R.string.review_favorite_parking_intro, poi.getTitle());
            shareButton = resources.getString(R.string.rate_parking);
            view.showFavoriteIcon();
        } else {
            title = resources.getString(R.string.rate_parking_question);
            // nextInt(26) yields 0 to 25, so adding RANDOM_MIN gives 5 to 30; RANDOM_MAX itself is
            // never produced.
            int randomUsers = new Random().nextInt(RANDOM_MAX - RANDOM_MIN) + RANDOM_MIN;
            intro = resources.getString(R.string.review_parking_intro, poi.getTitle(), String.valueOf(randomUsers));
            shareButton = resources.getString(R.string.share_experience);
        }
        view.setTitle(title);
        view.setIntroText(intro);
        view.setShareButtonText(shareButton);
    }
}
