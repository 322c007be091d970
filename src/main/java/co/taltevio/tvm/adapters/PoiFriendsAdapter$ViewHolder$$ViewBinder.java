/*
 * Connects a friend row's holder to its picture and two name views. Each required id is looked up
 * in the source and cast into the matching field, and unbind nulls those fields. A missing view
 * makes findRequiredView fail, with the quoted field name in the message.
 */
package co.taltevio.tvm.adapters;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class PoiFriendsAdapter$ViewHolder$$ViewBinder<T extends co.taltevio.tvm.adapters.PoiFriendsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_profile_picture, "field 'image'");
    target.image = finder.castView(view, R.id.iv_profile_picture, "field 'image'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.last_name, "field 'lastName'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.firstName = null;
    target.lastName = null;
  }
}
