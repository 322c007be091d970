/*
 * Returns the DisclaimerMvp.View that DisclaimerModule.provideView gives, calling it again on
 * every get and refusing a null result.
 */
package co.taltevio.tvm.ui.disclaimer.di;

import co.taltevio.tvm.ui.disclaimer.DisclaimerMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisclaimerModule_ProvideViewFactory implements Factory<DisclaimerMvp.View> {
  private final DisclaimerModule module;

  public DisclaimerModule_ProvideViewFactory(DisclaimerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DisclaimerMvp.View get() {
    // The view has no dependencies, so the module is the only stored value. A null from
    // provideView raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisclaimerMvp.View> create(DisclaimerModule module) {
    return new DisclaimerModule_ProvideViewFactory(module);
  }
}
