/*
 * Hosts the finance questionnaire fragment and reacts to its outcome. A match opens
 * DetailsActivity with the partner id, while no match shows a toast. In both cases this activity
 * finishes, so back navigation skips it.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ixtevik.libfinances.databinding.FragmentFinancesQuestionnaireBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.questionnaire.FinancesQuestionnaireFragment

class QuestionnaireActivity : FinancesContainerActivity(), FinancesQuestionnaireFragment.OnQuestionnaireFragmentListener {

    override fun onPartnerMatched(partnerId: String) {
        val intent = Intent(this@QuestionnaireActivity, DetailsActivity::class.java)
        // DetailsActivity receives the matched id under the key "partnerId".
        intent.putExtra("partnerId", partnerId)
        startActivity(intent)
        finish()
    }

    override fun onPartnerNotMatched() {
        Toast.makeText(this@QuestionnaireActivity, "Nenhuma indicação encontrada", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the caller omits EXTRA_OPTION, onCreate returns early and no questionnaire fragment
        // is added.
        val option = intent.getStringExtra(EXTRA_OPTION) ?: return
        replaceFragment(FinancesQuestionnaireFragment.newInstance(option))
    }

    companion object {
        const val EXTRA_OPTION = "option"
    }

    override fun onFragmentViewCreated(binding: FragmentFinancesQuestionnaireBinding) {
    }
}
