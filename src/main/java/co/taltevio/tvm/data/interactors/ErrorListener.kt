package co.taltevio.tvm.data.interactors

/**
 * Data layer interactors implementation can use this interface in order to easier pass errors to higher layers
 */
interface ErrorListener {
    /**
     * The message is nullable, so implementers must handle a missing description.
     */
    fun onFailure(message: String?)
}
