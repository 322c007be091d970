/*
 * Gives Dagger the NavigationDrawerView held by NavigationDrawerModule; only the module is needed,
 * as it already stores the view.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationDrawerModule_ProvideViewFactory implements Factory<NavigationDrawerView> {
  private final NavigationDrawerModule module;

  public NavigationDrawerModule_ProvideViewFactory(NavigationDrawerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NavigationDrawerView get() {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationDrawerView> create(NavigationDrawerModule module) {
    return new NavigationDrawerModule_ProvideViewFactory(module);
  }
}
