package com.callelor.reginaldo.juroscompostos.presentation.calculation

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/** The calculator screens as a user works them: digits typed at the cursor, taps, the texts shown. */
class CalculatorForm(private val host: AppHost) {

    val activity get() = host.top!!

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun type(id: Int, digits: String) {
        val field = view<EditText>(id)
        field.requestFocus()
        digits.forEach { field.text!!.insert(field.selectionStart.coerceAtLeast(0), it.toString()) }
        host.run(1300)
    }

    fun clear(id: Int) {
        view<EditText>(id).setText("")
        host.run(1300)
    }

    fun tap(id: Int) {
        view<View>(id).performClick()
        host.run(1300)
    }

    /** Picks a row of a spinner's list, as its drop-down does. */
    fun choose(id: Int, position: Int) {
        view<Spinner>(id).setSelection(position)
        host.run(1300)
    }

    /** The fragment in [containerId] gets a new view, as when it comes back from the back stack. */
    fun recreateView(containerId: Int) {
        val fragments = (activity as FragmentActivity).supportFragmentManager
        val fragment = fragments.findFragmentById(containerId)!!
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        host.run(1300)
    }

    /** The toolbar's up arrow. */
    fun up(toolbarId: Int) {
        val toolbar = view<Toolbar>(toolbarId)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        host.run(500)
    }

    /** The text on screen, with the no-break space of pt-BR amounts as a plain space. */
    fun text(id: Int) = view<TextView>(id).text.toString().replace('\u00a0', ' ').trim()

    fun shown(id: Int) = view<View>(id).isShown

    fun enabled(id: Int) = view<View>(id).isEnabled

    /** What the signed-in user has in users/{uid}/calculations. */
    fun savedCalculations(): List<Calculation> {
        var saved = emptyList<Calculation>()
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().uid!!)
            .collection("calculations")
            .addSnapshotListener { value, _ -> saved = value!!.documents.map { it.toObject(Calculation::class.java)!! } }
        host.run(200)
        return saved
    }
}
