/*
 * Logs the Firebase instance ID token at debug level when the token task completes, and logs a
 * warning with its exception when the task fails.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

object InstanceIdCompleteListener : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            Log.w("FirebaseInstanceId", "getInstanceId failed", task.exception)
        }
        // A failed task throws when its result is read, so this is caught and printed.
        try {
            if (task.result != null) {
                val token = task.result!!.token
                Log.d("FirebaseInstanceId", "Token = $token")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
