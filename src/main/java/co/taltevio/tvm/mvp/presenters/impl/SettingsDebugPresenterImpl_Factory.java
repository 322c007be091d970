/*
 * Dagger factory that builds a new SettingsDebugPresenterImpl on each get(), from the view and
 * Settings its two providers currently return.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.views.SettingsDebugView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see SettingsDebugPresenterImpl
 */
public final class SettingsDebugPresenterImpl_Factory
    implements Factory<SettingsDebugPresenterImpl> {
  private final Provider<SettingsDebugView> viewProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * The null checks are asserts, active only with assertions enabled; otherwise a null provider
   * fails on the first get().
   */
  public SettingsDebugPresenterImpl_Factory(Provider<SettingsDebugView> viewProvider,
      Provider<Settings> settingsProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsDebugPresenterImpl get() {
    return new SettingsDebugPresenterImpl(viewProvider.get(), settingsProvider.get());
  }

  /**
   * Static wrapper around the constructor, returning it as the Factory interface.
   */
  public static Factory<SettingsDebugPresenterImpl> create(
      Provider<SettingsDebugView> viewProvider,
      Provider<Settings> settingsProvider) {
    return new SettingsDebugPresenterImpl_Factory(viewProvider, settingsProvider);
  }
}
