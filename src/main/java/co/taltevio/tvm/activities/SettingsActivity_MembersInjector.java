/*
 * Sets the presenter field of a SettingsActivity from a Provider. create and the constructor store
 * the provider. injectMembers rejects a null activity and assigns whatever the provider returns on
 * each call. The static injectPresenter makes the same assignment for a caller-supplied provider,
 * without the null check.
 */
package co.taltevio.tvm.activities;

import co.taltevio.tvm.mvp.presenters.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter> presenterProvider) {  
      return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingsActivity instance, Provider<SettingsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
