/*
 * Builds one instance lazily with double-checked locking on a volatile field; after creation
 * succeeds, later arguments are ignored.
 */
package com.callelor.reginaldo.juroscompostos.utils

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val createdInstance = creator!!(arg)
                instance = createdInstance
                // Cleared only after success, so a throwing creator stays for a retry.
                creator = null
                createdInstance
            }
        }
    }
}
