/*
 * Comment model mapped by Gson. A comment written locally uses the one-argument constructor, which
 * leaves the server-assigned fields null.
 */
package co.taltevio.tvm.data.models

import com.google.gson.annotations.SerializedName

data class Comment(
        @SerializedName("id")
        val id: String?,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("timestamp")
        val timestamp: Long?,
        @SerializedName("user")
        val user: UserComment?,
        @SerializedName("my_comment")
        val isMyComment: Boolean?
) {
    constructor(comment: String) : this(null, comment, null, null, null)

    /**
     * Multiplies the timestamp by 1000, so 1500 gives 1500000, and a null timestamp stays null.
     */
    val timeStampInMillis: Long?
        get() {
            return if (timestamp == null) {
                null
            } else {
                timestamp.times(1000)
            }
        }
}
