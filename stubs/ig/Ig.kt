// Stand-in for a receiver of a display.
package ig

import android.view.Display

fun interface g_2 {
    fun c(display: Display)
}
