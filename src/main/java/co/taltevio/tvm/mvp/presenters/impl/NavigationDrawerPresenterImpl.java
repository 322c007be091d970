/*
 * Drives the navigation drawer: it supplies the fixed list of entries, reports clicks to the view,
 * and holds one action until the drawer has closed. A click notifies the view and closes the
 * drawer. When drawerClosed is called, any runnable queued through enqueuePendingRunnable is
 * posted to the Handler and then cleared.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import android.os.Handler;

import co.taltevio.tvm.R;
import co.taltevio.tvm.models.NavigationDrawerItem;
import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;
import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NavigationDrawerPresenterImpl implements NavigationDrawerPresenter {
    protected NavigationDrawerView view;
    private Handler handler;
    private Runnable pendingRunnable;

    @Inject
    public NavigationDrawerPresenterImpl(NavigationDrawerView view) {
        // new Handler() binds to the Looper of the constructing thread, so the presenter must be
        // built on a thread that has one.
        handler = new Handler();
        this.view = view;
    }

    @Override
    public void init() {
        // Insertion order is the order in which the drawer shows the entries.
        List<NavigationDrawerItem> items = new ArrayList<>();
        items.add(new NavigationDrawerItem(R.string.drawer_dashboard, R.drawable.ic_drawer_dashboard));
        items.add(new NavigationDrawerItem(R.string.menu_drive, R.drawable.ic_drawer_drive));
        items.add(new NavigationDrawerItem(R.string.my_profile, R.drawable.ic_drawer_my_profile));
        items.add(new NavigationDrawerItem(R.string.drawer_favorites, R.drawable.ic_drawer_favorites));
        items.add(new NavigationDrawerItem(R.string.drawer_report_damage, R.drawable.ic_drawer_report_damage));
        items.add(new NavigationDrawerItem(R.string.settings, R.drawable.ic_drawer_settings));
        items.add(new NavigationDrawerItem(R.string.drawer_about_the_app, R.drawable.ic_drawer_about));
        view.setNavigationItems(items);
    }

    @Override
    public void navigationItemClicked(NavigationDrawerItem item) {
        view.notifyCallbacks(item.getNameResId());
        view.closeDrawer();
    }

    @Override
    public void drawerClosed() {
        if(pendingRunnable != null) {
            // The runnable is posted and then cleared, so each queued action runs at most once; a
            // second enqueue before the drawer closes overwrites the first.
            handler.post(pendingRunnable);
            pendingRunnable = null;
        }
    }

    @Override
    public void enqueuePendingRunnable(Runnable pendingRunnable) {
        this.pendingRunnable = pendingRunnable;
    }

    @Override
    public void cancel() {
        // No interactors
    }
}
