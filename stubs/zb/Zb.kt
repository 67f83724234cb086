// Stand-in for the toolbar's menu view callback.
package zb

class i_2(val b: Any?)
