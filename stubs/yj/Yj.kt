// Stand-in for a registry of definitions by name.
package yj

import io.ktor.utils.io.c1_2

class b_2 {
    val b = LinkedHashMap<String, c1_2>()

    // Returns the failure when a definition of that name is already registered.
    fun a(definition: c1_2): Any? =
        if (b.putIfAbsent(definition.a, definition) == null) Unit else IllegalArgumentException("Already defined: ${definition.a}")
}
