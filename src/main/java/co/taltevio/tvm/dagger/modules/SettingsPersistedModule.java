/*
 * Provides the app Settings read through StorageUtils.getSettings(). Under @Singleton, a component
 * with that scope shares one instance.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.utils.StorageUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * SettingsPersistedModule - Persisted settings module
 *
 */
@Module
public class SettingsPersistedModule {
    @Provides @Singleton public Settings provideSettings() {
        return StorageUtils.getSettings();
    }
}
