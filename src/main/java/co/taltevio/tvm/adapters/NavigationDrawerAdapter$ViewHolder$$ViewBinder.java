/*
 * Binds a navigation drawer row's icon and text views to NavigationDrawerAdapter.ViewHolder, and
 * nulls them on unbind. Both lookups are required, so binding fails if the layout lacks either id
 * or a view has the wrong type.
 */
package co.taltevio.tvm.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;

public class NavigationDrawerAdapter$ViewHolder$$ViewBinder<T extends NavigationDrawerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_item_icon, "field 'drawerItemIcon'");
    target.drawerItemIcon = finder.castView(view, R.id.drawer_item_icon, "field 'drawerItemIcon'");
    view = finder.findRequiredView(source, R.id.drawer_item_text, "field 'drawerItemText'");
    target.drawerItemText = finder.castView(view, R.id.drawer_item_text, "field 'drawerItemText'");
  }

  @Override
  public void unbind(T target) {
    target.drawerItemIcon = null;
    target.drawerItemText = null;
  }
}
