// Stand-in for AndroidX core's CompoundButtonCompat: the member that the flexbox library calls to
// measure a compound button child (see androidx.core.view.ViewCompat in this folder tree).
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {

    private CompoundButtonCompat() {
    }

    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
