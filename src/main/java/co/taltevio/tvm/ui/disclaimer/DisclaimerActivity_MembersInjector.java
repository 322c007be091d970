/*
 * Sets the presenter field of a DisclaimerActivity from the provider held since construction.
 * injectMembers must be called on each activity instance, and it asks the provider once per call.
 */
package co.taltevio.tvm.ui.disclaimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisclaimerActivity_MembersInjector implements MembersInjector<DisclaimerActivity> {
  private final Provider<DisclaimerMvp.Presenter> presenterProvider;

  public DisclaimerActivity_MembersInjector(
      Provider<DisclaimerMvp.Presenter> presenterProvider) {
    // This assert runs only with assertions enabled. Otherwise a null provider is stored and fails
    // when injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisclaimerActivity> create(
      Provider<DisclaimerMvp.Presenter> presenterProvider) {
    return new DisclaimerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DisclaimerActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
