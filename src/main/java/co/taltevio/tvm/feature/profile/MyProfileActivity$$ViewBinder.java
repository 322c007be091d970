/*
 * Connects the profile screen's layout views to the activity's fields and click handlers. bind
 * finds each view in source by id and casts it to the field's type. For clickable views it also
 * installs a debouncing listener that calls the matching activity method, and unbind clears the
 * fields again. Some views are bound only as fields, some only for clicks, and some for both. The
 * ids come from two R classes, com.tamtam.trucker.R through the import and co.taltevio.tvm.R by
 * full name, so the inflated layout must contain the ids from both.
 */
package co.taltevio.tvm.feature.profile;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tamtam.trucker.R;

/**
 * Typed on T, so the same binder serves MyProfileActivity and any subclass of it. Every field it
 * writes is package-visible on the activity, which is what lets this class assign them directly.
 */
public class MyProfileActivity$$ViewBinder<T extends MyProfileActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description text when an id is absent from source. A
     * layout missing any of these ids therefore stops binding at that view instead of leaving a
     * null field behind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.customToolbarTitle, "field 'customToolbarTitle'");
        target.customToolbarTitle = finder.castView(view, R.id.customToolbarTitle, "field 'customToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbarTop, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbarTop, "field 'toolbar'");
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
        target.customToolbarOption = finder.castView(view, co.taltevio.tvm.R.id.customToolbarOption, "field 'customToolbarOption'");
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        // The listener ignores its View argument and calls the activity method directly.
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap calls onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onCloseClick();
            }
        });
        // The switch gets both a field and a click handler. A CompoundButton toggles itself before
        // its click listener runs, so onSwitchVisibleToOthersClick reads the already-flipped
        // checked state.
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.sw_visible_to_others, "field 'swVisibleToOthers' and method 'onSwitchVisibleToOthersClick'");
        target.swVisibleToOthers = finder.castView(view, co.taltevio.tvm.R.id.sw_visible_to_others, "field 'swVisibleToOthers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onSwitchVisibleToOthersClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.iv_profile_picture, "field 'ivProfilePicture' and method 'onProfilePictureClick'");
        target.ivProfilePicture = finder.castView(view, co.taltevio.tvm.R.id.iv_profile_picture, "field 'ivProfilePicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onProfilePictureClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.iv_truck_picture, "field 'ivTruckPicture'");
        target.ivTruckPicture = finder.castView(view, co.taltevio.tvm.R.id.iv_truck_picture, "field 'ivTruckPicture'");
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.name, "field 'name'");
        target.name = finder.castView(view, co.taltevio.tvm.R.id.name, "field 'name'");
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.truck_name, "field 'truckName'");
        target.truckName = finder.castView(view, co.taltevio.tvm.R.id.truck_name, "field 'truckName'");
        // From here on, views are bound only for their clicks. No field is written for them, so
        // unbind has nothing to clear.
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.visible_to_others, "method 'onVisibleToOthersClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onVisibleToOthersClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.my_trucks, "method 'onMyTrucksClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onMyTrucksClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.favorites, "method 'onFavouriteClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onFavouriteClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.myFriends, "method 'onMyFriends'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onMyFriends();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.btn_delete, "method 'onDeleteClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onDeleteClick();
            }
        });
        view = finder.findRequiredView(source, co.taltevio.tvm.R.id.btn_logout, "method 'onLogoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onLogoutClick();
            }
        });
    }

    /**
     * unbind nulls only the fields that bind assigned. The click listeners stay attached to their
     * views, and each anonymous listener still holds the target it captured.
     */
    @Override public void unbind(T target) {
        target.customToolbarTitle = null;
        target.toolbar = null;
        target.customToolbarOption = null;
        target.close = null;
        target.swVisibleToOthers = null;
        target.ivProfilePicture = null;
        target.ivTruckPicture = null;
        target.name = null;
        target.truckName = null;
    }
}
