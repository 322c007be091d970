/*
 * Provides one ImageLoader per singleton-scoped component, built from the Context available in the
 * graph.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import co.taltevio.tvm.helpers.ImageLoader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ImageLoaderModule {

    @Provides
    @Singleton
    public ImageLoader provideImageLoader(Context context) {
        return new ImageLoader(context);
    }

}
