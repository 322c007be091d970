/*
 * Shows the damage report intro screen as the view side of an MVP pair. Dagger injects the
 * presenter, which receives the open-form click and calls back into navigateToReportDamageForm to
 * start ReportDamageActivity. Creating the view binds the button and reports a screen view.
 */
package co.taltevio.tvm.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.ReportDamageActivity;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.components.DaggerReportDamageIntroComponent;
import co.taltevio.tvm.dagger.modules.ReportDamageIntroModule;
import co.taltevio.tvm.enums.GAScreen;
import co.taltevio.tvm.fragments.base.BaseFragment;
import co.taltevio.tvm.helpers.GoogleAnalyticsHelper;
import co.taltevio.tvm.mvp.presenters.ReportDamageIntroPresenter;
import co.taltevio.tvm.mvp.views.ReportDamageIntroView;

import javax.inject.Inject;

/**
 * Initial view when you select to report a damage.
 * Opens the form in {@link ReportDamageActivity}.
 */
public class ReportDamageIntroFragment extends BaseFragment implements ReportDamageIntroView {

    @Inject
    public ReportDamageIntroPresenter presenter;

    @Bind(R.id.report_damage_btn_open_form)
    CustomFontTextView btnOpenForm;

    public ReportDamageIntroFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_damage, container, false);

        ButterKnife.bind(this, view);

        GoogleAnalyticsHelper.getInstance().sendScreenView(GAScreen.REPORT_DAMAGE);

        return view;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

        // The module receives this fragment as its view, which lets the presenter call back into
        // navigateToReportDamageForm. The presenter field stays null until this inject call runs.
        DaggerReportDamageIntroComponent.builder()
                .reportDamageIntroModule(new ReportDamageIntroModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getFragmentName() {
        // The title comes from the application instance rather than the fragment, so it can be
        // read even while the fragment is not attached.
        return TvmApplication.getInstance().getString(R.string.report_damage_intro_toolbar_title);
    }


    @OnClick(R.id.report_damage_btn_open_form)
    public void onOpenFormClicked() {
        // The click is only forwarded here, and the presenter decides whether to navigate.
        presenter.onOpenFormClicked();
    }

    @Override
    public void navigateToReportDamageForm() {
        startActivity(new Intent(getActivity(), ReportDamageActivity.class));
    }
}
