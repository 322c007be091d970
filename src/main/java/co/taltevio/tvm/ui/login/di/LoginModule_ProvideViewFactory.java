/*
 * Gives the LoginMvp.View binding by calling the module's provideView method on each get, with no
 * provider inputs. A null view from the module is turned into a NullPointerException carrying the
 * stated message.
 */
package co.taltevio.tvm.ui.login.di;

import co.taltevio.tvm.ui.login.LoginMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideViewFactory implements Factory<LoginMvp.View> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginMvp.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginMvp.View> create(LoginModule module) {  
    return new LoginModule_ProvideViewFactory(module);
  }
}
