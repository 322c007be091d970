/*
 * Supplies a single ClientLogger per singleton-scoped component, built with its no-argument
 * constructor.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.utils.ClientLogger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LoggerModule {

    @Provides
    @Singleton
    public ClientLogger provideOkHttpLogger() {
        return new ClientLogger();
    }

}
