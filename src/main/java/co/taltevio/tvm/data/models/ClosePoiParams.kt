/*
 * Single flag that Gson serializes under the JSON key "isClosed".
 */
package co.taltevio.tvm.data.models

import com.google.gson.annotations.SerializedName

data class ClosePoiParams(
        @SerializedName("isClosed") val isClosed: Boolean
)
