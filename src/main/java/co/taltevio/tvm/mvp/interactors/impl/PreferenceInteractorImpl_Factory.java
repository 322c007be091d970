/*
 * Builds PreferenceInteractorImpl instances for dependency injection from two providers, one for
 * an Android Context and one for a Gson instance. The providers are only stored at construction
 * and read inside get, so every get call asks both providers for their values and constructs a new
 * interactor.
 */
package co.taltevio.tvm.mvp.interactors.impl;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceInteractorImpl_Factory implements Factory<PreferenceInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PreferenceInteractorImpl_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider shows up later as a NullPointerException inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceInteractorImpl get() {
    return new PreferenceInteractorImpl(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<PreferenceInteractorImpl> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PreferenceInteractorImpl_Factory(contextProvider, gsonProvider);
  }
}
