package com.callelor.reginaldo.juroscompostos.presentation.init

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.EditText
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Runs the app until [done] holds; work on background threads (Dispatchers.IO) takes real time. */
internal fun AppHost.runUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) run(100)
}

internal fun AppHost.click(id: Int) = check(top!!.findViewById<View>(id).performClick())

internal fun AppHost.type(id: Int, text: String) = top!!.findViewById<EditText>(id).setText(text)

/**
 * Plays Google's sign-in screen: takes the intent that [activity] started and hands back what that
 * screen returns, the account (with an ID token, a JWT of these claims) under "googleSignInAccount".
 */
internal fun googleSignInReturns(activity: Activity, sub: String, email: String, name: String) {
    val started = shadowOf(activity).nextStartedActivityForResult
    check(started.intent.component!!.className.endsWith(".SignInHubActivity")) { started.intent }
    val claims = """{"sub":"$sub","email":"$email","name":"$name"}"""
    val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
    val parcel = Parcel.obtain()
    val header = SafeParcelWriter.beginObjectHeader(parcel)
    SafeParcelWriter.writeInt(parcel, 1, 3)
    SafeParcelWriter.writeString(parcel, 2, sub, false)
    SafeParcelWriter.writeString(parcel, 3, idToken, false)
    SafeParcelWriter.writeString(parcel, 4, email, false)
    SafeParcelWriter.writeString(parcel, 5, name, false)
    SafeParcelWriter.writeTypedList(parcel, 10, emptyList<Scope>(), false)
    SafeParcelWriter.finishObjectHeader(parcel, header)
    parcel.setDataPosition(0)
    val account = GoogleSignInAccount.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
}
