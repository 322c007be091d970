/*
 * Returns the PoiDetailsView held by PoiDetailsModule; only the module is kept because the view
 * was supplied when it was built.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.PoiDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiDetailsModule_ProvidePoiDetailsViewFactory implements Factory<PoiDetailsView> {
  private final PoiDetailsModule module;

  public PoiDetailsModule_ProvidePoiDetailsViewFactory(PoiDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PoiDetailsView get() {
    // Throws NullPointerException if the module's view is null.
    return Preconditions.checkNotNull(
        module.providePoiDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDetailsView> create(PoiDetailsModule module) {
    return new PoiDetailsModule_ProvidePoiDetailsViewFactory(module);
  }
}
