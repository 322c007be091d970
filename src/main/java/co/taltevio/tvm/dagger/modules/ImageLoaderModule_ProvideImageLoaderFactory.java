/*
 * Turns ImageLoaderModule.provideImageLoader into a Dagger Factory: get() reads a Context from its
 * provider and passes it to the module, which constructs a new ImageLoader.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    private final ImageLoaderModule module;
    private final Provider<Context> contextProvider;

    public ImageLoaderModule_ProvideImageLoaderFactory(
            ImageLoaderModule module, Provider<Context> contextProvider) {
        // Guarded only when assertions are enabled; otherwise nulls are stored as given.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageLoader get() {
        // Builds a new ImageLoader per call; the @Singleton scope holds only if the caller caches
        // the result.
        return Preconditions.checkNotNull(
                module.provideImageLoader(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageLoader> create(
            ImageLoaderModule module, Provider<Context> contextProvider) {
        return new ImageLoaderModule_ProvideImageLoaderFactory(module, contextProvider);
    }
}
