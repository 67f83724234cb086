// Stand-in for the task that records a client's event for an app.
package androidx.core.view

import android.os.Bundle
import app.wrapper.TaggedWrapper
import vc.t3_2

class o0_2(private val wrapper: TaggedWrapper, private val appId: String?, private val name: String?, private val bundle: Bundle?) : Runnable {
    override fun run() = (wrapper.delegate as t3_2).a.e0("app", name, bundle, false, true, System.currentTimeMillis(), appId)
}
