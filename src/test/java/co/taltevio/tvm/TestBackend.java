package co.taltevio.tvm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.taltevio.tvm.stub.server.BackendStub;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per test JVM, points the app's host settings at it, and waits
 * for asynchronous results while running the main looper.
 */
public final class TestBackend {

    private static BackendStub backend;

    private TestBackend() {
    }

    /**
     * Starts the stand-in on first use; later calls set it back to its seed state.
     */
    public static synchronized BackendStub start() {
        enableButterKnifeClicks();
        if (backend != null) {
            backend.reset();
        } else {
            backend = BackendStub.start(0);
            String url = backend.getBaseUrl();
            System.setProperty("tvm.host", url);
            System.setProperty("tvm.iconHost", url);
            System.setProperty("tvm.googleApi", url + "/maps/api/");
            System.setProperty("tvm.geocodingHost", url);
        }
        return backend;
    }

    /**
     * ButterKnife 7 ignores clicks until a posted runnable sets its static flag again; a test that
     * ends before that runnable runs would leave the next tests' clicks ignored.
     */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }
}
