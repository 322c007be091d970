/*
 * Dagger module for the select-truck-model screen: it keeps the view passed to its constructor and
 * binds MvpSelectTruckModel.Presenter to the concrete SelectTruckModelPresenter that Dagger
 * injects.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckModelPresenter;

import dagger.Provides;

@dagger.Module
public class SelectTruckModelModule {
  private MvpSelectTruckModel.View view;

  public SelectTruckModelModule(MvpSelectTruckModel.View view) {
    this.view = view;
  }

  @Provides
  public MvpSelectTruckModel.View provideSelectModelTruckView() {
    return view;
  }

  @Provides
  public MvpSelectTruckModel.Presenter provideSelectTruckModelPresenter(
      SelectTruckModelPresenter presenter) {
    return presenter;
  }
}
