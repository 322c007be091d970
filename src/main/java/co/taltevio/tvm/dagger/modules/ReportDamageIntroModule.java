/*
 * Dagger module for the report-damage intro screen: it keeps the fragment it was built with as the
 * screen's view and binds the presenter interface to its implementation.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.fragments.ReportDamageIntroFragment;
import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;
import co.taltevio.tvm.mvp.presenters.impl.ReportDamageIntroPresenterImpl;
import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import dagger.Provides;

@dagger.Module
public class ReportDamageIntroModule {

  private final ReportDamageIntroView view;

  /**
   * The fragment is stored as a ReportDamageIntroView, so it must implement that interface for
   * this assignment to compile.
   */
  public ReportDamageIntroModule(ReportDamageIntroFragment view) {
    this.view = view;
  }

  @Provides
  public ReportDamageIntroView provideView() {
    return view;
  }

  @Provides
  public ReportDamageIntroPresenter providePresenter(ReportDamageIntroPresenterImpl presenter) {
    return presenter;
  }
}
