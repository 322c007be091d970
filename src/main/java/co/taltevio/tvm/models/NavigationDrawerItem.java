package co.taltevio.tvm.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One drawer entry. The name resource id also identifies the entry when it is clicked.
 */
public class NavigationDrawerItem {

    @StringRes
    private final int nameResId;

    @DrawableRes
    private final int iconResId;

    public NavigationDrawerItem(@StringRes int nameResId, @DrawableRes int iconResId) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
