/*
 * Presenter for the follow-up tags screen. init() fills tagSelections from the question's tags and
 * pre-selects those already in its answer tags; onTagClick() updates that map. After each change
 * the view's button switches between NEXT and SKIP, depending on whether any tag is selected.
 * onNextClick() returns the selected tags together with the positive flag given to init.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.R;
import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;
import co.taltevio.tvm.models.FollowupQuestion;
import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;
import co.taltevio.tvm.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReviewTagsPresenterImpl implements MvpReviewTags.Presenter {
  private MvpReviewTags.View view;
  /**
   * Maps each tag to its selected state. Because it is a HashMap, the order of tags returned by
   * onNextClick need not match the order they were added in.
   */
  private Map<String, Boolean> tagSelections = new HashMap<>();
  private boolean positive;

  @Inject
  public ReviewTagsPresenterImpl(MvpReviewTags.View view) {
    this.view = view;
  }

  @Override
  public void init(FollowupQuestion model, boolean positive, String title) {
    this.positive = positive;
    view.setTitle(title);
    view.setQuestion(model.getQuestion());
    if (positive) {
      view.setIcon(R.drawable.ic_thumbs_up);
    } else {
      view.setIcon(R.drawable.ic_thumbs_down);
    }
    for (String tag : model.getTags()) {
      // A tag starts selected only when the model has answer tags and they contain that tag.
      boolean tagSelected = ListUtils.hasItems(model.getAnswerTags())
          && model.getAnswerTags().contains(tag);
      tagSelections.put(tag, tagSelected);
      view.addTag(tag, tagSelected, positive);
    }
    updateButton();
  }

  @Override public void onNextClick() {
    ArrayList<String> result = new ArrayList<>();
    // With nothing selected, the returned list is empty.
    for (Map.Entry<String, Boolean> entry : tagSelections.entrySet()) {
      String key = entry.getKey();
      boolean isSelected = entry.getValue();
      if (isSelected) {
        result.add(key);
      }
    }
    view.returnSelectedTags(result, positive);
  }

  @Override public void cancel() {

  }

  @Override public void onTagClick(String tag, boolean isSelected) {
    tagSelections.put(tag, isSelected);
    updateButton();
  }

  private void updateButton() {
    if (tagSelections.containsValue(true)) {
      view.setButton(ReviewTagsActivity.ButtonType.NEXT_BUTTON);
    } else {
      view.setButton(ReviewTagsActivity.ButtonType.SKIP_BUTTON);
    }
  }
}
