/*
 * Parameters that Gson serializes under the annotated JSON keys, so renaming a Kotlin property
 * leaves the wire name unchanged; coordinates is sent as "coords" and countryCode as
 * "country_code".
 */
package co.taltevio.tvm.data.models

import co.taltevio.tvm.enums.ParkingType
import co.taltevio.tvm.models.Coordinates
import co.taltevio.tvm.models.Facility
import com.google.gson.annotations.SerializedName

data class AddPoiParams(
        @SerializedName("address")
        val address: String,
        @SerializedName("facilities")
        val facilities: List<Facility>,
        @SerializedName("brands")
        val brands: List<String>,
        @SerializedName("coords")
        val coordinates: Coordinates,
        @SerializedName("type")
        val type: ParkingType,
        @SerializedName("country_code")
        val countryCode: String
)
