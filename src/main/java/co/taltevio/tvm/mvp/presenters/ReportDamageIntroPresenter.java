/*
 * Presenter contract with a single handler, for the click that opens the form.
 */
package co.taltevio.tvm.mvp.presenters;

public interface ReportDamageIntroPresenter {
    void onOpenFormClicked();
}
