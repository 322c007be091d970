/*
 * Supplies the presenter field of RateParkingIntroFragment from a Dagger Provider. The injector
 * keeps the provider, and on each injectMembers call it asks for a presenter and assigns it.
 * create builds the injector, and the static injectPresenter does the same assignment with a
 * provider passed in.
 */
package co.taltevio.tvm.feature.review.fragments;

import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateParkingIntroFragment_MembersInjector implements MembersInjector<RateParkingIntroFragment> {
  private final Provider<RateParkingIntroPresenter> presenterProvider;

  public RateParkingIntroFragment_MembersInjector(Provider<RateParkingIntroPresenter> presenterProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateParkingIntroFragment> create(Provider<RateParkingIntroPresenter> presenterProvider) {  
      return new RateParkingIntroFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateParkingIntroFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so what the fragment receives depends on the scope the
    // provider applies.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check, so a null instance throws a plain
   * NullPointerException at the assignment.
   */
  public static void injectPresenter(RateParkingIntroFragment instance, Provider<RateParkingIntroPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
