/*
 * Injects two fields into a MyFriendsActivity: the presenter from one provider and an ImageLoader
 * from another. Each field gets a new get from its provider whenever injectMembers runs. The null
 * check runs before either provider is touched.
 */
package co.taltevio.tvm.ui.myFriends;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsActivity_MembersInjector implements MembersInjector<MyFriendsActivity> {
  private final Provider<MyFriendsMvp.Presenter> presenterProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  public MyFriendsActivity_MembersInjector(Provider<MyFriendsMvp.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MyFriendsActivity> create(Provider<MyFriendsMvp.Presenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider) {  
      return new MyFriendsActivity_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyFriendsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before imageLoader. If the presenter provider throws, both fields stay
    // unchanged; if the ImageLoader provider throws, the presenter is already set.
    instance.presenter = presenterProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

}
