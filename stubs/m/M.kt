// Stand-in for appcompat's menu builder and its callback.
package m

import android.view.MenuItem

interface i_2 {
    fun a(menu: k_2)
    fun i(menu: k_2, item: MenuItem): Boolean
}

class k_2
