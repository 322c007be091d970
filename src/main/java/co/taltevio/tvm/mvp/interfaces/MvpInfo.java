/*
 * Contract between an info screen's view and presenter: init receives the screen type and user
 * profile, the view passes on toolbar and continue clicks, and the view methods let the presenter
 * set the name, build the UI, open truck selection or finish.
 */
package co.taltevio.tvm.mvp.interfaces;

import co.taltevio.tvm.feature.profile.InfoActivity;
import co.taltevio.tvm.models.UserProfile;
import co.taltevio.tvm.mvp.presenters.BasePresenter;
import co.taltevio.tvm.mvp.views.BaseView;

public interface MvpInfo {

    interface Presenter extends BasePresenter {

        void init(InfoActivity.ScreenType screenType, UserProfile userProfile);

        void onToolbarOptionClick();

        void onContinueClick();
    }

    interface View extends BaseView {

        void finishActivity();

        void setUserName(String userName);

        void initUI(InfoActivity.ScreenType screenType);

        void gotoSelectTruckActivity();
    }
}
