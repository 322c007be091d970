/*
 * Binds GoogleApiClientInteractor to a GoogleApiClientInteractorImpl built from the Context and
 * Settings found in the graph.
 */
package co.taltevio.tvm.dagger.modules;

import android.content.Context;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.impl.GoogleApiClientInteractorImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GoogleApiClientModule {

    @Provides
    @Singleton
    public GoogleApiClientInteractor provideGoogleApiClientInteractor(Context context, Settings settings) {
        return new GoogleApiClientInteractorImpl(context, settings);
    }

}
