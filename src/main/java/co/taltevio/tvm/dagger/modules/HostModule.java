/*
 * Supplies the backend base URL and the network timeout as singleton bindings.
 */
package co.taltevio.tvm.dagger.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HostModule {
    public static final int NETWORK_TIMEOUT_SECONDS = 45;

    @Provides
    @Singleton
    public String provideHost() {
        // The system property tvm.host overrides the built-in default URL.
        return System.getProperty("tvm.host", "https://api.backend.example");
    }

    @Provides
    @Singleton
    public Integer provideNetworkTimeout() {
        return NETWORK_TIMEOUT_SECONDS;
    }

}
