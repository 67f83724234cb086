// Stand-in for the component runtime's provided value and its wrapper.
package mg

class u0_2

class j0(val a: u0_2)
