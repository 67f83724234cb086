// Plain stand-in for a loaded ad.
package ri

class c_2
