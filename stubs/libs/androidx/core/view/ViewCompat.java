// Stand-in for AndroidX core's ViewCompat: the one member that the flexbox library (FlexboxLayout)
// calls while laying out. AndroidX core is not served by the registries this build reaches; the
// app itself uses the support library's ViewCompat.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
