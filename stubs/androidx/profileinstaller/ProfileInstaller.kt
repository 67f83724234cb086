// Plain stand-in for the profile installer's receiver; the runtime's profile install is not rebuilt.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Ignores all intents; the androidx receiver acts on them.
     */
    override fun onReceive(context: Context?, intent: Intent?) {}
}
