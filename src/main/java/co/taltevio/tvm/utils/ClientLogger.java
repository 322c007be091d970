/*
 * An OkHttp interceptor that writes request and response traffic to a pluggable Logger, by default
 * Timber at debug level under the tag "OkHttpClient". The volatile level decides how much is
 * written: NONE passes the call through untouched, BASIC adds start and end lines, HEADERS adds
 * every header, and BODY also copies both bodies into buffers and prints them as text. setLevel
 * may be called while requests are running, and each intercept call reads the level only once.
 */
package co.taltevio.tvm.utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

public class ClientLogger implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {

        void log(String message);

        /**
         * The tag is set just before each debug call because a Timber tag applies only to the next
         * log call.
         */
        Logger DEFAULT = new Logger() {
            @Override public void log(String message) {
                Timber.tag("OkHttpClient");
                Timber.d(message);
            }
        };
    }

    public enum Level {
        /** No logs. */
        NONE,
        /** Logs request and response lines. */
        BASIC,
        /** Logs request and response lines and their respective headers. */
        HEADERS,
        /** Logs request and response lines and their respective headers and bodies. */
        BODY
    }

    private final Logger logger;

    /**
     * Volatile so a setLevel call on one thread is seen by requests on OkHttp's threads; it starts
     * at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    /** Change the level at which this logger will log. */
    public void setLevel(Level level) {
        this.level = level;
    }

    public ClientLogger() {
        this(Logger.DEFAULT);
    }

    public ClientLogger(Logger logger) {
        this.logger = logger;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        // Copied into a local so the whole exchange is logged at one level even if setLevel runs
        // in the middle of it.
        Level level = this.level;

        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // Connection is null for application interceptors, and the log line then assumes HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage =
                "--> " + request.method() + ' ' + formatUrl(request.url()) + ' ' + formatProtocol(protocol);
        // At BASIC no END line is written, so the body size goes on the start line instead;
        // contentLength is -1 when the length is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);

                logger.log(name + ": " + headers.value(i));
            }

            String requestEndMessage = "--> END " + request.method();
            if (logBody && hasRequestBody) {
                // The request body is written into a separate buffer to read it as text; the
                // RequestBody object itself still goes to chain.proceed.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // A charset in the Content-Type wins; UTF-8 is used when there is no content
                    // type or it has no charset parameter.
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                logger.log(buffer.readString(charset));

                requestEndMessage += " (" + requestBody.contentLength() + "-byte body)";
            }

            logger.log(requestEndMessage);
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        // Measures only the time spent in the rest of the chain, network included, truncated to
        // whole milliseconds.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();

        logger.log("<-- "
                + request.method()
                + ' '
                + response.code()
                + ' '
                + formatUrl(request.url())
                + " ("
                + tookMs
                + " ms)");
        logger.log(request.method() + " " + response.message());
        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            String responseEndMessage = "<-- END HTTP";
            if (logBody) {
                BufferedSource source = responseBody.source();
                // Asking for Long.MAX_VALUE bytes pulls the whole response body into the source's
                // buffer, so a large body is held in memory in full.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                if (responseBody.contentLength() != 0) {
                    logger.log("");
                    // Reading from a clone leaves the buffered bytes in place, so the caller can
                    // still consume the response body after logging.
                    logger.log(buffer.clone().readString(charset));
                }

                // The size comes from the buffered bytes rather than the header, so it is right
                // even when contentLength is -1.
                responseEndMessage += " (" + buffer.size() + "-byte body)";
            }

            logger.log(responseEndMessage);
        }

        return response;
    }

    private static String formatProtocol(Protocol protocol) {
        // Any protocol other than HTTP/1.0, HTTP/2 included, is printed as HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    private static String formatUrl(HttpUrl url) {
        String result = url.scheme() + "://" + url.host();
        result += url.encodedPath();

        String query = url.encodedQuery();

        if (query != null) {
            result += "?" + query;
        }

        return result;
    }
}
