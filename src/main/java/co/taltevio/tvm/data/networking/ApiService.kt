/*
 * Declares the Retrofit HTTP contract for the app's backend and for a places lookup, where each
 * method maps to one request and Retrofit generates the implementation. Every method returns an
 * unstarted Call that the caller must execute or enqueue, and nothing is sent until then. Backend
 * paths are prefixed with API_VERSION and resolved against the Retrofit base URL, while getPlaces
 * and getPlaceDetails take a full URL at call time.
 */
package co.taltevio.tvm.data.networking

import co.taltevio.tvm.data.models.AddPoiParams
import co.taltevio.tvm.data.models.ClosePoiParams
import co.taltevio.tvm.data.models.Comment
import co.taltevio.tvm.data.models.TermsResponse
import co.taltevio.tvm.enums.Country
import co.taltevio.tvm.models.AuthTokenResponse
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.DrivingModeParams
import co.taltevio.tvm.models.FacebookLoginParams
import co.taltevio.tvm.models.Facility
import co.taltevio.tvm.models.GooglePlaceDetailsResponse
import co.taltevio.tvm.models.GooglePlacesResponse
import co.taltevio.tvm.models.ImageUploadResponse
import co.taltevio.tvm.models.LocationParams
import co.taltevio.tvm.models.Poi
import co.taltevio.tvm.models.PoiRequest
import co.taltevio.tvm.models.PoiResponse
import co.taltevio.tvm.models.ReviewParams
import co.taltevio.tvm.models.ReviewResponse
import co.taltevio.tvm.models.RouteParams
import co.taltevio.tvm.models.RouteResponse
import co.taltevio.tvm.models.SunriseRequest
import co.taltevio.tvm.models.SunriseResponse
import co.taltevio.tvm.models.Truck
import co.taltevio.tvm.models.TruckBrand
import co.taltevio.tvm.models.UserProfile
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    companion object {
        /**
         * A compile-time constant, so it can be concatenated into annotation paths; changing it
         * moves every versioned endpoint at once.
         */
        const val API_VERSION = "/v5"
    }

    /**
     * Sends the credentials as an application/x-www-form-urlencoded body rather than JSON.
     */
    @FormUrlEncoded
    @POST("$API_VERSION/token")
    fun getAuthToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): Call<AuthTokenResponse>

    @POST("$API_VERSION/truckers/nearby")
    fun getNearbyTruckers(@Body params: Coordinates): Call<List<UserProfile>>

    @GET("$API_VERSION/user/profile")
    fun userProfile(): Call<UserProfile>

    @PUT("$API_VERSION/user/profile")
    fun updateUserProfile(@Body params: UserProfile): Call<Void>

    @DELETE("$API_VERSION/user/profile")
    fun deleteUserProfile(): Call<Void>

    @POST("$API_VERSION/user/truck")
    fun addUserTruck(@Body params: Truck): Call<Void>

    @PUT("$API_VERSION/user/truck")
    fun updateUserTruck(@Body params: Truck): Call<Void>

    @HTTP(method = "DELETE", path = "$API_VERSION/user/truck", hasBody = true)
    fun deleteUserTruck(@Body params: Truck): Call<Void>

    @GET("$API_VERSION/trucks")
    fun getTrucks(): Call<List<TruckBrand>>

    @GET("$API_VERSION/user/logout")
    fun logout(): Call<Void>

    @POST("$API_VERSION/user/login")
    fun loginWithFacebookToken(@Body params: FacebookLoginParams): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("$API_VERSION/poi")
    fun getNearbyPois(@Body request: PoiRequest): Call<PoiResponse>

    @GET("$API_VERSION/facilities")
    fun getFacilities(): Call<List<Facility>>

    @GET("$API_VERSION/poi/facilities/petrolStation/brands")
    fun getPetrolStations(): Call<List<Facility>>

    /**
     * Returns a list even though it looks up one id, so callers must handle an empty or
     * multi-element result.
     */
    @GET("$API_VERSION/poi/{id}")
    fun getPoiById(@Path("id") poiId: String): Call<List<Poi>>

    @GET("$API_VERSION/poi/review/{poiId}")
    fun getReviewForPoi(@Path("poiId") poiId: String): Call<ReviewResponse>

    /**
     * Writes with a PUT to the poi's review path, unlike getReviewForLocation, which POSTs a
     * location to the bare review path to read reviews.
     */
    @PUT("$API_VERSION/poi/review/{poiId}")
    fun postReview(@Path("poiId") poiId: String, @Body params: ReviewParams): Call<Void>

    @POST("$API_VERSION/poi/review")
    fun getReviewForLocation(@Body location: LocationParams): Call<ReviewResponse>

    @GET("$API_VERSION/poi/users/{poiId}")
    fun getUserFriendsForPoi(@Path("poiId") poiId: String): Call<List<UserProfile>>

    @POST("$API_VERSION/poi/new")
    fun addPoi(@Body params: AddPoiParams): Call<Unit>

    @POST("$API_VERSION/route")
    fun getRoute(@Body params: RouteParams): Call<RouteResponse>

    @Headers("Content-Type: application/json")
    @POST("$API_VERSION/poi/range/direction")
    fun getDrivingModePois(@Body params: DrivingModeParams): Call<List<Poi>>

    @GET("$API_VERSION/terms")
    fun getTerms(): Call<TermsResponse>

    @POST("$API_VERSION/sunrise")
    fun getSunrise(@Body location: SunriseRequest): Call<SunriseResponse>

    /**
     * Retrofit's string conversion turns the Country value into the path segment, so its string
     * form must match what the server expects.
     */
    @GET("$API_VERSION/poi/all/{country}")
    @Headers("Content-Type: application/json")
    fun getPoisForCountry(@Path("country") country: Country): Call<List<Poi>>

    @GET
    fun getPlaces(@Url placesUrl: String,
            @Query("key") key: String,
            @Query("input") search: String): Call<GooglePlacesResponse>

    /**
     * Follows the same pattern as getPlaces, with the place id passed as the placeid query
     * parameter.
     */
    @GET
    fun getPlaceDetails(@Url placeDetailsUrl: String,
            @Query("key") key: String,
            @Query("placeid") placeId: String): Call<GooglePlaceDetailsResponse>

    @PUT("$API_VERSION/poi/{poiId}/closed")
    fun closePoi(@Path("poiId") poiId: String, @Body params: ClosePoiParams): Call<Unit>

    @GET("$API_VERSION/poi/wall/{poiId}")
    fun getPoiComments(@Path("poiId") poiId: String): Call<List<Comment>>

    @POST("$API_VERSION/poi/wall/{poiId}")
    fun postComment(@Path("poiId") poiId: String, @Body params: Comment): Call<Unit>

    /**
     * Shares the wall path shape with the comment list and post calls, but the segment here is a
     * comment id.
     */
    @DELETE("$API_VERSION/poi/wall/{commentId}")
    fun deleteComment(@Path("commentId") commentId: String): Call<Unit>

    /**
     * The caller builds the MultipartBody.Part, including its field name and content type.
     */
    @POST("$API_VERSION/image/upload")
    @Multipart
    fun uploadImage(@Part image: MultipartBody.Part): Call<ImageUploadResponse>
}
