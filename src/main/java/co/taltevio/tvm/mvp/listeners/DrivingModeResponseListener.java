/*
 * ResponseListener variant that adds a separate callback for a no-content response.
 */
package co.taltevio.tvm.mvp.listeners;

import co.taltevio.tvm.data.networking.ResponseListener;

public interface DrivingModeResponseListener<T> extends ResponseListener<T> {

    void onNoContent();
}
