/*
 * Callback pair in which success delivers a User and fail carries no details.
 */
package co.taltevio.tvm.mvp.listeners;

import co.taltevio.tvm.models.User;

public interface UserListener {
    void success(User user);

    void fail();
}
