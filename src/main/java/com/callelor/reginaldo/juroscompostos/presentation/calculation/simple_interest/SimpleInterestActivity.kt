/*
 * Hosts the simple-interest calculator screen: it sets up the toolbar, places
 * SimpleInterestFragment2 in its container and responds to that screen through the
 * InterestCallbacks methods. A calculation passed in the intent goes into CalculationViewModel
 * before the fragment is added, so the view opens on the details-only layout. Saving reads the
 * current calculation from the view model, counts clicks in shared preferences and writes to
 * Firestore under the signed-in user. For an anonymous user, the first save instead goes through
 * IntroActivity and is written in onActivityResult. The same click count decides when a
 * promotional bottom sheet appears.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.Calculation
import com.callelor.reginaldo.juroscompostos.databinding.ActivitySimpleInterestBinding
import com.callelor.reginaldo.juroscompostos.presentation.calculation.CalculationViewModel
import com.callelor.reginaldo.juroscompostos.presentation.calculation.InterestCallbacks
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.IncomeTableActivity
import com.callelor.reginaldo.juroscompostos.presentation.indication.MobillsBottomSheetFragment
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.callelor.reginaldo.juroscompostos.setTintCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.garbetec.irinterstitial.init.IRAds
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.libfinances.ui.FinancesContainerActivity

class SimpleInterestActivity : FinancesContainerActivity(), FirebaseAuth.AuthStateListener, InterestCallbacks {

    /**
     * Activity-scoped view model holding the current calculation, the layout mode and the saving
     * status that the callbacks below read and update.
     */
    private val viewModel: CalculationViewModel by viewModels()
    private val firestore by lazy { FirebaseFirestore.getInstance() }
    private val auth by lazy { Firebase.auth }
    private var _binding: ActivitySimpleInterestBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so views may only be touched after
     * inflation.
     */
    private val binding
        get() = _binding!!
    /**
     * Built on first use, which happens only when a non-premium user leaves the screen.
     */
    private val adsInstance by lazy { IRAds.newInstance(this@SimpleInterestActivity) }

    companion object {
        /**
         * Matched in onActivityResult to recognise the return from IntroActivity.
         */
        private const val RC_SIMPLE_INTEREST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySimpleInterestBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.simpleInterestToolbar)

        // The back arrow is tinted white before it is set; if the vector cannot be created, null
        // is passed, which leaves the theme's default indicator.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            this@SimpleInterestActivity.createVectorDrawable(R.drawable.ic_finances_arrow_back)
                ?.apply {
                    setTintCompat(Color.WHITE)
                }.let {
                    setHomeAsUpIndicator(it)
                }

            title = getString(R.string.simple_interest)
        }

        // Runs after the content view exists, since the transaction targets
        // simpleInterestFragmentContainer.
        setupFragment()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started; onStop removes the listener again.
        auth.addAuthStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(this)
    }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button takes the same path as the system back key, so the ad and
            // finish behaviour are the same for both.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Premium users get finish() directly, and everyone else gets the interstitial with
        // argument true.
        if (!IRAds.isPremium(applicationContext)) {
            adsInstance.showInterstitial(true)
        } else {
            finish()
        }
    }

    private fun setupFragment() {
        val fragment = SimpleInterestFragment2()
        // Optional extra; when it is absent the view model is not touched here.
        val calculation =
            intent.getSerializableExtra("simpleInterestCalculation") as Calculation?
        calculation?.run {
            viewModel.setCalculation(this)
            viewModel.setCurrentLayout(SimpleInterestFragment2.JUST_DETAILS_LAYOUT)
        }

        // replace swaps out whatever fragment the container already holds, so only this new
        // instance stays there after each onCreate.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.simpleInterestFragmentContainer, fragment)
            commit()
        }
    }

    override fun onSaveCalculationClicked() {
        viewModel.run {
            // Without a calculation in the view model nothing happens, and the counter does not
            // change either.
            calculation.value?.let { calculation ->
                val sharedPrefs =
                    getSharedPreferences(
                        getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE
                    )
                val key = getString(R.string.preference_saved_calcs)
                // Defaults to 1 when never written. For example, the first click reads 1, takes
                // the signed-in or anonymous branch and stores 2. The next click reads 2, saves
                // directly and may show bottom sheet type 2.
                val numCalc = sharedPrefs.getInt(key, 1)
                when (numCalc) {
                    1 -> {
                        // When the count is 1, a signed-in user's calculation is written here. For
                        // an anonymous user the write happens in onActivityResult after the intro
                        // flow returns, and then the activity closes.
                        auth.currentUser?.let {
                            if (it.isAnonymous) {
                                val intent = Intent(this@SimpleInterestActivity, IntroActivity::class.java).apply {
                                    putExtra("open_splash_screnn", false)
                                    putExtra("is_annonymous", true)
                                    putExtra("is_first_calc", true)
                                }
                                startActivityForResult(intent, RC_SIMPLE_INTEREST)
                            } else saveCalcToFireStore(calculation)
                        }
                    }
                    else -> {
                        saveCalcToFireStore(calculation)
                        showDialogMobills(numCalc)
                    }
                }
                // Incremented after every click, whichever branch ran, so the thresholds in
                // showDialogMobills count clicks rather than successful writes.
                sharedPrefs.edit().putInt(key, numCalc + 1).apply()
            }
        }
    }

    /**
     * Writes to users/{uid}/calculations under a generated document id, so each save adds a new
     * document. A null calculation or a null uid makes this a no-op.
     */
    private fun saveCalcToFireStore(calculation: Calculation?, finishAfterSave: Boolean = false) {
        calculation?.let { calcToSave ->
            val uid = auth.uid

            uid?.let { userUid ->
                firestore.collection("users")
                    .document(userUid)
                    .collection("calculations")
                    .document()
                    .set(calcToSave)
                    .addOnCompleteListener {
                        when {
                            it.isSuccessful -> {
                                Toast.makeText(
                                    this@SimpleInterestActivity,
                                    getString(R.string.saved_calculation),
                                    Toast.LENGTH_SHORT
                                ).show()
                                if (finishAfterSave) {
                                    finish()
                                }
                            }
                        }
                        // Runs on completion whether the write succeeded or failed; the toast and
                        // the optional finish happen only on success.
                        viewModel.setCalculationSavingStatus(true)
                    }
            }
        }
    }

    private fun showDialogMobills(numCal: Int) {
        val appMobills = "br.com.gerenciadorfinanceiro.controller"
        // The bottom sheet is offered only when the given package is not found on the device.
        if (!isAppInstalled(appMobills)) {
            when {
                numCal == 2 -> {
                    val dialog = MobillsBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "bottomSheetType",
                        2
                    )
                    dialog.arguments = bundle
                    // launchWhenResumed defers showing the dialog until the lifecycle is at least
                    // resumed.
                    lifecycleScope.launchWhenResumed {
                        dialog.show(supportFragmentManager, "dialog")
                    }
                }
                numCal == 5 -> {
                    val dialog = MobillsBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "bottomSheetType",
                        5
                    )
                    dialog.arguments = bundle
                    lifecycleScope.launchWhenResumed {
                        dialog.show(supportFragmentManager, "dialog")
                    }
                }
                // Repeats every fifth count from 8, so 8, 13 and 18 show type 8. For 10, (10 - 8)
                // % 5 = 2, so nothing appears. Counts 3, 4, 6 and 7 also show nothing.
                numCal >= 8 && (numCal - 8) % 5 == 0 -> {
                    val dialog = MobillsBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "bottomSheetType",
                        8
                    )
                    dialog.arguments = bundle
                    lifecycleScope.launchWhenResumed {
                        dialog.show(supportFragmentManager, "dialog")
                    }
                }
            }
        }
    }

    override fun onMoreDetailsClicked() {
        // Without a calculation the income table is not opened.
        viewModel.calculation.value?.let { calculation ->
            showIncomeTable(
                calculation.arrayWithInterest,
                calculation.arrayInterestResults,
                calculation
            )
        }
    }

    private fun showIncomeTable(
        arrayResult: DoubleArray,
        arrayInterestResult: DoubleArray,
        calculation: Calculation
    ) {
        // IncomeTableActivity receives these extras by key; from this screen isSimpleInterest is
        // always true.
        val intent = Intent(applicationContext, IncomeTableActivity::class.java).apply {
            putExtra("results", arrayResult)
            putExtra("arrayInterestResult", arrayInterestResult)
            putExtra("initialValue", calculation.initialValue)
            putExtra(
                "monthlyValue",
                calculation.monthlyValue
            )
            putExtra(
                "interestMonthRate",
                calculation.interestMonthRate
            )
            putExtra("monthlyPeriod", calculation.monthlyPeriod)
            putExtra("isSimpleInterest", true)
        }
        startActivity(intent)
    }

    override fun onShowDetails() {
        // Swaps the back arrow for a close icon while details are shown; onHideDetails restores
        // the arrow.
        changeToolbarBackButtonIcon(R.drawable.ic_finances_close)
    }

    override fun onHideDetails() {
        changeToolbarBackButtonIcon(R.drawable.ic_finances_arrow_back)
    }

    private fun changeToolbarBackButtonIcon(@DrawableRes iconResId: Int) {
        // On API 21 and above, the icon is loaded through ContextCompat and started if it is an
        // AnimatedVectorDrawable. Older versions use createVectorDrawable and get no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val drawable = ContextCompat.getDrawable(this, iconResId)?.apply {
                setTintCompat(Color.WHITE)
            }

            supportActionBar?.setHomeAsUpIndicator(drawable)
            (drawable as? AnimatedVectorDrawable)?.start()

        } else {
            supportActionBar?.run {
                this@SimpleInterestActivity.createVectorDrawable(
                    iconResId
                )?.apply {
                    setTintCompat(Color.WHITE)
                }.let {
                    setHomeAsUpIndicator(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SIMPLE_INTEREST -> {
                when {
                    // Saves only when the intro flow returned RESULT_OK and a user exists. The
                    // calculation is read from the view model at this point, and finishAfterSave
                    // closes the screen after a successful write.
                    resultCode == Activity.RESULT_OK && auth.currentUser != null -> {
                        saveCalcToFireStore(
                            viewModel.calculation.value,
                            true
                        )
                    }
                }
            }
        }
    }

    private fun isAppInstalled(packagename: String?): Boolean {
        return try {
            val pm = packageManager
            // With a null name no lookup is made, so the method returns true and a null package
            // counts as installed. Only NameNotFoundException maps to false.
            if (packagename != null) {
                pm?.getPackageInfo(packagename, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
