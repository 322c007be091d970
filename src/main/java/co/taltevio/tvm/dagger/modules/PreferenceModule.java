/*
 * Binds PreferenceInteractorImpl to PreferenceInteractor; the module holds no state, so it needs
 * no constructor arguments.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.interactors.impl.PreferenceInteractorImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PreferenceModule {

    @Provides
    public PreferenceInteractor providePreferenceInteractor(PreferenceInteractorImpl impl) {
        return impl;
    }
}
