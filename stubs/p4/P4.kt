// Stand-in for the profile installer's diagnostics callback.
package p4

import java.io.Serializable

interface b_2 {
    fun c(code: Int, serializable: Serializable?)
    fun h()
}
