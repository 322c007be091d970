/*
 * Sets InfoActivity's presenter field from a Provider. The constructor, or create, stores the
 * provider, and injectMembers fetches a presenter from it on each call, rejecting a null activity
 * with NullPointerException. injectPresenter does the same for a given provider without the null
 * check.
 */
package co.taltevio.tvm.feature.profile;

import co.taltevio.tvm.mvp.interfaces.MvpInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<MvpInfo.Presenter> presenterProvider;

  public InfoActivity_MembersInjector(Provider<MvpInfo.Presenter> presenterProvider) {  
    // The assert only checks when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoActivity> create(
      Provider<MvpInfo.Presenter> presenterProvider) {  
      return new InfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InfoActivity instance, Provider<MvpInfo.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
