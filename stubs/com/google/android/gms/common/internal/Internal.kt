// Stand-in for Play services' preconditions.
package com.google.android.gms.common.internal

object a0_2 {
    @JvmStatic
    fun <T> h(x: T?): T = x ?: throw NullPointerException("null reference")
}
