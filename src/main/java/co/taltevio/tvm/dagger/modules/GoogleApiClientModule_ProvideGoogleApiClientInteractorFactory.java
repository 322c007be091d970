/*
 * Supplies GoogleApiClientInteractor through a Dagger Factory. It resolves a Context and a
 * Settings from their providers and passes both to GoogleApiClientModule, which constructs the
 * implementation.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleApiClientModule_ProvideGoogleApiClientInteractorFactory
        implements Factory<GoogleApiClientInteractor> {
    private final GoogleApiClientModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Settings> settingsProvider;

    public GoogleApiClientModule_ProvideGoogleApiClientInteractorFactory(
            GoogleApiClientModule module,
            Provider<Context> contextProvider,
            Provider<Settings> settingsProvider) {
        // Each assert runs only with assertions enabled; with them off, a null module or provider
        // is stored and fails when get() is first called.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public GoogleApiClientInteractor get() {
        // Java evaluates arguments left to right, so the context is fetched before the settings. A
        // new interactor is created on every call, so the single instance implied by @Singleton
        // relies on the caller caching this factory's result.
        return Preconditions.checkNotNull(
                module.provideGoogleApiClientInteractor(
                        contextProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoogleApiClientInteractor> create(
            GoogleApiClientModule module,
            Provider<Context> contextProvider,
            Provider<Settings> settingsProvider) {
        return new GoogleApiClientModule_ProvideGoogleApiClientInteractorFactory(
                module, contextProvider, settingsProvider);
    }
}
