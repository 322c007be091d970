/*
 * Drawer contract: set the item list, close the drawer and pass the selected element as an int to
 * callbacks.
 */
package co.taltevio.tvm.mvp.views;

import co.taltevio.tvm.models.NavigationDrawerItem;

import java.util.List;

public interface NavigationDrawerView extends BaseView{

    void setNavigationItems(List<NavigationDrawerItem> navigationDrawerItems);

    void closeDrawer();

    void notifyCallbacks(int currentSelectedElement);
}
