// Stand-in for appcompat's action menu view and toolbar.
package androidx.appcompat.widget

import android.view.MenuItem

class ActionMenuView {
    var y: Any? = null
}

class Toolbar {
    var onMenuItemClickListener: MenuItem.OnMenuItemClickListener? = null
}
