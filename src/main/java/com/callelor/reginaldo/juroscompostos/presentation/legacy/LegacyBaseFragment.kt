/*
 * Base for fragments that name their layout through getLayoutResource, get that layout inflated
 * and bound with ButterKnife in onCreateView, and receive an IRAds instance created in onCreate
 * for their own use.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.garbetec.irinterstitial.init.IRAds

abstract class LegacyBaseFragment : Fragment() {

    /**
     * Assigned in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    protected lateinit var adsInstance: IRAds

    protected abstract fun getLayoutResource(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, which holds once onCreate runs.
        adsInstance = IRAds.newInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutResource(), container, false)
        // Binding must come after inflation because the fields are looked up in this inflated
        // view.
        ButterKnife.bind(this, view)
        return view
    }
}
