/*
 * Shows a title and a message in a dialog with a back arrow that closes it. newInstance puts both
 * strings in the arguments, and onCreateView reads them back and fills the bound views.
 * onActivityCreated then gives the dialog window its animation style.
 */
package co.taltevio.tvm.feature.profile.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.fragments.base.BaseDialogFragment;

import com.tamtam.trucker.R;

public class ShowMessageFragment extends BaseDialogFragment {
    public static final String TAG = "ShowMessageFragment";

    @Bind(R.id.toolbarTop) Toolbar toolbar;
    @Bind(co.taltevio.tvm.R.id.customToolbarOption) TextView customToolbarOption;
    @Bind(R.id.customToolbarTitle) TextView customToolbarTitle;
    @Bind(co.taltevio.tvm.R.id.tv_message) TextView tvMessage;
    @Bind(R.id.close) ImageView close;

    /**
     * Both stay null when the fragment has no arguments, and TextView.setText then shows empty
     * text.
     */
    private String title;
    private String message;


    public static ShowMessageFragment newInstance(String title, String message) {
        Bundle bundle = new Bundle();

        bundle.putString("TITLE_EXTRA", title);
        bundle.putString("MESSAGE_EXTRA", message);

        ShowMessageFragment fragment = new ShowMessageFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(co.taltevio.tvm.R.layout.fragment_show_message, container, false);

        ButterKnife.bind(this, view);

        // Arguments are read after binding and before populateViews, which needs them.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE_EXTRA");
            message = getArguments().getString("MESSAGE_EXTRA");
        }

        populateViews();

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires the fragment to be shown as a dialog, since the window comes from getDialog.
        getDialog().getWindow().getAttributes().windowAnimations = co.taltevio.tvm.R.style.DialogAnimation;
    }

    /**
     * Empty because this fragment declares no injected fields.
     */
    @Override public void injectDependencies(AppComponent appComponent) {

    }

    private void populateViews() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(co.taltevio.tvm.R.drawable.ic_back_dark);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        // Only the back arrow closes the dialog; the close icon is hidden.
        close.setVisibility(View.GONE);

        customToolbarTitle.setText(title);

        tvMessage.setText(message);
    }
}
