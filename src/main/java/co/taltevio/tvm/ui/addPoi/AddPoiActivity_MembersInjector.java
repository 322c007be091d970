/*
 * Supplies AddPoiActivity with its presenter: injectMembers takes one value from the stored
 * provider on each call and writes it into the activity's presenter field.
 */
package co.taltevio.tvm.ui.addPoi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPoiActivity_MembersInjector implements MembersInjector<AddPoiActivity> {
  private final Provider<AddPoiMvp.Presenter> presenterProvider;

  public AddPoiActivity_MembersInjector(Provider<AddPoiMvp.Presenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPoiActivity> create(Provider<AddPoiMvp.Presenter> presenterProvider) {  
      return new AddPoiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPoiActivity instance) {  
    // A null activity is rejected up front with a NullPointerException carrying this message,
    // before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
