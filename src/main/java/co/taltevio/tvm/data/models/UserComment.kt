/*
 * The commenter's name and picture URL, both nullable because either may be missing from the JSON.
 */
package co.taltevio.tvm.data.models

import com.google.gson.annotations.SerializedName

data class UserComment(
        @SerializedName("name")
        val name: String?,
        @SerializedName("picture")
        val pictureUrl: String?
)
