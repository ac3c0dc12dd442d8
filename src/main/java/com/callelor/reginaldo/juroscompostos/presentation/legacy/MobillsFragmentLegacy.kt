/*
 * Shows a screen of four buttons, each of which opens a web link taken from string resources in
 * whatever app handles ACTION_VIEW. The view is inflated directly in onCreateView using the same
 * layout that getLayoutResource reports to the base class.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.callelor.reginaldo.juroscompostos.R

class MobillsFragmentLegacy : LegacyBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment contributes to the options menu.
        setHasOptionsMenu(true)
    }

    /**
     * Must stay in sync with the layout inflated in onCreateView, since both name
     * fragment_insight.
     */
    override fun getLayoutResource(): Int = R.layout.fragment_insight

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_insight, container, false)
        // The activity title is set each time the view is created, because the activity may host
        // other fragments with other titles.
        getActivity()?.setTitle(getString(R.string.mobills_apps_title))

        view.findViewById<AppCompatButton>(R.id.go_to_mobills).setOnClickListener {
            val url = getString(R.string.mobills_app_url)
            openUrl(url)
        }

        view.findViewById<AppCompatButton>(R.id.go_to_semanas).setOnClickListener {
            val url = getString(R.string.semanas51_url)
            openUrl(url)
        }

        view.findViewById<AppCompatButton>(R.id.go_to_controle).setOnClickListener {
            val url = getString(R.string.mybills_url)
            openUrl(url)
        }

        view.findViewById<AppCompatButton>(R.id.go_to_emprestimos).setOnClickListener {
            val url = getString(R.string.emprestimos_url)
            openUrl(url)
        }

        return view
    }

    /**
     * Uri.parse does not validate the link. If no installed app handles ACTION_VIEW for it,
     * startActivity throws ActivityNotFoundException.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

}
