/*
 * Runs the info screen according to its screen type. init stores the type and sets up the UI, and
 * for TRUCK with a non-null profile it shows the first name. Continue and toolbar clicks act only
 * for TRUCK: one moves on to truck selection, the other closes the screen.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.feature.profile.InfoActivity;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.interfaces.MvpInfo;

import javax.inject.Inject;

public class InfoPresenter implements MvpInfo.Presenter {

    private final MvpInfo.View view;
    private InfoActivity.ScreenType screenType;

    @Inject
    public InfoPresenter(MvpInfo.View view) {
        this.view = view;
    }

    @Override
    public void init(InfoActivity.ScreenType screenType, UserProfile userProfile) {
        this.screenType = screenType;
        view.initUI(screenType);
        if (screenType == InfoActivity.ScreenType.TRUCK && userProfile != null) {
            view.setUserName(userProfile.getFirstName());
        }
    }

    /**
     * init must run first, because a switch on a null screenType throws NullPointerException.
     */
    @Override
    public void onContinueClick() {
        switch (screenType) {
            case TRUCK:
                view.gotoSelectTruckActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onToolbarOptionClick() {
        switch (screenType) {
            case TRUCK:
                view.finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Empty, because this presenter starts no requests.
     */
    @Override
    public void cancel() {

    }
}
