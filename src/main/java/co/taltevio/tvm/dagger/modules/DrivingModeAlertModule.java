/*
 * Supplies the DrivingModeAlertView given to the constructor, so the module must be created with
 * the view it should hand out.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.views.DrivingModeAlertView;

import dagger.Provides;

@dagger.Module
public class DrivingModeAlertModule {
    private DrivingModeAlertView view;

    public DrivingModeAlertModule(DrivingModeAlertView view) {
        this.view = view;
    }

    @Provides
    public DrivingModeAlertView provideDrivingModeAlertView() {
        return view;
    }
}
