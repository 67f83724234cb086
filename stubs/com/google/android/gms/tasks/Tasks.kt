// Stand-in for Play services' tasks.
package com.google.android.gms.tasks

class Task<T> {
    var isSuccessful = false
        internal set
    var result: T? = null
        internal set
    var exception: Exception? = null
        internal set
}

class TaskCompletionSource<T> {
    val task = Task<T>()

    /**
     * A second completion overwrites here; Play services throws instead.
     */
    fun setResult(result: T) {
        task.result = result
        task.isSuccessful = true
    }

    fun setException(e: Exception) {
        task.exception = e
    }
}

interface Continuation<T, R> {
    fun then(task: Task<T>): R
}
