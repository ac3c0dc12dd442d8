/*
 * Hosts the finance main fragment and acts as its listener: the fragment hands back its view
 * bindings, bottom menu, pager adapter and action-button options. The activity adds a
 * saved-calculations tab, logs a Firebase Analytics event for each tap, and opens the calculator,
 * details, questionnaire, premium and options screens. State is held in lazily built fragment,
 * analytics and auth objects, and in fragmentBinding, which exists only after the fragment reports
 * its view. The auth listener is registered in onStart and removed in onStop.
 */
package com.callelor.reginaldo.juroscompostos.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callelor.reginaldo.juroscompostos.presentation.calculation.compound_interest.CompoundInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.calculation.simple_interest.SimpleInterestActivity
import com.callelor.reginaldo.juroscompostos.presentation.legacy.DetailsActivity
import com.callelor.reginaldo.juroscompostos.presentation.legacy.QuestionnaireActivity
import com.callelor.reginaldo.juroscompostos.presentation.main.calculations.SavedCalculationsFragmentLegacy
import com.callelor.reginaldo.juroscompostos.presentation.options.MoreOptionsActivity
import com.callelor.reginaldo.juroscompostos.presentation.premium.PurchasePremiumActivity
import com.callelor.reginaldo.juroscompostos.utils.RemoteConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.garbetec.irinterstitial.init.IRAds
import com.callelor.reginaldo.juroscompostos.R
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.commons.ixtevik_ktx.exts.dpToPx
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.adapters.SimpleFragmentPagerAdapter
import com.ixtevik.libfinances.data.models.FinancesServiceItem
import com.ixtevik.libfinances.databinding.FragmentFinancesLearnBinding
import com.ixtevik.libfinances.databinding.FragmentFinancesMainBinding
import com.ixtevik.libfinances.ui.FinancesContainerActivity
import com.ixtevik.libfinances.ui.learn.LearnFragment
import com.ixtevik.libfinances.ui.main.FinancesMainFragment
import com.ixtevik.libfinances.utils.FabOption

class MainActivity : FinancesContainerActivity(),
        FinancesMainFragment.OnMainFragmentListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        LearnFragment.OnItemClickedListener,
        FirebaseAuth.AuthStateListener{

    /**
     * Assigned in onFragmentViewCreated, so code that can run before the fragment's view exists
     * must check isInitialized, as onResume does.
     */
    lateinit var fragmentBinding : FragmentFinancesMainBinding
    private val analytics by lazy { Firebase.analytics }
    /**
     * A single instance built on first use; onCreate shows it and onBackPressed asks it whether
     * default back handling may run.
     */
    private val fragmentMain by lazy { FinancesMainFragment() }
    private val auth by lazy { Firebase.auth }
    private val adsInstance by lazy { IRAds.newInstance(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(fragmentMain)
        printFirebaseInstanceId()

        // Marks the app as already opened by writing my_first_time as false; apply saves
        // asynchronously, without blocking onCreate.
        val sharedPreferences = getSharedPreferences(
            getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putBoolean("my_first_time", false)
            apply()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so auth callbacks arrive only while the activity is
        // started.
        auth.addAuthStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        auth.removeAuthStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before the fragment has reported its binding, and reading the lateinit
        // field then would throw.
        if(this::fragmentBinding.isInitialized) {
            fragmentBinding.mainPremium.run {
                // Non-premium users see the premium button; for premium users INVISIBLE hides it
                // but, unlike GONE, keeps its space in the layout.
                if(!IRAds.isPremium(this@MainActivity)) showView() else { visibility = View.INVISIBLE }
            }
        }
    }

    override fun onFragmentViewCreated(binding: FragmentFinancesMainBinding) {
        fragmentBinding = binding
        // Set only after fragmentBinding is assigned, so onNavigationItemSelected can always read
        // the binding.
        binding.financesMainBottomNav.setOnNavigationItemSelectedListener(this)
        binding.mainPremium.setOnClickListener {
            analytics.logEvent("CHOOSE_SCREEN_CLICKED"){
                param("MENU_TOP", "PREMIUM")
            }
            startActivity(Intent(this, PurchasePremiumActivity::class.java))
        }
        binding.mainMoreOptions.setOnClickListener {

            analytics.logEvent("CHOOSE_SCREEN_CLICKED"){
                param("MENU_TOP", "MORE_OPTIONS")
            }

            startActivity(Intent(this, MoreOptionsActivity::class.java))
        }
        // 30 dp is converted to pixels and truncated to a whole pixel count for the icon size.
        val iconSize = 30.dpToPx().toInt()
        binding.financesMainBottomNav.setItemIconSize(iconSize)
    }

    /**
     * Positions 0 to 4 map to ARTICLE_1 to ARTICLE_5 in a LEARN_CLICKED event; for example,
     * position 2 logs ARTICLE_3, and any other position logs nothing.
     */
    override fun onArticleClicked(position: Int) {
        when(position) {
            0 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("ARTICLE", "ARTICLE_1")
                }
            }
            1 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("ARTICLE", "ARTICLE_2")
                }
            }
            2 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("ARTICLE", "ARTICLE_3")
                }
            }
            3 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("ARTICLE", "ARTICLE_4")
                }
            }
            4 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("ARTICLE", "ARTICLE_5")
                }
            }
        }
    }

    /**
     * Positions 0 to 2 log NEW_1 to NEW_3 under NEWS; other positions log nothing.
     */
    override fun onBannerClicked(position: Int) {
     when(position) {
            0 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("NEWS", "NEW_1")
                }
            }
            1 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("NEWS", "NEW_2")
                }
            }
            2 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("NEWS", "NEW_3")
                }
            }
        }
    }

    override fun onBottomNavBarMenuReady(menu: Menu): Menu {
        // Adds the saved-calculations item with id actionObjectives in group 0 and order 0;
        // onNavigationItemSelected maps this id to pager page 0.
        menu.add(0, R.id.actionObjectives, 0, R.string.saved_calculations)
            .apply {
                icon = this@MainActivity.createVectorDrawable(R.drawable.ic_saved_calculations)
        }
        return menu
    }

    override fun onBottomNavBarPagerAdapterReady(viewPager: SimpleFragmentPagerAdapter) {
        // Appends the saved-calculations page to the pager adapter the fragment supplies.
        viewPager.addFragment(SavedCalculationsFragmentLegacy(), getString(R.string.saved_calculations))
    }

    override fun onFabClickedListener(position: Int) {
        // Position 1 opens the simple interest screen and position 2 the compound interest screen;
        // any other position does nothing.
        when(position) {
            1 -> {
                startActivity(Intent(this, SimpleInterestActivity::class.java))
            }
            2 -> {
                startActivity(Intent(this, CompoundInterestActivity::class.java))
            }
        }
    }

    override fun onFabOptionsReady(): FabOption.Builder {
        // The two options are added in this order, simple interest first and then compound
        // interest, each sized at 54 dp converted to pixels.
        return FabOption.Builder()
            .addOption(FabOption(getString(R.string.simple_interest),
                createVectorDrawable(R.drawable.ic_simple),
                ContextCompat.getColor(this, R.color.fabOptionBackground),
                ContextCompat.getColor(this, R.color.colorPrimary),
                54.dpToPx(),
                Float.MIN_VALUE))
            .addOption(FabOption(getString(R.string.compound_interest),
            createVectorDrawable(R.drawable.ic_compound),
            ContextCompat.getColor(this, R.color.fabOptionBackground),
            ContextCompat.getColor(this, R.color.colorPrimary),
            54.dpToPx(),
            Float.MIN_VALUE))
    }

    /**
     * Positions 0 to 4 log GUIDE_1 to GUIDE_5 under GUIDE in a LEARN_CLICKED event; other
     * positions log nothing.
     */
    override fun onFinancialGuideClicked(position: Int) {
        when(position) {
            0 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("GUIDE", "GUIDE_1")
                }
            }
            1 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("GUIDE", "GUIDE_2")
                }
            }
            2 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("GUIDE", "GUIDE_3")
                }
            }
            3 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("GUIDE", "GUIDE_4")
                }
            }
            4 -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("GUIDE", "GUIDE_5")
                }
            }
        }
    }

    override fun onServicesCardClicked(item: FinancesServiceItem) {
        // The first four ids log an event and open DetailsActivity with a fixed partnerId extra.
        // The loan and card ids instead open a bottom sheet that passes the raw id on. An unknown
        // id does nothing.
        when(item.id) {
            "cashback" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "CASHBACK")
                }
                Intent(this, DetailsActivity::class.java).also {
                    it.putExtra("partnerId", "meliuzcashback")
                    startActivity(it)
                }
            }
            "contadigital" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "D_ACCOUNT")
                }
                Intent(this, DetailsActivity::class.java).also {
                    it.putExtra("partnerId", "bancopan")
                    startActivity(it)
                }
            }
            "dividas" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "DEBTS")
                }
                Intent(this, DetailsActivity::class.java).also {
                    it.putExtra("partnerId", "acordocerto")
                    startActivity(it)
                }
            }
            "investimentos" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "INVESTIMENT")
                }
                Intent(this, DetailsActivity::class.java).also {
                    it.putExtra("partnerId", "toro")
                    startActivity(it)
                }
            }
            "emprestimo" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "LOAN")
                }
               // The item id is passed through unchanged and later reaches QuestionnaireActivity
               // as EXTRA_OPTION.
               openServiceBottomSheet(item.id)
            }
            "cartao" -> {
                analytics.logEvent("LEARN_CLICKED") {
                    param("SERVICES", "CREDIT_C")
                }
                openServiceBottomSheet(item.id)
            }
        }
    }

    override fun onWebViewShown(): String {
        return RemoteConfig.getLearnUrl(applicationContext)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Expands the app bar with animation on every tab tap, so the tapped page starts with the
        // bar fully visible.
        fragmentBinding.mainAppBar.setExpanded(true, true)
        when(item.itemId) {
            R.id.financesActionLearn -> {
                analytics.logEvent("CHOOSE_SCREEN_CLICKED"){
                    param("MENU_BOTTOM", "LEARN")
                }
                // The learn tab shows pager page 1; the saved-calculations item is logged as HOME
                // and shows page 0.
                fragmentBinding.financesMainViewPager.currentItem = 1
            }
            R.id.actionObjectives -> {
                analytics.logEvent("CHOOSE_SCREEN_CLICKED"){
                    param("MENU_BOTTOM", "HOME")
                }
                fragmentBinding.financesMainViewPager.currentItem = 0
            }
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected.
        return false
    }

    /**
     * The overload for the learn fragment's binding hides that fragment's banner ad view.
     */
    override fun onFragmentViewCreated(binding: FragmentFinancesLearnBinding) {
        binding.bannerAd.hideView()
    }

    override fun onBackPressed() {
        // Default back handling, which can finish the activity, runs only when the main fragment's
        // webViewBack returns true.
        if(fragmentMain.webViewBack())
            super.onBackPressed()
    }

    private fun openServiceBottomSheet(id: String) {
        val sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        // The sheet layout is inflated with this activity's bottomSheetContainer view passed as
        // the root.
        val sheetView: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_finances_bottom_sheet, findViewById<ViewGroup>(R.id.bottomSheetContainer))

        // The confirm button starts QuestionnaireActivity with the service id and then dismisses
        // the sheet; cancel only dismisses it.
        sheetView.findViewById<MaterialButton>(R.id.bottomSheetButton).setOnClickListener{
            Intent(this, QuestionnaireActivity::class.java).also {
                it.putExtra(QuestionnaireActivity.EXTRA_OPTION, id)
                startActivity(it)
            }
            sheetDialog.dismiss()
        }

        sheetView.findViewById<MaterialButton>(R.id.bottomSheetCancelText).setOnClickListener {
            sheetDialog.dismiss()
        }

        // The content view has to be set before show so the dialog opens with this layout.
        sheetDialog.setContentView(sheetView)
        sheetDialog.show()
    }

    private fun printFirebaseInstanceId() {
    }

    //firebase interface
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
    }
}
