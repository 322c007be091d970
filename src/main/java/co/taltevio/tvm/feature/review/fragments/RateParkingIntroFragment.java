/*
 * Shows a dialog inviting the user to rate a parking place and drives it through a presenter.
 * newInstance packs the Poi into the arguments, and onViewCreated hands it to the injected
 * presenter. The presenter then calls back through the view methods to fill the icon, title, intro
 * text and share label. Taps on the overlay, another_time or share dismiss the dialog, and only
 * share notifies the close listener first. onStart fades the overlay in after a short delay, and
 * onStop cancels a fade that has not yet run.
 */
package co.taltevio.tvm.feature.review.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.taltevio.tvm.R;
import co.taltevio.tvm.custom.views.CustomFontTextView;
import co.taltevio.tvm.dagger.components.AppComponent;
import co.taltevio.tvm.dagger.modules.RateParkingIntroModule;
import co.taltevio.tvm.fragments.base.BaseDialogFragment;
import co.taltevio.tvm.models.Poi;
import co.taltevio.tvm.mvp.listeners.OnCloseListener;
import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;
import co.taltevio.tvm.mvp.views.RateParkingIntroView;

import javax.inject.Inject;

public class RateParkingIntroFragment extends BaseDialogFragment implements RateParkingIntroView {

    @Bind(R.id.ic_favorite)
    ImageView icFavorite;

    @Bind(com.tamtam.trucker.R.id.overlay)
    View overlay;

    @Bind(R.id.review_title)
    CustomFontTextView reviewTitle;

    @Bind(R.id.review_intro_text)
    CustomFontTextView reviewIntroText;

    @Bind(R.id.share)
    CustomFontTextView share;

    /**
     * Set by injectDependencies through the RateParkingIntroModule subcomponent, and it must be
     * injected before onViewCreated calls init.
     */
    @Inject
    protected RateParkingIntroPresenter presenter;

    /**
     * Optional; while it is null, the share tap only dismisses the dialog.
     */
    private OnCloseListener listener;

    /**
     * Holds the delayed fade; onStop clears everything posted to it, so a pending fade cannot run
     * after the fragment stops.
     */
    private Handler handler = new Handler();

    /**
     * The Poi travels in the arguments, so it survives the fragment being recreated, and
     * onViewCreated reads it back from there.
     */
    public static RateParkingIntroFragment newInstance(Poi poi) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_POI", poi);
        RateParkingIntroFragment fragment = new RateParkingIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rate_parking_intro, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        Poi poi = getArguments().getParcelable("EXTRA_POI");
        presenter.init(poi);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the window animation style the dialog uses when it appears and disappears.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fade starts 300 ms after onStart and runs for 1000 ms, so the overlay reaches alpha
        // 1 about 1.3 s after the dialog starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlay.animate().alpha(1).setDuration(1000L);
            }
        }, 300);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Passing null removes every pending callback and message, including a fade that has not
        // fired yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void injectDependencies(AppComponent component) {
        component
                .plus(new RateParkingIntroModule(this))
                .inject(this);
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFavoriteIcon() {
        icFavorite.setVisibility(View.VISIBLE);
    }
    @Override
    public void setTitle(String title) {
        reviewTitle.setText(title);
    }

    @Override
    public void setIntroText(String text) {
        reviewIntroText.setText(text);
    }

    @Override
    public void setShareButtonText(String text) {
        share.setText(text);
    }

    /**
     * Notifies the listener, then dismisses. dismissAllowingStateLoss still works after the host
     * has saved its state, where a plain dismiss would throw.
     */
    @OnClick(R.id.share)
    public void onShareClick() {
        if (listener != null) {
            listener.onClose();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Dismisses without notifying the listener, the same as a tap on the overlay.
     */
    @OnClick(R.id.another_time)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(com.tamtam.trucker.R.id.overlay)
    public void onOverlayClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
