/*
 * Connects ReviewTagsActivity to its layout. bind fills tagsContainer, title, question, ivLike and
 * next, and sends clicks on next and close to onNextClick and onCloseClick through debouncing
 * listeners. ivLike is bound only as a field with no click handler, and unbind clears all five
 * fields.
 */
package co.taltevio.tvm.feature.review.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class ReviewTagsActivity$$ViewBinder<T extends ReviewTagsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tags_container, "field 'tagsContainer'");
    target.tagsContainer = finder.castView(view, R.id.tags_container, "field 'tagsContainer'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    // One lookup serves next both as a stored field and as the owner of the click listener.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, com.tamtam.trucker.R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // close gets a listener but no field, so unbind leaves it out.
    view = finder.findRequiredView(source, com.tamtam.trucker.R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tagsContainer = null;
    target.title = null;
    target.question = null;
    target.ivLike = null;
    target.next = null;
  }
}
