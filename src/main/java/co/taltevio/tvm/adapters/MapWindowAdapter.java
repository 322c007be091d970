/*
 * Supplies one view, inflated once from the application context, as the info window for every map
 * marker. Because getInfoWindow returns a non-null view, the map draws that view as the whole
 * window. getInfoContents is then not used.
 */
package co.taltevio.tvm.adapters;

import android.view.LayoutInflater;
import android.view.View;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final View infoWindowView;

    public MapWindowAdapter() {
        infoWindowView = LayoutInflater.from(TvmApplication.getInstance()).inflate(R.layout.dummy_info_view, null);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}
