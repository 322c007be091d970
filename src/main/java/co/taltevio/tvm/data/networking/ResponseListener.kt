/*
 * Callback that receives a possibly null successful result, with errors reported through
 * ErrorListener.
 */
package co.taltevio.tvm.data.networking

import co.taltevio.tvm.data.interactors.ErrorListener

interface ResponseListener<in T>: ErrorListener {
    fun onSuccess(response: T?)
}
