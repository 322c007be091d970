/*
 * Extends the response callback with a separate notification for network problems.
 */
package co.taltevio.tvm.data.networking

interface ResponseNetworkStateListener<T>: ResponseListener<T> {
    fun onNetworkProblem(message: String?)
}
