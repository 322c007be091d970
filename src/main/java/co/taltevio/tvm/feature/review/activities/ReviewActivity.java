/*
 * Screen that asks the user to rate a point of interest as like, meh or dislike, acting as the
 * view in an MVP pair with MvpReview.Presenter. onCreate binds the views and hands the Poi and
 * ReviewResponse from the launching intent to the presenter. The presenter then drives the screen
 * through the setters, showQuestion and the finish methods. For a follow-up, the activity starts
 * ReviewTagsActivity for a result and forwards the returned tags to presenter.userSelectedTags.
 * The presenter is set in injectDependencies and must exist before onCreate calls init.
 */
package co.taltevio.tvm.feature.review.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.ReviewModule;
import co.taltevio.tvm.feature.review.fragments.ReviewFinalFragment;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewResponse;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReviewActivity extends BaseActivity implements MvpReview.View {

    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.toolbar_review)
    View toolbar;
    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.poi_name)
    TextView poiName;
    @Bind(R.id.poi_town)
    TextView poiTown;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_dislike)
    ImageView ivDislike;
    @Bind(R.id.iv_meh)
    ImageView ivMeh;
    @Inject
    MvpReview.Presenter presenter;

    /**
     * Given to the final dialog as its close callback. The isFinishing check keeps a repeated
     * callback from setting the result or calling finish a second time.
     */
    private OnCloseListener closeListener = new OnCloseListener() {
        @Override
        public void onClose() {
            if (!isFinishing()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * The extra keys written here must match the ones onCreate reads. ReviewIntroActivity uses a
     * different key for its own Poi extra.
     */
    public static Intent buildIntent(final Context context, final Poi poiReview, final ReviewResponse reviewResponse) {
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra("EXTRA_POI", poiReview);
        intent.putExtra("EXTRA_REVIEW_RESPONSE", reviewResponse);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ButterKnife.bind(this);
        // ButterKnife.bind must come before init, because the presenter may call the setters
        // straight away and they write into the bound TextViews.
        presenter.init((Poi) getIntent().getParcelableExtra("EXTRA_POI"),
                (ReviewResponse) getIntent().getParcelableExtra("EXTRA_REVIEW_RESPONSE"));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new ReviewModule(this)).inject(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showQuestion(final String question) {
        this.question.setText(question);
    }

    @Override
    public void showFollowup(final FollowupQuestion followup, final boolean isPositive) {
        // The current title text is passed on so that the tags screen shows the same heading.
        Intent intent = ReviewTagsActivity.buildIntent(this, followup, isPositive, title.getText().toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the toolbar and the tapped rating icon become shared
            // elements: ivLike for a positive answer, ivDislike otherwise, both under the like
            // transition name. Older versions start the screen without the animation.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                    Pair.create((View) toolbar, getString(R.string.toolbar_transition_name)),
                    isPositive ? Pair.create((View) ivLike, getString(R.string.like_transition_name))
                            : Pair.create((View) ivDislike, getString(R.string.like_transition_name)));
            // onActivityResult checks for request code 291 to recognise the tags result.
            startActivityForResult(intent, 291, options.toBundle());
        } else {
            startActivityForResult(intent, 291);
        }
    }

    /**
     * Writes into the bound title TextView, not the window title.
     */
    @Override
    public void setTitle(final String title) {
        this.title.setText(title);
    }

    @Override
    public void setPoiTown(final String poiTown) {
        this.poiTown.setText(poiTown);
    }

    @Override
    public void setPoiName(final String poiName) {
        this.poiName.setText(poiName);
    }

    /**
     * Shows ReviewFinalFragment as a dialog. When it closes, closeListener ends this activity with
     * RESULT_OK.
     */
    @Override
    public void endReviewSuccessfully() {
        ReviewFinalFragment finalFragment = new ReviewFinalFragment();
        finalFragment.setListener(closeListener);
        finalFragment.show(getSupportFragmentManager(), "ReviewFinalFragment");
    }

    /**
     * The activity finishes only once the alert's button callback fires, not when the alert
     * appears.
     */
    @Override
    public void showErrorAndFinish(final String error) {
        alert(error, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_like)
    public void onLikeClick() {
        presenter.onLikeClick();
    }

    @OnClick(R.id.iv_meh)
    public void onMehClick() {
        presenter.onMehClick();
    }

    @OnClick(R.id.iv_dislike)
    public void onDislikeClick() {
        presenter.onDislikeClick();
    }

    /**
     * Finishes without calling setResult, unlike closeListener, so the caller receives the default
     * cancelled result.
     */
    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClick() {
        finish();
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 291 that carries data goes to the presenter. If
        // EXTRA_IS_POSITIVE is absent it defaults to true, and tags is null if EXTRA_TAGS is
        // absent.
        if (requestCode == 291 && resultCode == RESULT_OK && data != null) {
            final ArrayList<String> tags = data.getStringArrayListExtra("EXTRA_TAGS");
            final boolean isPositive = data.getBooleanExtra("EXTRA_IS_POSITIVE", true);
            presenter.userSelectedTags(tags, isPositive);
        }
    }
}
