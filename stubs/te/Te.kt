// Stand-in for the Realtime Database's tree visitor and tree lookup.
package te

import com.google.firebase.database.core.Path

interface c_2 {
    fun n(path: Path, nodeValue: Any?, accumulator: Any?): Any?
}

class d_2(private val values: Map<Path, Any?>) {
    fun l(path: Path) = values[path]
}
