/*
 * Exposes HostModule.provideNetworkTimeout as a Dagger Factory for an Integer timeout.
 */
package co.taltevio.tvm.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostModule_ProvideNetworkTimeoutFactory implements Factory<Integer> {
    private final HostModule module;

    public HostModule_ProvideNetworkTimeoutFactory(HostModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        // The module autoboxes the constant NETWORK_TIMEOUT_SECONDS, 45, so this null check never
        // throws and every caller receives 45.
        return Preconditions.checkNotNull(
                module.provideNetworkTimeout(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(HostModule module) {
        return new HostModule_ProvideNetworkTimeoutFactory(module);
    }
}
