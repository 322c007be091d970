/*
 * Adapts GsonConverterModule.provideConverter to Dagger's Factory: get() takes a Gson from its
 * provider and wraps it in a new GsonConverterFactory.
 */
package co.taltevio.tvm.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class GsonConverterModule_ProvideConverterFactory
        implements Factory<Converter.Factory> {
    private final GsonConverterModule module;
    private final Provider<Gson> gsonProvider;

    public GsonConverterModule_ProvideConverterFactory(
            GsonConverterModule module, Provider<Gson> gsonProvider) {
        // Checked only when assertions are enabled; otherwise nulls reach get().
        assert module != null;
        this.module = module;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Converter.Factory get() {
        // Nothing is cached here, so one converter per @Singleton scope depends on the caller
        // reusing the result.
        return Preconditions.checkNotNull(
                module.provideConverter(gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Converter.Factory> create(
            GsonConverterModule module, Provider<Gson> gsonProvider) {
        return new GsonConverterModule_ProvideConverterFactory(module, gsonProvider);
    }
}
