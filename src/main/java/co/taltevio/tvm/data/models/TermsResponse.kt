/*
 * Terms text and its version number, parsed by Gson from "version" and "terms".
 */
package co.taltevio.tvm.data.models

import com.google.gson.annotations.SerializedName

data class TermsResponse(
        @SerializedName("version")
        val version: Int,
        @SerializedName("terms")
        val terms: String
)
