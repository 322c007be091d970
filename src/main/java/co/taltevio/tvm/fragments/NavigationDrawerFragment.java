/*
 * Hosts the navigation drawer menu and forwards user actions to a NavigationDrawerPresenter and to
 * the hosting activity through NavigationDrawerCallbacks. The activity must implement that
 * interface. It must also call setUp with the drawer container and DrawerLayout before
 * toggleDrawer or openDrawer, which use drawerLayout directly. The presenter fills the menu
 * through setNavigationItems, receives item clicks and drawer-closed events, and takes queued
 * runnables through setPendingRunnable.
 */
package co.taltevio.tvm.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.adapters.NavigationDrawerAdapter;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.components.DaggerNavigationDrawerComponent;
import co.taltevio.tvm.dagger.modules.NavigationDrawerModule;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.models.NavigationDrawerItem;
import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;
import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import java.util.List;

import javax.inject.Inject;

public class NavigationDrawerFragment extends BaseFragment implements NavigationDrawerView {

    @Bind(R.id.navigation_drawer_list) ListView navigationDrawerList;

    private NavigationDrawerCallbacks callbacks;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    private View drawerView;
    private NavigationDrawerAdapter adapter;

    @Inject protected NavigationDrawerPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach time, with a clearer message, when the activity does not
            // implement the callbacks.
            this.callbacks = (NavigationDrawerCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.bind(this, v);

        // Injection uses a dedicated component here while injectDependencies stays empty. It runs
        // after view binding and before onViewCreated, where presenter.init needs the presenter.
        DaggerNavigationDrawerComponent.builder().navigationDrawerModule(new NavigationDrawerModule(this)).build().inject(this);

        return v;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the views are bound, so setNavigationItems can put its adapter on the list.
        presenter.init();
    }

    @Override
    public void closeDrawer() {
        // drawerLayout is null until setUp, and closing is a no-op then.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }
    }

    @Override
    public void notifyCallbacks(int position) {
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    public void setUp(View fragmentContainerView,
                      DrawerLayout drawerLayout) {
        this.drawerView = fragmentContainerView;
        this.drawerLayout = drawerLayout;
        // The toggle ties the action bar's drawer indicator to the drawer state; no toolbar is
        // passed.
        drawerToggle = new ActionBarDrawerToggle(getActivity(), this.drawerLayout, null, R.string.open, R.string.close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // A close event can arrive after the fragment is detached. The presenter is only
                // notified while the fragment is still added.
                if (!isAdded()) {
                    return;
                }
                presenter.drawerClosed();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // slideOffset runs from 0 when closed to 1 when fully open. The menu screen view
                // is logged only when the drawer reaches fully open.
                if (slideOffset >= 1) {
                    GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.MENU);
                }

                if (callbacks != null) {
                    callbacks.onDrawerSlide(slideOffset);
                }
            }
        };

        // syncState is posted so it runs on the UI thread after the current work. By then the
        // drawer's open or closed state is settled and the indicator matches it.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        // setDrawerListener holds a single listener, so this toggle replaces any earlier one.
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @OnClick(R.id.drawer_emergency)
    public void emergencyClicked() {
        // Without callbacks nothing is queued and the drawer stays open. Otherwise the emergency
        // call is queued with the presenter before the drawer closes.
        if (callbacks != null) {
            setPendingRunnable(new Runnable() {
                @Override
                public void run() {
                    callbacks.onEmergencyCall();
                }
            });
            closeDrawer();
        }
    }

    public void setPendingRunnable(Runnable pendingRunnable) {
        presenter.enqueuePendingRunnable(pendingRunnable);
    }

    @Override
    public void setNavigationItems(List<NavigationDrawerItem> menuItems) {
        // Each call builds a new adapter. The item listener reads the adapter field at click time,
        // so clicks resolve against the latest list.
        adapter = new NavigationDrawerAdapter(getActivity(), menuItems);
        navigationDrawerList.setAdapter(adapter);
        navigationDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.navigationItemClicked(adapter.getItem(position));
            }
        });
    }

    public void toggleDrawer() {
        // Checks only the left drawer, but closeDrawers closes every drawer in the layout.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void openDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Implemented by the hosting activity. It receives item selection by position, the emergency
     * action and drawer slide progress.
     */
    public static interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);

        void onEmergencyCall();

        void onDrawerSlide(float slideOffset);
    }
}
