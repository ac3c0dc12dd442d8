/*
 * Runs an email-and-password sign-in screen backed by FirebaseAuth. The sign-in button reads both
 * fields and checks that neither is empty. It then swaps the button for a progress bar and calls
 * signInWithEmailAndPassword, which opens the profile screen on success. On failure it restores
 * the button and shows a message chosen by the exception type. A second button opens a dialog,
 * prefilled from the email field, that sends a password reset email once the address passes
 * isEmail. A third button opens the sign-up screen.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.User
import com.callelor.reginaldo.juroscompostos.network.FirebaseConfig
import com.callelor.reginaldo.juroscompostos.utils.isEmail
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException

class LegacySignInActivity : AppCompatActivity() {

    /**
     * Fetched once when the activity is built and shared by sign-in and password recovery.
     */
    private val auth: FirebaseAuth = FirebaseConfig.getFirebaseAuth()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        // eventos de click
        val buttonLogin: AppCompatButton = findViewById(R.id.signin_button)
        buttonLogin.setOnClickListener {
            signIn()
        }
        val buttonPassword: AppCompatButton = findViewById(R.id.forgot_password_button)
        buttonPassword.setOnClickListener {
            recoverPassword()
        }
        val buttonRegister: AppCompatButton = findViewById(R.id.signup_button)
        buttonRegister.setOnClickListener {
            goToSignUp()
        }


    }

    private fun goToSignUp() {
        with(Intent(applicationContext, LegacySignUpActivity::class.java)) {
            startActivity(this)
        }
        // Called after startActivity so this screen leaves the back stack and Back does not return
        // to it.
        finish()
    }

    private fun recoverPassword() {
        val viewDialog = layoutInflater.inflate(R.layout.dialog_edit_password, null, false)
        // The dialog field starts with whatever is currently typed in the main email field.
        val edtEmailMain: AppCompatEditText = findViewById(R.id.email_edit)
        val edtEmail = edtEmailMain.text
        val edtEmailDialog: AppCompatEditText = viewDialog.findViewById(R.id.edt_email)
        edtEmailDialog.text = edtEmail

        // The positive button gets a null listener here; the real one is set after show(), since
        // getButton only returns the button once the dialog is shown, and a direct listener keeps
        // the dialog open on invalid input instead of auto-dismissing.
        val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.recover_password))
                .setMessage(getString(R.string.aks_for_email_to_be_recovered))
                .setView(viewDialog)
                .setPositiveButton(getString(R.string.send), null)
                .show()

        // clique do botão positivo
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Disabled while a request is pending to stop repeat sends; each failure path below
            // enables it again.
            it.isEnabled = false
            if (edtEmailDialog.text.toString().isEmail()) {
                auth.sendPasswordResetEmail(edtEmailDialog.text.toString())
                    .addOnSuccessListener {
                        dialog.dismiss()
                        toast(getString(R.string.email_sent))
                    }
                    .addOnFailureListener { _ ->
                        it.isEnabled = true
                        toast(getString(R.string.error_email_internet))
                    }

            } else {
                it.isEnabled = true
                toast(getString(R.string.ask_for_valid_email))
            }
        }

    }

    private fun signIn() {
        // recuperando os dados para o login
        val edtEmail: AppCompatEditText = findViewById(R.id.email_edit)
        val email: String = edtEmail.text.toString()
        val edtPassword: AppCompatEditText = findViewById(R.id.password_edit)
        val password: String = edtPassword.text.toString()

        if (isFormLoginFilled(email, password)) {
            User().apply {
                this.email = email
            }
            val buttonLogin: AppCompatButton = findViewById(R.id.signin_button)
            // Hiding the button blocks a second submit while the request runs; the failure
            // listener in validateLogin shows it again and hides the progress bar.
            buttonLogin.visibility = View.GONE
            val progressBar: ProgressBar = findViewById(R.id.progressBar)
            progressBar.visibility = View.VISIBLE

            validateLogin(email, password)
        }
    }

    /**
     * Checks run in order, so with both fields empty only the email prompt is shown, and a
     * non-empty email with an empty password falls to the password prompt.
     */
    private fun isFormLoginFilled(email: String, password: String) = when {
        email.isNotEmpty() && password.isNotEmpty() -> true
        email.isEmpty() -> {
            toast(getString(R.string.ask_for_email))
            false
        }
        password.isEmpty() -> {
            toast(getString(R.string.ask_for_password))
            false
        }
        else -> false
    }

    /**
     * One short toast, used for every validation and result message on this screen.
     */
    internal fun toast(string: String) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    private fun validateLogin(emailText: String, passwordText: String) {
        with(auth) {
            signInWithEmailAndPassword(emailText, passwordText).addOnSuccessListener {
                goToProfile()
            }.addOnFailureListener {
                val buttonLogin: AppCompatButton = findViewById(R.id.signin_button)
                buttonLogin.visibility = View.VISIBLE
                val progressBar: ProgressBar = findViewById(R.id.progressBar)
                progressBar.visibility = View.GONE
                val string: String
                // A user-not-found exception and a credentials exception each get their own
                // message; any other error gets a generic message with the exception's own text
                // appended, plus a printed stack trace.
                when (it) {
                    is FirebaseAuthInvalidUserException ->
                        string = getString(R.string.user_not_registered)
                    is FirebaseAuthInvalidCredentialsException ->
                        string = getString(R.string.email_password_not_corresponding)
                    else -> {
                        string = getString(R.string.error_registering_user) + it.message
                        it.printStackTrace()
                    }
                }
                toast(string)
            }
        }
    }

    private fun goToProfile() {
        // The profile screen replaces this one, so Back from the profile screen does not return to
        // sign-in.
        this.startActivity(Intent(applicationContext, LegacyProfileActivity::class.java))
        finish()
    }
}
