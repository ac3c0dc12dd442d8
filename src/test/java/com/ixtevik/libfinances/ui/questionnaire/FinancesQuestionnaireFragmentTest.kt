/*
 * Robolectric test of the questionnaire that maps answers to a partner. The answer helper starts
 * "QuestionnaireActivity" for a product option, picks each choice by its button text and confirms
 * it. It then returns the partnerId extra of the DetailsActivity on top, or else the latest toast
 * text. The cases cover a match and a miss for loans, three matches and a miss for cards, and a
 * product with no questions.
 */
package com.ixtevik.libfinances.ui.questionnaire

import android.view.ViewGroup
import android.widget.Button
import com.callelor.reginaldo.juroscompostos.presentation.legacy.DetailsActivity
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FinancesQuestionnaireFragmentTest {

    @get:Rule
    val host = AppHost()

    /** Answers the questionnaire for [option]; the partner whose details open, or the toast when none does. */
    private fun answer(option: String, vararg choices: String): String? {
        // Resetting first keeps a toast from an earlier case from being read as this case's
        // result.
        ShadowToast.reset()
        host.start(host.intentFor("QuestionnaireActivity", mapOf("option" to option)))
        for (choice in choices) {
            val options = host.top!!.findViewById<ViewGroup>(R.id.questionnaireRecycler)
            (0 until options.childCount).map { options.getChildAt(it).findViewById<Button>(R.id.questionnaireOptionButton) }
                .single { it.text == choice }.performClick()
            host.top!!.findViewById<Button>(R.id.questionnaireButton).performClick()
            host.run(100)
        }
        host.run(400)
        // A missing DetailsActivity or extra falls through to the toast; when neither exists the
        // result is null.
        val result = (host.top as? DetailsActivity)?.intent?.getStringExtra("partnerId")
            ?: ShadowToast.getTextOfLatestToast()
        host.activities.forEach { it.finish() }
        host.run(100)
        return result
    }

    @Test
    fun theAnswersPickThePartnerForEachProductOrNone() {
        assertEquals("bompracredito", answer("emprestimo", "Não", "Não"))
        assertEquals("Nenhuma indicação encontrada", answer("emprestimo", "Não", "Sim"))
        assertEquals("iqazul", answer("cartao", "Acumular milhas", "Acima de R$ 2.000"))
        assertEquals("meliuzcartao", answer("cartao", "Receber cashback", "Até R$ 2.000"))
        assertEquals("iqclick", answer("cartao", "Não pagar anuidade", "Acima de R$ 2.000"))
        assertEquals("Nenhuma indicação encontrada", answer("cartao", "Acumular milhas", "Até R$ 2.000"))
        // A product it has no questions for: no match at once.
        assertEquals("Nenhuma indicação encontrada", answer("seguro"))
    }
}
