/*
 * Routes the app's launch between a splash path and an intro-slides path, chosen by the
 * EXTRA_OPEN_SPLASH intent extra. On the splash path it either opens a referral link and closes,
 * or starts an anonymous sign-in and then goes to MainActivity directly for premium users or
 * through the ad library's splash screen. For non-premium users, onResume completes the route when
 * the activity is shown again after the splash. On the intro path, IntroFragment callbacks start
 * sign-up, sign-in or anonymous entry. An auth listener, registered only between onStart and
 * onStop, closes the intro once a real account signs in.
 */
package com.callelor.reginaldo.juroscompostos.presentation.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.presentation.main.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ui.security.ui.activity.PrivacyPolicyActivity
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.setup.IntroFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class IntroActivity : FinancesContainerActivity(), IntroFragment.OnIntroFragmentListener , FirebaseAuth.AuthStateListener {

    companion object {
        const val EXTRA_OPEN_SPLASH = "open_splash_screnn"
        const val EXTRA_IS_ANONYMOUS = "is_annonymous"
        const val EXTRA_IS_FIRST_CALC = "is_first_calc"
        private const val NOTICIA_KEY = "link"
        private const val INDICACAO_LINK_KEY = "app"
    }

    /**
     * Counts onResume calls. The first one comes from the initial launch, so a count of 2 or more
     * means the activity is being shown again, for example after the splash.
     */
    private var resumeCount: Int = 0
    /**
     * Set only by showSplash. It keeps onResume from routing on screens that never opened the
     * splash, such as the intro slides.
     */
    private var splashFlag: Boolean = false

    private val auth by lazy { Firebase.auth }

    private val adsInstance by lazy {IRAds.newInstance(this)}

    /**
     * These lazy values read the launch intent once and then keep the result.
     */
    private val isNoticiaLink by lazy { pushNoticiaLink != null }

    private val isIndicacaoLink by lazy { pushIndicacaoLink != null }

    private val pushNoticiaLink by lazy { intent.getStringExtra(NOTICIA_KEY) }

    private val pushIndicacaoLink by lazy { intent.getStringExtra(INDICACAO_LINK_KEY) }

    private val isPremium by lazy { IRAds.isPremium(this.applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra defaults to true, so a launch without it takes the splash path.
        if (intent.getBooleanExtra(EXTRA_OPEN_SPLASH, true)){
            if (isIndicacaoLink){
                pushIndicacaoLink?.let { resolveActivity(it) }
                // The referral branch finishes without starting MainActivity.
                finish()
            } else
                maybeStartMain()
        }
        else
            replaceFragment(IntroFragment())
    }

    override fun onStart() {
        super.onStart()
        auth.addAuthStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(this)
    }

    private fun showSplash(){
        splashFlag = true
        adsInstance.openSplashScreen()
    }

    private fun maybeStartMain(){
        //Verifica se o login anônimo foi feito.
        if (auth.currentUser == null){
            auth.signInAnonymously()
        }
        val intent = Intent(this, MainActivity::class.java)
        // Premium users skip waiting for the splash: MainActivity and any news link open first,
        // then the activity finishes, and the splash is still requested after finish().
        if (isPremium){
            startActivity(intent)
            if (isNoticiaLink){
                pushNoticiaLink?.let { resolveActivity(it) }
            }
            finish()
            showSplash()
        } else {
            // For non-premium users, routing is deferred to onResume after the splash returns.
            showSplash()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
        if (resumeCount >= 2 && splashFlag){
            if (auth.currentUser != null){
                startActivity(Intent(this, MainActivity::class.java))
                if (isNoticiaLink)
                    pushNoticiaLink?.let { resolveActivity(it) }
                finish()
            } else {
                if (isNoticiaLink)
                    pushNoticiaLink?.let { resolveActivity(it) }
            }
        }
    }

    override fun sendListOfSliderArgs(): List<IntroFragment.SliderArg>  = mutableListOf(
            IntroFragment.SliderArg(getString(R.string.intro_title01), getString(R.string.intro_description01), R.drawable.ic_intro_01),
            IntroFragment.SliderArg(getString(R.string.intro_title02), getString(R.string.intro_description02), R.drawable.ic_intro02),
            IntroFragment.SliderArg(getString(R.string.intro_title03), getString(R.string.intro_description03), R.drawable.ic_intro03)
    )

    override fun register() {
        // Passes the first-calc flag on so the sign-up screen receives the same mode.
        val isFirstCalc = intent.getBooleanExtra(EXTRA_IS_FIRST_CALC, false)
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra(EXTRA_IS_FIRST_CALC, isFirstCalc)
        startActivity(intent)
    }

    override fun enterAnonymous() {
        lifecycleScope.launch {
            val isFirstCalc = intent.getBooleanExtra(EXTRA_IS_FIRST_CALC, false)
            if (auth.currentUser == null){
                // Waiting for the sign-in ensures MainActivity starts with a user already set. When
                // it fails (offline), the slides stay and say so.
                runCatching { auth.signInAnonymously().await() }.onFailure {
                    Toast.makeText(this@IntroActivity, R.string.sign_in_error, Toast.LENGTH_SHORT).show()
                    return@launch
                }
            }
            // In first-calc mode MainActivity is not started; the caller only receives RESULT_OK.
            if (!isFirstCalc){
                startActivity(Intent(this@IntroActivity, MainActivity::class.java))
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun login() {
        val isFirstCalc = intent.getBooleanExtra(EXTRA_IS_FIRST_CALC, false)
        val intent = Intent(this, SignInActivity::class.java)
        intent.putExtra(EXTRA_IS_FIRST_CALC, isFirstCalc)
        startActivity(intent)
    }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val currentUser = auth.currentUser
        val openSplash = intent.getBooleanExtra(EXTRA_OPEN_SPLASH, true)
        // Anonymous users never pass this check, so enterAnonymous's own sign-in does not finish
        // the activity here; only a real account on the intro path does.
        if (currentUser != null && !currentUser.isAnonymous && !openSplash){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBottomSheetShown(bottomSheetView: View) {
        // Safe calls skip any view the sheet layout lacks.
        bottomSheetView.findViewById<AppCompatImageView>(R.id.bottomSheetImage)?.setImageResource(R.drawable.ic_bottom_sheet_anonnymous)
        bottomSheetView.findViewById<AppCompatTextView>(R.id.signInEmailPrivacyTextView)?.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        bottomSheetView.findViewById<AppCompatTextView>(R.id.signInEmailTermsText)?.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
    }

    private fun isFirstTime(): Boolean{
        val sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        return sharedPref.getBoolean("my_first_time", true)
    }

    private fun resolveActivity(url: String){
        val i = Intent(Intent.ACTION_VIEW)
        println("push - url $url")
        val urlVerified = if (url.checkIfUrlHasProtocol()) url else "http://$url"
        println("push - urlVerified $urlVerified")
        i.data = Uri.parse(urlVerified)
        // The intent starts only if some app can handle it; otherwise the link is silently
        // dropped.
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        }
    }

    private fun String.checkIfUrlHasProtocol(): Boolean{
        return (this.startsWith("https://") || this.startsWith("http://"))
    }
}
