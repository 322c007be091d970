/*
 * Sets the presenter field of a SettingsDebugActivity from a Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns the provider's current result.
 * injectPresenter makes the same assignment for a given provider without the explicit check, so a
 * null activity fails on the field access instead.
 */
package co.taltevio.tvm.activities;

import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDebugActivity_MembersInjector implements MembersInjector<SettingsDebugActivity> {
  private final Provider<SettingsDebugPresenter> presenterProvider;

  public SettingsDebugActivity_MembersInjector(Provider<SettingsDebugPresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsDebugActivity> create(Provider<SettingsDebugPresenter> presenterProvider) {  
      return new SettingsDebugActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsDebugActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingsDebugActivity instance, Provider<SettingsDebugPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
