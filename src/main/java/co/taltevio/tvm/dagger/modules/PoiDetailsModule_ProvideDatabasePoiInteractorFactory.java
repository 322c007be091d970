/*
 * Gives Dagger a PoiDatabaseInteractor by calling PoiDetailsModule.provideDatabasePoiInteractor,
 * which needs no injected input, so no provider is held.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiDetailsModule_ProvideDatabasePoiInteractorFactory implements Factory<PoiDatabaseInteractor> {
  private final PoiDetailsModule module;

  public PoiDetailsModule_ProvideDatabasePoiInteractorFactory(PoiDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PoiDatabaseInteractor get() {
    // The module creates a new object each time, so every get returns a distinct instance.
    return Preconditions.checkNotNull(
        module.provideDatabasePoiInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDatabaseInteractor> create(PoiDetailsModule module) {
    return new PoiDetailsModule_ProvideDatabasePoiInteractorFactory(module);
  }
}
