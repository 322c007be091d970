/*
 * Binds TokenInteractor to the injected TokenInteractorImpl, so consumers depend on the interface
 * while the graph builds the implementation.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.mvp.interactors.TokenInteractor;
import co.taltevio.tvm.mvp.interactors.impl.TokenInteractorImpl;

import dagger.Module;
import dagger.Provides;

/**
 * TokenModule - Token module
 *
 */
@Module
public class TokenModule {
    @Provides public TokenInteractor provideTokenInteractor(TokenInteractorImpl activationInteractor) {
        return activationInteractor;
    }
}
