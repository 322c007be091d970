/*
 * Exposes HostModule.provideHost as a Dagger Factory for the String base URL.
 */
package co.taltevio.tvm.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostModule_ProvideHostFactory implements Factory<String> {
    private final HostModule module;

    public HostModule_ProvideHostFactory(HostModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        // Not null in practice, since System.getProperty returns the given default when tvm.host
        // is unset.
        return Preconditions.checkNotNull(
                module.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(HostModule module) {
        return new HostModule_ProvideHostFactory(module);
    }
}
