/*
 * Connects NavigationDrawerFragment to its layout. bind stores the drawer list and routes
 * emergency-view clicks to emergencyClicked through a debouncing listener, which drops further
 * clicks arriving in quick succession. unbind clears only the list field; the click listener stays
 * on the view.
 */
package co.taltevio.tvm.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.taltevio.tvm.R;

public class NavigationDrawerFragment$$ViewBinder<T extends co.taltevio.tvm.fragments.NavigationDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_drawer_list, "field 'navigationDrawerList'");
    target.navigationDrawerList = finder.castView(view, R.id.navigation_drawer_list, "field 'navigationDrawerList'");
    view = finder.findRequiredView(source, R.id.drawer_emergency, "method 'emergencyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.emergencyClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.navigationDrawerList = null;
  }
}
