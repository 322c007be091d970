/*
 * Intro screen that shows the point of interest's title and offers to start a review. onCreate
 * reads the Poi and ReviewResponse from its intent and fills the two text views. Share launches
 * ReviewActivity with the same two objects and then finishes this screen; cancel and close only
 * finish. No injected members are needed, so injectDependencies is empty.
 */
package co.taltevio.tvm.feature.review.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.models.ReviewResponse;

public class ReviewIntroActivity extends BaseActivity {

    private Poi poi;
    private ReviewResponse reviewResponse;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.poi_name)
    TextView poiName;

    public static Intent buildIntent(final Context context, final Poi poiReview,
                                     final ReviewResponse reviewResponse) {
        final Intent intent = new Intent(context, ReviewIntroActivity.class);
        // The Poi goes under EXTRA_POI_REVIEW, not ReviewActivity's EXTRA_POI key, and onCreate
        // reads this same key back.
        intent.putExtra("EXTRA_POI_REVIEW", poiReview);
        intent.putExtra("EXTRA_REVIEW_RESPONSE", reviewResponse);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_parking_intro);
        ButterKnife.bind(this);
        poi = (Poi) getIntent().getParcelableExtra("EXTRA_POI_REVIEW");
        reviewResponse = (ReviewResponse) getIntent().getParcelableExtra("EXTRA_REVIEW_RESPONSE");
        // setupViews runs after the fields are read because it calls poi.getTitle(), so the Poi
        // extra is required.
        setupViews();
    }

    private void setupViews() {
        title.setText(getString(R.string.share_experience));
        poiName.setText(poi.getTitle());
    }

    @Override
    protected void injectDependencies(final AppComponent appComponent) {

    }

    @OnClick(R.id.share)
    public void onShareClick() {
        // This screen finishes right after launching the review, so pressing back from
        // ReviewActivity does not return here.
        startActivityForResult(ReviewActivity.buildIntent(this, poi, reviewResponse), 0);
        finish();
    }


    @OnClick(R.id.another_time)
    public void onCancelClick() {
        finish();
    }


    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClick() {
        finish();
    }


    /**
     * Only request code 0, the one onShareClick uses, reaches the base class handling. Any other
     * result is dropped.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 0) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
