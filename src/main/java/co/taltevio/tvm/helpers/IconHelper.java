/*
 * Builds full URLs for remote icons and assets by prefixing a configurable host.
 */
package co.taltevio.tvm.helpers;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;

import java.util.Locale;

public class IconHelper {

    /**
     * Read from resources at class load, so the application instance must exist before this class
     * is first used.
     */
    private final static String screenResolutionMultiplier = TvmApplication.getInstance().getString(R.string.screen_resolution_multiplier);

    /**
     * Taken from the tvm.iconHost system property when set, otherwise the default; read once when
     * the class loads.
     */
    private final static String ICON_HOST = System.getProperty("tvm.iconHost", "https://api.parking-app.example");

    private IconHelper() {
    }

    public static String getIconUrl(final String path, final boolean large, final boolean dark) {
        final String size = large ? "large" : "small";
        final String type = dark ? "dark" : "light";
        // path is appended directly after /v5, so it needs its own leading slash: path "/pin" with
        // large and dark gives ICON_HOST + "/v5/pin?resolution=" + multiplier +
        // "&size=large&mode=dark".
        return String.format("%s/v5%s?resolution=%s&size=%s&mode=%s", ICON_HOST, path, screenResolutionMultiplier, size, type);
    }


    public static String getAssetUrl(String url) {
        // Appends url straight to the host, with no /v5 prefix and no query parameters.
        return String.format(Locale.ENGLISH, "%s%s", ICON_HOST, url);
    }
}
