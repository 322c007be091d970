/*
 * Supplies MyFriendsMvp.Presenter to Dagger by taking a MyFriendsPresenter from the injected
 * provider and passing it through MyFriendsModule.providePresenter on every get().
 */
package co.taltevio.tvm.ui.myFriends.di;

import co.taltevio.tvm.ui.myFriends.MyFriendsMvp;
import co.taltevio.tvm.ui.myFriends.MyFriendsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFriendsModule_ProvidePresenterFactory implements Factory<MyFriendsMvp.Presenter> {
  private final MyFriendsModule module;

  private final Provider<MyFriendsPresenter> providerProvider;

  public MyFriendsModule_ProvidePresenterFactory(
      MyFriendsModule module, Provider<MyFriendsPresenter> providerProvider) {
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public MyFriendsMvp.Presenter get() {
    // This class keeps no instance, so whether callers share one presenter depends on the
    // provider; a null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFriendsMvp.Presenter> create(
      MyFriendsModule module, Provider<MyFriendsPresenter> providerProvider) {
    return new MyFriendsModule_ProvidePresenterFactory(module, providerProvider);
  }
}
