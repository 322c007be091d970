/*
 * Exposes the Gson returned by GsonUtils.getGson() to the graph without a scope, so each request
 * calls that method again.
 */
package co.taltevio.tvm.dagger.modules;

import co.taltevio.tvm.utils.GsonUtils;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class GsonModule {

    @Provides
    public Gson provideGson() {
        return GsonUtils.getGson();
    }

}
