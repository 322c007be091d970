/*
 * Declares the app's root dependency graph, scoped with @Singleton and built from the listed
 * modules. It injects the application object and hands out one subcomponent per screen through its
 * plus methods. Each subcomponent combines its own module with every binding of this root, so
 * screens can receive the shared objects without declaring them again. A binding marked @Singleton
 * is created once per AppComponent instance, so screens share such an object only if they are
 * created from the same root instance.
 */
package co.taltevio.tvm.dagger.components;

import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.dagger.modules.ApiModule;
import co.taltevio.tvm.dagger.modules.AppContextModule;
import co.taltevio.tvm.dagger.modules.ClientModule;
import co.taltevio.tvm.dagger.modules.DashboardListModule;
import co.taltevio.tvm.dagger.modules.DashboardMapModule;
import co.taltevio.tvm.dagger.modules.DefaultExecutorsModule;
import co.taltevio.tvm.dagger.modules.DrivingModeAlertModule;
import co.taltevio.tvm.dagger.modules.DrivingModeModule;
import co.taltevio.tvm.dagger.modules.FavouritesModule;
import co.taltevio.tvm.dagger.modules.GoogleApiClientModule;
import co.taltevio.tvm.dagger.modules.GsonConverterModule;
import co.taltevio.tvm.dagger.modules.GsonModule;
import co.taltevio.tvm.dagger.modules.HostModule;
import co.taltevio.tvm.dagger.modules.ImageLoaderModule;
import co.taltevio.tvm.dagger.modules.InfoModule;
import co.taltevio.tvm.dagger.modules.LoggerModule;
import co.taltevio.tvm.dagger.modules.MainActivityModule;
import co.taltevio.tvm.dagger.modules.MemoryCacheModule;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule;
import co.taltevio.tvm.dagger.modules.RateParkingIntroModule;
import co.taltevio.tvm.dagger.modules.ReviewModule;
import co.taltevio.tvm.dagger.modules.ReviewTagsModule;
import co.taltevio.tvm.dagger.modules.SelectTruckModelModule;
import co.taltevio.tvm.dagger.modules.SelectTruckModule;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule;
import co.taltevio.tvm.dagger.modules.SettingsModule;
import co.taltevio.tvm.dagger.modules.SettingsPersistedModule;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesSubcomponent;
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule;
import co.taltevio.tvm.ui.addPoi.di.AddPoiSubcomponent;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserSubcomponent;
import co.taltevio.tvm.ui.comments.di.CommentsModule;
import co.taltevio.tvm.ui.comments.di.CommentsSubcomponent;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerSubcomponent;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadSubcomponent;
import co.taltevio.tvm.ui.login.di.LoginModule;
import co.taltevio.tvm.ui.login.di.LoginSubcomponent;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsSubcomponent;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Bindings from these modules are visible to every subcomponent created through the plus methods
 * below. A module that a subcomponent needs but that is not listed here or in the subcomponent's
 * own module list leaves that binding unavailable when the graph is built.
 */
@Component(modules = {
    AppContextModule.class,
    HostModule.class,
    GsonConverterModule.class,
    ClientModule.class,
    LoggerModule.class,
    ApiModule.class,
    GsonModule.class,
    MemoryCacheModule.class,
    SettingsPersistedModule.class,
    DefaultExecutorsModule.class,
    GoogleApiClientModule.class,
    ImageLoaderModule.class
})
@Singleton
public interface AppComponent {

    // Fills the application's injected fields; the application can only use them after this call
    // has run.
    void inject(TvmApplication tvmApplication);

    // Each plus method takes a module instance supplied by the caller, which lets a screen pass
    // its own objects into the graph. It returns a new subcomponent whose graph joins that module
    // to this component's bindings. Calling it again yields a separate subcomponent instance.
    DashboardListSubcomponent plus(DashboardListModule module);

    DashboardMapSubcomponent plus(DashboardMapModule module);

    DrivingModeAlertSubcomponent plus(DrivingModeAlertModule module);

    DrivingModeSubcomponent plus(DrivingModeModule module);

    FavouritesSubcomponent plus(FavouritesModule module);

    InfoSubcomponent plus(InfoModule module);

    MainActivitySubcomponent plus(MainActivityModule module);

    PoiDetailsSubcomponent plus(PoiDetailsModule module);

    RateParkingIntroSubcomponent plus(RateParkingIntroModule module);

    ReviewSubcomponent plus(ReviewModule module);

    ReviewTagsSubcomponent plus(ReviewTagsModule module);

    SelectTruckModelSubcomponent plus(SelectTruckModelModule module);

    SelectTruckSubcomponent plus(SelectTruckModule module);

    SettingsDebugSubcomponent plus(SettingsDebugModule module);

    SettingsSubcomponent plus(SettingsModule module);

    // The add-poi, petrol station chooser, comments, disclaimer, image upload, login and friends
    // subcomponents come from feature packages but attach to the root the same way.
    AddFacilitiesSubcomponent plus(AddFacilitiesModule addFacilitiesModule);

    AddPoiSubcomponent plus(AddPoiModule addPoiModule);

    PetrolStationChooserSubcomponent plus(PetrolStationChooserModule petrolStationChooserModule);

    CommentsSubcomponent plus(CommentsModule module);

    DisclaimerSubcomponent plus(DisclaimerModule module);

    ImageUploadSubcomponent plus(ImageUploadModule module);

    LoginSubcomponent plus(LoginModule module);

    MyFriendsSubcomponent plus(MyFriendsModule module);

}
