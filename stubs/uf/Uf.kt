// Stand-in for a marker interface.
package uf

interface b_2
