// Stand-in for a lease on a registry entry.
package dm

class h_2(val a: v5.c_2)
