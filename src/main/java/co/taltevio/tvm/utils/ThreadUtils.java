/*
 * Posts runnables onto the main thread's looper or the application's background looper.
 */
package co.taltevio.tvm.utils;

import android.os.Handler;
import android.os.Looper;

import co.taltevio.tvm.TvmApplication;

public class ThreadUtils {
    private ThreadUtils() {

    }

    public static final void runOnUiThread(Runnable runnable) {
        // Always queues the runnable, even when called on the main thread, so it runs after the
        // current work rather than inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final void runOnBackgroundThread(Runnable runnable) {
        new Handler(TvmApplication.getInstance().getBackgroundThreadLooper()).post(runnable);
    }
}
