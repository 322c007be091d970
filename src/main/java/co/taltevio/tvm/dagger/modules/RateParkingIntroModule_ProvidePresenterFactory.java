/*
 * Supplies the rate-parking intro presenter to Dagger's object graph. Each get() pulls a
 * RateParkingIntroPresenterImpl from the injected provider, passes it through the module's
 * providePresenter, and returns it typed as the RateParkingIntroPresenter interface, failing fast
 * if the module yields null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;
import co.taltevio.tvm.mvp.presenters.impl.RateParkingIntroPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateParkingIntroModule_ProvidePresenterFactory
    implements Factory<RateParkingIntroPresenter> {
  private final RateParkingIntroModule module;

  private final Provider<RateParkingIntroPresenterImpl> presenterProvider;

  public RateParkingIntroModule_ProvidePresenterFactory(
      RateParkingIntroModule module, Provider<RateParkingIntroPresenterImpl> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled (-ea). Without them, a null
    // module or provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RateParkingIntroPresenter get() {
    // A null result throws NullPointerException with this message instead of passing null into an
    // injected field.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateParkingIntroPresenter> create(
      RateParkingIntroModule module, Provider<RateParkingIntroPresenterImpl> presenterProvider) {
    return new RateParkingIntroModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
