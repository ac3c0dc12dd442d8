/*
 * Builds the question and option lists from the fragment's "option" argument and shows them one
 * question at a time. The question text goes in a TextView and the options go in a recycler whose
 * adapter reports taps back here. Each confirmed tap appends the chosen index to
 * questionnaire.answers. After the last answer, matchPartner turns the list into a partner id for
 * the callback. The fields question and selectedOption carry the state between showQuestion,
 * onQuestionnaireOptionSelected and answer. The callback must be found in onCreate before any of
 * these run.
 */
package com.ixtevik.libfinances.ui.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixtevik.libfinances.data.models.QuestionnaireOption
import com.ixtevik.libfinances.data.models.QuestionnarieQuestionsAndOptions
import com.ixtevik.libfinances.databinding.FragmentFinancesQuestionnaireBinding
import com.ixtevik.libfinances.helpers.PartnersIds

/**
 * Asks the questions for one kind of product, a loan ("emprestimo") or a credit card ("cartao"),
 * one at a time; once the last one is answered, the answers pick one of the partners for that
 * product, or none.
 */
class FinancesQuestionnaireFragment : Fragment(),
    QuestionnaireOptionsAdapter.OnQuestionnaireOptionSelectedListener {

    interface OnQuestionnaireFragmentListener {
        fun onPartnerMatched(partnerId: String)

        fun onPartnerNotMatched()

        fun onFragmentViewCreated(binding: FragmentFinancesQuestionnaireBinding)
    }

    companion object {
        const val LOAN = "emprestimo"
        const val CREDIT_CARD = "cartao"
        private const val ARG_OPTION = "option"

        fun newInstance(option: String) = FinancesQuestionnaireFragment().apply {
            arguments = bundleOf(ARG_OPTION to option)
        }
    }

    private var _binding: FragmentFinancesQuestionnaireBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var callback: OnQuestionnaireFragmentListener? = null

    /**
     * A missing argument gives an empty string, which matches neither kind, so the questionnaire
     * is empty and onPartnerNotMatched fires as soon as the view is created.
     */
    private val option by lazy { arguments?.getString(ARG_OPTION).orEmpty() }

    /**
     * Built once per fragment instance, so the answers survive a view being recreated, and
     * showQuestion(question) resumes at the current question.
     */
    private val questionnaire by lazy { questionnaireFor(option) }

    private val adapter = QuestionnaireOptionsAdapter(mutableListOf()).also {
        it.onQuestionnaireOptionSelectedListener = this
    }

    private var question = 0

    /**
     * -1 means no option is chosen; the button then stays disabled and answer() ignores taps.
     */
    private var selectedOption = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment wins over the host activity; if neither implements the listener, the
        // fragment fails as soon as it is created.
        callback = (parentFragment as? OnQuestionnaireFragmentListener) ?:
                (context as? OnQuestionnaireFragmentListener) ?:
                throw RuntimeException("$context must implement OnQuestionnaireFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFinancesQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation finishes the whole activity rather than returning to an earlier
        // question.
        binding.questionnaireToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.questionnaireRecycler.adapter = adapter
        binding.questionnaireButton.setOnClickListener { answer() }

        if (questionnaire.questionsAndOptions.first.isEmpty()) {
            callback?.onPartnerNotMatched()
        } else {
            showQuestion(question)
        }
        // In the empty case this runs after onPartnerNotMatched; otherwise it runs after the first
        // question is bound.
        callback?.onFragmentViewCreated(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onQuestionnaireOptionSelected(position: Int) {
        selectedOption = position
        // Rebuilds the rows with only the tapped one marked: tapping 1 of ["Sim", "Não"] gives
        // [false, true].
        adapter.updateDataSet(options(question).mapIndexed { i, text -> QuestionnaireOption(i == position, text) })
        binding.questionnaireButton.isEnabled = true
    }

    private fun showQuestion(index: Int) {
        question = index
        // The reset keeps the previous question's choice from counting as an answer to this one.
        selectedOption = -1
        binding.questionnaireQuestionText.text = questionnaire.questionsAndOptions.first[index]
        adapter.updateDataSet(options(index).map { QuestionnaireOption(false, it) })
        binding.questionnaireButton.isEnabled = false
    }

    private fun options(index: Int): List<String> = questionnaire.questionsAndOptions.second[index]

    private fun answer() {
        if (selectedOption < 0) return
        // Answers are appended in question order, so answers[i] is the option index chosen for
        // question i.
        questionnaire.answers.add(selectedOption)
        // With two questions, answering question 0 gives 1 < 2 and shows question 1; answering
        // question 1 gives 2 < 2, which is false, so matching starts.
        if (question + 1 < questionnaire.questionsAndOptions.first.size) {
            showQuestion(question + 1)
        } else {
            val partnerId = matchPartner(option, questionnaire.answers)
            if (partnerId != null) callback?.onPartnerMatched(partnerId) else callback?.onPartnerNotMatched()
        }
    }

    private fun questionnaireFor(option: String) = QuestionnarieQuestionsAndOptions().apply {
        // Each questions.add is paired with an options.add, so a question's index also selects its
        // option list.
        val (questions, options) = questionsAndOptions
        when (option) {
            LOAN -> {
                questions.add("Você tem um imóvel ou carro quitado para oferecer como garantia?")
                options.add(arrayListOf("Sim", "Não"))
                questions.add("Seu nome está negativado?")
                options.add(arrayListOf("Sim", "Não"))
            }
            CREDIT_CARD -> {
                questions.add("O que você mais procura em um cartão de crédito?")
                options.add(arrayListOf("Acumular milhas", "Receber cashback", "Não pagar anuidade"))
                questions.add("Qual é a sua renda mensal?")
                options.add(arrayListOf("Até R$ 2.000", "Acima de R$ 2.000"))
            }
        }
    }

    /**
     * A loan with a guarantee goes to Creditas, one without it to Bom Pra Crédito unless the name
     * is negative. Miles go to IQ Tudo Azul above R$ 2.000 a month, cashback to Méliuz, no annual
     * fee to IQ Click.
     */
    private fun matchPartner(option: String, answers: List<Int>): String? = when (option) {
        // answers[1] is read only when answers[0] is not 0: for example, [1, 1] gives
        // BOM_PRA_CREDITO and [1, 0] gives null.
        LOAN -> when {
            answers[0] == 0 -> PartnersIds.CREDITAS
            answers[1] == 1 -> PartnersIds.BOM_PRA_CREDITO
            else -> null
        }
        // For example, [0, 0] gives null, [0, 1] gives IQ_TUDO_AZUL, and [2, 0] gives IQ_CLICK
        // whatever the income.
        CREDIT_CARD -> when (answers[0]) {
            0 -> if (answers[1] == 1) PartnersIds.IQ_TUDO_AZUL else null
            1 -> PartnersIds.MELIUZ_CARTAO
            else -> PartnersIds.IQ_CLICK
        }
        else -> null
    }
}
