// Stand-in for a network request's result callback.
package org.chromium.net

interface c_2 {
    fun onSuccess(result: String?)
    fun onError(message: String?)
}
