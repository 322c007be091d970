/*
 * Builds AddTruckInteractor objects for Dagger. Each get() takes an ApiService from its provider,
 * constructs a new interactor and runs the members injector over it before returning it. So every
 * call yields a separate instance, and create is a static shortcut to the constructor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import co.taltevio.tvm.data.networking.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddTruckInteractor_Factory implements Factory<AddTruckInteractor> {
  private final MembersInjector<AddTruckInteractor> membersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public AddTruckInteractor_Factory(MembersInjector<AddTruckInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    // These null checks run only when the JVM has assertions enabled. Without them a null argument
    // is stored and fails only later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddTruckInteractor get() {  
    return MembersInjectors.injectMembers(membersInjector, new AddTruckInteractor(apiServiceProvider.get()));
  }

  public static Factory<AddTruckInteractor> create(MembersInjector<AddTruckInteractor> membersInjector, Provider<ApiService> apiServiceProvider) {  
    return new AddTruckInteractor_Factory(membersInjector, apiServiceProvider); 
  }
}
