// Stand-in for a named definition.
package io.ktor.utils.io

class c1_2(val a: String)
