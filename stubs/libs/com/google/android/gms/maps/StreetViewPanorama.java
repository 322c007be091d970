// Stand-in for Google Play services' StreetViewPanorama, without imagery: it keeps the requested
// position and settings, and reports every position change to its listener with a null location,
// the real answer for a place that has no panorama.
package com.google.android.gms.maps;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {

    private final Handler mainHandler;
    private LatLng position;
    private boolean userNavigationEnabled = true;
    private boolean streetNamesEnabled = true;
    private OnStreetViewPanoramaChangeListener changeListener;

    StreetViewPanorama(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /**
     * The lookup answers on the main thread after the current message, so a listener set right
     * after this call still hears it.
     */
    public void setPosition(LatLng position) {
        this.position = position;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (changeListener != null) {
                    changeListener.onStreetViewPanoramaChange(null);
                }
            }
        });
    }

    public boolean isUserNavigationEnabled() {
        return userNavigationEnabled;
    }

    public void setUserNavigationEnabled(boolean enabled) {
        this.userNavigationEnabled = enabled;
    }

    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        this.streetNamesEnabled = enabled;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }
}
