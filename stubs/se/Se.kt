// Stand-in for the Realtime Database's tracked queries and their store.
package se

import com.google.firebase.database.core.view.QuerySpec

class c_2(val a: Long, val b: QuerySpec, val c: Long, val d: Boolean, val e: Boolean)

class d_2 {
    val a = HashMap<Long, c_2>()

    fun f(query: c_2) {
        a[query.a] = query
    }
}
