package com.ixtevik.libfinances.ui.setup.signin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.FragmentLoginWithEmailBinding

import kotlinx.coroutines.launch

/**
 * [FinancesLoginEmailFragment] é um fragmento que contém as operações e componentes gráficos para realizar
 * a autenticação de login com e-mail cadastrado no aplicativo.
 *A tela é apresentada após a seleção da opção de login com e-mail pré-cadastrado em uma conta válida.
 *
 * O usuário deve informar um e-mail válido e uma senha de acesso com pelo menos 6 caracteres.
 * O botão de login apenas será habilitado se todos os critérios forem atendidos pelo aplicativo.
 *
 * @see FinancesSignInFragment
 */
class FinancesLoginEmailFragment : Fragment() {

    //implementação do view binding
    private var _binding: FragmentLoginWithEmailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    //instância de callback para a classe ativity fragmento
    private var callback: FinancesSignInFragment.OnFragmentSignInListener? = null

    //instância de um periodo específico de verificação das entradas de texto
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewCreated, which runs before onResume first posts it.
     */
    private lateinit var checkRunnable: Runnable

    companion object {
        /**
         * Inputs are checked twice per second, so the login button state can lag typing by up to
         * 500 ms.
         */
        const val CHECK_INTERVAL_MS = 500L
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the host context. If neither implements the
        // listener, attaching fails at once.
        if (parentFragment is FinancesSignInFragment.OnFragmentSignInListener) {
            callback = parentFragment as FinancesSignInFragment.OnFragmentSignInListener
        } else if (context is FinancesSignInFragment.OnFragmentSignInListener) {
            callback = context
        } else {
            throw RuntimeException("$context must implement OnFragmentSignInListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginWithEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //método para configuração do runnable para a varialvel chackRunnable
        setUpRunnable()

        //método setOnclickListener é chamado para o texto de senha esqueceu do botão de entrar e rodar o botão de senha esquecida pop up da tela
        //Quando o botão é clicado a tela da Activity é escurecida e o fragmento pop-up da recuperação da senha é apresentado para o usuário.
        binding.signInForgotPassword.setOnClickListener {
            showPasswordRecoveryDialog()
        }

        //método setOnclickListener é chamado para o botão de entrar
        //Quando o botão é clicado o e-mail e a senha informados são repassados ao callback para realizar o login.
        binding.signInButton.setOnClickListener {
            // Receives the raw field text. The button is enabled only after validateInputs has
            // accepted both fields.
            callback?.let {
                it.loginWithEmail(
                    binding.signInEmailInput.text.toString(),
                    binding.signInPasswordInput.text.toString()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        //método para reativar o runnable e tarefas de limpeza após a tela da área frangamento de realizar a validação do login e senha
        handler.removeCallbacks(checkRunnable)
        // Removing first keeps a single pending chain even if onResume runs twice without onPause.
        // The first check comes 500 ms after resuming.
        handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS)
    }

    override fun onPause() {
        super.onPause()

        //método para desativar o runnable e tarefas de limpeza após a tela da área frangamento de realizar a validação do login e senha
        handler.removeCallbacks(checkRunnable)
    }

    /**
     * [validateInputs] método reponsável pela validação dos dados de e-mail junto e senha
     * este método é chamado após a interface receber a entrada de dados da tela por meio do
     * método handlerPostDelayed repetindo-se a cada 500ms.
     * À medida que o usuário preenche o cadastro do login e da senha são exibidos para o usuário erros na cor avermelhada
     * ativando o botão de login se tiver as confirmações de validez do login email e senha informados
     *
     *@return não possui valor de retorno
     */
    fun validateInputs() {
        // An empty email field shows no error but still counts as invalid, so the button stays
        // disabled.
        var emailIsValid = false

        //verificação do email informado, se inválido é mostrado um erro de e-mail inválido na interface do app
        if (binding.signInEmailInput.text.toString().isNotEmpty()) {
            if (isValidEmail(binding.signInEmailInput.text.toString())) {
                binding.signInEditTextEmail.error = null
                emailIsValid = true
            } else {
                binding.signInEditTextEmail.error = getString(R.string.wrong_email_error)
                emailIsValid = false
            }
        } else {
            binding.signInEditTextEmail.error = null
            emailIsValid = false
        }

        var passwordaIsValid = false
        if (binding.signInPasswordInput.text.toString().isEmpty()) {
            binding.signInEditTextPassword.error = null
        } else {
            //verificação do pasword informado, se a senha tiver menos de 6 carecteres é apresentado um erro
            if (binding.signInPasswordInput.text.toString().length < 6) {
                binding.signInEditTextPassword.error = getString(R.string.password_error_length)
            } else {
                passwordaIsValid = true
                binding.signInEditTextPassword.error = null
            }
        }
        //método para habilitar o botão de login se o e-mail e a senha atenderem as condições
        binding.signInButton.isEnabled = emailIsValid && passwordaIsValid
    }

    /**
     * [showPasswordRecoveryDialog] método reponsável pela apresentação do dialogo com o usuário para solicitar a redefinição
     * da senha de acesso ao aplicativo
     *
     * @return não possui retorno de dados
     */
    private fun showPasswordRecoveryDialog(){

        //variável para obter acesso ao fragmento gerenciador do fragmento de login e senha
        //para apresentação do fragmento de dialogo apartir da própria classe de fragmento
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager

        //instância para a criação de um fragmento de recuperação de senha
        val passordFragment = ChangePasswordFragment()

        //ação de rodar o bottom sheet fragment pop up da famento principal
        lifecycleScope.launchWhenResumed {
            // Shown through the activity's manager, so the dialog has no parent fragment and its
            // onAttach requires the activity to implement OnPasswordChangeListener.
            // launchWhenResumed delays the show until this fragment is resumed.
            passordFragment.show(fragmentManager, "dialog")
        }
    }

    /**
     * [setUpRunnable] método reponsável por configurar a varíavel checkRunnable
     * para um arquivo runnable para validação dos campos de senha válida junto do email de criação de conta
     *
     * @return não possui valor de reotorno
     */
    private fun setUpRunnable() {
        //ação para alterar as configurações da variável checkUnable para iniciar o método de validação
        //dos requisitos do e-mail utilizado e da senha. Essa verificação é chamado pela função lambda
        //reponsável por chamar a função validateInputs e repeti-la por um intervalo de 500ms.
        //Obs.: Essa função não reduz a performance do aplicativo pois não envolve a necessidade de buscar dados
        //          de um servidor, acessar a memória interna do aparelho ou ler algum arquivo de conexão
        checkRunnable = object : Runnable {
            override fun run() {
                // Launched in the fragment's lifecycleScope, which is cancelled when the fragment
                // is destroyed.
                lifecycleScope.launch {
                    //método para validar as entradas de texto
                    validateInputs()
                }
                // Reschedules itself whatever validation does. Only removeCallbacks in onPause
                // ends the chain.
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }

        }
    }

    /**
     * [isValidEmail] método responsável por verificar o e-mail informado no campo de texto de e-mail cadastrado
     * realiza a validação do formato do e-mail informado
     *
     * @return retorna um valor booleano associado a validação do e-mail informado
     */
    private fun isValidEmail(email: String): Boolean {
        return (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }
}
