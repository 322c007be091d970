/*
 * Callback that receives an Android Location when the location changes.
 */
package co.taltevio.tvm.mvp.listeners;

import android.location.Location;

public interface LocationChangedListener {
    void onLocationChanged(Location location);
}
