/*
 * Receives the result of a Firebase instance-ID request for LegacyMainActivity. A failure is
 * logged as a warning. A token is logged, copied to the clipboard and announced with a toast.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.callelor.reginaldo.juroscompostos.utils.toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal class FirebaseInstanceIdTokenListener(private val activity: LegacyMainActivity) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful)
            Log.w("FirebaseInstanceId", "getInstanceId failed", task.exception)
        try {
            // Reading result on a failed task throws, and the catch below only prints that error,
            // so nothing is copied.
            if (task.result != null) {
                val token: String = task.result!!.token
                Log.d("FirebaseInstanceId", "Token = $token")
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label only describes the clip; the clip holds the token as plain text.
                val clip = ClipData.newPlainText("label", token)
                clipboard.setPrimaryClip(clip)

                activity.toast("O token foi copiado para a área de transferência")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
