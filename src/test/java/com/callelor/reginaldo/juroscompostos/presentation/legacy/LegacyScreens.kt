package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.shadows.ShadowDialog

// What the tests of the legacy screens do on the top screen, as a user would.

internal fun AppHost.view(id: Int): View = top!!.findViewById<View>(id)!!

/** A view's text, with the no-break space that pt-BR amounts hold ("R$ 1,00") read as a plain one. */
internal fun AppHost.text(id: Int): String = (view(id) as TextView).text.plain()

internal fun CharSequence.plain() = toString().replace('\u00a0', ' ')

internal fun AppHost.type(id: Int, text: String) {
    (view(id) as EditText).setText(text)
    run(200)
}

internal fun AppHost.click(id: Int, millis: Long = 500) {
    view(id).performClick()
    run(millis)
}

/** Picks an item of the top screen's toolbar menu. */
internal fun AppHost.menu(id: Int, toolbar: Int = R.id.toolbar) {
    top!!.findViewById<Toolbar>(toolbar)!!.menu.performIdentifierAction(id, 0)
    run(500)
}

internal fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The stored fields of a Firestore document ("users/uid") or of each document of a collection. */
internal fun AppHost.stored(path: String): Any? {
    var fields: Any? = null
    val parts = path.split('/')
    val registration = if (parts.size % 2 == 0) {
        FirebaseFirestore.getInstance().collection(parts.dropLast(1).joinToString("/")).document(parts.last())
            .addSnapshotListener { snapshot, _ -> fields = snapshot?.toObject(Map::class.java) }
    } else {
        FirebaseFirestore.getInstance().collection(path)
            .addSnapshotListener { snapshot, _ -> fields = snapshot?.documents?.map { it.toObject(Map::class.java) } }
    }
    run(200)
    registration.remove()
    return fields
}
