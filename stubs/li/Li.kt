// Plain stand-in for the ads cache.
package li

import java.util.concurrent.ConcurrentHashMap

class a_2 {
    val b: Map<Any, Any> = ConcurrentHashMap()
}
