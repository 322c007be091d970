/*
 * Presenter for the damage-report intro screen; its single action passes the open-form click to
 * the injected view, which does the navigation itself.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;
import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import javax.inject.Inject;

public class ReportDamageIntroPresenterImpl implements ReportDamageIntroPresenter {
  private final ReportDamageIntroView view;

  @Inject
  public ReportDamageIntroPresenterImpl(ReportDamageIntroView view) {
    this.view = view;
  }

  @Override
  public void onOpenFormClicked() {
    view.navigateToReportDamageForm();
  }

}
