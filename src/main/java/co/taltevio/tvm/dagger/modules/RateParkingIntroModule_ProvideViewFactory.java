/*
 * Hands the view held by RateParkingIntroModule to Dagger through get(), which calls provideView()
 * on every request and rejects a null view.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.RateParkingIntroView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateParkingIntroModule_ProvideViewFactory
    implements Factory<RateParkingIntroView> {
  private final RateParkingIntroModule module;

  public RateParkingIntroModule_ProvideViewFactory(RateParkingIntroModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RateParkingIntroView get() {
    // If the module was built with a null view, this throws NullPointerException at injection time
    // rather than handing null on.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateParkingIntroView> create(RateParkingIntroModule module) {
    return new RateParkingIntroModule_ProvideViewFactory(module);
  }
}
