/*
 * Runs for each call on an OkHttp chain it is added to; because a Request cannot be changed in
 * place, it copies the request with newBuilder and proceeds with the copy.
 */
package co.taltevio.tvm.networking.rest.interceptors;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request interceptor that adds the authorization and language headers to requests
 */
public class RequestInterceptor implements Interceptor {

    /**
     * Filled with the token type and then the token: for example, type Bearer and token abc give
     * "Bearer abc".
     */
    public static final String AUTH_VALUE = "%s %s";
    public static final String AUTH_HEADER = "Authorization";
    public static final String CONTENT_LANGUAGE_HEADER = "Accept-Language";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With no token, the request goes out without an Authorization header; addHeader appends,
        // so a header of the same name already on the request is kept alongside.
        if (TvmApplication.getInstance().getToken() != null) {
            builder.addHeader(AUTH_HEADER, String.format(AUTH_VALUE, TvmApplication.getInstance().getTokenType(), TvmApplication.getInstance().getToken()));
        }

        // Taken from a string resource, so the value follows Android's locale-based resource
        // selection.
        builder.addHeader(CONTENT_LANGUAGE_HEADER, TvmApplication.getInstance().getString(R.string.language));

        return chain.proceed(builder.build());
    }
}
