// Stand-in for the call that a reCAPTCHA token is handed to.
package android.support.v4.media.session

class b_2(private val call: (String) -> Any?) {
    fun T(token: String) = call(token)
}
