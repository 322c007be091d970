/*
 * Provides application-wide Android objects and a configured Google Maps GeoApiContext. The
 * Resources and GeoApiContext methods both use the Context that provideContext returns, which is
 * the TvmApplication instance.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;
import android.content.res.Resources;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;

import com.google.maps.GeoApiContext;

import dagger.Provides;

import java.lang.reflect.Method;

import javax.inject.Singleton;

@dagger.Module
public class AppContextModule {
    @Provides
    public Context provideContext() {
        return TvmApplication.getInstance();
    }

    @Provides
    public Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    public GeoApiContext provideGeoApiContext(Context context) {
        GeoApiContext geoApiContext = new GeoApiContext().setApiKey(context.getString(R.string.google_server_key));
        // When the property is unset, the context keeps the library's default host; when it is
        // set, its value becomes the base URL for requests.
        String baseUrl = System.getProperty("tvm.geocodingHost");
        if (baseUrl != null) {
            // The client keeps its base-URL setter package-private.
            try {
                Method setBaseUrl = GeoApiContext.class.getDeclaredMethod("setBaseUrlForTesting", String.class);
                setBaseUrl.setAccessible(true);
                setBaseUrl.invoke(geoApiContext, baseUrl);
            } catch (ReflectiveOperationException e) {
                // If the method is renamed or removed, the lookup throws NoSuchMethodException and
                // providing the context fails here, rather than quietly falling back to the
                // default host.
                throw new IllegalStateException(e);
            }
        }
        return geoApiContext;
    }
}
