package co.taltevio.tvm.fragments;

import co.taltevio.tvm.mvp.presenters.NavigationDrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NavigationDrawerFragment's presenter from the provider. Each get() asks the provider again,
 * so the binding's scope decides whether instances are shared.
 */
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<NavigationDrawerPresenter> presenterProvider;

  public NavigationDrawerFragment_MembersInjector(Provider<NavigationDrawerPresenter> presenterProvider) {  
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(Provider<NavigationDrawerPresenter> presenterProvider) {  
      return new NavigationDrawerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {  
    // A null target gets an explicit message rather than a bare failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavigationDrawerFragment instance, Provider<NavigationDrawerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
