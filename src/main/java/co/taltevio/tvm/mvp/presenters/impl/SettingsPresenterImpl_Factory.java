/*
 * Builds a SettingsPresenterImpl for dependency injection. create wraps a Settings provider and a
 * SettingsView provider. Each get call asks both providers for a value and constructs a new
 * presenter from them.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.views.SettingsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterImpl_Factory implements Factory<SettingsPresenterImpl> {
  private final Provider<Settings> settingsProvider;
  private final Provider<SettingsView> settingsViewProvider;

  public SettingsPresenterImpl_Factory(Provider<Settings> settingsProvider, Provider<SettingsView> settingsViewProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert settingsViewProvider != null;
    this.settingsViewProvider = settingsViewProvider;
  }

  @Override
  public SettingsPresenterImpl get() {  
    // Uses new on every call, so each get returns a distinct presenter.
    return new SettingsPresenterImpl(settingsProvider.get(), settingsViewProvider.get());
  }

  public static Factory<SettingsPresenterImpl> create(Provider<Settings> settingsProvider, Provider<SettingsView> settingsViewProvider) {  
    return new SettingsPresenterImpl_Factory(settingsProvider, settingsViewProvider);
  }
}
