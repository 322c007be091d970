/*
 * Follow-up screen where the user picks tags that explain a rating, acting as the view in an MVP
 * pair with MvpReviewTags.Presenter. onCreate passes the FollowupQuestion, the positive flag and
 * the title from the intent to the presenter. The presenter then fills the screen through
 * setQuestion, setIcon, addTag, setTitle and setButton. A tag tap toggles its selection and
 * reports the new state to the presenter. When the presenter calls returnSelectedTags, the tags
 * and the flag go back to the caller as a RESULT_OK intent and the screen closes.
 */
package co.taltevio.tvm.feature.review.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.activities.BaseActivity;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.ReviewTagsModule;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class ReviewTagsActivity extends BaseActivity implements MvpReviewTags.View {

    @Inject
    MvpReviewTags.Presenter presenter;

    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(com.tamtam.trucker.R.id.next)
    TextView next;
    @Bind(R.id.question)
    TextView question;
    @Bind(R.id.tags_container)
    FlexboxLayout tagsContainer;
    @Bind(R.id.title)
    TextView title;

    /**
     * ReviewActivity reads these same literal keys in onActivityResult, so renaming either one
     * breaks the result hand-off.
     */
    public static final String EXTRA_TAGS = "EXTRA_TAGS";
    public static final String EXTRA_IS_POSITIVE = "EXTRA_IS_POSITIVE";

    public static Intent buildIntent(final Context context, final FollowupQuestion followup, final boolean isPositive,
                                     final String title) {
        final Intent intent = new Intent(context, ReviewTagsActivity.class);
        intent.putExtra("EXTRA_FOLLOWUP", followup);
        intent.putExtra(EXTRA_IS_POSITIVE, isPositive);
        intent.putExtra("EXTRA_TITLE", title);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_tags);
        ButterKnife.bind(this);
        // If the positive flag is missing it defaults to true, matching the default ReviewActivity
        // uses when it reads the result.
        presenter.init((FollowupQuestion) getIntent().getParcelableExtra("EXTRA_FOLLOWUP"),
                getIntent().getBooleanExtra(EXTRA_IS_POSITIVE, true),
                getIntent().getStringExtra("EXTRA_TITLE"));
    }

    @Override
    protected void injectDependencies(final AppComponent appComponent) {
        appComponent.plus(new ReviewTagsModule(this)).inject(this);
    }

    @Override
    public void setQuestion(final String question) {
        // The question, tags and next button start fully transparent and 100 pixels lower than
        // their layout position. After 300 ms each one fades in and moves up by 100 pixels. The
        // start values are absolute but the animation is relative, so the views end at zero offset
        // only if setQuestion starts from rest.
        this.question.setAlpha(0f);
        this.question.setTranslationY(100);
        this.question.setText(question);
        tagsContainer.setTranslationY(100);
        tagsContainer.setAlpha(0f);
        next.setTranslationY(100);
        next.setAlpha(0f);

        // A Handler created without a Looper uses the current thread's looper, so the animations
        // run on the thread that called setQuestion.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                next.animate().alpha(1).translationYBy(-100);
                tagsContainer.animate().alpha(1).translationYBy(-100);
                ReviewTagsActivity.this.question.animate().alpha(1).translationYBy(-100);
            }
        }, 300);
    }

    @Override
    public void setIcon(@DrawableRes final int iconRes) {
        this.ivLike.setImageResource(iconRes);
    }

    @Override
    public void addTag(final String name, final boolean isSelected, final boolean isPositive) {
        // Inflating with tagsContainer as the parent but attachToRoot false gives the view the
        // container's layout params. addView then attaches it at the end of the method.
        final CustomFontTextView tagView =
                (CustomFontTextView) LayoutInflater.from(this).inflate(R.layout.item_review_tag, tagsContainer, false);
        tagView.setText(name);
        // The tag name is also stored as the view's tag object.
        tagView.setTag(name);
        tagView.setSelected(isSelected);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The selection flips before the presenter is told, so onTagClick receives the new
                // state: tapping a selected tag sends false.
                tagView.setSelected(!tagView.isSelected());
                presenter.onTagClick(tagView.getText().toString(), tagView.isSelected());
            }
        });

        // Tags for a negative rating get the selector_negative_tag background. Tags for a positive
        // rating keep the layout's default background.
        if (!isPositive) {
            tagView.setBackgroundResource(R.drawable.selector_negative_tag);
        }
        tagsContainer.addView(tagView);
    }

    @Override
    public void setTitle(final String title) {
        this.title.setText(title);
    }

    /**
     * setResult has to come before onCloseClick so that the tags and flag reach ReviewActivity's
     * onActivityResult when this screen closes.
     */
    @Override
    public void returnSelectedTags(final ArrayList<String> tags, final boolean isPositive) {
        final Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_TAGS, tags);
        intent.putExtra(EXTRA_IS_POSITIVE, isPositive);
        setResult(RESULT_OK, intent);
        onCloseClick();
    }

    /**
     * Applies the background, text and text colour that the ButtonType constant carries.
     */
    @Override
    public void setButton(final ButtonType buttonType) {
        next.setBackgroundResource(buttonType.backgroundRes);
        next.setText(getString(buttonType.textRes));
        next.setTextColor(ContextCompat.getColor(this, buttonType.colorRes));

    }

    @OnClick(com.tamtam.trucker.R.id.next)
    public void onNextClick() {
        presenter.onNextClick();
    }

    @OnClick(com.tamtam.trucker.R.id.close)
    public void onCloseClick() {
        // On Lollipop and later, finishAfterTransition plays the shared-element transition in
        // reverse back to ReviewActivity. Older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * Each constant carries a background drawable, a label string and a text colour resource, and
     * setButton reads them. The outer class can read the private fields because Java allows access
     * to a nested type's private members.
     */
    public enum ButtonType {
        NEXT_BUTTON(R.drawable.background_btn_blue_rounded, R.string.next, R.color.white), SKIP_BUTTON(R.drawable.background_btn_gray_rounded, R.string.help_skip, R.color.black);

        private final int backgroundRes;
        private final int textRes;
        private final int colorRes;

        ButtonType(@DrawableRes final int backgroundRes, @StringRes final int textRes, @ColorRes final int colorRes) {
            this.backgroundRes = backgroundRes;
            this.textRes = textRes;
            this.colorRes = colorRes;
        }
    }
}
