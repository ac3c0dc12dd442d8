/*
 * Upgrades the currently signed-in Firebase user to an email/password account and stores the
 * profile in Firestore. The buttons wired in onCreate start the flow: signUp reads the form into
 * the fields, isFormFilled validates it, and cadastrarUsuario links the credential, then updates
 * the user's Firestore document. After that it sends a verification email and moves to the profile
 * screen. onStart redirects users who are already non-anonymous, so only anonymous or signed-out
 * users stay on this screen.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.User
import com.callelor.reginaldo.juroscompostos.network.FirebaseConfig
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.firestore.FirebaseFirestore
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ixtevik_ktx.helpers.sendEvent

class LegacySignUpActivity : AppCompatActivity() {

    /**
     * Holds the switch state captured at the last submit and is copied into the User sent to
     * Firestore.
     */
    private var receiveContent = false
    /**
     * These lateinit fields are assigned only in signUp, and cadastrarUsuario later reads
     * emailText and passwordText from them. It must therefore run after signUp has filled them, or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var nameText: String
    private lateinit var emailText: String
    private lateinit var passwordText: String
    private lateinit var passwordConfirmText: String
    private lateinit var adsInstance: IRAds

    /**
     * Both are resolved once, when the activity is constructed, and are shared by all the
     * callbacks below.
     */
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth = FirebaseConfig.getFirebaseAuth()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        findViewById<AppCompatButton>(R.id.signup_button).setOnClickListener {
            signUp()
        }

        findViewById<AppCompatButton>(R.id.signin_button).setOnClickListener {
            goToSignIn()
        }

        // onBackPressed uses this instance, so it has to be created here in onCreate.
        adsInstance = IRAds.newInstance(this)
    }

    private fun goToSignIn() {
        startActivity(Intent(applicationContext, LegacySignInActivity::class.java))
        finish()
    }

    private fun signUp() {
        nameText = findViewById<AppCompatEditText>(R.id.name_edit).text.toString()
        emailText = findViewById<AppCompatEditText>(R.id.email_edit).text.toString()
        passwordText = findViewById<AppCompatEditText>(R.id.password_edit).text.toString()
        passwordConfirmText = findViewById<AppCompatEditText>(R.id.confirm_password_edit).text.toString()
        receiveContent = findViewById<SwitchCompat>(R.id.content_switch).isChecked
        // When validation fails, a toast has already been shown and the button stays visible, so
        // the user can correct the form and retry.
        if (isFormFilled(
                nameText,
                emailText,
                passwordText,
                passwordConfirmText
            )
        ) {
            // This User carries only the form values, and cadastrarUsuario writes exactly these
            // fields to Firestore.
            val user = User()
            user.name = nameText
            user.email = emailText
            user.isReceivePersonalizedContent = receiveContent

            // Hides the button while the request runs so it cannot be submitted twice. The failure
            // listeners restore it.
            findViewById<AppCompatButton>(R.id.signup_button).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            cadastrarUsuario(user)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so an account that is already registered never sees the form
        // again.
        verifyLogin()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        adsInstance.showInterstitial()
    }

    /**
     * Returns true only if all four fields are non-empty and the passwords match exactly. No
     * trimming is done, so a name of spaces counts as filled. Otherwise the first failing check
     * shows its toast: with an empty name and mismatched passwords, only fill_name is shown.
     */
    private fun isFormFilled(
        name: String,
        email: String,
        password: String,
        passwordConfirm: String
    ): Boolean {
        if (name.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty() && passwordConfirm.isNotEmpty() && password == passwordConfirm) {
            return true
        } else {
            if (name.isEmpty()) {
                Toast.makeText(this, getString(R.string.fill_name), Toast.LENGTH_SHORT).show()
            } else if (email.isEmpty()) {
                Toast.makeText(this, getString(R.string.ask_for_email), Toast.LENGTH_SHORT).show()
            } else if (password.isEmpty()) {
                Toast.makeText(this, getString(R.string.ask_for_password), Toast.LENGTH_SHORT).show()
            } else if (passwordConfirm.isEmpty()) {
                Toast.makeText(this, getString(R.string.ask_password_confirmation), Toast.LENGTH_SHORT).show()
            } else if (password != passwordConfirm) {
                Toast.makeText(this, getString(R.string.type_same_password), Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }

    private fun verifyLogin() {
        if (auth.currentUser != null) {
            // Anonymous users remain here because sign-up links the new credential to that
            // anonymous account. A null current user also stays.
            if (!auth.currentUser!!.isAnonymous) {
                goToProfile()
            }
        }
    }

    private fun goToProfile() {
        startActivity(Intent(applicationContext, LegacyProfileActivity::class.java))
        finish()
    }

    // Links the email credential to the current account and stores the profile data
    private fun cadastrarUsuario(user: User) {
        val credential = EmailAuthProvider.getCredential(emailText, passwordText)
        // Linking keeps the same uid, so the Firestore document of the anonymous session becomes
        // the registered user's document.
        auth.currentUser?.linkWithCredential(credential)?.addOnSuccessListener {
            // update only changes existing fields. Firestore rejects it if the document does not
            // exist, and that case reaches the failure listener below.
            firestore.collection("users")
                .document(FirebaseAuth.getInstance().uid.toString())
                .update(
                    "email", user.email,
                    "receivePersonalizedContent", user.isReceivePersonalizedContent,
                    "name", user.name,
                    "anonymous", false
                )
                .addOnSuccessListener {
                    // These steps run only after both the link and the Firestore update succeed.
                    sendEvent("USER_SIGN_IN")
                    auth.currentUser!!.sendEmailVerification()
                    Toast.makeText(
                        this, getString(R.string.sent_email_confirm_email),
                        Toast.LENGTH_LONG
                    ).show()
                    goToProfile()
                }
                .addOnFailureListener {
                    // Restores the button and hides the spinner that signUp toggled, so the form
                    // can be submitted again.
                    findViewById<AppCompatButton>(R.id.signup_button).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    Toast.makeText(this, getString(R.string.error_registering_user) + it.message, Toast.LENGTH_SHORT).show()
                }
        }?.addOnFailureListener {
            findViewById<AppCompatButton>(R.id.signup_button).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            // Maps known auth errors to friendly messages. For example, a weak password shows
            // ask_for_stronger_password, and any other exception shows error_registering_user
            // followed by its message, after printing the stack trace through also.
            val erroException = when (it) {
                is FirebaseAuthWeakPasswordException -> getString(R.string.ask_for_stronger_password)
                is FirebaseAuthInvalidCredentialsException -> getString(R.string.ask_for_valid_email)
                is FirebaseAuthUserCollisionException -> getString(R.string.email_already_registered)
                else -> getString(R.string.error_registering_user) + it.message.also { _ ->
                    it.printStackTrace()
                }
            }

            Toast.makeText(
                this, erroException,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
