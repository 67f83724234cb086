// Stand-in for Room's migration: from start version a to end version b.
package s4

class a_2(val a: Int, val b: Int)
