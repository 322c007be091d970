/*
 * Converts an AddPoiPresenter obtained from its provider into AddPoiMvp.Presenter through
 * AddPoiModule.providePresenter, so code that asks for the interface receives whatever the module
 * returns.
 */
package co.taltevio.tvm.ui.addPoi.di;

import co.taltevio.tvm.ui.addPoi.AddPoiMvp;
import co.taltevio.tvm.ui.addPoi.AddPoiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPoiModule_ProvidePresenterFactory implements Factory<AddPoiMvp.Presenter> {
  private final AddPoiModule module;
  private final Provider<AddPoiPresenter> presenterProvider;

  public AddPoiModule_ProvidePresenterFactory(AddPoiModule module, Provider<AddPoiPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddPoiMvp.Presenter get() {  
    // The provider is called first, once per get call; a null returned by providePresenter becomes
    // a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPoiMvp.Presenter> create(AddPoiModule module, Provider<AddPoiPresenter> presenterProvider) {  
    return new AddPoiModule_ProvidePresenterFactory(module, presenterProvider);
  }

}
