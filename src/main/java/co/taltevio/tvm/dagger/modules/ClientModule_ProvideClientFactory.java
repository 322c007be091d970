/*
 * Wraps ClientModule.provideClient as a Factory: get() pulls the timeout, logger and dispatcher
 * from their providers in that order, hands them to the module and throws if the module returns
 * null.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.utils.ClientLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ClientModule module;
  /**
   * provideClient unboxes this Integer to set the read and connect timeouts in seconds, so a
   * provider that yields null throws there.
   */
  private final Provider<Integer> timeoutProvider;
  private final Provider<ClientLogger> loggerProvider;
  private final Provider<Dispatcher> dispatcherProvider;

  public ClientModule_ProvideClientFactory(ClientModule module, Provider<Integer> timeoutProvider,
      Provider<ClientLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider) {  
    assert module != null;
    this.module = module;
    assert timeoutProvider != null;
    this.timeoutProvider = timeoutProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Every call builds a new OkHttpClient with its own RequestInterceptor and resets the supplied
    // logger's level to NONE; this factory keeps no instance between calls.
    return Preconditions.checkNotNull(
        module.provideClient(timeoutProvider.get(), loggerProvider.get(), dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ClientModule module,
      Provider<Integer> timeoutProvider, Provider<ClientLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new ClientModule_ProvideClientFactory(module, timeoutProvider, loggerProvider, dispatcherProvider);
  }
}
