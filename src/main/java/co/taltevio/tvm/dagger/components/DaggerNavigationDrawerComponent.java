/*
 * Builds the navigation drawer's dependency graph from a single module and injects the drawer
 * fragment with it. The builder must receive the module before build, and initialize then chains
 * the providers. The module supplies the view, the presenter implementation is constructed from
 * that view provider, the module maps the implementation to the presenter interface, and the
 * fragment's members injector draws on that presenter provider. No provider here is wrapped in a
 * cache, so each inject call runs the chain again.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.dagger.modules.NavigationDrawerModule;
import co.taltevio.tvm.dagger.modules.NavigationDrawerModule_ProvidePresenterFactory;
import co.taltevio.tvm.dagger.modules.NavigationDrawerModule_ProvideViewFactory;
import co.taltevio.tvm.fragments.NavigationDrawerFragment;
import co.taltevio.tvm.fragments.NavigationDrawerFragment_MembersInjector;
import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;
import co.taltevio.tvm.mvp.presenters.impl.NavigationDrawerPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.NavigationDrawerPresenterImpl_Factory;
import co.taltevio.tvm.mvp.views.NavigationDrawerView;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNavigationDrawerComponent implements NavigationDrawerComponent {
  private Provider<NavigationDrawerView> navigationDrawerViewProvider;

  private Provider<NavigationDrawerPresenterImpl> navigationDrawerPresenterImplProvider;

  private Provider<NavigationDrawerPresenter> navigationDrawerPresenterProvider;

  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

  /**
   * The assert only runs when assertions are enabled; build has already checked that the module is
   * set.
   */
  private DaggerNavigationDrawerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each assignment uses the provider assigned just before it, so moving a line
   * up would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {

    this.navigationDrawerViewProvider =
        NavigationDrawerModule_ProvideViewFactory.create(builder.module);

    this.navigationDrawerPresenterImplProvider =
        NavigationDrawerPresenterImpl_Factory.create(navigationDrawerViewProvider);

    this.navigationDrawerPresenterProvider =
        NavigationDrawerModule_ProvidePresenterFactory.create(
            builder.module, navigationDrawerPresenterImplProvider);

    this.navigationDrawerFragmentMembersInjector =
        NavigationDrawerFragment_MembersInjector.create(navigationDrawerPresenterProvider);
  }

  @Override
  public void inject(NavigationDrawerFragment fragment) {
    navigationDrawerFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NavigationDrawerModule module;

    private Builder() {}

    /**
     * Fails with IllegalStateException when no module was supplied, so the missing module surfaces
     * here rather than at injection time.
     */
    public NavigationDrawerComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NavigationDrawerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigationDrawerComponent(this);
    }

    /**
     * Rejects null through checkNotNull and returns the same builder for chaining; a second call
     * replaces the earlier module.
     */
    public Builder navigationDrawerModule(NavigationDrawerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
