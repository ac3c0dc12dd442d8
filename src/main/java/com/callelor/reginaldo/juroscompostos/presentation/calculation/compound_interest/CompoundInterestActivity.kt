/*
 * Hosts the compound interest calculation screen: it sets up the toolbar, puts the calculation
 * fragment in its container and responds to the fragment's callbacks through InterestCallbacks. A
 * Calculation passed in the intent is loaded into the shared CalculationViewModel before the
 * fragment is attached. Saving writes the view model's current calculation to Firestore under the
 * signed-in user's id. A counter in shared preferences decides whether an anonymous user is first
 * sent to IntroActivity to sign in, and which bottom-sheet suggestion is shown afterwards. When
 * the sign-in screen returns RESULT_OK, the save is repeated and the activity finishes.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest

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
import com.callelor.reginaldo.juroscompostos.databinding.ActivityCompoundInterestBinding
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

class CompoundInterestActivity : FinancesContainerActivity(), FirebaseAuth.AuthStateListener,
    InterestCallbacks {

    /**
     * Set in onCreate and cleared in onDestroy, so reading binding outside that window throws a
     * NullPointerException.
     */
    private var _binding: ActivityCompoundInterestBinding? = null
    private val binding: ActivityCompoundInterestBinding
        get() = _binding!!

    /**
     * Created lazily on first access, which is the back-press path for non-premium users.
     */
    private val adsInstance: IRAds by lazy {
        IRAds.newInstance(this)
    }

    private val firestore: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    private val auth: FirebaseAuth by lazy {
        Firebase.auth
    }

    /**
     * Scoped to this activity, so the calculation and layout state survive configuration changes.
     */
    private val viewModel: CalculationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityCompoundInterestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.compoundInterestToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // The up indicator is tinted white here and again whenever changeToolbarBackButtonIcon
            // swaps it.
            val backArrow = createVectorDrawable(R.drawable.ic_finances_arrow_back)?.apply {
                setTintCompat(Color.WHITE)
            }
            it.setHomeAsUpIndicator(backArrow)
            it.title = getString(R.string.compound_interest)
        }

        setupFragment()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the listener is never left attached to
        // FirebaseAuth while the activity is stopped.
        auth.addAuthStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(this)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes through onBackPressed, so it gets the same interstitial
        // and finish handling as the system back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Non-premium users get an interstitial; premium users finish the activity directly.
        if (!IRAds.isPremium(applicationContext)) {
            adsInstance.showInterstitial(true)
        } else {
            finish()
        }
    }

    private fun setupFragment() {
        val fragment = CompoundInterestFragment2()

        // When a calculation is passed in, the view model is filled before the fragment is
        // attached, so the fragment starts on the details-only layout.
        val calculation = intent.getSerializableExtra("compoundInterestCalculation") as Calculation?
        if (calculation != null) {
            viewModel.setCalculation(calculation)
            viewModel.setCurrentLayout(CompoundInterestFragment2.JUST_DETAILS_LAYOUT)
        }

        // replace is used, so on recreation the restored fragment in the container is swapped for
        // a fresh one rather than stacked under it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.compoundInterestFragmentContainer, fragment)
            .commit()
    }

    /**
     * Does nothing when the view model holds no calculation; otherwise it saves, asks for sign-in,
     * or shows a suggestion, depending on the stored count.
     */
    override fun onSaveCalculationClicked() {
        viewModel.calculation.value?.let { calculation ->
            // Keep track of the number of calculations the user has saved; the Mobills suggestion is only shown on
            // some of them (2, 5, 8, 13, 18, 23..)
            val sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE
            )
            val preferenceKey = getString(R.string.preference_saved_calcs)
            // Defaults to 1 when the key is absent, so the very first save takes the sign-in
            // branch.
            val calcNumber = sharedPref.getInt(preferenceKey, 1)

            // The first calculation asks anonymous users to sign in instead of being saved right away
            if (calcNumber == 1) {
                // With no current user nothing is saved here, yet the counter below is still
                // incremented.
                auth.currentUser?.let {
                    if (it.isAnonymous) {
                        // Show login activity
                        Intent(this, IntroActivity::class.java).apply {
                            putExtra("open_splash_screnn", false)
                            putExtra("is_annonymous", true)
                            putExtra("is_first_calc", true)
                            // The answer comes back in onActivityResult under
                            // RC_COMPOUND_INTEREST, where the save is retried.
                            startActivityForResult(this, RC_COMPOUND_INTEREST)
                        }
                    } else saveCalcToFireStore(calculation)
                }
            } else {
                saveCalcToFireStore(calculation)
                showDialogMobills(calcNumber)
            }

            // Incremented on every branch. For example, a first save stores 2, and the next save
            // then reaches showDialogMobills with 2.
            sharedPref.edit().putInt(preferenceKey, calcNumber + 1).apply()
        }
    }

    private fun saveCalcToFireStore(calculation: Calculation, finishAfterSave: Boolean = false) {
        auth.uid?.let {
            firestore.collection("users")
                .document(it)
                .collection("calculations")
                .document()
                .set(calculation)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Toast.makeText(
                            this,
                            getString(R.string.saved_calculation),
                            Toast.LENGTH_SHORT
                        ).show()
                        if (finishAfterSave) {
                            finish()
                        }
                    }
                }
            viewModel.setCalculationSavingStatus(true)
        }
    }

    /**
     * Picks a bottom-sheet type from the save count, and only when the named package is not
     * installed. Counts 2 and 5 get their own types, and 8, 13, 18 and so on share type 8; 3, 4,
     * 6, 7 and 10 show nothing.
     */
    private fun showDialogMobills(calculationIndex: Int) {
        // Just show if the Mobills app is not installed yet
        if (!isAppInstalled("br.com.gerenciadorfinanceiro.controller")) {
            val manager = supportFragmentManager
            when {
                calculationIndex == 2 -> {
                    val mobillsBottomSheet = MobillsBottomSheetFragment()

                    val bundle = Bundle()
                    bundle.putSerializable("bottomSheetType", 2)
                    mobillsBottomSheet.arguments = bundle

                    // launchWhenResumed waits until the activity is resumed before show is called,
                    // so the fragment transaction is not run while the activity is paused, such as
                    // just after returning from another screen.
                    lifecycleScope.launchWhenResumed {
                        mobillsBottomSheet.show(manager, "dialog")
                    }
                }
                calculationIndex == 5 -> {
                    val mobillsBottomSheet = MobillsBottomSheetFragment()

                    val bundle = Bundle()
                    bundle.putSerializable("bottomSheetType", 5)
                    mobillsBottomSheet.arguments = bundle

                    lifecycleScope.launchWhenResumed {
                        mobillsBottomSheet.show(manager, "dialog")
                    }
                }
                (calculationIndex >= 8 && (calculationIndex - 8) % 5 == 0) -> {
                    val mobillsBottomSheet = MobillsBottomSheetFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("bottomSheetType", 8)
                    mobillsBottomSheet.arguments = bundle

                    lifecycleScope.launchWhenResumed {
                        mobillsBottomSheet.show(manager, "dialog")
                    }
                }
            }
        }
    }

    override fun onMoreDetailsClicked() {
        // Does nothing until a calculation exists in the view model.
        viewModel.calculation.value?.let { calculation ->
            val arrayResult = calculation.arrayWithInterest
            val arrayInterestResult = calculation.arrayInterestResults

            showIncomeTable(arrayResult, arrayInterestResult, calculation)
        }
    }

    private fun showIncomeTable(
        arrayResult: DoubleArray,
        arrayInterestResult: DoubleArray,
        calculation: Calculation
    ) {
        // The arrays and input values of the calculation are passed as primitive and DoubleArray
        // extras under these keys, not as the Calculation object itself.
        val intent = Intent(applicationContext, IncomeTableActivity::class.java).apply {
            putExtra("results", arrayResult)
            putExtra("arrayInterestResult", arrayInterestResult)
            putExtra("initialValue", calculation.initialValue)
            putExtra("monthlyValue", calculation.monthlyValue)
            putExtra("interestMonthRate", calculation.interestMonthRate)
            putExtra("monthlyPeriod", calculation.monthlyPeriod)
        }

        startActivity(intent)
    }

    override fun onShowDetails() {
        changeToolbarBackButtonIcon(R.drawable.ic_finances_close)
    }

    override fun onHideDetails() {
        changeToolbarBackButtonIcon(R.drawable.ic_finances_arrow_back)
    }

    /**
     * Called through onShowDetails and onHideDetails to switch between the close and back-arrow
     * icons. From Lollipop on, the resource is loaded through ContextCompat so an animated vector
     * stays animatable.
     */
    private fun changeToolbarBackButtonIcon(@DrawableRes drawableId: Int) {
        val drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ContextCompat.getDrawable(this, drawableId)?.apply {
                setTintCompat(Color.WHITE)
            }
        } else {
            // Below Lollipop the icon is loaded as a compat vector and replaced without animation
            createVectorDrawable(drawableId)?.apply {
                setTintCompat(Color.WHITE)
            }
        }

        supportActionBar?.setHomeAsUpIndicator(drawable)
        // The animation starts only after the drawable is set as the indicator, and only when the
        // resource really is an AnimatedVectorDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
    }

    private fun isAppInstalled(packagename: String?): Boolean {
        return try {
            if (packagename != null) {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // and that exception turns the result into false.
                packageManager?.getPackageInfo(packagename, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the sign-in request triggers the save, with
        // finishAfterSave set to true; a cancelled sign-in leaves the calculation unsaved.
        if (requestCode == RC_COMPOUND_INTEREST && resultCode == Activity.RESULT_OK) {
            auth.currentUser?.let {
                viewModel.calculation.value?.let { calculation ->
                    saveCalcToFireStore(calculation, true)
                }
            }
        }
    }

    /**
     * The listener is registered in onStart, but auth changes take no action here.
     */
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
    }

    companion object {
        /**
         * Request code that pairs the IntroActivity launch with its result in onActivityResult.
         */
        private const val RC_COMPOUND_INTEREST = 1
    }

}
