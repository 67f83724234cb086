// Stand-in for the measurement SDK's log bridge.
package com.google.android.gms.internal.measurement

interface zzr {
    fun zza(level: Int, message: String?, args: List<*>, primary: Boolean, secondary: Boolean)
}
