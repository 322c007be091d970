/*
 * Shows the models of one truck brand in a searchable dialog and reports the user's pick back to
 * whoever opened it. newInstance stores the brand in the arguments and the listener in a field.
 * onCreateView inflates the brand-screen layout, binds it and hands the brand to presenter.init.
 * Typing or clearing the search sends the text to presenter.filterItems, and a tapped model goes
 * to presenter.onModelSelected. When onTruckSelected receives a brand and a model, the listener is
 * told and the dialog closes.
 */
package co.taltevio.tvm.feature.profile.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.adapters.TruckModelsAdapter;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.SelectTruckModelModule;
import co.taltevio.tvm.fragments.base.BaseDialogFragment;
import co.taltevio.tvm.models.TruckBrand;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;

import com.tamtam.trucker.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTruckModelFragment extends BaseDialogFragment
        implements TruckModelsAdapter.SelectTruckModelListener, MvpSelectTruckModel.View {

    /**
     * The tag under which SelectTruckActivity shows this dialog in the fragment manager.
     */
    public static final String TAG = "SelectTruckModelFragment";

    @Bind(R.id.toolbarTop) Toolbar toolbar;
    @Bind(co.taltevio.tvm.R.id.customToolbarOption) TextView customToolbarOption;
    @Bind(R.id.customToolbarTitle) TextView customToolbarTitle;
    @Bind(co.taltevio.tvm.R.id.rv_brands) RecyclerView rvBrands;
    @Bind(R.id.close) ImageView close;
    @Bind(co.taltevio.tvm.R.id.search) EditText search;

    @Inject MvpSelectTruckModel.Presenter presenter;

    private TruckModelsAdapter adapter;
    /**
     * Kept only in this field, not in the arguments bundle, so it can be null; onTruckSelected
     * checks for that case.
     */
    private SelectTruckModelListener listener;
    private LinearLayoutManager layoutManager;

    /**
     * The brand goes in as a Parcelable under TRUCK_BRAND_EXTRA so that onCreateView can read it
     * back.
     */
    public static SelectTruckModelFragment newInstance(SelectTruckModelListener selectTruckModelListener, TruckBrand truckBrand) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("TRUCK_BRAND_EXTRA", truckBrand);

        SelectTruckModelFragment fragment = new SelectTruckModelFragment();

        fragment.setArguments(bundle);
        fragment.setListener(selectTruckModelListener);

        return fragment;
    }

    public void setListener(SelectTruckModelListener listener) {
        this.listener = listener;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(co.taltevio.tvm.R.layout.activity_select_truck_brand, container, false);

        ButterKnife.bind(this, view);

        // A fragment with no arguments passes a null brand to the presenter.
        TruckBrand truckBrand = getArguments() != null
                ? (TruckBrand) getArguments().getParcelable("TRUCK_BRAND_EXTRA")
                : null;

        // Called after binding, because initUI and showModels use the bound views and the adapter.
        // presenter must already be injected when this runs.
        presenter.init(truckBrand);

        return view;
    }

    @Override public void initUI() {
        toolbar.setTitle("");
        // With no action bar here, the back arrow is set on the toolbar itself, and tapping it
        // closes the dialog instead of navigating up.
        toolbar.setNavigationIcon(co.taltevio.tvm.R.drawable.ic_back_dark);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        customToolbarTitle.setText(getString(co.taltevio.tvm.R.string.model));
        close.setVisibility(View.GONE);

        // Starts empty and is filled by showModels, so initUI has to run before showModels.
        adapter = new TruckModelsAdapter(getContext(), new ArrayList<String>(), this);

        layoutManager = new LinearLayoutManager(getContext());

        rvBrands.setLayoutManager(layoutManager);
        rvBrands.setAdapter(adapter);

        // The soft-input mode is set on the host activity's window, not on the dialog's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Sends the full current text on every change, including the clear done in
                // onClearSearchClick.
                presenter.filterItems(charSequence.toString());
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override public void injectDependencies(AppComponent appComponent) {
        appComponent.plus(new SelectTruckModelModule(this)).inject(this);
    }

    @Override public void showModels(List<String> models) {
        adapter.addAll(models);
    }

    @Override public void onTruckModelSelected(String truckModel) {
        // Forwards only the tapped model; no brand is passed here.
        presenter.onModelSelected(truckModel);
    }

    @Override public void onTruckSelected(TruckBrand truckBrand, String truckModel) {
        if (listener != null) {
            // The listener is informed before dismiss, and dismiss runs even when there is no
            // listener.
            listener.onTruckSelected(truckBrand, truckModel);
        }

        dismiss();
    }

    /**
     * Callback for the chosen brand and model; SelectTruckActivity implements it.
     */
    public interface SelectTruckModelListener {
        void onTruckSelected(TruckBrand truckBrand, String truckModel);
    }

    @OnClick(co.taltevio.tvm.R.id.clear_search)
    public void onClearSearchClick() {
        search.setText("");
        presenter.filterItems("");
    }
}
