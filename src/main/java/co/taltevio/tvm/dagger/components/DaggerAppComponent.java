/*
 * Builds the application's dependency graph with Dagger and hands out the objects each screen
 * needs. A Builder collects twelve modules, creating a default instance for any the caller did not
 * set, and the component's initialize turns them into chains of Provider objects. Long-lived
 * services such as the OkHttp client, the ApiService, settings, image loader, memory cache and
 * Google API client interactor are wrapped in DoubleCheck, so at most one instance exists per
 * component. Each plus(...) method opens a child subcomponent for one screen. The child is an
 * inner class that reads the parent's providers directly and builds its own views, interactors and
 * presenters. Most children end in a MembersInjector that fills an activity's or fragment's fields
 * when inject(...) is called.
 */
package co.taltevio.tvm.dagger.components;

import android.content.Context;
import android.content.res.Resources;

import co.taltevio.tvm.TvmApplication;
import co.taltevio.tvm.activities.DrivingModeActivity;
import co.taltevio.tvm.activities.DrivingModeActivity_MembersInjector;
import co.taltevio.tvm.activities.MainActivity;
import co.taltevio.tvm.activities.MainActivity_MembersInjector;
import co.taltevio.tvm.activities.PoiDetailsActivity;
import co.taltevio.tvm.activities.PoiDetailsActivity_MembersInjector;
import co.taltevio.tvm.activities.SettingsActivity;
import co.taltevio.tvm.activities.SettingsActivity_MembersInjector;
import co.taltevio.tvm.activities.SettingsDebugActivity;
import co.taltevio.tvm.activities.SettingsDebugActivity_MembersInjector;
import co.taltevio.tvm.dagger.modules.ApiModule;
import co.taltevio.tvm.dagger.modules.ApiModule_ProvideApiServiceFactory;
import co.taltevio.tvm.dagger.modules.AppContextModule;
import co.taltevio.tvm.dagger.modules.AppContextModule_ProvideContextFactory;
import co.taltevio.tvm.dagger.modules.AppContextModule_ProvideGeoApiContextFactory;
import co.taltevio.tvm.dagger.modules.AppContextModule_ProvideResourcesFactory;
import co.taltevio.tvm.dagger.modules.ClientModule;
import co.taltevio.tvm.dagger.modules.ClientModule_ProvideClientFactory;
import co.taltevio.tvm.dagger.modules.DashboardListModule;
import co.taltevio.tvm.dagger.modules.DashboardListModule_ProvideDashboardInteractorFactory;
import co.taltevio.tvm.dagger.modules.DashboardListModule_ProvideDashboardListPresenterFactory;
import co.taltevio.tvm.dagger.modules.DashboardListModule_ProvideDashboardListViewFactory;
import co.taltevio.tvm.dagger.modules.DashboardListModule_ProvideDatabasePoiInteractorFactory;
import co.taltevio.tvm.dagger.modules.DashboardMapModule;
import co.taltevio.tvm.dagger.modules.DashboardMapModule_ProvideDashboardInteractorFactory;
import co.taltevio.tvm.dagger.modules.DashboardMapModule_ProvideDashboardMapPresenterFactory;
import co.taltevio.tvm.dagger.modules.DashboardMapModule_ProvideDashboardMapViewFactory;
import co.taltevio.tvm.dagger.modules.DashboardMapModule_ProvideDatabasePoiInteractorFactory;
import co.taltevio.tvm.dagger.modules.DefaultExecutorsModule;
import co.taltevio.tvm.dagger.modules.DefaultExecutorsModule_ProvideDispatcherFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeAlertModule;
import co.taltevio.tvm.dagger.modules.DrivingModeModule;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideDrivingModeInteractorFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideDrivingModePresenterFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideDrivingModeViewFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideGetReviewForLocationInteractorFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideRouteInteractorInteractorFactory;
import co.taltevio.tvm.dagger.modules.DrivingModeModule_ProvideSunriseInteractorFactory;
import co.taltevio.tvm.dagger.modules.FavouritesModule;
import co.taltevio.tvm.dagger.modules.FavouritesModule_ProvideDatabasePoiInteractorFactory;
import co.taltevio.tvm.dagger.modules.FavouritesModule_ProvideFavouritesPresenterFactory;
import co.taltevio.tvm.dagger.modules.FavouritesModule_ProvideFavouritesViewFactory;
import co.taltevio.tvm.dagger.modules.GoogleApiClientModule;
import co.taltevio.tvm.dagger.modules.GoogleApiClientModule_ProvideGoogleApiClientInteractorFactory;
import co.taltevio.tvm.dagger.modules.GsonConverterModule;
import co.taltevio.tvm.dagger.modules.GsonConverterModule_ProvideConverterFactory;
import co.taltevio.tvm.dagger.modules.GsonModule;
import co.taltevio.tvm.dagger.modules.GsonModule_ProvideGsonFactory;
import co.taltevio.tvm.dagger.modules.HostModule;
import co.taltevio.tvm.dagger.modules.HostModule_ProvideHostFactory;
import co.taltevio.tvm.dagger.modules.HostModule_ProvideNetworkTimeoutFactory;
import co.taltevio.tvm.dagger.modules.ImageLoaderModule;
import co.taltevio.tvm.dagger.modules.ImageLoaderModule_ProvideImageLoaderFactory;
import co.taltevio.tvm.dagger.modules.InfoModule;
import co.taltevio.tvm.dagger.modules.InfoModule_ProvideInfoPresenterFactory;
import co.taltevio.tvm.dagger.modules.InfoModule_ProvideViewFactory;
import co.taltevio.tvm.dagger.modules.LoggerModule;
import co.taltevio.tvm.dagger.modules.LoggerModule_ProvideOkHttpLoggerFactory;
import co.taltevio.tvm.dagger.modules.MainActivityModule;
import co.taltevio.tvm.dagger.modules.MainActivityModule_ProvideFacilitiesInteractorFactory;
import co.taltevio.tvm.dagger.modules.MainActivityModule_ProvidePostReviewInteractorFactory;
import co.taltevio.tvm.dagger.modules.MainActivityModule_ProvideSearchInteractorFactory;
import co.taltevio.tvm.dagger.modules.MainActivityModule_ProvidesMainActivityPresenterFactory;
import co.taltevio.tvm.dagger.modules.MainActivityModule_ProvidesMainActivityViewFactory;
import co.taltevio.tvm.dagger.modules.MemoryCacheModule;
import co.taltevio.tvm.dagger.modules.MemoryCacheModule_ProvideMemoryCacheFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideDeleteUserInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideLoginInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideLoginPresenterFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideLogoutInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideUpdateUserProfileInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideUserProfileInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyProfileModule_ProvideViewFactory;
import co.taltevio.tvm.dagger.modules.MyTruckModule;
import co.taltevio.tvm.dagger.modules.MyTruckModule_ProvideDeleteTruckInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyTruckModule_ProvideLoginPresenterFactory;
import co.taltevio.tvm.dagger.modules.MyTruckModule_ProvideUpdateTruckInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyTruckModule_ProvideUserProfileInteractorFactory;
import co.taltevio.tvm.dagger.modules.MyTruckModule_ProvideViewFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvideClosePoiInteractorFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvideDatabasePoiInteractorFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvidePoiDetailsInteractorFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvidePoiDetailsPresenterFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvidePoiDetailsViewFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvidePoiUserFriendsInteractorFactory;
import co.taltevio.tvm.dagger.modules.PoiDetailsModule_ProvideReviewInteractorFactory;
import co.taltevio.tvm.dagger.modules.PreferenceModule;
import co.taltevio.tvm.dagger.modules.PreferenceModule_ProvidePreferenceInteractorFactory;
import co.taltevio.tvm.dagger.modules.RateParkingIntroModule;
import co.taltevio.tvm.dagger.modules.RateParkingIntroModule_ProvidePresenterFactory;
import co.taltevio.tvm.dagger.modules.RateParkingIntroModule_ProvideViewFactory;
import co.taltevio.tvm.dagger.modules.ReviewModule;
import co.taltevio.tvm.dagger.modules.ReviewModule_ProvidePostReviewInteractorFactory;
import co.taltevio.tvm.dagger.modules.ReviewModule_ProvideReviewInteractorFactory;
import co.taltevio.tvm.dagger.modules.ReviewModule_ProvideReviewPresenterFactory;
import co.taltevio.tvm.dagger.modules.ReviewModule_ProvideReviewViewFactory;
import co.taltevio.tvm.dagger.modules.ReviewTagsModule;
import co.taltevio.tvm.dagger.modules.ReviewTagsModule_ProvideReviewTagsPresenterFactory;
import co.taltevio.tvm.dagger.modules.ReviewTagsModule_ProvideReviewViewFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModelModule;
import co.taltevio.tvm.dagger.modules.SelectTruckModelModule_ProvideSelectModelTruckViewFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModelModule_ProvideSelectTruckModelPresenterFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModule;
import co.taltevio.tvm.dagger.modules.SelectTruckModule_ProvideAddTruckInteractorFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModule_ProvideGetTruckInteractorFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModule_ProvideSelectTruckPresenterFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModule_ProvideSelectTruckViewFactory;
import co.taltevio.tvm.dagger.modules.SelectTruckModule_ProvideUserProfileInteractorFactory;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule_ProvideSettingsDebugPresenterFactory;
import co.taltevio.tvm.dagger.modules.SettingsDebugModule_ProvideSettingsDebugViewFactory;
import co.taltevio.tvm.dagger.modules.SettingsModule;
import co.taltevio.tvm.dagger.modules.SettingsModule_ProvideSettingsPresenterFactory;
import co.taltevio.tvm.dagger.modules.SettingsModule_ProvideSettingsViewFactory;
import co.taltevio.tvm.dagger.modules.SettingsPersistedModule;
import co.taltevio.tvm.dagger.modules.SettingsPersistedModule_ProvideSettingsFactory;
import co.taltevio.tvm.dagger.modules.TokenModule;
import co.taltevio.tvm.dagger.modules.TokenModule_ProvideTokenInteractorFactory;
import co.taltevio.tvm.data.interactors.AddPoiInteractor;
import co.taltevio.tvm.data.interactors.AddPoiInteractorImpl;
import co.taltevio.tvm.data.interactors.AddPoiInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.ClosePoiInteractor;
import co.taltevio.tvm.data.interactors.ClosePoiInteractorImpl;
import co.taltevio.tvm.data.interactors.ClosePoiInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.DeleteCommentInteractor;
import co.taltevio.tvm.data.interactors.DeleteCommentInteractorImpl;
import co.taltevio.tvm.data.interactors.DeleteCommentInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.GeocodingInteractor;
import co.taltevio.tvm.data.interactors.GeocodingInteractorImpl;
import co.taltevio.tvm.data.interactors.GeocodingInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.GetCommentsInteractor;
import co.taltevio.tvm.data.interactors.GetCommentsInteractorImpl;
import co.taltevio.tvm.data.interactors.GetCommentsInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractor;
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractorImpl;
import co.taltevio.tvm.data.interactors.GetNearbyTruckersInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractor;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl;
import co.taltevio.tvm.data.interactors.PetrolStationsInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.PostCommentInteractor;
import co.taltevio.tvm.data.interactors.PostCommentInteractorImpl;
import co.taltevio.tvm.data.interactors.PostCommentInteractorImpl_Factory;
import co.taltevio.tvm.data.interactors.TermsInteractor;
import co.taltevio.tvm.data.interactors.TermsInteractorImpl;
import co.taltevio.tvm.data.interactors.TermsInteractorImpl_Factory;
import co.taltevio.tvm.data.networking.ApiService;
import co.taltevio.tvm.feature.profile.InfoActivity;
import co.taltevio.tvm.feature.profile.InfoActivity_MembersInjector;
import co.taltevio.tvm.feature.profile.MyProfileActivity;
import co.taltevio.tvm.feature.profile.MyProfileActivity_MembersInjector;
import co.taltevio.tvm.feature.profile.MyTrucksActivity;
import co.taltevio.tvm.feature.profile.MyTrucksActivity_MembersInjector;
import co.taltevio.tvm.feature.profile.SelectTruckActivity;
import co.taltevio.tvm.feature.profile.SelectTruckActivity_MembersInjector;
import co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment;
import co.taltevio.tvm.feature.profile.fragments.SelectTruckModelFragment_MembersInjector;
import co.taltevio.tvm.feature.review.activities.ReviewActivity;
import co.taltevio.tvm.feature.review.activities.ReviewActivity_MembersInjector;
import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity;
import co.taltevio.tvm.feature.review.activities.ReviewTagsActivity_MembersInjector;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment;
import co.taltevio.tvm.feature.review.fragments.RateParkingIntroFragment_MembersInjector;
import co.taltevio.tvm.fragments.DashboardListFragment;
import co.taltevio.tvm.fragments.DashboardListFragment_MembersInjector;
import co.taltevio.tvm.fragments.DashboardMapFragment;
import co.taltevio.tvm.fragments.DashboardMapFragment_MembersInjector;
import co.taltevio.tvm.fragments.FavouritesFragment;
import co.taltevio.tvm.fragments.FavouritesFragment_MembersInjector;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment;
import co.taltevio.tvm.fragments.base.BaseDrivingModeAlertFragment_MembersInjector;
import co.taltevio.tvm.helpers.ImageLoader;
import co.taltevio.tvm.helpers.MemoryCache;
import co.taltevio.tvm.helpers.MemoryCacheImpl_Factory;
import co.taltevio.tvm.models.Settings;
import co.taltevio.tvm.mvp.interactors.DashboardInteractor;
import co.taltevio.tvm.mvp.interactors.DrivingModeInteractor;
import co.taltevio.tvm.mvp.interactors.FacilitiesInteractor;
import co.taltevio.tvm.mvp.interactors.GoogleApiClientInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDatabaseInteractor;
import co.taltevio.tvm.mvp.interactors.PoiDetailsInteractor;
import co.taltevio.tvm.mvp.interactors.PreferenceInteractor;
import co.taltevio.tvm.mvp.interactors.RouteInteractor;
import co.taltevio.tvm.mvp.interactors.SearchInteractor;
import co.taltevio.tvm.mvp.interactors.SunriseInteractor;
import co.taltevio.tvm.mvp.interactors.TokenInteractor;
import co.taltevio.tvm.mvp.interactors.impl.AddTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.AddTruckInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.DashboardInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.DeleteTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DeleteTruckInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.DeleteUserInteractor;
import co.taltevio.tvm.mvp.interactors.impl.DeleteUserInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.DrivingModeInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.DrivingModeInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.FacilitiesInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewForLocationInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.GetReviewInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.GetTrucksInteractor;
import co.taltevio.tvm.mvp.interactors.impl.GetTrucksInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.ImageUploadInteractor;
import co.taltevio.tvm.mvp.interactors.impl.ImageUploadInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor;
import co.taltevio.tvm.mvp.interactors.impl.LoginInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.LogoutInteractor;
import co.taltevio.tvm.mvp.interactors.impl.LogoutInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.PoiDetailsInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PoiDetailsInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor;
import co.taltevio.tvm.mvp.interactors.impl.PoiUserFriendsInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PostReviewInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.PreferenceInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.PreferenceInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.RouteInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.RouteInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.SearchInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.SearchInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.SunriseInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.SunriseInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.TokenInteractorImpl;
import co.taltevio.tvm.mvp.interactors.impl.TokenInteractorImpl_Factory;
import co.taltevio.tvm.mvp.interactors.impl.UpdateTruckInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UpdateTruckInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.UpdateUserProfileInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UpdateUserProfileInteractor_Factory;
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor;
import co.taltevio.tvm.mvp.interactors.impl.UserProfileInteractor_Factory;
import co.taltevio.tvm.mvp.interfaces.MvpInfo;
import co.taltevio.tvm.mvp.interfaces.MvpMyTrucks;
import co.taltevio.tvm.mvp.interfaces.MvpProfile;
import co.taltevio.tvm.mvp.interfaces.MvpReview;
import co.taltevio.tvm.mvp.interfaces.MvpReviewTags;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruck;
import co.taltevio.tvm.mvp.interfaces.MvpSelectTruckModel;
import co.taltevio.tvm.mvp.presenters.DashboardListPresenter;
import co.taltevio.tvm.mvp.presenters.DashboardMapPresenter;
import co.taltevio.tvm.mvp.presenters.DrivingModePresenter;
import co.taltevio.tvm.mvp.presenters.FavouritesPresenter;
import co.taltevio.tvm.mvp.presenters.MainActivityPresenter;
import co.taltevio.tvm.mvp.presenters.PoiDetailsPresenter;
import co.taltevio.tvm.mvp.presenters.RateParkingIntroPresenter;
import co.taltevio.tvm.mvp.presenters.SettingsDebugPresenter;
import co.taltevio.tvm.mvp.presenters.SettingsPresenter;
import co.taltevio.tvm.mvp.presenters.impl.DashboardListPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.DashboardListPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.DashboardMapPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.DashboardMapPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.DrivingModePresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.DrivingModePresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.FavouritesPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.FavouritesPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.InfoPresenter;
import co.taltevio.tvm.mvp.presenters.impl.InfoPresenter_Factory;
import co.taltevio.tvm.mvp.presenters.impl.MainActivityPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.MainActivityPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.MyProfilePresenter;
import co.taltevio.tvm.mvp.presenters.impl.MyProfilePresenter_Factory;
import co.taltevio.tvm.mvp.presenters.impl.MyTrucksPresenter;
import co.taltevio.tvm.mvp.presenters.impl.MyTrucksPresenter_Factory;
import co.taltevio.tvm.mvp.presenters.impl.PoiDetailsPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.PoiDetailsPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.RateParkingIntroPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.RateParkingIntroPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.ReviewPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.ReviewPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.ReviewTagsPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.ReviewTagsPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckModelPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckModelPresenter_Factory;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckPresenter;
import co.taltevio.tvm.mvp.presenters.impl.SelectTruckPresenter_Factory;
import co.taltevio.tvm.mvp.presenters.impl.SettingsDebugPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.SettingsDebugPresenterImpl_Factory;
import co.taltevio.tvm.mvp.presenters.impl.SettingsPresenterImpl;
import co.taltevio.tvm.mvp.presenters.impl.SettingsPresenterImpl_Factory;
import co.taltevio.tvm.mvp.views.DashboardListView;
import co.taltevio.tvm.mvp.views.DashboardMapView;
import co.taltevio.tvm.mvp.views.DrivingModeView;
import co.taltevio.tvm.mvp.views.FavouritesView;
import co.taltevio.tvm.mvp.views.MainActivityView;
import co.taltevio.tvm.mvp.views.PoiDetailsView;
import co.taltevio.tvm.mvp.views.RateParkingIntroView;
import co.taltevio.tvm.mvp.views.SettingsDebugView;
import co.taltevio.tvm.mvp.views.SettingsView;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesActivity;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesActivity_MembersInjector;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesMvp;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesPresenter;
import co.taltevio.tvm.ui.addPoi.AddFacilitiesPresenter_Factory;
import co.taltevio.tvm.ui.addPoi.AddPoiActivity;
import co.taltevio.tvm.ui.addPoi.AddPoiActivity_MembersInjector;
import co.taltevio.tvm.ui.addPoi.AddPoiMvp;
import co.taltevio.tvm.ui.addPoi.AddPoiPresenter;
import co.taltevio.tvm.ui.addPoi.AddPoiPresenter_Factory;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserFragment;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserFragment_MembersInjector;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserMvp;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserPresenter;
import co.taltevio.tvm.ui.addPoi.PetrolStationChooserPresenter_Factory;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule_ProvideAddPoiInteractorFactory;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule_ProvidePetrolStationsInteractorFactory;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesModule_ProvideViewFactory;
import co.taltevio.tvm.ui.addPoi.di.AddFacilitiesSubcomponent;
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule;
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule_ProvideRouteInteractorFactory;
import co.taltevio.tvm.ui.addPoi.di.AddPoiModule_ProvideViewFactory;
import co.taltevio.tvm.ui.addPoi.di.AddPoiSubcomponent;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule_ProvidePetrolStationsInteractorFactory;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserModule_ProvideViewFactory;
import co.taltevio.tvm.ui.addPoi.di.PetrolStationChooserSubcomponent;
import co.taltevio.tvm.ui.comments.CommentsActivity;
import co.taltevio.tvm.ui.comments.CommentsActivity_MembersInjector;
import co.taltevio.tvm.ui.comments.CommentsMvp;
import co.taltevio.tvm.ui.comments.CommentsPresenter;
import co.taltevio.tvm.ui.comments.CommentsPresenter_Factory;
import co.taltevio.tvm.ui.comments.di.CommentsModule;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvideDeleteCommentInteractorFactory;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvideGetCommentsInteractorFactory;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvideLoginInteractorFactory;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvidePostCommentInteractorFactory;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.comments.di.CommentsModule_ProvideViewFactory;
import co.taltevio.tvm.ui.comments.di.CommentsSubcomponent;
import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity;
import co.taltevio.tvm.ui.disclaimer.DisclaimerActivity_MembersInjector;
import co.taltevio.tvm.ui.disclaimer.DisclaimerMvp;
import co.taltevio.tvm.ui.disclaimer.DisclaimerPresenter;
import co.taltevio.tvm.ui.disclaimer.DisclaimerPresenter_Factory;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule_ProvideInteractorFactory;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerModule_ProvideViewFactory;
import co.taltevio.tvm.ui.disclaimer.di.DisclaimerSubcomponent;
import co.taltevio.tvm.ui.imageUpload.ImageUploadMvp;
import co.taltevio.tvm.ui.imageUpload.ImageUploadPresenter;
import co.taltevio.tvm.ui.imageUpload.ImageUploadPresenter_Factory;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule_ProvideInteractorFactory;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadModule_ProvideViewFactory;
import co.taltevio.tvm.ui.imageUpload.di.ImageUploadSubcomponent;
import co.taltevio.tvm.ui.login.LoginActivity;
import co.taltevio.tvm.ui.login.LoginActivity_MembersInjector;
import co.taltevio.tvm.ui.login.LoginMvp;
import co.taltevio.tvm.ui.login.LoginPresenter;
import co.taltevio.tvm.ui.login.LoginPresenter_Factory;
import co.taltevio.tvm.ui.login.di.LoginModule;
import co.taltevio.tvm.ui.login.di.LoginModule_ProvideLoginInteractorFactory;
import co.taltevio.tvm.ui.login.di.LoginModule_ProvideLoginPresenterFactory;
import co.taltevio.tvm.ui.login.di.LoginModule_ProvideUserProfileInteractorFactory;
import co.taltevio.tvm.ui.login.di.LoginModule_ProvideViewFactory;
import co.taltevio.tvm.ui.login.di.LoginSubcomponent;
import co.taltevio.tvm.ui.myFriends.MyFriendsActivity;
import co.taltevio.tvm.ui.myFriends.MyFriendsActivity_MembersInjector;
import co.taltevio.tvm.ui.myFriends.MyFriendsMvp;
import co.taltevio.tvm.ui.myFriends.MyFriendsPresenter;
import co.taltevio.tvm.ui.myFriends.MyFriendsPresenter_Factory;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule_ProvideInteractorFactory;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule_ProvidePresenterFactory;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsModule_ProvideViewFactory;
import co.taltevio.tvm.ui.myFriends.di.MyFriendsSubcomponent;
import co.taltevio.tvm.utils.ClientLogger;

import com.google.gson.Gson;
import com.google.maps.GeoApiContext;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * Root component implementing AppComponent. Instances come only from Builder.build(), because the
 * constructor is private. Every provider field is assigned once in initialize and never
 * reassigned. The scoped providers live exactly as long as this object, so a second component
 * built from another Builder gets its own client, ApiService and caches.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped, so each get() calls back into the AppContextModule factory. It is read by the
   * Resources, image loader, Google API client interactor and GeoApiContext providers, and by
   * several presenters. It must be assigned first in initialize because those factories capture it
   * at create time.
   */
  private Provider<Context> contextProvider;

  /**
   * Unscoped, so every get() goes through the module again and asks it for Resources from whatever
   * contextProvider returns. Presenters for review, rate-parking intro, disclaimer, image upload,
   * trucks, main activity and POI details receive it, as do the search interactor and the POI
   * details presenter.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Wrapped in DoubleCheck, so the module's timeout value is computed at most once. In this class
   * only the OkHttp client factory consumes it.
   */
  private Provider<Integer> provideNetworkTimeoutProvider;

  /**
   * Scoped logger handed only to the client factory. Because the client is also scoped, this
   * logger is fetched once, when the first client is built.
   */
  private Provider<ClientLogger> provideOkHttpLoggerProvider;

  /**
   * Scoped OkHttp Dispatcher. Passing it through the client means every request made by this
   * component's client runs under this single dispatcher.
   */
  private Provider<Dispatcher> provideDispatcherProvider;

  /**
   * One shared OkHttpClient per component. It is built lazily on the first get() from the timeout,
   * logger and dispatcher providers, and the ApiService is then built on top of it.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Scoped base host string read by the ApiService factory. Because the ApiService is scoped too,
   * changing what the module returns after the first API use has no effect on this component.
   */
  private Provider<String> provideHostProvider;

  /**
   * Left unscoped, so each get() may yield a different Gson from the module. The scoped converter
   * reads it once, while PreferenceInteractorImpl reads it again whenever a new preference
   * interactor is made.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Scoped Retrofit Converter.Factory built from one Gson. The ApiService factory uses it to turn
   * responses into model objects.
   */
  private Provider<Converter.Factory> provideConverterProvider;

  /**
   * Scoped API service that almost every remote interactor in every subcomponent receives. All
   * network calls from one component therefore go through the same client, host and converter.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Scoped ImageLoader shared by every screen injector that takes one. A screen that gets it
   * through its subcomponent sees the same instance as any other screen of this component.
   */
  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * Scoped Settings object shared across the graph. The driving-mode presenter and activity, both
   * settings presenters and the Google API client interactor all read and write the same instance.
   */
  private Provider<Settings> provideSettingsProvider;

  /**
   * Scoped Google API client interactor. The presenters for the map, list, favourites, driving
   * mode, main activity, add-POI and friends screens all share this single instance, which depends
   * on context and settings.
   */
  private Provider<GoogleApiClientInteractor> provideGoogleApiClientInteractorProvider;

  /**
   * Scoped cache instance. The search interactor and the facilities interactors (in MainActivity
   * and AddFacilities) receive the same MemoryCache within one component.
   */
  private Provider<MemoryCache> provideMemoryCacheProvider;

  /**
   * Scoped GeoApiContext built from the app context. In this class only the geocoding interactor
   * of the add-POI subcomponent consumes it.
   */
  private Provider<GeoApiContext> provideGeoApiContextProvider;

  /**
   * Only Builder.build() calls this, and build() has already filled every module field. The assert
   * is evaluated only when the JVM runs with assertions enabled. Otherwise a null builder would
   * surface as a NullPointerException on the first module read in initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder whose module fields are all null. Nothing is created until build() runs,
   * which supplies defaults for any module left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component in which every module comes from its no-argument constructor, exactly
   * as builder().build() with no setters called.
   */
  public static AppComponent create() {
    return builder().build();
  }

  /**
   * Order matters here. Each factory's create() receives the current value of a field, not a
   * reference to the field, so a dependency must be assigned on an earlier line. For example,
   * creating the client provider before provideNetworkTimeoutProvider would hand the client
   * factory a null provider. DoubleCheck only wraps factories, so no client, service or cache is
   * actually constructed while this runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because five later providers (resources, image loader, Google API client
    // interactor, GeoApiContext and indirectly several presenters) capture it.
    this.contextProvider = AppContextModule_ProvideContextFactory.create(builder.appContextModule);

    // Left unscoped, so each get() calls contextProvider.get() and asks the module for Resources
    // again rather than caching one object.
    this.provideResourcesProvider =
        AppContextModule_ProvideResourcesFactory.create(
            builder.appContextModule, contextProvider);

    // Timeout is scoped on its own. A later call to get() returns the first value even if the
    // module would compute something else.
    this.provideNetworkTimeoutProvider =
        DoubleCheck.provider(
            HostModule_ProvideNetworkTimeoutFactory.create(builder.hostModule));

    this.provideOkHttpLoggerProvider =
        DoubleCheck.provider(
            LoggerModule_ProvideOkHttpLoggerFactory.create(builder.loggerModule));

    // Dispatcher is wrapped in DoubleCheck before the client captures it, so even unrelated
    // callers of this provider would see the dispatcher the client uses.
    this.provideDispatcherProvider =
        DoubleCheck.provider(
            DefaultExecutorsModule_ProvideDispatcherFactory.create(
                builder.defaultExecutorsModule));

    // Needs the timeout, logger and dispatcher providers assigned just above. DoubleCheck makes
    // the first get() build the client and every later get() return that same object, using
    // thread-safe double-checked locking.
    this.provideClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideClientFactory.create(
                builder.clientModule,
                provideNetworkTimeoutProvider,
                provideOkHttpLoggerProvider,
                provideDispatcherProvider));

    // Host is placed after the client but before the ApiService because only the ApiService
    // factory below reads it.
    this.provideHostProvider =
        DoubleCheck.provider(HostModule_ProvideHostFactory.create(builder.hostModule));

    // Gson is deliberately not wrapped. Consumers that are themselves scoped fetch it once, while
    // unscoped consumers fetch it on each creation.
    this.provideGsonProvider = GsonModule_ProvideGsonFactory.create(builder.gsonModule);

    // The converter captures provideGsonProvider, so Gson must already be assigned. On first use
    // it takes one Gson from the module and keeps the resulting factory.
    this.provideConverterProvider =
        DoubleCheck.provider(
            GsonConverterModule_ProvideConverterFactory.create(
                builder.gsonConverterModule, provideGsonProvider));

    // Last step of the network chain. It depends on the client, host and converter providers
    // assigned above, and every remote interactor in the subcomponents reads this field.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                builder.apiModule,
                provideClientProvider,
                provideHostProvider,
                provideConverterProvider));

    // The image loader needs only the module and the context. Scoping keeps one loader for all
    // screens of this component.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            ImageLoaderModule_ProvideImageLoaderFactory.create(
                builder.imageLoaderModule, contextProvider));

    // Settings come from the persisted-settings module alone. They are assigned before the Google
    // API client interactor, which captures this provider.
    this.provideSettingsProvider =
        DoubleCheck.provider(
            SettingsPersistedModule_ProvideSettingsFactory.create(
                builder.settingsPersistedModule));

    // Captures both contextProvider and provideSettingsProvider, so both must be set on earlier
    // lines. The resulting interactor is shared by every presenter that asks for it.
    this.provideGoogleApiClientInteractorProvider =
        DoubleCheck.provider(
            GoogleApiClientModule_ProvideGoogleApiClientInteractorFactory.create(
                builder.googleApiClientModule, contextProvider, provideSettingsProvider));

    // MemoryCacheImpl_Factory.create() takes no arguments, so the implementation has no injected
    // dependencies. The module method receives that factory and decides what MemoryCache to
    // return, and DoubleCheck keeps its first answer.
    this.provideMemoryCacheProvider =
        DoubleCheck.provider(
            MemoryCacheModule_ProvideMemoryCacheFactory.create(
                builder.memoryCacheModule, MemoryCacheImpl_Factory.create()));

    // The GeoApiContext is built lazily from the app context. Only AddPoiSubcomponentImpl reads
    // this provider.
    this.provideGeoApiContextProvider =
        DoubleCheck.provider(
            AppContextModule_ProvideGeoApiContextFactory.create(
                builder.appContextModule, contextProvider));
  }


  /**
   * Uses a no-op MembersInjector, so calling this leaves every field of the application object
   * untouched. It exists only to satisfy the AppComponent method.
   */
  @Override
  public void inject(TvmApplication tvmApplication) {
    MembersInjectors.<TvmApplication>noOp().injectMembers(tvmApplication);
  }

  /**
   * Each call creates a fresh POI-details subcomponent with new unscoped providers. The parent's
   * scoped services stay shared. A null module fails with a NullPointerException from the
   * subcomponent's constructor check.
   */
  @Override
  public PoiDetailsSubcomponent plus(PoiDetailsModule poiDetailsModule) {
    return new PoiDetailsSubcomponentImpl(poiDetailsModule);
  }

  /**
   * Wires the POI details screen: a presenter built from the module's view, four API-backed
   * interactors, a database interactor and the parent's Resources, then an injector for the
   * activity. Being a non-static inner class, it reads the parent's provider fields such as
   * provideApiServiceProvider without qualification.
   */
  final class PoiDetailsSubcomponentImpl implements PoiDetailsSubcomponent {
    /**
     * Kept for the lifetime of the subcomponent after a null check. The providers capture the same
     * object through the constructor parameter passed to initialize.
     */
    private final PoiDetailsModule poiDetailsModule;

    /**
     * Supplies the view through the module, which lets the caller pass in whatever object
     * implements PoiDetailsView when it builds the module.
     */
    private Provider<PoiDetailsView> providePoiDetailsViewProvider;

    /**
     * Factory for the concrete details interactor. The next field routes it through the module so
     * the module decides what PoiDetailsInteractor is exposed.
     */
    private Provider<PoiDetailsInteractorImpl> poiDetailsInteractorImplProvider;

    private Provider<PoiDetailsInteractor> providePoiDetailsInteractorProvider;

    private Provider<GetReviewInteractorImpl> getReviewInteractorImplProvider;

    /**
     * Exposes the review interactor as MvpReview.GetReviewInteractor. The module method receives
     * the GetReviewInteractorImpl provider assigned before it.
     */
    private Provider<MvpReview.GetReviewInteractor> provideReviewInteractorProvider;

    /**
     * The concrete PoiUserFriendsInteractor from the impl package, imported by simple name.
     */
    private Provider<PoiUserFriendsInteractor> poiUserFriendsInteractorImplProvider;

    /**
     * Spelled with its full package because the simple name PoiUserFriendsInteractor is already
     * taken by the imported implementation class. This is the interface type the presenter
     * expects.
     */
    private Provider<co.taltevio.tvm.mvp.interactors.PoiUserFriendsInteractor>
        providePoiUserFriendsInteractorProvider;

    /**
     * Comes from the module alone, with no ApiService argument, unlike the remote interactors
     * around it.
     */
    private Provider<PoiDatabaseInteractor> provideDatabasePoiInteractorProvider;

    private Provider<ClosePoiInteractorImpl> closePoiInteractorImplProvider;

    /**
     * Close-POI interactor interface produced by the module from the ClosePoiInteractorImpl
     * provider on the previous field.
     */
    private Provider<ClosePoiInteractor> provideClosePoiInteractorProvider;

    private Provider<PoiDetailsPresenterImpl> poiDetailsPresenterImplProvider;

    /**
     * The presenter handed to the activity is whatever the module returns from the impl provider,
     * not the impl provider itself.
     */
    private Provider<PoiDetailsPresenter> providePoiDetailsPresenterProvider;

    private MembersInjector<PoiDetailsActivity> poiDetailsActivityMembersInjector;

    /**
     * The module is null-checked before initialize runs, so a null argument throws here rather
     * than later inside a factory.
     */
    private PoiDetailsSubcomponentImpl(PoiDetailsModule poiDetailsModuleParam) {
      this.poiDetailsModule = Preconditions.checkNotNull(poiDetailsModuleParam);
      initialize(poiDetailsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PoiDetailsModule poiDetailsModuleParam) {
      this.providePoiDetailsViewProvider =
          PoiDetailsModule_ProvidePoiDetailsViewFactory.create(poiDetailsModuleParam);

      // MembersInjectors.noOp() means the implementation gets only its constructor argument (the
      // shared ApiService) and no field injection afterwards.
      this.poiDetailsInteractorImplProvider =
          PoiDetailsInteractorImpl_Factory.create(
              MembersInjectors.<PoiDetailsInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePoiDetailsInteractorProvider =
          PoiDetailsModule_ProvidePoiDetailsInteractorFactory.create(
              poiDetailsModuleParam, poiDetailsInteractorImplProvider);

      this.getReviewInteractorImplProvider =
          GetReviewInteractorImpl_Factory.create(
              MembersInjectors.<GetReviewInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideReviewInteractorProvider =
          PoiDetailsModule_ProvideReviewInteractorFactory.create(
              poiDetailsModuleParam, getReviewInteractorImplProvider);

      this.poiUserFriendsInteractorImplProvider =
          PoiUserFriendsInteractor_Factory.create(
              MembersInjectors.<PoiUserFriendsInteractor>noOp(), provideApiServiceProvider);

      this.providePoiUserFriendsInteractorProvider =
          PoiDetailsModule_ProvidePoiUserFriendsInteractorFactory.create(
              poiDetailsModuleParam, poiUserFriendsInteractorImplProvider);

      // Only the module goes into this factory. Whatever database access the interactor does is
      // decided inside the module method.
      this.provideDatabasePoiInteractorProvider =
          PoiDetailsModule_ProvideDatabasePoiInteractorFactory.create(poiDetailsModuleParam);

      this.closePoiInteractorImplProvider =
          ClosePoiInteractorImpl_Factory.create(
              MembersInjectors.<ClosePoiInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideClosePoiInteractorProvider =
          PoiDetailsModule_ProvideClosePoiInteractorFactory.create(
              poiDetailsModuleParam, closePoiInteractorImplProvider);

      // Seven providers in the positional order the presenter factory expects: view, details,
      // review, friends, database, close, then the parent's Resources. Reordering two providers of
      // compatible types would silently swap dependencies.
      this.poiDetailsPresenterImplProvider =
          PoiDetailsPresenterImpl_Factory.create(
              providePoiDetailsViewProvider,
              providePoiDetailsInteractorProvider,
              provideReviewInteractorProvider,
              providePoiUserFriendsInteractorProvider,
              provideDatabasePoiInteractorProvider,
              provideClosePoiInteractorProvider,
              provideResourcesProvider);

      // The module receives the impl provider and returns the PoiDetailsPresenter interface. Since
      // neither is scoped, each get() may produce a new presenter.
      this.providePoiDetailsPresenterProvider =
          PoiDetailsModule_ProvidePoiDetailsPresenterFactory.create(
              poiDetailsModuleParam, poiDetailsPresenterImplProvider);

      // The activity receives the presenter plus the parent's scoped ImageLoader, in the order the
      // injector's create expects.
      this.poiDetailsActivityMembersInjector =
          PoiDetailsActivity_MembersInjector.create(
              providePoiDetailsPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Fills the activity's injected fields from the providers above. It must run before the
     * activity reads those fields.
     */
    @Override
    public void inject(PoiDetailsActivity poiDetailsActivity) {
      poiDetailsActivityMembersInjector.injectMembers(poiDetailsActivity);
    }
  }

  /**
   * Each call yields an independent map subcomponent. Its DashboardInteractorImpl is not shared
   * with the list subcomponent's.
   */
  @Override
  public DashboardMapSubcomponent plus(DashboardMapModule dashboardMapModule) {
    return new DashboardMapSubcomponentImpl(dashboardMapModule);
  }

  /**
   * Wires the dashboard map fragment. The view, a remote dashboard interactor and a
   * module-supplied database interactor feed the presenter, together with the parent's shared
   * Google API client interactor.
   */
  final class DashboardMapSubcomponentImpl implements DashboardMapSubcomponent {
    private final DashboardMapModule dashboardMapModule;

    private Provider<DashboardMapView> provideDashboardMapViewProvider;

    /**
     * Concrete dashboard interactor factory. It is distinct from the identically named field in
     * DashboardListSubcomponentImpl, so the two screens never share an instance through these
     * fields.
     */
    private Provider<DashboardInteractorImpl> dashboardInteractorImplProvider;

    private Provider<DashboardInteractor> provideDashboardInteractorProvider;

    /**
     * Database interactor supplied by the map module alone, with no API dependency.
     */
    private Provider<PoiDatabaseInteractor> provideDatabasePoiInteractorProvider;

    private Provider<DashboardMapPresenterImpl> dashboardMapPresenterImplProvider;

    private Provider<DashboardMapPresenter> provideDashboardMapPresenterProvider;

    private MembersInjector<DashboardMapFragment> dashboardMapFragmentMembersInjector;

    /**
     * Rejects a null module before building anything.
     */
    private DashboardMapSubcomponentImpl(DashboardMapModule dashboardMapModuleParam) {
      this.dashboardMapModule = Preconditions.checkNotNull(dashboardMapModuleParam);
      initialize(dashboardMapModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DashboardMapModule dashboardMapModuleParam) {
      this.provideDashboardMapViewProvider =
          DashboardMapModule_ProvideDashboardMapViewFactory.create(dashboardMapModuleParam);

      // The impl gets the shared ApiService through its constructor. The no-op injector adds
      // nothing after construction.
      this.dashboardInteractorImplProvider =
          DashboardInteractorImpl_Factory.create(
              MembersInjectors.<DashboardInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideDashboardInteractorProvider =
          DashboardMapModule_ProvideDashboardInteractorFactory.create(
              dashboardMapModuleParam, dashboardInteractorImplProvider);

      this.provideDatabasePoiInteractorProvider =
          DashboardMapModule_ProvideDatabasePoiInteractorFactory.create(dashboardMapModuleParam);

      // Argument order is view, remote interactor, database interactor, then the parent's scoped
      // Google API client interactor.
      this.dashboardMapPresenterImplProvider =
          DashboardMapPresenterImpl_Factory.create(
              provideDashboardMapViewProvider,
              provideDashboardInteractorProvider,
              provideDatabasePoiInteractorProvider,
              provideGoogleApiClientInteractorProvider);

      // Module method turns the impl provider into the DashboardMapPresenter the fragment asks
      // for.
      this.provideDashboardMapPresenterProvider =
          DashboardMapModule_ProvideDashboardMapPresenterFactory.create(
              dashboardMapModuleParam, dashboardMapPresenterImplProvider);

      // Fragment injector takes the presenter and the shared ImageLoader.
      this.dashboardMapFragmentMembersInjector =
          DashboardMapFragment_MembersInjector.create(
              provideDashboardMapPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Sets the fragment's presenter and image loader. Each call asks the providers again, so two
     * fragments injected here may get different presenter instances.
     */
    @Override
    public void inject(DashboardMapFragment dashboardMapFragment) {
      dashboardMapFragmentMembersInjector.injectMembers(dashboardMapFragment);
    }
  }

  /**
   * Same shape as the map subcomponent but with the list module, view and presenter types.
   */
  @Override
  public DashboardListSubcomponent plus(DashboardListModule dashboardListModule) {
    return new DashboardListSubcomponentImpl(dashboardListModule);
  }

  /**
   * Wires the dashboard list fragment with the same kinds of inputs as the map screen: view,
   * remote dashboard interactor, database interactor and the shared Google API client interactor.
   */
  final class DashboardListSubcomponentImpl implements DashboardListSubcomponent {
    private final DashboardListModule dashboardListModule;

    private Provider<DashboardListView> provideDashboardListViewProvider;

    private Provider<DashboardInteractorImpl> dashboardInteractorImplProvider;

    private Provider<DashboardInteractor> provideDashboardInteractorProvider;

    private Provider<PoiDatabaseInteractor> provideDatabasePoiInteractorProvider;

    private Provider<DashboardListPresenterImpl> dashboardListPresenterImplProvider;

    private Provider<DashboardListPresenter> provideDashboardListPresenterProvider;

    private MembersInjector<DashboardListFragment> dashboardListFragmentMembersInjector;

    /**
     * Null module is refused before initialize.
     */
    private DashboardListSubcomponentImpl(DashboardListModule dashboardListModuleParam) {
      this.dashboardListModule = Preconditions.checkNotNull(dashboardListModuleParam);
      initialize(dashboardListModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DashboardListModule dashboardListModuleParam) {
      this.provideDashboardListViewProvider =
          DashboardListModule_ProvideDashboardListViewFactory.create(dashboardListModuleParam);

      // Builds its own DashboardInteractorImpl factory over the parent's ApiService. Only the
      // ApiService instance is shared with the map screen.
      this.dashboardInteractorImplProvider =
          DashboardInteractorImpl_Factory.create(
              MembersInjectors.<DashboardInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideDashboardInteractorProvider =
          DashboardListModule_ProvideDashboardInteractorFactory.create(
              dashboardListModuleParam, dashboardInteractorImplProvider);

      // The list module alone provides the database interactor.
      this.provideDatabasePoiInteractorProvider =
          DashboardListModule_ProvideDatabasePoiInteractorFactory.create(dashboardListModuleParam);

      // Four providers in the order the list presenter factory expects, the last one coming from
      // the parent component.
      this.dashboardListPresenterImplProvider =
          DashboardListPresenterImpl_Factory.create(
              provideDashboardListViewProvider,
              provideDashboardInteractorProvider,
              provideDatabasePoiInteractorProvider,
              provideGoogleApiClientInteractorProvider);

      // The presenter interface the fragment receives comes from the module, given the impl
      // provider.
      this.provideDashboardListPresenterProvider =
          DashboardListModule_ProvideDashboardListPresenterFactory.create(
              dashboardListModuleParam, dashboardListPresenterImplProvider);

      // The fragment receives the list presenter and the shared image loader.
      this.dashboardListFragmentMembersInjector =
          DashboardListFragment_MembersInjector.create(
              provideDashboardListPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the list fragment's fields. It should be called before the fragment uses its
     * presenter.
     */
    @Override
    public void inject(DashboardListFragment dashboardListFragment) {
      dashboardListFragmentMembersInjector.injectMembers(dashboardListFragment);
    }
  }

  /**
   * Opens a driving-mode subcomponent. The parent's Settings, context and Google API client
   * interactor flow into it unchanged.
   */
  @Override
  public DrivingModeSubcomponent plus(DrivingModeModule drivingModeModule) {
    return new DrivingModeSubcomponentImpl(drivingModeModule);
  }

  /**
   * Wires the driving-mode screen. Four API-backed interactors (driving mode, route, sunrise,
   * review-for-location), the module's view, the parent's settings, context and Google API client
   * interactor meet in one presenter. The activity then receives that presenter plus settings and
   * the image loader.
   */
  final class DrivingModeSubcomponentImpl implements DrivingModeSubcomponent {
    private final DrivingModeModule drivingModeModule;

    private Provider<DrivingModeView> provideDrivingModeViewProvider;

    private Provider<DrivingModeInteractorImpl> drivingModeInteractorImplProvider;

    private Provider<DrivingModeInteractor> provideDrivingModeInteractorProvider;

    private Provider<RouteInteractorImpl> routeInteractorImplProvider;

    /**
     * Route interactor interface from the module's ProvideRouteInteractorInteractor method, fed by
     * routeInteractorImplProvider.
     */
    private Provider<RouteInteractor> provideRouteInteractorInteractorProvider;

    private Provider<SunriseInteractorImpl> sunriseInteractorImplProvider;

    private Provider<SunriseInteractor> provideSunriseInteractorProvider;

    private Provider<GetReviewForLocationInteractorImpl> getReviewForLocationInteractorImplProvider;

    /**
     * Interface for reviews near a location, nested in MvpReview, produced by the module from its
     * impl provider.
     */
    private Provider<MvpReview.GetReviewForLocationInteractor>
        provideGetReviewForLocationInteractorProvider;

    private Provider<DrivingModePresenterImpl> drivingModePresenterImplProvider;

    private Provider<DrivingModePresenter> provideDrivingModePresenterProvider;

    private MembersInjector<DrivingModeActivity> drivingModeActivityMembersInjector;

    /**
     * Stores the checked module, then builds all providers.
     */
    private DrivingModeSubcomponentImpl(DrivingModeModule drivingModeModuleParam) {
      this.drivingModeModule = Preconditions.checkNotNull(drivingModeModuleParam);
      initialize(drivingModeModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrivingModeModule drivingModeModuleParam) {
      this.provideDrivingModeViewProvider =
          DrivingModeModule_ProvideDrivingModeViewFactory.create(drivingModeModuleParam);

      // Like the other remote interactors here, this impl takes only the shared ApiService through
      // its constructor.
      this.drivingModeInteractorImplProvider =
          DrivingModeInteractorImpl_Factory.create(
              MembersInjectors.<DrivingModeInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideDrivingModeInteractorProvider =
          DrivingModeModule_ProvideDrivingModeInteractorFactory.create(
              drivingModeModuleParam, drivingModeInteractorImplProvider);

      this.routeInteractorImplProvider =
          RouteInteractorImpl_Factory.create(
              MembersInjectors.<RouteInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideRouteInteractorInteractorProvider =
          DrivingModeModule_ProvideRouteInteractorInteractorFactory.create(
              drivingModeModuleParam, routeInteractorImplProvider);

      // The sunrise interactor also goes through the ApiService rather than a separate client.
      this.sunriseInteractorImplProvider =
          SunriseInteractorImpl_Factory.create(
              MembersInjectors.<SunriseInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideSunriseInteractorProvider =
          DrivingModeModule_ProvideSunriseInteractorFactory.create(
              drivingModeModuleParam, sunriseInteractorImplProvider);

      this.getReviewForLocationInteractorImplProvider =
          GetReviewForLocationInteractorImpl_Factory.create(
              MembersInjectors.<GetReviewForLocationInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideGetReviewForLocationInteractorProvider =
          DrivingModeModule_ProvideGetReviewForLocationInteractorFactory.create(
              drivingModeModuleParam, getReviewForLocationInteractorImplProvider);

      // Eight providers in a fixed order: settings, view, driving interactor, context, route,
      // sunrise, Google API client, review-for-location. Settings and context are unqualified
      // reads of the parent's fields.
      this.drivingModePresenterImplProvider =
          DrivingModePresenterImpl_Factory.create(
              provideSettingsProvider,
              provideDrivingModeViewProvider,
              provideDrivingModeInteractorProvider,
              contextProvider,
              provideRouteInteractorInteractorProvider,
              provideSunriseInteractorProvider,
              provideGoogleApiClientInteractorProvider,
              provideGetReviewForLocationInteractorProvider);

      // Module converts the impl provider into the DrivingModePresenter type the activity injects.
      this.provideDrivingModePresenterProvider =
          DrivingModeModule_ProvideDrivingModePresenterFactory.create(
              drivingModeModuleParam, drivingModePresenterImplProvider);

      // The activity gets presenter, Settings and ImageLoader. Because Settings is scoped in the
      // parent, the activity and the presenter hold the same Settings object.
      this.drivingModeActivityMembersInjector =
          DrivingModeActivity_MembersInjector.create(
              provideDrivingModePresenterProvider,
              provideSettingsProvider,
              provideImageLoaderProvider);
    }

    /**
     * Fills the activity's three injected fields from the providers wired above.
     */
    @Override
    public void inject(DrivingModeActivity drivingModeActivity) {
      drivingModeActivityMembersInjector.injectMembers(drivingModeActivity);
    }
  }

  /**
   * Creates a settings subcomponent whose only parent dependency is the scoped Settings.
   */
  @Override
  public SettingsSubcomponent plus(SettingsModule settingsModule) {
    return new SettingsSubcomponentImpl(settingsModule);
  }

  /**
   * Wires the settings screen: a presenter built from the shared Settings and the module's view,
   * then an injector for the activity.
   */
  final class SettingsSubcomponentImpl implements SettingsSubcomponent {
    private final SettingsModule settingsModule;

    private Provider<SettingsView> provideSettingsViewProvider;

    private Provider<SettingsPresenterImpl> settingsPresenterImplProvider;

    private Provider<SettingsPresenter> provideSettingsPresenterProvider;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    /**
     * Null-checks the module, then builds the providers.
     */
    private SettingsSubcomponentImpl(SettingsModule settingsModuleParam) {
      this.settingsModule = Preconditions.checkNotNull(settingsModuleParam);
      initialize(settingsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule settingsModuleParam) {
      this.provideSettingsViewProvider =
          SettingsModule_ProvideSettingsViewFactory.create(settingsModuleParam);

      // Argument order here is Settings first, then the view. The debug screen's presenter factory
      // takes them the other way round.
      this.settingsPresenterImplProvider =
          SettingsPresenterImpl_Factory.create(provideSettingsProvider, provideSettingsViewProvider);

      // Module method returns the SettingsPresenter interface built from the impl provider.
      this.provideSettingsPresenterProvider =
          SettingsModule_ProvideSettingsPresenterFactory.create(
              settingsModuleParam, settingsPresenterImplProvider);

      // The activity's injector needs only the presenter, with no image loader.
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(provideSettingsPresenterProvider);
    }

    /**
     * Sets the activity's presenter field from the module-provided presenter.
     */
    @Override
    public void inject(SettingsActivity settingsActivity) {
      settingsActivityMembersInjector.injectMembers(settingsActivity);
    }
  }

  /**
   * Opens the debug-settings subcomponent. Like the settings one, it shares the parent's Settings
   * instance.
   */
  @Override
  public SettingsDebugSubcomponent plus(SettingsDebugModule settingsDebugModule) {
    return new SettingsDebugSubcomponentImpl(settingsDebugModule);
  }

  /**
   * Wires the debug settings screen: the module's view and the shared Settings feed a presenter,
   * and the activity receives that presenter.
   */
  final class SettingsDebugSubcomponentImpl implements SettingsDebugSubcomponent {
    private final SettingsDebugModule settingsDebugModule;

    private Provider<SettingsDebugView> provideSettingsDebugViewProvider;

    private Provider<SettingsDebugPresenterImpl> settingsDebugPresenterImplProvider;

    private Provider<SettingsDebugPresenter> provideSettingsDebugPresenterProvider;

    private MembersInjector<SettingsDebugActivity> settingsDebugActivityMembersInjector;

    /**
     * Module must be non-null. The check throws NullPointerException otherwise.
     */
    private SettingsDebugSubcomponentImpl(SettingsDebugModule settingsDebugModuleParam) {
      this.settingsDebugModule = Preconditions.checkNotNull(settingsDebugModuleParam);
      initialize(settingsDebugModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsDebugModule settingsDebugModuleParam) {
      this.provideSettingsDebugViewProvider =
          SettingsDebugModule_ProvideSettingsDebugViewFactory.create(settingsDebugModuleParam);

      // View comes before Settings here, matching this presenter factory's parameter order.
      this.settingsDebugPresenterImplProvider =
          SettingsDebugPresenterImpl_Factory.create(
              provideSettingsDebugViewProvider, provideSettingsProvider);

      // The presenter interface is obtained from the module using the impl provider.
      this.provideSettingsDebugPresenterProvider =
          SettingsDebugModule_ProvideSettingsDebugPresenterFactory.create(
              settingsDebugModuleParam, settingsDebugPresenterImplProvider);

      // Only the presenter is injected into the debug activity.
      this.settingsDebugActivityMembersInjector =
          SettingsDebugActivity_MembersInjector.create(provideSettingsDebugPresenterProvider);
    }

    /**
     * Injects the debug activity's presenter field.
     */
    @Override
    public void inject(SettingsDebugActivity settingsDebugActivity) {
      settingsDebugActivityMembersInjector.injectMembers(settingsDebugActivity);
    }
  }

  /**
   * Only the MainActivityModule is passed in; the token and preference modules are created inside
   * the subcomponent.
   */
  @Override
  public MainActivitySubcomponent plus(MainActivityModule mainActivityModule) {
    return new MainActivitySubcomponentImpl(mainActivityModule);
  }

  /**
   * Wires the main activity. Token, preference, search, facilities and post-review interactors are
   * combined with the module's view and parent-level services into a nine-argument presenter, and
   * the activity receives it with the image loader.
   */
  final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivityModule mainActivityModule;

    /**
     * Built with new TokenModule() in the constructor, so callers cannot supply their own
     * instance.
     */
    private final TokenModule tokenModule;

    /**
     * Also created internally with new PreferenceModule(), not taken from the caller.
     */
    private final PreferenceModule preferenceModule;

    private Provider<MainActivityView> providesMainActivityViewProvider;

    private Provider<TokenInteractorImpl> tokenInteractorImplProvider;

    private Provider<TokenInteractor> provideTokenInteractorProvider;

    private Provider<PreferenceInteractorImpl> preferenceInteractorImplProvider;

    private Provider<PreferenceInteractor> providePreferenceInteractorProvider;

    private Provider<SearchInteractorImpl> searchInteractorImplProvider;

    private Provider<SearchInteractor> provideSearchInteractorProvider;

    private Provider<FacilitiesInteractorImpl> facilitiesInteractorImplProvider;

    private Provider<FacilitiesInteractor> provideFacilitiesInteractorProvider;

    private Provider<PostReviewInteractorImpl> postReviewInteractorImplProvider;

    private Provider<MvpReview.PostReviewInteractor> providePostReviewInteractorProvider;

    private Provider<MainActivityPresenterImpl> mainActivityPresenterImplProvider;

    private Provider<MainActivityPresenter> providesMainActivityPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    /**
     * Creates the two internal modules before initialize, because initialize reads tokenModule and
     * preferenceModule when wiring the token and preference providers.
     */
    private MainActivitySubcomponentImpl(MainActivityModule mainActivityModuleParam) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModuleParam);
      this.tokenModule = new TokenModule();
      this.preferenceModule = new PreferenceModule();
      initialize(mainActivityModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModuleParam) {
      this.providesMainActivityViewProvider =
          MainActivityModule_ProvidesMainActivityViewFactory.create(mainActivityModuleParam);

      // Token interactor impl over the shared ApiService, with no field injection.
      this.tokenInteractorImplProvider =
          TokenInteractorImpl_Factory.create(
              MembersInjectors.<TokenInteractorImpl>noOp(), provideApiServiceProvider);

      // Uses the internally created tokenModule. If the field were still null here, the factory
      // would receive a null module.
      this.provideTokenInteractorProvider =
          TokenModule_ProvideTokenInteractorFactory.create(
              tokenModule, tokenInteractorImplProvider);

      // This factory takes no MembersInjector. It reads the parent's context and the unscoped
      // Gson, so each new preference interactor asks for a Gson again.
      this.preferenceInteractorImplProvider =
          PreferenceInteractorImpl_Factory.create(contextProvider, provideGsonProvider);

      this.providePreferenceInteractorProvider =
          PreferenceModule_ProvidePreferenceInteractorFactory.create(
              preferenceModule, preferenceInteractorImplProvider);

      // The search impl takes the ApiService, the scoped MemoryCache and Resources, all from the
      // parent, with no MembersInjector argument.
      this.searchInteractorImplProvider =
          SearchInteractorImpl_Factory.create(
              provideApiServiceProvider, provideMemoryCacheProvider, provideResourcesProvider);

      this.provideSearchInteractorProvider =
          MainActivityModule_ProvideSearchInteractorFactory.create(
              mainActivityModuleParam, searchInteractorImplProvider);

      // Facilities impl gets both the ApiService and the same MemoryCache instance the search
      // interactor receives.
      this.facilitiesInteractorImplProvider =
          FacilitiesInteractorImpl_Factory.create(
              MembersInjectors.<FacilitiesInteractorImpl>noOp(),
              provideApiServiceProvider,
              provideMemoryCacheProvider);

      this.provideFacilitiesInteractorProvider =
          MainActivityModule_ProvideFacilitiesInteractorFactory.create(
              mainActivityModuleParam, facilitiesInteractorImplProvider);

      // Post-review interactor for this screen. ReviewSubcomponentImpl builds its own separate
      // factory for the same implementation.
      this.postReviewInteractorImplProvider =
          PostReviewInteractorImpl_Factory.create(
              MembersInjectors.<PostReviewInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePostReviewInteractorProvider =
          MainActivityModule_ProvidePostReviewInteractorFactory.create(
              mainActivityModuleParam, postReviewInteractorImplProvider);

      // Nine providers in the order the presenter factory defines: view, token, preference,
      // search, facilities, post-review, Google API client, ApiService, Resources. The last three
      // come straight from the parent.
      this.mainActivityPresenterImplProvider =
          MainActivityPresenterImpl_Factory.create(
              providesMainActivityViewProvider,
              provideTokenInteractorProvider,
              providePreferenceInteractorProvider,
              provideSearchInteractorProvider,
              provideFacilitiesInteractorProvider,
              providePostReviewInteractorProvider,
              provideGoogleApiClientInteractorProvider,
              provideApiServiceProvider,
              provideResourcesProvider);

      // The main module turns the impl provider into the MainActivityPresenter interface.
      this.providesMainActivityPresenterProvider =
          MainActivityModule_ProvidesMainActivityPresenterFactory.create(
              mainActivityModuleParam, mainActivityPresenterImplProvider);

      // The activity receives the presenter and the shared image loader.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              providesMainActivityPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Fills the main activity's presenter and image loader fields.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }
  }

  /**
   * Opens a favourites subcomponent for one fragment.
   */
  @Override
  public FavouritesSubcomponent plus(FavouritesModule favouritesModule) {
    return new FavouritesSubcomponentImpl(favouritesModule);
  }

  /**
   * Wires the favourites fragment. It has no remote interactor: the presenter gets the module's
   * view, the module's database interactor and the shared Google API client interactor.
   */
  final class FavouritesSubcomponentImpl implements FavouritesSubcomponent {
    private final FavouritesModule favouritesModule;

    private Provider<FavouritesView> provideFavouritesViewProvider;

    private Provider<PoiDatabaseInteractor> provideDatabasePoiInteractorProvider;

    private Provider<FavouritesPresenterImpl> favouritesPresenterImplProvider;

    private Provider<FavouritesPresenter> provideFavouritesPresenterProvider;

    private MembersInjector<FavouritesFragment> favouritesFragmentMembersInjector;

    /**
     * The module is checked for null and stored before providers are built.
     */
    private FavouritesSubcomponentImpl(FavouritesModule favouritesModuleParam) {
      this.favouritesModule = Preconditions.checkNotNull(favouritesModuleParam);
      initialize(favouritesModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavouritesModule favouritesModuleParam) {
      this.provideFavouritesViewProvider =
          FavouritesModule_ProvideFavouritesViewFactory.create(favouritesModuleParam);

      // The database interactor comes from the favourites module with no ApiService input.
      this.provideDatabasePoiInteractorProvider =
          FavouritesModule_ProvideDatabasePoiInteractorFactory.create(favouritesModuleParam);

      // Three providers in presenter order: view, database interactor, parent's Google API client
      // interactor.
      this.favouritesPresenterImplProvider =
          FavouritesPresenterImpl_Factory.create(
              provideFavouritesViewProvider,
              provideDatabasePoiInteractorProvider,
              provideGoogleApiClientInteractorProvider);

      // The presenter exposed to the fragment is produced by the module from the impl provider.
      this.provideFavouritesPresenterProvider =
          FavouritesModule_ProvideFavouritesPresenterFactory.create(
              favouritesModuleParam, favouritesPresenterImplProvider);

      // The fragment gets the presenter and the shared image loader.
      this.favouritesFragmentMembersInjector =
          FavouritesFragment_MembersInjector.create(
              provideFavouritesPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the favourites fragment's two fields.
     */
    @Override
    public void inject(FavouritesFragment favouritesFragment) {
      favouritesFragmentMembersInjector.injectMembers(favouritesFragment);
    }
  }

  /**
   * Opens a review subcomponent whose interactors all go through the parent's ApiService.
   */
  @Override
  public ReviewSubcomponent plus(ReviewModule reviewModule) {
    return new ReviewSubcomponentImpl(reviewModule);
  }

  /**
   * Wires the review activity: a get-review and a post-review interactor, the module's view and
   * the parent's Resources feed one presenter.
   */
  final class ReviewSubcomponentImpl implements ReviewSubcomponent {
    private final ReviewModule reviewModule;

    private Provider<MvpReview.View> provideReviewViewProvider;

    private Provider<GetReviewInteractorImpl> getReviewInteractorImplProvider;

    private Provider<MvpReview.GetReviewInteractor> provideReviewInteractorProvider;

    private Provider<PostReviewInteractorImpl> postReviewInteractorImplProvider;

    private Provider<MvpReview.PostReviewInteractor> providePostReviewInteractorProvider;

    private Provider<ReviewPresenterImpl> reviewPresenterImplProvider;

    private Provider<MvpReview.Presenter> provideReviewPresenterProvider;

    private MembersInjector<ReviewActivity> reviewActivityMembersInjector;

    /**
     * Null module is rejected before initialize.
     */
    private ReviewSubcomponentImpl(ReviewModule reviewModuleParam) {
      this.reviewModule = Preconditions.checkNotNull(reviewModuleParam);
      initialize(reviewModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReviewModule reviewModuleParam) {
      this.provideReviewViewProvider =
          ReviewModule_ProvideReviewViewFactory.create(reviewModuleParam);

      // Its own GetReviewInteractorImpl factory. It is independent of the one in
      // PoiDetailsSubcomponentImpl apart from the shared ApiService.
      this.getReviewInteractorImplProvider =
          GetReviewInteractorImpl_Factory.create(
              MembersInjectors.<GetReviewInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideReviewInteractorProvider =
          ReviewModule_ProvideReviewInteractorFactory.create(
              reviewModuleParam, getReviewInteractorImplProvider);

      // The post-review interactor here is separate from MainActivitySubcomponentImpl's, though
      // both use the same ApiService.
      this.postReviewInteractorImplProvider =
          PostReviewInteractorImpl_Factory.create(
              MembersInjectors.<PostReviewInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePostReviewInteractorProvider =
          ReviewModule_ProvidePostReviewInteractorFactory.create(
              reviewModuleParam, postReviewInteractorImplProvider);

      // Presenter arguments in order: view, get-review interactor, post-review interactor,
      // Resources.
      this.reviewPresenterImplProvider =
          ReviewPresenterImpl_Factory.create(
              provideReviewViewProvider,
              provideReviewInteractorProvider,
              providePostReviewInteractorProvider,
              provideResourcesProvider);

      // The module turns the impl provider into MvpReview.Presenter.
      this.provideReviewPresenterProvider =
          ReviewModule_ProvideReviewPresenterFactory.create(
              reviewModuleParam, reviewPresenterImplProvider);

      // The review activity's injector takes only the presenter.
      this.reviewActivityMembersInjector =
          ReviewActivity_MembersInjector.create(provideReviewPresenterProvider);
    }

    /**
     * Sets the review activity's presenter field.
     */
    @Override
    public void inject(ReviewActivity reviewActivity) {
      reviewActivityMembersInjector.injectMembers(reviewActivity);
    }
  }

  /**
   * Opens the review-tags subcomponent. It uses nothing from the parent component.
   */
  @Override
  public ReviewTagsSubcomponent plus(ReviewTagsModule reviewTagsModule) {
    return new ReviewTagsSubcomponentImpl(reviewTagsModule);
  }

  /**
   * Wires the review-tags activity, whose presenter depends only on the module's view.
   */
  final class ReviewTagsSubcomponentImpl implements ReviewTagsSubcomponent {
    private final ReviewTagsModule reviewTagsModule;

    private Provider<MvpReviewTags.View> provideReviewViewProvider;

    private Provider<ReviewTagsPresenterImpl> reviewTagsPresenterImplProvider;

    private Provider<MvpReviewTags.Presenter> provideReviewTagsPresenterProvider;

    private MembersInjector<ReviewTagsActivity> reviewTagsActivityMembersInjector;

    /**
     * Module is null-checked and stored.
     */
    private ReviewTagsSubcomponentImpl(ReviewTagsModule reviewTagsModuleParam) {
      this.reviewTagsModule = Preconditions.checkNotNull(reviewTagsModuleParam);
      initialize(reviewTagsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReviewTagsModule reviewTagsModuleParam) {
      this.provideReviewViewProvider =
          ReviewTagsModule_ProvideReviewViewFactory.create(reviewTagsModuleParam);

      // The presenter's only dependency is the view. No interactor or parent service is involved.
      this.reviewTagsPresenterImplProvider =
          ReviewTagsPresenterImpl_Factory.create(provideReviewViewProvider);

      // The module converts the impl provider into MvpReviewTags.Presenter.
      this.provideReviewTagsPresenterProvider =
          ReviewTagsModule_ProvideReviewTagsPresenterFactory.create(
              reviewTagsModuleParam, reviewTagsPresenterImplProvider);

      // The injector takes just the presenter.
      this.reviewTagsActivityMembersInjector =
          ReviewTagsActivity_MembersInjector.create(provideReviewTagsPresenterProvider);
    }

    /**
     * Injects the review-tags activity's presenter.
     */
    @Override
    public void inject(ReviewTagsActivity reviewTagsActivity) {
      reviewTagsActivityMembersInjector.injectMembers(reviewTagsActivity);
    }
  }

  /**
   * Opens a subcomponent for the rate-parking intro fragment.
   */
  @Override
  public RateParkingIntroSubcomponent plus(RateParkingIntroModule rateParkingIntroModule) {
    return new RateParkingIntroSubcomponentImpl(rateParkingIntroModule);
  }

  /**
   * Wires the rate-parking intro fragment: the module's view and the parent's Resources feed the
   * presenter.
   */
  final class RateParkingIntroSubcomponentImpl implements RateParkingIntroSubcomponent {
    private final RateParkingIntroModule rateParkingIntroModule;

    private Provider<RateParkingIntroView> provideViewProvider;

    private Provider<RateParkingIntroPresenterImpl> rateParkingIntroPresenterImplProvider;

    private Provider<RateParkingIntroPresenter> providePresenterProvider;

    private MembersInjector<RateParkingIntroFragment> rateParkingIntroFragmentMembersInjector;

    /**
     * Refuses a null module, then initializes.
     */
    private RateParkingIntroSubcomponentImpl(RateParkingIntroModule rateParkingIntroModuleParam) {
      this.rateParkingIntroModule = Preconditions.checkNotNull(rateParkingIntroModuleParam);
      initialize(rateParkingIntroModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RateParkingIntroModule rateParkingIntroModuleParam) {
      this.provideViewProvider =
          RateParkingIntroModule_ProvideViewFactory.create(rateParkingIntroModuleParam);

      // Presenter takes the view and the parent's unscoped Resources provider.
      this.rateParkingIntroPresenterImplProvider =
          RateParkingIntroPresenterImpl_Factory.create(provideViewProvider, provideResourcesProvider);

      // The module turns the impl provider into RateParkingIntroPresenter.
      this.providePresenterProvider =
          RateParkingIntroModule_ProvidePresenterFactory.create(
              rateParkingIntroModuleParam, rateParkingIntroPresenterImplProvider);

      // The fragment injector takes only the presenter.
      this.rateParkingIntroFragmentMembersInjector =
          RateParkingIntroFragment_MembersInjector.create(providePresenterProvider);
    }

    /**
     * Fills the fragment's presenter field.
     */
    @Override
    public void inject(RateParkingIntroFragment rateParkingIntroFragment) {
      rateParkingIntroFragmentMembersInjector.injectMembers(rateParkingIntroFragment);
    }
  }

  /**
   * Opens the info subcomponent, which needs nothing from the parent.
   */
  @Override
  public InfoSubcomponent plus(InfoModule infoModule) {
    return new InfoSubcomponentImpl(infoModule);
  }

  /**
   * Wires the info activity with a presenter that depends only on the module's view.
   */
  final class InfoSubcomponentImpl implements InfoSubcomponent {
    private final InfoModule infoModule;

    private Provider<MvpInfo.View> provideViewProvider;

    private Provider<InfoPresenter> infoPresenterProvider;

    private Provider<MvpInfo.Presenter> provideInfoPresenterProvider;

    private MembersInjector<InfoActivity> infoActivityMembersInjector;

    /**
     * Module is checked for null and kept.
     */
    private InfoSubcomponentImpl(InfoModule infoModuleParam) {
      this.infoModule = Preconditions.checkNotNull(infoModuleParam);
      initialize(infoModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InfoModule infoModuleParam) {
      this.provideViewProvider = InfoModule_ProvideViewFactory.create(infoModuleParam);

      // InfoPresenter's factory receives only the view provider.
      this.infoPresenterProvider = InfoPresenter_Factory.create(provideViewProvider);

      // The module wraps the concrete InfoPresenter provider as MvpInfo.Presenter.
      this.provideInfoPresenterProvider =
          InfoModule_ProvideInfoPresenterFactory.create(infoModuleParam, infoPresenterProvider);

      // The activity injector needs just the presenter.
      this.infoActivityMembersInjector =
          InfoActivity_MembersInjector.create(provideInfoPresenterProvider);
    }

    /**
     * Injects the info activity's presenter field.
     */
    @Override
    public void inject(InfoActivity infoActivity) {
      infoActivityMembersInjector.injectMembers(infoActivity);
    }
  }

  /**
   * Opens the truck-selection subcomponent.
   */
  @Override
  public SelectTruckSubcomponent plus(SelectTruckModule selectTruckModule) {
    return new SelectTruckSubcomponentImpl(selectTruckModule);
  }

  /**
   * Wires truck selection. Get-trucks, add-truck and user-profile interactors over the ApiService,
   * plus the module's view, feed one presenter, and the activity also gets the image loader.
   */
  final class SelectTruckSubcomponentImpl implements SelectTruckSubcomponent {
    private final SelectTruckModule selectTruckModule;

    private Provider<MvpSelectTruck.View> provideSelectTruckViewProvider;

    /**
     * Holds the concrete GetTrucksInteractor class even though the field name ends in
     * ImplProvider.
     */
    private Provider<GetTrucksInteractor> getTrucksInteractorImplProvider;

    private Provider<MvpSelectTruck.GetTrucksInteractor> provideGetTruckInteractorProvider;

    private Provider<AddTruckInteractor> addTruckInteractorImplProvider;

    private Provider<MvpSelectTruck.AddTruckInteractor> provideAddTruckInteractorProvider;

    /**
     * Concrete UserProfileInteractor. Several subcomponents build their own factory of this class
     * over the same ApiService.
     */
    private Provider<UserProfileInteractor> userProfileInteractorImplProvider;

    private Provider<MvpProfile.UserProfileInteractor> provideUserProfileInteractorProvider;

    private Provider<SelectTruckPresenter> selectTruckPresenterProvider;

    private Provider<MvpSelectTruck.Presenter> provideSelectTruckPresenterProvider;

    private MembersInjector<SelectTruckActivity> selectTruckActivityMembersInjector;

    /**
     * Null-checks the module before wiring.
     */
    private SelectTruckSubcomponentImpl(SelectTruckModule selectTruckModuleParam) {
      this.selectTruckModule = Preconditions.checkNotNull(selectTruckModuleParam);
      initialize(selectTruckModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectTruckModule selectTruckModuleParam) {
      this.provideSelectTruckViewProvider =
          SelectTruckModule_ProvideSelectTruckViewFactory.create(selectTruckModuleParam);

      // No field injection beyond the ApiService constructor argument.
      this.getTrucksInteractorImplProvider =
          GetTrucksInteractor_Factory.create(
              MembersInjectors.<GetTrucksInteractor>noOp(), provideApiServiceProvider);

      this.provideGetTruckInteractorProvider =
          SelectTruckModule_ProvideGetTruckInteractorFactory.create(
              selectTruckModuleParam, getTrucksInteractorImplProvider);

      this.addTruckInteractorImplProvider =
          AddTruckInteractor_Factory.create(
              MembersInjectors.<AddTruckInteractor>noOp(), provideApiServiceProvider);

      this.provideAddTruckInteractorProvider =
          SelectTruckModule_ProvideAddTruckInteractorFactory.create(
              selectTruckModuleParam, addTruckInteractorImplProvider);

      this.userProfileInteractorImplProvider =
          UserProfileInteractor_Factory.create(
              MembersInjectors.<UserProfileInteractor>noOp(), provideApiServiceProvider);

      this.provideUserProfileInteractorProvider =
          SelectTruckModule_ProvideUserProfileInteractorFactory.create(
              selectTruckModuleParam, userProfileInteractorImplProvider);

      // Presenter order: view, get-trucks, add-truck, user-profile interactor.
      this.selectTruckPresenterProvider =
          SelectTruckPresenter_Factory.create(
              provideSelectTruckViewProvider,
              provideGetTruckInteractorProvider,
              provideAddTruckInteractorProvider,
              provideUserProfileInteractorProvider);

      // The module exposes the concrete presenter provider as MvpSelectTruck.Presenter.
      this.provideSelectTruckPresenterProvider =
          SelectTruckModule_ProvideSelectTruckPresenterFactory.create(
              selectTruckModuleParam, selectTruckPresenterProvider);

      // The activity receives the presenter and the shared image loader.
      this.selectTruckActivityMembersInjector =
          SelectTruckActivity_MembersInjector.create(
              provideSelectTruckPresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the truck-selection activity's fields.
     */
    @Override
    public void inject(SelectTruckActivity selectTruckActivity) {
      selectTruckActivityMembersInjector.injectMembers(selectTruckActivity);
    }
  }

  /**
   * Opens a subcomponent for the truck-model fragment.
   */
  @Override
  public SelectTruckModelSubcomponent plus(SelectTruckModelModule selectTruckModelModule) {
    return new SelectTruckModelSubcomponentImpl(selectTruckModelModule);
  }

  /**
   * Wires the truck-model fragment, whose presenter uses only the module's view.
   */
  final class SelectTruckModelSubcomponentImpl implements SelectTruckModelSubcomponent {
    private final SelectTruckModelModule selectTruckModelModule;

    private Provider<MvpSelectTruckModel.View> provideSelectModelTruckViewProvider;

    private Provider<SelectTruckModelPresenter> selectTruckModelPresenterProvider;

    private Provider<MvpSelectTruckModel.Presenter> provideSelectTruckModelPresenterProvider;

    private MembersInjector<SelectTruckModelFragment> selectTruckModelFragmentMembersInjector;

    /**
     * Stores the checked module, then builds the providers.
     */
    private SelectTruckModelSubcomponentImpl(SelectTruckModelModule selectTruckModelModuleParam) {
      this.selectTruckModelModule = Preconditions.checkNotNull(selectTruckModelModuleParam);
      initialize(selectTruckModelModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectTruckModelModule selectTruckModelModuleParam) {
      this.provideSelectModelTruckViewProvider =
          SelectTruckModelModule_ProvideSelectModelTruckViewFactory.create(
              selectTruckModelModuleParam);

      // SelectTruckModelPresenter depends on the view alone.
      this.selectTruckModelPresenterProvider =
          SelectTruckModelPresenter_Factory.create(provideSelectModelTruckViewProvider);

      // The module wraps the concrete presenter provider as MvpSelectTruckModel.Presenter.
      this.provideSelectTruckModelPresenterProvider =
          SelectTruckModelModule_ProvideSelectTruckModelPresenterFactory.create(
              selectTruckModelModuleParam, selectTruckModelPresenterProvider);

      // The fragment's injector takes only the presenter.
      this.selectTruckModelFragmentMembersInjector =
          SelectTruckModelFragment_MembersInjector.create(provideSelectTruckModelPresenterProvider);
    }

    /**
     * Injects the truck-model fragment's presenter.
     */
    @Override
    public void inject(SelectTruckModelFragment selectTruckModelFragment) {
      selectTruckModelFragmentMembersInjector.injectMembers(selectTruckModelFragment);
    }
  }

  /**
   * Opens a subcomponent for driving-mode alert fragments.
   */
  @Override
  public DrivingModeAlertSubcomponent plus(DrivingModeAlertModule drivingModeAlertModule) {
    return new DrivingModeAlertSubcomponentImpl(drivingModeAlertModule);
  }

  /**
   * Wires BaseDrivingModeAlertFragment. The fragment is given only the parent's shared
   * ImageLoader, with no view or presenter.
   */
  final class DrivingModeAlertSubcomponentImpl implements DrivingModeAlertSubcomponent {
    private final DrivingModeAlertModule drivingModeAlertModule;

    private MembersInjector<BaseDrivingModeAlertFragment> baseDrivingModeAlertFragmentMembersInjector;

    /**
     * The module is null-checked and stored like the other subcomponents'.
     */
    private DrivingModeAlertSubcomponentImpl(DrivingModeAlertModule drivingModeAlertModuleParam) {
      this.drivingModeAlertModule = Preconditions.checkNotNull(drivingModeAlertModuleParam);
      initialize(drivingModeAlertModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrivingModeAlertModule drivingModeAlertModuleParam) {

      // The injector's sole input is the parent's scoped image loader.
      this.baseDrivingModeAlertFragmentMembersInjector =
          BaseDrivingModeAlertFragment_MembersInjector.create(provideImageLoaderProvider);
    }

    /**
     * Sets the alert fragment's image loader field. Subclasses passed here are injected through
     * the base type's injector.
     */
    @Override
    public void inject(BaseDrivingModeAlertFragment baseDrivingModeAlertFragment) {
      baseDrivingModeAlertFragmentMembersInjector.injectMembers(baseDrivingModeAlertFragment);
    }
  }

  /**
   * Opens the comments subcomponent.
   */
  @Override
  public CommentsSubcomponent plus(CommentsModule commentsModule) {
    return new CommentsSubcomponentImpl(commentsModule);
  }

  /**
   * Wires the comments activity. Get, post and delete comment interactors and a login interactor,
   * all over the ApiService, combine with the module's view in one presenter.
   */
  final class CommentsSubcomponentImpl implements CommentsSubcomponent {
    private final CommentsModule commentsModule;

    private Provider<CommentsMvp.View> provideViewProvider;

    private Provider<GetCommentsInteractorImpl> getCommentsInteractorImplProvider;

    private Provider<GetCommentsInteractor> provideGetCommentsInteractorProvider;

    private Provider<PostCommentInteractorImpl> postCommentInteractorImplProvider;

    private Provider<PostCommentInteractor> providePostCommentInteractorProvider;

    private Provider<DeleteCommentInteractorImpl> deleteCommentInteractorImplProvider;

    private Provider<DeleteCommentInteractor> provideDeleteCommentInteractorProvider;

    /**
     * A separate LoginInteractor factory. The login and profile subcomponents build their own
     * instances of the same class.
     */
    private Provider<LoginInteractor> loginInteractorImplProvider;

    private Provider<LoginMvp.Interactor> provideLoginInteractorProvider;

    private Provider<CommentsPresenter> commentsPresenterProvider;

    private Provider<CommentsMvp.Presenter> providePresenterProvider;

    private MembersInjector<CommentsActivity> commentsActivityMembersInjector;

    /**
     * Module must be non-null before initialize runs.
     */
    private CommentsSubcomponentImpl(CommentsModule commentsModuleParam) {
      this.commentsModule = Preconditions.checkNotNull(commentsModuleParam);
      initialize(commentsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentsModule commentsModuleParam) {
      this.provideViewProvider = CommentsModule_ProvideViewFactory.create(commentsModuleParam);

      // Comment-fetching impl with only the ApiService as a dependency.
      this.getCommentsInteractorImplProvider =
          GetCommentsInteractorImpl_Factory.create(
              MembersInjectors.<GetCommentsInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideGetCommentsInteractorProvider =
          CommentsModule_ProvideGetCommentsInteractorFactory.create(
              commentsModuleParam, getCommentsInteractorImplProvider);

      this.postCommentInteractorImplProvider =
          PostCommentInteractorImpl_Factory.create(
              MembersInjectors.<PostCommentInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePostCommentInteractorProvider =
          CommentsModule_ProvidePostCommentInteractorFactory.create(
              commentsModuleParam, postCommentInteractorImplProvider);

      this.deleteCommentInteractorImplProvider =
          DeleteCommentInteractorImpl_Factory.create(
              MembersInjectors.<DeleteCommentInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideDeleteCommentInteractorProvider =
          CommentsModule_ProvideDeleteCommentInteractorFactory.create(
              commentsModuleParam, deleteCommentInteractorImplProvider);

      // Login interactor over the same shared ApiService, wrapped next by the comments module.
      this.loginInteractorImplProvider =
          LoginInteractor_Factory.create(
              MembersInjectors.<LoginInteractor>noOp(), provideApiServiceProvider);

      this.provideLoginInteractorProvider =
          CommentsModule_ProvideLoginInteractorFactory.create(
              commentsModuleParam, loginInteractorImplProvider);

      // Presenter order: view, get-comments, post-comment, delete-comment, login interactor.
      this.commentsPresenterProvider =
          CommentsPresenter_Factory.create(
              provideViewProvider,
              provideGetCommentsInteractorProvider,
              providePostCommentInteractorProvider,
              provideDeleteCommentInteractorProvider,
              provideLoginInteractorProvider);

      // The module exposes the presenter as CommentsMvp.Presenter.
      this.providePresenterProvider =
          CommentsModule_ProvidePresenterFactory.create(
              commentsModuleParam, commentsPresenterProvider);

      // The activity gets the presenter and the shared image loader.
      this.commentsActivityMembersInjector =
          CommentsActivity_MembersInjector.create(providePresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the comments activity's fields.
     */
    @Override
    public void inject(CommentsActivity commentsActivity) {
      commentsActivityMembersInjector.injectMembers(commentsActivity);
    }
  }

  /**
   * Opens the disclaimer subcomponent.
   */
  @Override
  public DisclaimerSubcomponent plus(DisclaimerModule disclaimerModule) {
    return new DisclaimerSubcomponentImpl(disclaimerModule);
  }

  /**
   * Wires the disclaimer activity: a terms interactor over the ApiService, the module's view and
   * the parent's Resources feed the presenter.
   */
  final class DisclaimerSubcomponentImpl implements DisclaimerSubcomponent {
    private final DisclaimerModule disclaimerModule;

    private Provider<DisclaimerMvp.View> provideViewProvider;

    private Provider<TermsInteractorImpl> termsInteractorImplProvider;

    private Provider<TermsInteractor> provideInteractorProvider;

    private Provider<DisclaimerPresenter> disclaimerPresenterProvider;

    private Provider<DisclaimerMvp.Presenter> providePresenterProvider;

    private MembersInjector<DisclaimerActivity> disclaimerActivityMembersInjector;

    /**
     * Null module is rejected up front.
     */
    private DisclaimerSubcomponentImpl(DisclaimerModule disclaimerModuleParam) {
      this.disclaimerModule = Preconditions.checkNotNull(disclaimerModuleParam);
      initialize(disclaimerModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DisclaimerModule disclaimerModuleParam) {
      this.provideViewProvider = DisclaimerModule_ProvideViewFactory.create(disclaimerModuleParam);

      // Terms impl receives only the ApiService through its constructor.
      this.termsInteractorImplProvider =
          TermsInteractorImpl_Factory.create(
              MembersInjectors.<TermsInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideInteractorProvider =
          DisclaimerModule_ProvideInteractorFactory.create(
              disclaimerModuleParam, termsInteractorImplProvider);

      // Presenter order: view, terms interactor, Resources.
      this.disclaimerPresenterProvider =
          DisclaimerPresenter_Factory.create(
              provideViewProvider, provideInteractorProvider, provideResourcesProvider);

      // The module returns DisclaimerMvp.Presenter from the concrete presenter provider.
      this.providePresenterProvider =
          DisclaimerModule_ProvidePresenterFactory.create(
              disclaimerModuleParam, disclaimerPresenterProvider);

      // The disclaimer activity's injector takes only the presenter.
      this.disclaimerActivityMembersInjector =
          DisclaimerActivity_MembersInjector.create(providePresenterProvider);
    }

    /**
     * Injects the disclaimer activity's presenter field.
     */
    @Override
    public void inject(DisclaimerActivity disclaimerActivity) {
      disclaimerActivityMembersInjector.injectMembers(disclaimerActivity);
    }
  }

  /**
   * Opens the login subcomponent.
   */
  @Override
  public LoginSubcomponent plus(LoginModule loginModule) {
    return new LoginSubcomponentImpl(loginModule);
  }

  /**
   * Wires the login activity: login and user-profile interactors over the ApiService plus the
   * module's view feed the presenter.
   */
  final class LoginSubcomponentImpl implements LoginSubcomponent {
    private final LoginModule loginModule;

    private Provider<LoginMvp.View> provideViewProvider;

    private Provider<LoginInteractor> loginInteractorImplProvider;

    private Provider<LoginMvp.Interactor> provideLoginInteractorProvider;

    private Provider<UserProfileInteractor> userProfileInteractorImplProvider;

    private Provider<MvpProfile.UserProfileInteractor> provideUserProfileInteractorProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<LoginMvp.Presenter> provideLoginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    /**
     * Checks and stores the module before wiring.
     */
    private LoginSubcomponentImpl(LoginModule loginModuleParam) {
      this.loginModule = Preconditions.checkNotNull(loginModuleParam);
      initialize(loginModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModuleParam) {
      this.provideViewProvider = LoginModule_ProvideViewFactory.create(loginModuleParam);

      // Login impl with the ApiService as its only dependency.
      this.loginInteractorImplProvider =
          LoginInteractor_Factory.create(
              MembersInjectors.<LoginInteractor>noOp(), provideApiServiceProvider);

      this.provideLoginInteractorProvider =
          LoginModule_ProvideLoginInteractorFactory.create(
              loginModuleParam, loginInteractorImplProvider);

      // User-profile impl, wrapped next by the login module's own method.
      this.userProfileInteractorImplProvider =
          UserProfileInteractor_Factory.create(
              MembersInjectors.<UserProfileInteractor>noOp(), provideApiServiceProvider);

      this.provideUserProfileInteractorProvider =
          LoginModule_ProvideUserProfileInteractorFactory.create(
              loginModuleParam, userProfileInteractorImplProvider);

      // Presenter order: view, login interactor, user-profile interactor.
      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              provideViewProvider,
              provideLoginInteractorProvider,
              provideUserProfileInteractorProvider);

      // The module converts the concrete presenter provider into LoginMvp.Presenter.
      this.provideLoginPresenterProvider =
          LoginModule_ProvideLoginPresenterFactory.create(
              loginModuleParam, loginPresenterProvider);

      // Only the presenter is injected into the login activity.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
    }

    /**
     * Fills the login activity's presenter field.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityMembersInjector.injectMembers(loginActivity);
    }
  }

  /**
   * Opens the image-upload subcomponent, which in turn can open the profile and trucks
   * subcomponents.
   */
  @Override
  public ImageUploadSubcomponent plus(ImageUploadModule imageUploadModule) {
    return new ImageUploadSubcomponentImpl(imageUploadModule);
  }

  /**
   * Builds the image-upload view, interactor and presenter but declares no inject method here. It
   * acts as the parent of MyProfileSubcomponentImpl and MyTrucksSubcomponentImpl, whose injectors
   * reuse this class's presenter provider. The trucks presenter also reuses its upload interactor
   * provider.
   */
  final class ImageUploadSubcomponentImpl implements ImageUploadSubcomponent {
    private final ImageUploadModule imageUploadModule;

    /**
     * The view implementation comes from the image-upload module.
     */
    private Provider<ImageUploadMvp.View> provideViewProvider;

    private Provider<ImageUploadInteractor> imageUploadInteractorImplProvider;

    /**
     * Upload interactor interface. MyTrucksSubcomponentImpl reads it with an explicit
     * ImageUploadSubcomponentImpl.this qualifier because it declares a field of the same name.
     */
    private Provider<MvpProfile.ImageUploadInteractor> provideInteractorProvider;

    private Provider<ImageUploadPresenter> imageUploadPresenterProvider;

    /**
     * Read unqualified by both nested subcomponents, since neither declares a field with this
     * name.
     */
    private Provider<ImageUploadMvp.Presenter> providePresenterProvider;

    /**
     * The module is null-checked, then initialize builds the providers the nested subcomponents
     * depend on.
     */
    private ImageUploadSubcomponentImpl(ImageUploadModule imageUploadModuleParam) {
      this.imageUploadModule = Preconditions.checkNotNull(imageUploadModuleParam);
      initialize(imageUploadModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageUploadModule imageUploadModuleParam) {
      this.provideViewProvider = ImageUploadModule_ProvideViewFactory.create(imageUploadModuleParam);

      // Upload impl built over the shared ApiService with no field injection.
      this.imageUploadInteractorImplProvider =
          ImageUploadInteractor_Factory.create(
              MembersInjectors.<ImageUploadInteractor>noOp(), provideApiServiceProvider);

      this.provideInteractorProvider =
          ImageUploadModule_ProvideInteractorFactory.create(
              imageUploadModuleParam, imageUploadInteractorImplProvider);

      // Presenter order: view, upload interactor, Resources, context. The last two come from the
      // outermost component.
      this.imageUploadPresenterProvider =
          ImageUploadPresenter_Factory.create(
              provideViewProvider, provideInteractorProvider, provideResourcesProvider, contextProvider);

      // The module turns the concrete presenter provider into ImageUploadMvp.Presenter, which is
      // the provider the nested injectors receive.
      this.providePresenterProvider =
          ImageUploadModule_ProvidePresenterFactory.create(
              imageUploadModuleParam, imageUploadPresenterProvider);
    }

    /**
     * Each call nests a new profile subcomponent inside this image-upload one, so it sees this
     * instance's providers and the root component's.
     */
    @Override
    public MyProfileSubcomponent plus(MyProfileModule myProfileModule) {
      return new MyProfileSubcomponentImpl(myProfileModule);
    }

    /**
     * Nests a trucks subcomponent under this image-upload instance.
     */
    @Override
    public MyTrucksSubcomponent plus(MyTruckModule myTruckModule) {
      return new MyTrucksSubcomponentImpl(myTruckModule);
    }

    /**
     * Wires the profile activity. Logout, login, user-profile, update-profile and delete-user
     * interactors feed a profile presenter. The activity's injector also takes the enclosing
     * image-upload presenter.
     */
    final class MyProfileSubcomponentImpl implements MyProfileSubcomponent {
      private final MyProfileModule myProfileModule;

      private Provider<MvpProfile.View> provideViewProvider;

      private Provider<LogoutInteractor> logoutInteractorImplProvider;

      private Provider<MvpProfile.LogoutInteractor> provideLogoutInteractorProvider;

      private Provider<LoginInteractor> loginInteractorImplProvider;

      private Provider<LoginMvp.Interactor> provideLoginInteractorProvider;

      private Provider<UserProfileInteractor> userProfileInteractorImplProvider;

      private Provider<MvpProfile.UserProfileInteractor> provideUserProfileInteractorProvider;

      private Provider<UpdateUserProfileInteractor> updateUserProfileInteractorImplProvider;

      private Provider<MvpProfile.UpdateUserProfileInteractor>
          provideUpdateUserProfileInteractorProvider;

      private Provider<DeleteUserInteractor> deleteUserInteractorImplProvider;

      private Provider<MvpProfile.DeleteUserInteractor> provideDeleteUserInteractorProvider;

      private Provider<MyProfilePresenter> myProfilePresenterProvider;

      /**
       * Holds the MvpProfile.Presenter returned by the module's ProvideLoginPresenter method.
       */
      private Provider<MvpProfile.Presenter> provideLoginPresenterProvider;

      private MembersInjector<MyProfileActivity> myProfileActivityMembersInjector;

      /**
       * Module is null-checked; the enclosing image-upload providers are already set.
       */
      private MyProfileSubcomponentImpl(MyProfileModule myProfileModuleParam) {
        this.myProfileModule = Preconditions.checkNotNull(myProfileModuleParam);
        initialize(myProfileModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyProfileModule myProfileModuleParam) {
        this.provideViewProvider = MyProfileModule_ProvideViewFactory.create(myProfileModuleParam);

        // Logout impl receives the root component's ApiService.
        this.logoutInteractorImplProvider =
            LogoutInteractor_Factory.create(
                MembersInjectors.<LogoutInteractor>noOp(), provideApiServiceProvider);

        this.provideLogoutInteractorProvider =
            MyProfileModule_ProvideLogoutInteractorFactory.create(
                myProfileModuleParam, logoutInteractorImplProvider);

        // Another independent LoginInteractor factory over the shared ApiService.
        this.loginInteractorImplProvider =
            LoginInteractor_Factory.create(
                MembersInjectors.<LoginInteractor>noOp(), provideApiServiceProvider);

        this.provideLoginInteractorProvider =
            MyProfileModule_ProvideLoginInteractorFactory.create(
                myProfileModuleParam, loginInteractorImplProvider);

        this.userProfileInteractorImplProvider =
            UserProfileInteractor_Factory.create(
                MembersInjectors.<UserProfileInteractor>noOp(), provideApiServiceProvider);

        this.provideUserProfileInteractorProvider =
            MyProfileModule_ProvideUserProfileInteractorFactory.create(
                myProfileModuleParam, userProfileInteractorImplProvider);

        // Profile-update impl, wrapped next by the profile module.
        this.updateUserProfileInteractorImplProvider =
            UpdateUserProfileInteractor_Factory.create(
                MembersInjectors.<UpdateUserProfileInteractor>noOp(), provideApiServiceProvider);

        this.provideUpdateUserProfileInteractorProvider =
            MyProfileModule_ProvideUpdateUserProfileInteractorFactory.create(
                myProfileModuleParam, updateUserProfileInteractorImplProvider);

        // Account-deletion impl over the same ApiService.
        this.deleteUserInteractorImplProvider =
            DeleteUserInteractor_Factory.create(
                MembersInjectors.<DeleteUserInteractor>noOp(), provideApiServiceProvider);

        this.provideDeleteUserInteractorProvider =
            MyProfileModule_ProvideDeleteUserInteractorFactory.create(
                myProfileModuleParam, deleteUserInteractorImplProvider);

        // Presenter order: view, logout, login, user-profile, update-profile, delete-user
        // interactor.
        this.myProfilePresenterProvider =
            MyProfilePresenter_Factory.create(
                provideViewProvider,
                provideLogoutInteractorProvider,
                provideLoginInteractorProvider,
                provideUserProfileInteractorProvider,
                provideUpdateUserProfileInteractorProvider,
                provideDeleteUserInteractorProvider);

        // The module converts the profile presenter provider into MvpProfile.Presenter.
        this.provideLoginPresenterProvider =
            MyProfileModule_ProvideLoginPresenterFactory.create(
                myProfileModuleParam, myProfilePresenterProvider);

        // providePresenterProvider is not a field of this class, so it resolves to
        // ImageUploadSubcomponentImpl's image-upload presenter. The activity thus receives that
        // presenter, the profile presenter and the image loader, in that order.
        this.myProfileActivityMembersInjector =
            MyProfileActivity_MembersInjector.create(
                providePresenterProvider, provideLoginPresenterProvider, provideImageLoaderProvider);
      }

      /**
       * Injects the profile activity's three fields.
       */
      @Override
      public void inject(MyProfileActivity myProfileActivity) {
        myProfileActivityMembersInjector.injectMembers(myProfileActivity);
      }
    }

    /**
     * Wires the trucks activity. User-profile, update-truck and delete-truck interactors, the
     * enclosing upload interactor, context and Resources feed a trucks presenter, and the activity
     * also gets the image-upload presenter.
     */
    final class MyTrucksSubcomponentImpl implements MyTrucksSubcomponent {
      private final MyTruckModule myTruckModule;

      private Provider<MvpMyTrucks.View> provideViewProvider;

      private Provider<UserProfileInteractor> userProfileInteractorImplProvider;

      /**
       * Holds a user-profile interactor. It shadows the enclosing class's upload-interactor field
       * of the same name.
       */
      private Provider<MvpProfile.UserProfileInteractor> provideInteractorProvider;

      private Provider<UpdateTruckInteractor> updateTruckInteractorImplProvider;

      private Provider<MvpMyTrucks.UpdateTruckInteractor> provideUpdateTruckInteractorProvider;

      private Provider<DeleteTruckInteractor> deleteTruckInteractorImplProvider;

      private Provider<MvpMyTrucks.DeleteTruckInteractor> provideDeleteTruckInteractorProvider;

      private Provider<MyTrucksPresenter> myTrucksPresenterProvider;

      /**
       * Holds the MvpMyTrucks.Presenter from the module's ProvideLoginPresenter method.
       */
      private Provider<MvpMyTrucks.Presenter> provideLoginPresenterProvider;

      private MembersInjector<MyTrucksActivity> myTrucksActivityMembersInjector;

      /**
       * Stores the null-checked module and builds the providers.
       */
      private MyTrucksSubcomponentImpl(MyTruckModule myTruckModuleParam) {
        this.myTruckModule = Preconditions.checkNotNull(myTruckModuleParam);
        initialize(myTruckModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyTruckModule myTruckModuleParam) {
        this.provideViewProvider = MyTruckModule_ProvideViewFactory.create(myTruckModuleParam);

        // User-profile impl, exposed next through the trucks module as provideInteractorProvider.
        this.userProfileInteractorImplProvider =
            UserProfileInteractor_Factory.create(
                MembersInjectors.<UserProfileInteractor>noOp(), provideApiServiceProvider);

        this.provideInteractorProvider =
            MyTruckModule_ProvideUserProfileInteractorFactory.create(
                myTruckModuleParam, userProfileInteractorImplProvider);

        // Truck-update impl over the ApiService.
        this.updateTruckInteractorImplProvider =
            UpdateTruckInteractor_Factory.create(
                MembersInjectors.<UpdateTruckInteractor>noOp(), provideApiServiceProvider);

        this.provideUpdateTruckInteractorProvider =
            MyTruckModule_ProvideUpdateTruckInteractorFactory.create(
                myTruckModuleParam, updateTruckInteractorImplProvider);

        // Truck-deletion impl over the ApiService.
        this.deleteTruckInteractorImplProvider =
            DeleteTruckInteractor_Factory.create(
                MembersInjectors.<DeleteTruckInteractor>noOp(), provideApiServiceProvider);

        this.provideDeleteTruckInteractorProvider =
            MyTruckModule_ProvideDeleteTruckInteractorFactory.create(
                myTruckModuleParam, deleteTruckInteractorImplProvider);

        // The qualified ImageUploadSubcomponentImpl.this.provideInteractorProvider selects the
        // upload interactor. The unqualified provideInteractorProvider right after it is this
        // class's user-profile interactor. Removing the qualifier would pass the user-profile
        // provider twice.
        this.myTrucksPresenterProvider =
            MyTrucksPresenter_Factory.create(
                provideViewProvider,
                ImageUploadSubcomponentImpl.this.provideInteractorProvider,
                provideInteractorProvider,
                provideUpdateTruckInteractorProvider,
                provideDeleteTruckInteractorProvider,
                contextProvider,
                provideResourcesProvider);

        // The module turns the trucks presenter provider into MvpMyTrucks.Presenter.
        this.provideLoginPresenterProvider =
            MyTruckModule_ProvideLoginPresenterFactory.create(
                myTruckModuleParam, myTrucksPresenterProvider);

        // As in the profile subcomponent, providePresenterProvider resolves to the enclosing
        // image-upload presenter, followed by the trucks presenter and the image loader.
        this.myTrucksActivityMembersInjector =
            MyTrucksActivity_MembersInjector.create(
                providePresenterProvider, provideLoginPresenterProvider, provideImageLoaderProvider);
      }

      /**
       * Injects the trucks activity's three fields.
       */
      @Override
      public void inject(MyTrucksActivity myTrucksActivity) {
        myTrucksActivityMembersInjector.injectMembers(myTrucksActivity);
      }
    }
  }

  /**
   * Opens the add-POI subcomponent.
   */
  @Override
  public AddPoiSubcomponent plus(AddPoiModule addPoiModule) {
    return new AddPoiSubcomponentImpl(addPoiModule);
  }

  /**
   * Wires the add-POI activity. A geocoding interactor built on the parent's GeoApiContext, the
   * module's view and the shared Google API client interactor feed the presenter.
   */
  final class AddPoiSubcomponentImpl implements AddPoiSubcomponent {
    private final AddPoiModule addPoiModule;

    private Provider<AddPoiMvp.View> provideViewProvider;

    private Provider<GeocodingInteractorImpl> geocodingInteractorImplProvider;

    /**
     * Holds a GeocodingInteractor, produced by the module's ProvideRouteInteractor method.
     */
    private Provider<GeocodingInteractor> provideRouteInteractorProvider;

    private Provider<AddPoiPresenter> addPoiPresenterProvider;

    private Provider<AddPoiMvp.Presenter> providePresenterProvider;

    private MembersInjector<AddPoiActivity> addPoiActivityMembersInjector;

    /**
     * Null-checks the module before wiring.
     */
    private AddPoiSubcomponentImpl(AddPoiModule addPoiModuleParam) {
      this.addPoiModule = Preconditions.checkNotNull(addPoiModuleParam);
      initialize(addPoiModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddPoiModule addPoiModuleParam) {
      this.provideViewProvider = AddPoiModule_ProvideViewFactory.create(addPoiModuleParam);

      // Unlike most interactors here, this one takes no ApiService and no MembersInjector, only
      // the scoped GeoApiContext.
      this.geocodingInteractorImplProvider =
          GeocodingInteractorImpl_Factory.create(provideGeoApiContextProvider);

      this.provideRouteInteractorProvider =
          AddPoiModule_ProvideRouteInteractorFactory.create(
              addPoiModuleParam, geocodingInteractorImplProvider);

      // Presenter order: view, Google API client interactor, geocoding interactor.
      this.addPoiPresenterProvider =
          AddPoiPresenter_Factory.create(
              provideViewProvider, provideGoogleApiClientInteractorProvider, provideRouteInteractorProvider);

      // The module returns AddPoiMvp.Presenter from the concrete presenter provider.
      this.providePresenterProvider =
          AddPoiModule_ProvidePresenterFactory.create(
              addPoiModuleParam, addPoiPresenterProvider);

      // The add-POI activity receives only the presenter.
      this.addPoiActivityMembersInjector =
          AddPoiActivity_MembersInjector.create(providePresenterProvider);
    }

    /**
     * Injects the add-POI activity's presenter field.
     */
    @Override
    public void inject(AddPoiActivity addPoiActivity) {
      addPoiActivityMembersInjector.injectMembers(addPoiActivity);
    }
  }

  /**
   * Opens the add-facilities subcomponent.
   */
  @Override
  public AddFacilitiesSubcomponent plus(AddFacilitiesModule addFacilitiesModule) {
    return new AddFacilitiesSubcomponentImpl(addFacilitiesModule);
  }

  /**
   * Wires the add-facilities activity. Facilities, add-POI and petrol-station interactors plus the
   * module's view feed the presenter, and the activity also gets the image loader.
   */
  final class AddFacilitiesSubcomponentImpl implements AddFacilitiesSubcomponent {
    private final AddFacilitiesModule addFacilitiesModule;

    private Provider<AddFacilitiesMvp.View> provideViewProvider;

    /**
     * Concrete facilities interactor. It has no module wrapper here and is passed to the presenter
     * as the implementation type.
     */
    private Provider<FacilitiesInteractorImpl> facilitiesInteractorImplProvider;

    private Provider<AddPoiInteractorImpl> addPoiInteractorImplProvider;

    private Provider<AddPoiInteractor> provideAddPoiInteractorProvider;

    private Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider;

    private Provider<PetrolStationsInteractor> providePetrolStationsInteractorProvider;

    private Provider<AddFacilitiesPresenter> addFacilitiesPresenterProvider;

    private Provider<AddFacilitiesMvp.Presenter> providePresenterProvider;

    private MembersInjector<AddFacilitiesActivity> addFacilitiesActivityMembersInjector;

    /**
     * Rejects a null module, then builds providers.
     */
    private AddFacilitiesSubcomponentImpl(AddFacilitiesModule addFacilitiesModuleParam) {
      this.addFacilitiesModule = Preconditions.checkNotNull(addFacilitiesModuleParam);
      initialize(addFacilitiesModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddFacilitiesModule addFacilitiesModuleParam) {
      this.provideViewProvider = AddFacilitiesModule_ProvideViewFactory.create(addFacilitiesModuleParam);

      // A separate FacilitiesInteractorImpl factory from MainActivitySubcomponentImpl's, sharing
      // the same ApiService and MemoryCache instances.
      this.facilitiesInteractorImplProvider =
          FacilitiesInteractorImpl_Factory.create(
              MembersInjectors.<FacilitiesInteractorImpl>noOp(),
              provideApiServiceProvider,
              provideMemoryCacheProvider);

      // Add-POI impl over the ApiService, wrapped next by the module.
      this.addPoiInteractorImplProvider =
          AddPoiInteractorImpl_Factory.create(
              MembersInjectors.<AddPoiInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideAddPoiInteractorProvider =
          AddFacilitiesModule_ProvideAddPoiInteractorFactory.create(
              addFacilitiesModuleParam, addPoiInteractorImplProvider);

      // Petrol-station impl. PetrolStationChooserSubcomponentImpl builds its own factory of the
      // same class.
      this.petrolStationsInteractorImplProvider =
          PetrolStationsInteractorImpl_Factory.create(
              MembersInjectors.<PetrolStationsInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePetrolStationsInteractorProvider =
          AddFacilitiesModule_ProvidePetrolStationsInteractorFactory.create(
              addFacilitiesModuleParam, petrolStationsInteractorImplProvider);

      // Presenter order: view, concrete facilities interactor, add-POI interactor, petrol-stations
      // interactor.
      this.addFacilitiesPresenterProvider =
          AddFacilitiesPresenter_Factory.create(
              provideViewProvider,
              facilitiesInteractorImplProvider,
              provideAddPoiInteractorProvider,
              providePetrolStationsInteractorProvider);

      // The module wraps the concrete presenter provider as AddFacilitiesMvp.Presenter.
      this.providePresenterProvider =
          AddFacilitiesModule_ProvidePresenterFactory.create(
              addFacilitiesModuleParam, addFacilitiesPresenterProvider);

      // The activity receives the presenter and the shared image loader.
      this.addFacilitiesActivityMembersInjector =
          AddFacilitiesActivity_MembersInjector.create(
              providePresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the add-facilities activity's fields.
     */
    @Override
    public void inject(AddFacilitiesActivity addFacilitiesActivity) {
      addFacilitiesActivityMembersInjector.injectMembers(addFacilitiesActivity);
    }
  }

  /**
   * Opens the petrol-station chooser subcomponent.
   */
  @Override
  public PetrolStationChooserSubcomponent plus(PetrolStationChooserModule petrolStationChooserModule) {
    return new PetrolStationChooserSubcomponentImpl(petrolStationChooserModule);
  }

  /**
   * Wires the petrol-station chooser fragment: a petrol-stations interactor over the ApiService
   * and the module's view feed the presenter.
   */
  final class PetrolStationChooserSubcomponentImpl implements PetrolStationChooserSubcomponent {
    private final PetrolStationChooserModule petrolStationChooserModule;

    private Provider<PetrolStationChooserMvp.View> provideViewProvider;

    private Provider<PetrolStationsInteractorImpl> petrolStationsInteractorImplProvider;

    private Provider<PetrolStationsInteractor> providePetrolStationsInteractorProvider;

    private Provider<PetrolStationChooserPresenter> petrolStationChooserPresenterProvider;

    private Provider<PetrolStationChooserMvp.Presenter> providePresenterProvider;

    private MembersInjector<PetrolStationChooserFragment> petrolStationChooserFragmentMembersInjector;

    /**
     * Null-checks the module and builds providers.
     */
    private PetrolStationChooserSubcomponentImpl(PetrolStationChooserModule petrolStationChooserModuleParam) {
      this.petrolStationChooserModule = Preconditions.checkNotNull(petrolStationChooserModuleParam);
      initialize(petrolStationChooserModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PetrolStationChooserModule petrolStationChooserModuleParam) {
      this.provideViewProvider =
          PetrolStationChooserModule_ProvideViewFactory.create(petrolStationChooserModuleParam);

      // Impl takes only the shared ApiService through its constructor.
      this.petrolStationsInteractorImplProvider =
          PetrolStationsInteractorImpl_Factory.create(
              MembersInjectors.<PetrolStationsInteractorImpl>noOp(), provideApiServiceProvider);

      this.providePetrolStationsInteractorProvider =
          PetrolStationChooserModule_ProvidePetrolStationsInteractorFactory.create(
              petrolStationChooserModuleParam, petrolStationsInteractorImplProvider);

      // Presenter order: view, then petrol-stations interactor.
      this.petrolStationChooserPresenterProvider =
          PetrolStationChooserPresenter_Factory.create(
              provideViewProvider, providePetrolStationsInteractorProvider);

      // The module exposes PetrolStationChooserMvp.Presenter from the concrete provider.
      this.providePresenterProvider =
          PetrolStationChooserModule_ProvidePresenterFactory.create(
              petrolStationChooserModuleParam, petrolStationChooserPresenterProvider);

      // This injector takes the image loader first and the presenter second, the reverse of most
      // others in this class. It must match this injector's create signature.
      this.petrolStationChooserFragmentMembersInjector =
          PetrolStationChooserFragment_MembersInjector.create(
              provideImageLoaderProvider, providePresenterProvider);
    }

    /**
     * Injects the chooser fragment's fields.
     */
    @Override
    public void inject(PetrolStationChooserFragment petrolStationChooserFragment) {
      petrolStationChooserFragmentMembersInjector.injectMembers(petrolStationChooserFragment);
    }
  }

  /**
   * Opens the friends subcomponent.
   */
  @Override
  public MyFriendsSubcomponent plus(MyFriendsModule myFriendsModule) {
    return new MyFriendsSubcomponentImpl(myFriendsModule);
  }

  /**
   * Wires the friends activity: a nearby-truckers interactor over the ApiService, the module's
   * view and the shared Google API client interactor feed the presenter.
   */
  final class MyFriendsSubcomponentImpl implements MyFriendsSubcomponent {
    private final MyFriendsModule myFriendsModule;

    private Provider<MyFriendsMvp.View> provideViewProvider;

    private Provider<GetNearbyTruckersInteractorImpl> getNearbyTruckersInteractorImplProvider;

    private Provider<GetNearbyTruckersInteractor> provideInteractorProvider;

    private Provider<MyFriendsPresenter> myFriendsPresenterProvider;

    private Provider<MyFriendsMvp.Presenter> providePresenterProvider;

    private MembersInjector<MyFriendsActivity> myFriendsActivityMembersInjector;

    /**
     * Module is null-checked before initialize.
     */
    private MyFriendsSubcomponentImpl(MyFriendsModule myFriendsModuleParam) {
      this.myFriendsModule = Preconditions.checkNotNull(myFriendsModuleParam);
      initialize(myFriendsModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyFriendsModule myFriendsModuleParam) {
      this.provideViewProvider = MyFriendsModule_ProvideViewFactory.create(myFriendsModuleParam);

      // Nearby-truckers impl with the ApiService as its sole dependency.
      this.getNearbyTruckersInteractorImplProvider =
          GetNearbyTruckersInteractorImpl_Factory.create(
              MembersInjectors.<GetNearbyTruckersInteractorImpl>noOp(), provideApiServiceProvider);

      this.provideInteractorProvider =
          MyFriendsModule_ProvideInteractorFactory.create(
              myFriendsModuleParam, getNearbyTruckersInteractorImplProvider);

      // Presenter order: view, nearby-truckers interactor, Google API client interactor.
      this.myFriendsPresenterProvider =
          MyFriendsPresenter_Factory.create(
              provideViewProvider,
              provideInteractorProvider,
              provideGoogleApiClientInteractorProvider);

      // The module converts the concrete presenter provider into MyFriendsMvp.Presenter.
      this.providePresenterProvider =
          MyFriendsModule_ProvidePresenterFactory.create(
              myFriendsModuleParam, myFriendsPresenterProvider);

      // The activity receives the presenter and the shared image loader.
      this.myFriendsActivityMembersInjector =
          MyFriendsActivity_MembersInjector.create(providePresenterProvider, provideImageLoaderProvider);
    }

    /**
     * Injects the friends activity's fields.
     */
    @Override
    public void inject(MyFriendsActivity myFriendsActivity) {
      myFriendsActivityMembersInjector.injectMembers(myFriendsActivity);
    }
  }

  /**
   * Collects optional module instances. Each field stays null until its setter runs or build()
   * fills it with a default.
   */
  public static final class Builder {
    private HostModule hostModule;

    private LoggerModule loggerModule;

    private DefaultExecutorsModule defaultExecutorsModule;

    private ClientModule clientModule;

    private GsonModule gsonModule;

    private GsonConverterModule gsonConverterModule;

    private ApiModule apiModule;

    private AppContextModule appContextModule;

    private ImageLoaderModule imageLoaderModule;

    private SettingsPersistedModule settingsPersistedModule;

    private GoogleApiClientModule googleApiClientModule;

    private MemoryCacheModule memoryCacheModule;

    /**
     * Private so that instances are obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Replaces each null module with a no-argument instance, then constructs the component.
     * Calling build() twice yields two components that share these module objects but keep
     * separate DoubleCheck caches, so their clients, ApiServices and settings differ.
     */
    public AppComponent build() {
      if (hostModule == null) {
        this.hostModule = new HostModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      if (defaultExecutorsModule == null) {
        this.defaultExecutorsModule = new DefaultExecutorsModule();
      }
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (gsonConverterModule == null) {
        this.gsonConverterModule = new GsonConverterModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appContextModule == null) {
        this.appContextModule = new AppContextModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (settingsPersistedModule == null) {
        this.settingsPersistedModule = new SettingsPersistedModule();
      }
      if (googleApiClientModule == null) {
        this.googleApiClientModule = new GoogleApiClientModule();
      }
      if (memoryCacheModule == null) {
        this.memoryCacheModule = new MemoryCacheModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Every setter rejects null with a NullPointerException and returns this for chaining. Calling
     * one twice keeps the last module, and setter order has no effect on the graph.
     */
    public Builder appContextModule(AppContextModule appContextModuleParam) {
      this.appContextModule = Preconditions.checkNotNull(appContextModuleParam);
      return this;
    }

    /**
     * Sets the module that supplies both the host string and the network timeout.
     */
    public Builder hostModule(HostModule hostModuleParam) {
      this.hostModule = Preconditions.checkNotNull(hostModuleParam);
      return this;
    }

    /**
     * Sets the module that builds the Retrofit converter from Gson.
     */
    public Builder gsonConverterModule(GsonConverterModule gsonConverterModuleParam) {
      this.gsonConverterModule = Preconditions.checkNotNull(gsonConverterModuleParam);
      return this;
    }

    /**
     * Sets the module that assembles the OkHttp client.
     */
    public Builder clientModule(ClientModule clientModuleParam) {
      this.clientModule = Preconditions.checkNotNull(clientModuleParam);
      return this;
    }

    /**
     * Sets the module that supplies the client logger.
     */
    public Builder loggerModule(LoggerModule loggerModuleParam) {
      this.loggerModule = Preconditions.checkNotNull(loggerModuleParam);
      return this;
    }

    /**
     * Sets the module that builds the ApiService from the client, host and converter.
     */
    public Builder apiModule(ApiModule apiModuleParam) {
      this.apiModule = Preconditions.checkNotNull(apiModuleParam);
      return this;
    }

    /**
     * Sets the module that supplies Gson. Its output is unscoped, so the module may be asked more
     * than once.
     */
    public Builder gsonModule(GsonModule gsonModuleParam) {
      this.gsonModule = Preconditions.checkNotNull(gsonModuleParam);
      return this;
    }

    /**
     * Sets the module that decides which MemoryCache the scoped provider keeps.
     */
    public Builder memoryCacheModule(MemoryCacheModule memoryCacheModuleParam) {
      this.memoryCacheModule = Preconditions.checkNotNull(memoryCacheModuleParam);
      return this;
    }

    /**
     * Sets the module that supplies the shared Settings object.
     */
    public Builder settingsPersistedModule(SettingsPersistedModule settingsPersistedModuleParam) {
      this.settingsPersistedModule = Preconditions.checkNotNull(settingsPersistedModuleParam);
      return this;
    }

    /**
     * Sets the module that supplies the OkHttp Dispatcher.
     */
    public Builder defaultExecutorsModule(DefaultExecutorsModule defaultExecutorsModuleParam) {
      this.defaultExecutorsModule = Preconditions.checkNotNull(defaultExecutorsModuleParam);
      return this;
    }

    /**
     * Sets the module that builds the shared Google API client interactor from context and
     * settings.
     */
    public Builder googleApiClientModule(GoogleApiClientModule googleApiClientModuleParam) {
      this.googleApiClientModule = Preconditions.checkNotNull(googleApiClientModuleParam);
      return this;
    }

    /**
     * Sets the module that builds the shared image loader from the context.
     */
    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModuleParam) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModuleParam);
      return this;
    }
  }
}
