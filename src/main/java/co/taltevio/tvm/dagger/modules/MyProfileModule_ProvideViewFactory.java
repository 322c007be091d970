/*
 * Returns the MvpProfile.View that MyProfileModule was constructed with, the same reference on
 * every call for a given module. If that view was null, get() throws NullPointerException with the
 * shown message.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvideViewFactory implements Factory<MvpProfile.View> {
  private final MyProfileModule module;

  public MyProfileModule_ProvideViewFactory(MyProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MvpProfile.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpProfile.View> create(MyProfileModule module) {
    return new MyProfileModule_ProvideViewFactory(module);
  }
}
