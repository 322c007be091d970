/*
 * Shows and saves two debug switches. init() reads the debug API and always-driving flags from the
 * injected Settings into the view, and saveSettings() writes both back into that same object
 * before persisting it through StorageUtils.
 */
package co.taltevio.tvm.mvp.presenters.impl;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;
import co.taltevio.tvm.mvp.views.SettingsDebugView;
import co.taltevio.tvm.utils.StorageUtils;

import javax.inject.Inject;

public class SettingsDebugPresenterImpl implements SettingsDebugPresenter {

  private SettingsDebugView view;
  private Settings settings;

  @Inject
  public SettingsDebugPresenterImpl(SettingsDebugView view, Settings settings) {
    this.view = view;
    this.settings = settings;
  }

  @Override
  public void init() {
    view.initUI(settings.isDebugApi(), settings.isAlwaysDriving());
  }

  @Override
  public void cancel() {

  }

  @Override
  public void saveSettings(boolean isDebugApi, boolean isAlwaysDrivingChecked) {
    // Both fields are set before saving, so the stored settings carry the two new values together.
    settings.setDebugApi(isDebugApi);
    settings.setAlwaysDriving(isAlwaysDrivingChecked);
    StorageUtils.saveSettings(settings);
  }
}
