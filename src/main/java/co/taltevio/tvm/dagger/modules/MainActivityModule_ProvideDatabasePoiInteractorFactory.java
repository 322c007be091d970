/*
 * Hands out the PoiDatabaseInteractor built by MainActivityModule.provideDatabasePoiInteractor,
 * which constructs a new instance on every call, so each get() here yields a separate object; a
 * null result would throw NullPointerException with the given message.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideDatabasePoiInteractorFactory implements Factory<PoiDatabaseInteractor> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideDatabasePoiInteractorFactory(MainActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PoiDatabaseInteractor get() {
    return Preconditions.checkNotNull(
        module.provideDatabasePoiInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDatabaseInteractor> create(MainActivityModule module) {
    return new MainActivityModule_ProvideDatabasePoiInteractorFactory(module);
  }
}
