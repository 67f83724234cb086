// Stand-in for Firebase Installations' listener handle.
package com.google.firebase.installations.internal

interface FidListenerHandle {
    fun l()
}
