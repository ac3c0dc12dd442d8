/*
 * Tests the questionnaire screen started with an "option" extra. The next button stays disabled
 * until an answer is picked, and each answer moves to the next question. The last answer opens
 * DetailsActivity for a partner and closes the questionnaire. Without the extra the screen shows
 * no fragment.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.ixtevik.libfinances.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionnaireActivityTest {

    @get:Rule
    val host = AppHost()

    private fun pick(option: String) {
        // Looks among the option buttons the recycler has laid out; single fails unless exactly
        // one button has the given text.
        val options = host.top!!.findViewById<ViewGroup>(R.id.questionnaireRecycler)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<Button>(R.id.questionnaireOptionButton) }
            .single { it.text == option }.performClick()
        host.run(100)
    }

    @Test
    fun aLoanWithAGuaranteeOpensItsPartnerAndClosesTheQuestionnaire() {
        val questionnaire = host.start(host.intentFor("QuestionnaireActivity", mapOf("option" to "emprestimo")))!!
        val question = questionnaire.findViewById<TextView>(R.id.questionnaireQuestionText)
        val next = questionnaire.findViewById<Button>(R.id.questionnaireButton)
        assertEquals("Você tem um imóvel ou carro quitado para oferecer como garantia?", question.text)
        assertFalse(next.isEnabled)

        pick("Sim")
        assertTrue(next.isEnabled)
        next.performClick()
        host.run(100)
        assertEquals("Seu nome está negativado?", question.text)
        assertFalse(next.isEnabled)
        pick("Não")
        next.performClick()
        host.run(500)

        // Only one activity is listed at this point, and it is DetailsActivity; the questionnaire
        // was destroyed on the way.
        val details = host.activities.single() as DetailsActivity
        assertEquals("creditas", details.intent.getStringExtra("partnerId"))
        assertTrue(questionnaire.isDestroyed)
    }

    @Test
    fun withoutAnOptionTheScreenStaysEmpty() {
        val activity = host.start(host.intentFor("QuestionnaireActivity"))!!

        // Without the extra the holder gets no fragment, yet the activity keeps running instead of
        // finishing.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.financesFragmentHolder).childCount)
        assertFalse(activity.isFinishing)
    }
}
