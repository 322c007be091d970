package co.taltevio.tvm.data.interactors

/**
 * Base interactor that all data layer interactors implement.
 */
interface BaseInteractor {

    /**
     * Cancels the existing request by calling [Call]'s cancel().
     */
    fun cancel()

    /**
     * Resets the Interactor. Sets [Call] to null and [isCanceled] to false.
     */
    fun reset()

    /**
     * Boolean flag that keeps track of the last request state
     */
    var isCanceled: Boolean
}
