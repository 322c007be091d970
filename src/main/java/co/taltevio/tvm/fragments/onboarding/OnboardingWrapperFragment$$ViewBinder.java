/*
 * Connects each view field of the onboarding fragment to its view in the inflated layout, wires
 * three click handlers, and later clears those fields again. bind looks up each id, converts the
 * result to the field's declared type, and for the left arrow, right arrow and start button
 * attaches a listener that calls the matching method on the fragment. unbind nulls every field
 * that bind set. The fragment calls bind in onCreateView and unbind in onDestroyView, so the
 * fields are only usable between those two calls.
 */
package co.taltevio.tvm.fragments.onboarding;

import android.view.View;

import butterknife.ButterKnife;

import co.taltevio.tvm.R;

public class OnboardingWrapperFragment$$ViewBinder<T extends OnboardingWrapperFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. After a lookup for a clickable view it still holds
        // that view when the listener is attached, so the listener must be set before the next
        // lookup reassigns it.
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.left_arrow, "field 'leftArrow' and method 'onLeftArrowClicked'");
        target.leftArrow = finder.castView(view, R.id.left_arrow, "field 'leftArrow'");
        // The listener goes on the view that was just found. DebouncingOnClickListener ignores
        // further taps until the current click has been dispatched, and its doClick forwards the
        // tap to the fragment's handler.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onLeftArrowClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.right_arrow, "field 'rightArrow' and method 'onRightArrowClicked'");
        target.rightArrow = finder.castView(view, R.id.right_arrow, "field 'rightArrow'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onRightArrowClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.indicator_wrapper, "field 'indicatorWrapper'");
        target.indicatorWrapper = finder.castView(view, R.id.indicator_wrapper, "field 'indicatorWrapper'");
        view = finder.findRequiredView(source, R.id.ic_parking_background, "field 'circleBackground'");
        target.circleBackground = finder.castView(view, R.id.ic_parking_background, "field 'circleBackground'");
        view = finder.findRequiredView(source, R.id.parking_sign_pole, "field 'parkingSignPole'");
        target.parkingSignPole = finder.castView(view, R.id.parking_sign_pole, "field 'parkingSignPole'");
        view = finder.findRequiredView(source, R.id.parking_sign, "field 'parkingSign'");
        target.parkingSign = finder.castView(view, R.id.parking_sign, "field 'parkingSign'");
        view = finder.findRequiredView(source, R.id.camera, "field 'camera'");
        target.camera = finder.castView(view, R.id.camera, "field 'camera'");
        view = finder.findRequiredView(source, R.id.pipe, "field 'pipe'");
        target.pipe = finder.castView(view, R.id.pipe, "field 'pipe'");
        view = finder.findRequiredView(source, R.id.bananas, "field 'bananas'");
        target.bananas = finder.castView(view, R.id.bananas, "field 'bananas'");
        view = finder.findRequiredView(source, R.id.mask_round, "field 'mask'");
        target.mask = finder.castView(view, R.id.mask_round, "field 'mask'");
        view = finder.findRequiredView(source, R.id.coffee_cup, "field 'coffeeCup'");
        target.coffeeCup = finder.castView(view, R.id.coffee_cup, "field 'coffeeCup'");
        view = finder.findRequiredView(source, R.id.smoke, "field 'smoke'");
        target.smoke = finder.castView(view, R.id.smoke, "field 'smoke'");
        view = finder.findRequiredView(source, R.id.orange_parking, "field 'orangeParking'");
        target.orangeParking = finder.castView(view, R.id.orange_parking, "field 'orangeParking'");
        view = finder.findRequiredView(source, R.id.red_parking, "field 'redParking'");
        target.redParking = finder.castView(view, R.id.red_parking, "field 'redParking'");
        view = finder.findRequiredView(source, R.id.green_parking, "field 'greenParking'");
        target.greenParking = finder.castView(view, R.id.green_parking, "field 'greenParking'");
        view = finder.findRequiredView(source, R.id.path, "field 'path'");
        target.path = finder.castView(view, R.id.path, "field 'path'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.gray_circle, "field 'grayCircle'");
        target.grayCircle = finder.castView(view, R.id.gray_circle, "field 'grayCircle'");
        view = finder.findRequiredView(source, R.id.dark_red_circle, "field 'darkRedCircle'");
        target.darkRedCircle = finder.castView(view, R.id.dark_red_circle, "field 'darkRedCircle'");
        view = finder.findRequiredView(source, R.id.red_circle, "field 'redCircle'");
        target.redCircle = finder.castView(view, R.id.red_circle, "field 'redCircle'");
        view = finder.findRequiredView(source, R.id.sos_red, "field 'sosRed'");
        target.sosRed = finder.castView(view, R.id.sos_red, "field 'sosRed'");
        // This id comes from a different package's R class, and the field is a plain View, so the
        // view is assigned as is without castView.
        view = finder.findRequiredView(source, com.tamtam.trucker.R.id.overlay, "field 'overlay'");
        target.overlay = view;
        view = finder.findRequiredView(source, R.id.start_app, "field 'startApp' and method 'startDashboard'");
        target.startApp = finder.castView(view, R.id.start_app, "field 'startApp'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.startDashboard();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.leftArrow = null;
        target.indicator = null;
        target.rightArrow = null;
        target.indicatorWrapper = null;
        target.circleBackground = null;
        target.parkingSignPole = null;
        target.parkingSign = null;
        target.camera = null;
        target.pipe = null;
        target.bananas = null;
        target.mask = null;
        target.coffeeCup = null;
        target.smoke = null;
        target.orangeParking = null;
        target.redParking = null;
        target.greenParking = null;
        target.path = null;
        target.root = null;
        target.grayCircle = null;
        target.darkRedCircle = null;
        target.redCircle = null;
        target.sosRed = null;
        target.overlay = null;
        target.startApp = null;
    }
}
