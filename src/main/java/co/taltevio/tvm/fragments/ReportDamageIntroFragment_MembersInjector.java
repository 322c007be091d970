/*
 * Sets the presenter field of a ReportDamageIntroFragment from a provider, asking the provider for
 * a value on each injectMembers call.
 */
package co.taltevio.tvm.fragments;

import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDamageIntroFragment_MembersInjector
    implements MembersInjector<ReportDamageIntroFragment> {
  private final Provider<ReportDamageIntroPresenter> presenterProvider;

  public ReportDamageIntroFragment_MembersInjector(
      Provider<ReportDamageIntroPresenter> presenterProvider) {
    // The assert is checked only when assertions are enabled, so normally a null provider is
    // caught only when injection first calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportDamageIntroFragment> create(
      Provider<ReportDamageIntroPresenter> presenterProvider) {
    return new ReportDamageIntroFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportDamageIntroFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether injected fragments share a presenter depends on the provider's scope, since get() is
    // called every time.
    instance.presenter = presenterProvider.get();
  }
}
