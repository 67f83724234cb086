// Stand-in for Kotlin's exception for a state that no branch matches.
package jk

class o_2(code: Int) : IllegalStateException("Unexpected state ($code)")
