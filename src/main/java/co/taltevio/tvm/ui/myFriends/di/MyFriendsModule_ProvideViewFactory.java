/*
 * Supplies MyFriendsMvp.View to Dagger straight from MyFriendsModule.provideView, with no other
 * dependencies.
 */
package co.taltevio.tvm.ui.myFriends.di;

import co.taltevio.tvm.ui.myFriends.MyFriendsMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFriendsModule_ProvideViewFactory implements Factory<MyFriendsMvp.View> {
  private final MyFriendsModule module;

  public MyFriendsModule_ProvideViewFactory(MyFriendsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyFriendsMvp.View get() {
    // A null view from the module fails here with NullPointerException instead of reaching the
    // class being injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFriendsMvp.View> create(MyFriendsModule module) {
    return new MyFriendsModule_ProvideViewFactory(module);
  }
}
