// Stand-in for the Realtime Database's repo and paths.
package com.google.firebase.database.core

data class Path(val a: String)

class Repo {
    fun q(r: Runnable) = r.run()
}
