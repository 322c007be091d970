/*
 * Supplies a single Retrofit Converter.Factory that serialises and parses bodies with the Gson
 * instance taken from the graph.
 */
package co.taltevio.tvm.dagger.modules;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class GsonConverterModule {

    @Provides
    @Singleton
    public Converter.Factory provideConverter(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
