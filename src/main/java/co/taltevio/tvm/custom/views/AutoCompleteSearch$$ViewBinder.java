/*
 * Finds the back button, search box and clear button of AutoCompleteSearch by id in the inflated
 * layout and assigns them to its fields. findRequiredView fails with the quoted field description
 * if an id is missing, and castView converts each view to the field's type. unbind sets the three
 * fields back to null.
 */
package co.taltevio.tvm.custom.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class AutoCompleteSearch$$ViewBinder<T extends AutoCompleteSearch> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.search_box, "field 'searchBox'");
        target.searchBox = finder.castView(view, R.id.search_box, "field 'searchBox'");
        view = finder.findRequiredView(source, R.id.clear_search, "field 'clearSearch'");
        target.clearSearch = finder.castView(view, R.id.clear_search, "field 'clearSearch'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.searchBox = null;
        target.clearSearch = null;
    }
}
