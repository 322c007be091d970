/*
 * Binds EmptyView's image, title and text fields to required views by id. The image and text ids
 * come from the imported R class and the title id from the app's own R; a missing id makes
 * findRequiredView fail with the field description.
 */
package co.taltevio.tvm.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.R;

public class EmptyView$$ViewBinder<T extends EmptyView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, co.taltevio.tvm.R.id.title, "field 'title'");
    target.title = finder.castView(view, co.taltevio.tvm.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.text = null;
  }
}
