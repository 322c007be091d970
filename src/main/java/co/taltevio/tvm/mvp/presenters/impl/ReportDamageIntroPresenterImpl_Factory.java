/*
 * Dagger factory that constructs a new ReportDamageIntroPresenterImpl on every get(), passing
 * whatever view the view provider returns at that moment.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ReportDamageIntroPresenterImpl
 */
public final class ReportDamageIntroPresenterImpl_Factory
    implements Factory<ReportDamageIntroPresenterImpl> {
  private final Provider<ReportDamageIntroView> viewProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled; the static create() is
   * just a shortcut to this constructor.
   */
  public ReportDamageIntroPresenterImpl_Factory(Provider<ReportDamageIntroView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ReportDamageIntroPresenterImpl get() {
    return new ReportDamageIntroPresenterImpl(viewProvider.get());
  }

  public static Factory<ReportDamageIntroPresenterImpl> create(
      Provider<ReportDamageIntroView> viewProvider) {
    return new ReportDamageIntroPresenterImpl_Factory(viewProvider);
  }
}
