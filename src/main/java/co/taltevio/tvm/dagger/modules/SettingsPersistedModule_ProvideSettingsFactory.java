/*
 * Exposes SettingsPersistedModule's Settings to the graph: each get() calls provideSettings on the
 * module and returns the result, rejecting null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.models.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPersistedModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsPersistedModule module;

  public SettingsPersistedModule_ProvideSettingsFactory(SettingsPersistedModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Settings get() {
    // This factory keeps no instance, so each call reads storage again. Sharing one Settings
    // depends on whoever holds this factory caching the result.
    return Preconditions.checkNotNull(
        module.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Settings> create(SettingsPersistedModule module) {
    return new SettingsPersistedModule_ProvideSettingsFactory(module);
  }
}
