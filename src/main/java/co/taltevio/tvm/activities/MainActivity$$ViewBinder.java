/*
 * Binds the views of the main screen's layout into the matching fields of a MainActivity and
 * clears them again. bind looks up each of ten views by id in the given source and stores it in
 * the target, cast to the field's type. unbind sets the same fields back to null. The quoted field
 * name passed with each lookup is the text the Finder uses to describe that field.
 */
package co.taltevio.tvm.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.custom.views.MagicTabLayout;
import co.taltevio.tvm.custom.views.NonScrollableViewPager;
import co.taltevio.tvm.custom.views.SearchPanel;
import co.taltevio.tvm.custom.views.SearchView;

/**
 * Parameterised on MainActivity or a subclass, so the package-visible fields it writes must keep
 * these names and types.
 */
public class MainActivity$$ViewBinder<T extends co.taltevio.tvm.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // animView is declared as a plain View, so no castView step is needed; each other field is
        // checked against its declared widget type by castView.
        view = finder.findRequiredView(source, R.id.anim_view, "field 'animView'");
        target.animView = (android.view.View) view;
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = (LinearLayout) finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.searchView = (SearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        // The toolbar id comes from a separate generated resource class, not the app's own R, so
        // that id must exist in the layout that source provides.
        view = finder.findRequiredView(source, com.tamtam.trucker.R.id.toolbarTop, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, com.tamtam.trucker.R.id.toolbarTop, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (NonScrollableViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = (MagicTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.search_panel, "field 'searchPanel'");
        target.searchPanel = (SearchPanel) finder.castView(view, R.id.search_panel, "field 'searchPanel'");
        view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
        target.mainContent = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
        view = finder.findRequiredView(source, R.id.error_state, "field 'errorState'");
        target.errorState = (CustomFontTextView) finder.castView(view, R.id.error_state, "field 'errorState'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity no longer holds references to the
     * views.
     */
    @Override public void unbind(T target) {
        target.animView = null;
        target.root = null;
        target.searchView = null;
        target.drawerLayout = null;
        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.searchPanel = null;
        target.mainContent = null;
        target.errorState = null;
    }
}
