/*
 * A single callback that moves the user from the damage-report intro to the form.
 */
package co.taltevio.tvm.mvp.views;

public interface ReportDamageIntroView {

    void navigateToReportDamageForm();

}
