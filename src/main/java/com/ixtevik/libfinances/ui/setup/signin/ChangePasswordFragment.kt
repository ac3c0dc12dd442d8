package com.ixtevik.libfinances.ui.setup.signin

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.BottomSheetSenhaBinding

/**
 * [ChangePasswordFragment] é um fragmento responsável por apresentar na interface do aplicativo a
 * tela de recuperação da senha utilizado no fluxo de login do aplicativo finances.
 * A tela exibe um campo de texto com e-mail e um botão para realizar o envio da solicitação de recuperação
 * da senha para o e-mail informado.
 *
 * @see BottomSheetDialogFragment
 */
class ChangePasswordFragment : BottomSheetDialogFragment() {

    //implementação do view binding
    private var _binding: BottomSheetSenhaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    //instância de callback para a classe ativity fragmento
    private var callback: OnPasswordChangeListener? = null

    //instância de autenticação
    private val auth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    interface OnPasswordChangeListener {
        fun onBottomSheetShow(binding: BottomSheetSenhaBinding)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the host context, so a listening parent wins over
        // the activity. If neither implements the listener, attaching fails at once.
        if (parentFragment is OnPasswordChangeListener) {
            callback = parentFragment as OnPasswordChangeListener
        } else if (context is OnPasswordChangeListener) {
            callback = context
        } else {
            throw RuntimeException("$context must implement OnPasswordChangeListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSenhaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //método para configuração das ações do bottom sheet fragmento
        setUpBottomSheet()

        //método para notificar a classe Activity sobre o binding utilizado no estado atual da interface
        callback?.let {
            // Called after the click handlers are set, so the listener sees a fully wired binding.
            // This fragment drops its own reference in onDestroyView.
            it.onBottomSheetShow(binding)
        }
    }

    /**
     * [setUpBottomSheet] método reponsável pela configuração das ações dção botão de envio da solicitação de recuperação da senha
     * este método é chamado assim que o fagmento é inicializado.
     *
     *@return não possui valor de retorno
     */
    private fun setUpBottomSheet() {
        binding.bottomSheetSend.setOnClickListener {
            val email = binding.emailInput.text.toString()
            // An empty or malformed address only shows an error. No network request is made.
            if (isValidEmail(email)) {
                binding.emailField.error = null
                checkRegisteredEmail(email)
            } else {
                binding.emailField.error = getString(R.string.wrong_email_error)
            }
        }

        binding.bottomSheetButtonNotNow.setOnClickListener {
            dismiss()
        }
    }

    /**
     * [checkRegisteredEmail] método responsável por verificar se o e-mail está cadastrado e, em caso positivo,
     * enviar para ele uma solicitação para o usuário redefinir a senha de acesso do aplicativo.
     * O resultado do envio é apresentado ao usuário por uma Snackbar ou por um Toast.
     *
     * @param email e-mail de cadastro do aplicativo para o qual será enviada a solicitação de recuperação
     *
     * @return sem retorno de valor.
     */
    private fun checkRegisteredEmail(email: String) {
        // There are two steps: first the sign-in methods for the address are looked up, and the
        // reset email goes out only if at least one method exists. A null or empty list counts as
        // not registered. A failed lookup (no connection, a server error) has no result, and shows
        // the same Toast as a failed reset. Either answer is dropped if the sheet has closed since.
        auth.fetchSignInMethodsForEmail(email)
            .addOnCompleteListener {
                if (_binding == null) return@addOnCompleteListener
                if (!it.isSuccessful) {
                    Toast.makeText(requireContext(), getString(R.string.password_recovery_error), Toast.LENGTH_LONG).show()
                    return@addOnCompleteListener
                }
                val result = it.result
                if (result.signInMethods.isNullOrEmpty()) {
                    binding.emailField.error = getString(R.string.email_not_registered)
                } else {
                    auth.sendPasswordResetEmail(email)
                        .addOnCompleteListener {
                            if (_binding == null) return@addOnCompleteListener
                            if (it.isSuccessful) {
                                // Anchored to signUpLayout in the host activity rather than to the
                                // sheet, so the message stays visible after the dismiss below.
                                Snackbar.make(
                                    requireActivity().findViewById(R.id.signUpLayout),
                                    getString(R.string.password_sucessfull_send),
                                    Snackbar.LENGTH_LONG
                                ).setBackgroundTint(
                                    try {
                                        requireContext().getColorFromAttr(R.attr.colorPrimary)
                                    } catch (e: Exception) {
                                        // Falls back to black when resolving the theme attribute
                                        // throws.
                                        ContextCompat.getColor(requireContext(), android.R.color.black)
                                    }
                                )
                                    .setAction(android.R.string.ok, {})
                                    .show()
                                // Dismissed only on success. On failure the sheet stays open with
                                // a Toast so the user can try again.
                                dismiss()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.password_recovery_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * With resolveRefs true, theme references are followed, so data holds the final colour value
     * rather than a resource reference.
     */
    fun Context.getColorFromAttr(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * [isValidEmail] método responsável por verificar o e-mail informado no campo de texto de e-mail cadastrado
     * realiza a validação do formato do e-mail informado
     *
     * @param email é o e-mail de cadastro do aplicativo para o qual será enviada a solicitação de recuperação
     *
     * @return retorna um valor booleano associado a validação do e-mail informado
     */
    private fun isValidEmail(email: String): Boolean
    {
        return (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }

    /**
     * [onCreateDialog] método responsável pela criação do Dialogo
     *
     * @param savedInstanceState saved state bundle.
     *
     * @return retorna o diálogo criado
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // ao expandir o bottom sheet, o fundo é substituído por uma forma do material com a aparência definida no tema
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Runs each time the sheet reaches the expanded state. Other states keep whatever
                // background was last set.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }
        })

        return dialog
    }

    /**
     * [createMaterialShapeDrawable] método responsável pela criação da forma padrão do material do bottom sheet
     *
     * @param bottomSheet view que do fragment definição da borda da classe principal.
     *
     * @return MaterialShapeDrawable de valor borda
     */
    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(requireContext(), 0, R.style.ShapeAppearance_Finances_BottomSheet)
            .build()
        // Requires the current background to be a MaterialShapeDrawable, otherwise this cast
        // throws.
        val currentDrawable = bottomSheet.background as MaterialShapeDrawable
        val newDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newDrawable.initializeElevationOverlay(context)
        // Fill, tint, elevation and stroke are copied from the old background, so only the shape
        // from the style changes.
        newDrawable.fillColor = currentDrawable.fillColor
        newDrawable.tintList = currentDrawable.tintList
        newDrawable.elevation = currentDrawable.elevation
        newDrawable.strokeWidth = currentDrawable.strokeWidth
        newDrawable.strokeColor = currentDrawable.strokeColor
        return newDrawable
    }
}
