// Stand-in for Firebase's app options.
package com.google.firebase

class FirebaseOptions(val projectId: String?)
