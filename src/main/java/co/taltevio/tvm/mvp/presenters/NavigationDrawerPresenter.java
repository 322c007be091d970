/*
 * Drawer presenter contract that queues Runnables and is told when the drawer closes and which
 * item was clicked.
 */
package co.taltevio.tvm.mvp.presenters;

import co.taltevio.tvm.models.NavigationDrawerItem;

public interface NavigationDrawerPresenter extends BasePresenter {
    void init();

    void drawerClosed();

    void enqueuePendingRunnable(Runnable runnable);

    void navigationItemClicked(NavigationDrawerItem item);
}
