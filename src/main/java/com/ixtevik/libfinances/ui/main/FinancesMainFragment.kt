/*
 * Builds a finance screen around a ViewPager that is driven by a bottom navigation bar, a floating
 * button that can fan out extra buttons along an arc, and a WebView page for learning content. A
 * host, either the parent fragment or the activity, fills the menu and pages, supplies the button
 * options, and provides the URL to show. This fragment then appends its own learning page and menu
 * item. The WebView binding arrives later through onFragmentViewCreated, so every WebView call is
 * null-safe until then. Links outside the allowed domain show a short redirect dialog and are then
 * launched externally, and downloads go through DownloadManager once storage permission is
 * granted.
 */
package com.ixtevik.libfinances.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.ixtevik.commons.ixtevik_ktx.exts.createVectorDrawable
import com.ixtevik.commons.ixtevik_ktx.exts.dpToPx
import com.ixtevik.commons.ixtevik_ktx.exts.hideView
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.commons.ixtevik_ktx.exts.showView
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.adapters.SimpleFragmentPagerAdapter
import com.ixtevik.libfinances.data.models.FinancesServiceItem
import com.ixtevik.libfinances.databinding.FragmentFinancesLearnBinding
import com.ixtevik.libfinances.databinding.FragmentFinancesMainBinding
import com.ixtevik.libfinances.ui.learn.LearnFragment
import com.ixtevik.libfinances.utils.AnimatorUtils
import com.ixtevik.libfinances.utils.FabOption
import com.ixtevik.libfinances.utils.OurWebDomain
import com.ogaclejapan.arclayout.ArcLayout

import java.net.URISyntaxException
import java.util.Locale

/**
 * Implements LearnFragment.OnItemClickedListener so it receives the learning page's binding before
 * passing it on to callbackLearn.
 */
class FinancesMainFragment : Fragment(),
    LearnFragment.OnItemClickedListener {

    companion object {
        /**
         * arrangeOptions rejects more than this many options, and its angle table only covers
         * counts from 2 to this value.
         */
        private const val MAX_NUM_OPTIONS = 5
        /**
         * Matched in onRequestPermissionsResult to resume the pending download.
         */
        private const val PERMISSION_REQUEST_CODE = 121
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Between those points, reading binding
     * throws a NullPointerException, which is why hideMenu's end listener wraps its work in
     * runCatching.
     */
    private var _binding: FragmentFinancesMainBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until onFragmentViewCreated runs. Until then, loadPage, unloadPage and
     * webViewBack act on no WebView.
     */
    private var learnBinding: FragmentFinancesLearnBinding? = null

    private var callback: OnMainFragmentListener? = null
    private var callbackLearn: LearnFragment.OnItemClickedListener? = null

    /**
     * Becomes true only when the show animation finishes, and false only when the hide animation
     * finishes.
     */
    private var showingMenu: Boolean = false
    /**
     * A one-shot flag that onPageFinished consumes. Once the next page finishes loading, the
     * history is cleared, so back navigation cannot return to pages from before a reset.
     */
    private var clearHistory = false

    /**
     * Holds the latest download so it can be enqueued after a permission grant arrives. A newer
     * download replaces it.
     */
    private var request: DownloadManager.Request? = null

    private var dialog: AlertDialog? = null
    /**
     * Stops a second redirect dialog from opening while one is already pending. It is reset by the
     * dialog's dismiss listener and by the delayed launch.
     */
    private var showDialog: Boolean = true
    /**
     * The page that the WebView returns to after an external launch. It is replaced whenever the
     * learning page is selected.
     */
    private var learnUrl: String = "about:blank"

    /**
     * Each listener is looked up separately: the parent fragment is used if it implements the
     * interface, otherwise the context. If neither implements it, attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Helper which chooses between activity or parent fragment
        callback = if (parentFragment is OnMainFragmentListener) {
            parentFragment as OnMainFragmentListener
        } else {
            context as? OnMainFragmentListener
                ?: throw RuntimeException("$context must implement OnMainFragmentListener")
        }

        callbackLearn = if (parentFragment is LearnFragment.OnItemClickedListener) {
            parentFragment as LearnFragment.OnItemClickedListener
        } else {
            context as? LearnFragment.OnItemClickedListener
                ?: throw RuntimeException("$context must implement OnItemClickedListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentFinancesMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bnv = binding.financesMainBottomNav
        val menu = bnv.menu
        // The final menu order is the host's items, then a disabled blank centre item, then Learn.
        // For example, if the host adds one item, the menu holds 3 items (0 host, 1 blank, 2
        // Learn), while the pager holds 2 pages (0 host, 1 Learn).
        menu.clear()
        callback?.onBottomNavBarMenuReady(menu)

        // Disable dummy item in the center to make FAB work ;)
        menu.add(Menu.NONE, -1, Menu.NONE, "").isEnabled = false
        menu.add(Menu.NONE, R.id.financesActionLearn, Menu.NONE, R.string.finances_learn).apply {
            icon = requireContext().createVectorDrawable(R.drawable.ic_finances_learn)
        }

        // Fix hardcoded size for labels BottomNav labels
        bnv.forEach { v ->
            try {
                if (v is BottomNavigationMenuView) {
                    v.forEach { item ->
                        try {
                            val labelSmall = item.findViewById<View>(
                                com.google.android.material.R.id.smallLabel
                            )
                            if (labelSmall is TextView) {
                                // setPadding works in pixels, while the textSize setter takes sp.
                                labelSmall.setPadding(0, 10, 0, 0)
                                labelSmall.textSize = 12F
                            }

                            val largeLabel = item.findViewById<View>(
                                com.google.android.material.R.id.largeLabel
                            )
                            if (largeLabel is TextView) {
                                largeLabel.setPadding(0, 0, 0, 0)
                                largeLabel.textSize = 12F
                            }
                        } catch (e: NullPointerException) {
                            Log.e("TAG", "get:BottomNavigationMenuView: ${e.message}",)
                        }
                    }
                }
            } catch (e: NullPointerException) {
                Log.e("TAG", "get:BottomNavigationView: ${e.message}",)
            }
        }

        // Setup bottom navigation ViewPager adapter
        val adapter = SimpleFragmentPagerAdapter(childFragmentManager)
        // The host must add exactly one page for each menu item it added, so that the check below
        // passes.
        callback?.onBottomNavBarPagerAdapterReady(adapter)
        // Add Learn module's screen at the end
        adapter.addFragment(LearnFragment(), getString(R.string.finances_learn))

        // Check consistency and warn devs
        require(adapter.count == binding.financesMainBottomNav.menu.size() - 1) {
            "Inconsistency detected. Adapter items count != Bottom Navigation menu item count."
        }

        binding.financesMainViewPager.adapter = adapter
        // Keeps up to three pages on each side alive, so switching tabs does not destroy the
        // learning page and its WebView.
        binding.financesMainViewPager.offscreenPageLimit = 3
        binding.financesMainViewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPix: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Page and menu indexes differ because of the dummy centre item: page 1 is
                    // selected as menu item 2, and every other page checks menu item 0. This
                    // mapping assumes the host supplied exactly one page and one menu item. Outside
                    // Portuguese the menu is empty and there is nothing to check.
                    if (position == 1) {
                        Firebase.analytics.logEvent(
                            "CHOOSE_SCREEN_CLICKED",
                            bundleOf(Pair("MENU_BOTTOM", "LEARN"))
                        )
                        // Falls back to about:blank if there is no host listener.
                        learnUrl = callback?.onWebViewShown() ?: "about:blank"
                        loadPage(learnUrl)
                        binding.financesMainBottomNav.menu.children.elementAtOrNull(2)?.isChecked = true
                    } else {
                        binding.financesMainBottomNav.menu.children.firstOrNull()?.isChecked = true
                        // Leaving the learning page swaps the WebView to a blank page and marks
                        // its history to be cleared.
                        unloadPage()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )

        // Generate the FAB options from supplied implementation
        callback?.let { listener ->
            arrangeOptions(
                listener.onFabOptionsReady()
            )
        }

        binding.financesMainOverlay.setOnClickListener { hideMenu(fast = false) }
        // Called last, so the host receives a binding whose menu, pager and button are already set
        // up.
        callback?.onFragmentViewCreated(binding)
        // Remove menu if app Lang isn't PT
        if (Locale.getDefault().language != "pt") {
            bnv.menu.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // learnBinding is not cleared here. It keeps pointing at the learning page's binding.
        _binding = null
    }

    /********************************************************************************************/

    // Setup the FAB options
    private fun arrangeOptions(optionsBuilder: FabOption.Builder?) {
        // With no builder, or with fewer than two options, the main button reports position 0
        // directly and no arc items are created.
        if (optionsBuilder == null) {
            binding.financesMainAddButton.setOnClickListener {
                callback?.onFabClickedListener(0)
            }
            return
        }

        val options = optionsBuilder.options
        require(options.size <= MAX_NUM_OPTIONS) {
            "This implementation currently support only up to 5 options but ${options.size} " +
                "was supplied"
        }

        if (options.size <= 1) {
            binding.financesMainAddButton.setOnClickListener {
                callback?.onFabClickedListener(0)
            }
            return
        }

        // Only counts from 2 to 5 reach this point, given the checks above. For example, 3 options
        // with automatic angles are placed at 30, 90 and 150.
        val angles = when (options.size) {
            2 -> arrayOf(45, 135)
            3 -> arrayOf(30, 90, 150)
            4 -> arrayOf(24, 69, 112, 157).also {
                // Four and five options widen the arc radius. With fewer, the layout keeps its own
                // radius.
                binding.financesMainArcLayout.axisRadius = 150.dpToPx().toInt()
            }
            5 -> arrayOf(30, 60, 90, 120, 150).also {
                binding.financesMainArcLayout.axisRadius = 160.dpToPx().toInt()
            }
            else -> arrayOf<Int>()
        }

        options.forEachIndexed { index, option ->
            if (option.arcAngle == FabOption.ARC_ANGLE_AUTO) {
                option.arcAngle = angles[index].toFloat()
            }

            val item = generateFabItem(index, option)
            binding.financesMainArcLayout.addView(item)
        }

        // The near-instant hide starts every arc item invisible and hidden before the first tap.
        hideMenu(true)
        binding.financesMainAddButton.setOnClickListener { toggleMenu() }
    }

    /**
     * Wraps one option in a vertical container holding a button above a caption. The container's
     * ArcLayout angle places it on the arc. A tap reports index + 1, because position 0 belongs to
     * the main button.
     */
    private fun generateFabItem(index: Int, option: FabOption): LinearLayout {
        val container = LinearLayout(requireContext())
        val containerLp = ArcLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerLp.angle = option.arcAngle
        container.layoutParams = containerLp
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        val fab = FloatingActionButton(requireContext())
        val fabLp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = 8.dpToPx().toInt()
        fabLp.setMargins(margin, margin, margin, margin)
        fab.apply {
            setImageDrawable(option.icon)
            setColorFilter(option.foregroundTint)
            backgroundTintList = ColorStateList.valueOf(option.backgroundTint)
            // customSize is in pixels, and the option's size is truncated to an Int.
            customSize = option.size.toInt()
            setOnClickListener {
                callback?.onFabClickedListener(index + 1)
                hideMenu(fast = false)
            }
            layoutParams = fabLp
        }
        container.addView(fab)

        val tv = AppCompatTextView(requireContext())
        tv.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tv.text = option.title
        // A null or empty title removes the caption from layout entirely.
        tv.visibility = if (option.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv.gravity = Gravity.CENTER_HORIZONTAL
        tv.setTextAppearance(requireContext(), R.style.TextAppearance_Finances_Caption)
        tv.setTextColor(Color.WHITE)
        container.addView(tv)

        // Starts at rest. createShowItemAnimator sets the starting offset just before animating.
        container.translationX = 0F
        container.translationY = 0F
        return container
    }

    /********************************************************************************************/

    private fun toggleMenu() {
        // The value assigned here lasts only until the started animation ends, when the end
        // listener in showMenu or hideMenu writes the final state.
        showingMenu = if (!showingMenu) {
            showMenu()
            false
        } else {
            hideMenu(fast = false)
            true
        }
    }

    private fun showMenu() {
        // The overlay appears at once, but hideMenu removes it only after the hide animation ends.
        binding.financesMainOverlay.showView()
        val animList = mutableListOf<Animator>()

        for (i in 0 until binding.financesMainArcLayout.childCount) {
            val item = binding.financesMainArcLayout.getChildAt(i)
            animList.add(createShowItemAnimator(item))
        }

        val animSet = AnimatorSet()
        animSet.apply {
            // All items animate together over 275 ms, with an overshoot past their resting spots.
            duration = 275L
            interpolator = OvershootInterpolator()
            playTogether(animList)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    showingMenu = true
                }
            })
        }
        animSet.start()

        // On Lollipop and later, an animated vector morphs the plus into a close icon. Earlier
        // versions get a static close icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.avd_plus_close)
            binding.financesMainAddButton.setImageDrawable(drawable)
            (drawable as? AnimatedVectorDrawable)?.start()
        } else {
            binding.financesMainAddButton.setImageDrawable(
                requireContext().createVectorDrawable(R.drawable.ic_finances_close)
            )
        }
    }

    private fun hideMenu(fast: Boolean) {
        val animList = mutableListOf<Animator>()

        for (i in binding.financesMainArcLayout.childCount - 1 downTo 0) {
            val item = binding.financesMainArcLayout.getChildAt(i)
            animList.add(createHideItemAnimator(item))
        }

        val animSet = AnimatorSet()

        animSet.apply {
            // The 1 ms duration is used only for the initial hide in arrangeOptions.
            duration = if (fast) 1L else 275L
            interpolator = AnticipateInterpolator()
            playTogether(animList)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The binding may already be gone when the animation ends
                    runCatching {
                        binding.financesMainOverlay.hideView()
                        showingMenu = false
                    }
                }
            })
        }
        animSet.start()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.avd_close_plus)
            binding.financesMainAddButton.setImageDrawable(drawable)
            (drawable as? AnimatedVectorDrawable)?.start()
        } else {
            binding.financesMainAddButton.setImageDrawable(
                requireContext().createVectorDrawable(R.drawable.ic_finances_add)
            )
        }
    }

    private fun createShowItemAnimator(item: View): Animator {
        // The offset is measured from the item's resting spot, since its translation was reset to
        // zero when it was last hidden. For example, with the main button at x=500 and an item at
        // x=300, dx is 200, so the item starts over the button and slides left into place.
        val dx = binding.financesMainAddButton.x - item.x
        val dy = binding.financesMainAddButton.y - item.y

        // The item must be visible before the animator runs. The alpha set here is overridden by
        // the animator's starting value of 0.
        item.showView()
        item.alpha = 1F
        item.translationX = dx
        item.translationY = dy

        return ObjectAnimator.ofPropertyValuesHolder(
            item,
            AnimatorUtils.alpha(0F, 1F),
            AnimatorUtils.translationX(dx, 0F),
            AnimatorUtils.translationY(dy, 0F)
        )
    }

    private fun createHideItemAnimator(item: View): Animator {
        val dx = binding.financesMainAddButton.x - item.x
        val dy = binding.financesMainAddButton.y - item.y
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            item,
            AnimatorUtils.alpha(1F, 0F),
            AnimatorUtils.translationX(0F, dx),
            AnimatorUtils.translationY(0F, dy)
        )

        // Resetting the translation when the animation ends keeps item.x at the resting spot,
        // which the next show animation depends on.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                item.translationX = 0F
                item.translationY = 0F
                item.alpha = 0F
                item.hideView()
            }
        })
        return anim
    }

    /******************************************************************************************************/

    private fun setupWebView() {
        // The swipe layout is disabled for gestures and is used only as a loading spinner, driven
        // by BlogWebViewClient and loadPage.
        learnBinding?.webview?.settings?.javaScriptEnabled = true
        learnBinding?.webview?.webViewClient = BlogWebViewClient()
        learnBinding?.swipeLayout?.isEnabled = false
        // Builds a download that carries the WebView's cookies and user agent, so that it can
        // fetch files which need the page's session. The file name is guessed from the URL,
        // content disposition and MIME type, and is used both for the title and for the file saved
        // in the public Downloads folder.
        learnBinding?.webview?.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            request = DownloadManager.Request(Uri.parse(url))
            request?.apply {
                setMimeType(mimetype)
                val cookies = CookieManager.getInstance().getCookie(url)
                addRequestHeader("cookie", cookies)
                addRequestHeader("User-Agent", userAgent)
                setDescription(getString(R.string.downloading_file))
                setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype)
                )
            }

            // Enqueues right away only if permission is already held. Otherwise the stored request
            // waits for onRequestPermissionsResult.
            if (checkPermission()) {
                val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                request?.let { dm?.enqueue(it) }
                Toast.makeText(
                    requireContext(),
                    getString(R.string.downloading_file),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Handles three cases. If permission is not held and no rationale is due, the system prompt is
     * requested directly. If permission is not held and a rationale is due, an explanation dialog
     * is shown first, whose OK button makes the request. If permission is held, nothing extra
     * happens. It returns the current grant state, so it returns false whenever a request has just
     * been started.
     */
    fun checkPermission(): Boolean {
        val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        val grant = ContextCompat.checkSelfPermission(requireContext(), permission)
        if (grant != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {
            requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
        } else if (grant != PackageManager.PERMISSION_GRANTED) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.request_title)
                .setMessage(R.string.request_desc)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permition_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                .show()
        }
        return ContextCompat.checkSelfPermission(requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so only the first result is checked. An empty
            // result array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If no download is pending, a grant enqueues nothing and shows no message.
                request?.let {
                    val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                    dm?.enqueue(it)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.downloading_file),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permition_denied),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Returns false when it has consumed the back press by going back in the WebView. It returns
     * true when there is no history, or no WebView, so the caller should handle back itself.
     */
    fun webViewBack(): Boolean {
        return if (learnBinding?.webview?.canGoBack() == true) {
            learnBinding?.webview?.goBack()
            false
        } else {
            true
        }
    }

    /**
     * On API 23 and later, the active network counts only if it reports Wi-Fi, cellular, Ethernet
     * or Bluetooth transport. Older versions rely on isConnected. Having no active network gives
     * false in both cases.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.run {
                    this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
            } ?: false
        } else {
            return connectivityManager.activeNetworkInfo?.run {
                this.isConnected
            } ?: return false
        }
    }

    private inner class BlogWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            learnBinding?.swipeLayout?.isRefreshing = true
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            // Clearing history after the reset page finishes loading leaves that page as the only
            // entry, so webViewBack then returns true.
            if (clearHistory) {
                clearHistory = false
                view?.clearHistory()
            }
            super.onPageFinished(view, url)
            learnBinding?.swipeLayout?.isRefreshing = false
            // Reveals the WebView that loadPage hid while the page was loading.
            learnBinding?.webview?.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Intent URIs are turned into Intents instead of being loaded.
            if (url.startsWith("intent://")) {
                try {
                    val context: Context = view.context
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        // Links from web content may only open browsable activities
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Removing the explicit component and selector means only the URI, action
                        // and categories choose the target activity.
                        intent.component = null
                        intent.selector = null
                        val packageManager: PackageManager = context.packageManager
                        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(intent)
                        } else {
                            // Without a matching activity, the intent's browser_fallback_url extra
                            // is used, under the same rules as a followed link. When there is no
                            // such extra, the URL is still consumed and nothing loads.
                            val fallbackUrl = intent.getStringExtra("browser_fallback_url") ?: return true
                            if (fallbackUrl.startsWith("market://")) {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(fallbackUrl)
                                    requireActivity().startActivity(intent)
                                    view.loadUrl(learnUrl)
                                    clearHistory = true
                                    return true
                                } catch (e: ActivityNotFoundException) {
                                    val uri = Uri.parse(fallbackUrl)
                                    view.loadUrl(
                                        "http://play.google.com/store/apps/" + uri.host + "?" + uri.query
                                    )
                                    return true
                                }
                            }
                            // Other fallbacks go through this same method. An outside link
                            // triggers the redirect dialog and is not loaded, while a link inside
                            // the domain returns false and is loaded here.
                            if (!shouldOverrideUrlLoading(view, fallbackUrl)) view.loadUrl(fallbackUrl)
                        }
                        // Consumed both when an activity was started and when a fallback was
                        // handled.
                        return true
                    }
                } catch (e: URISyntaxException) {
                    // Unparseable intent URI: let the WebView handle it
                }
            } else {
                // Any other URL outside the domain is consumed. Only the first one opens the
                // dialog, and further ones are dropped while showDialog is false.
                val loadUrl = with(OurWebDomain) { url.isInOurWebDomain() }
                if (!loadUrl) {
                    if (showDialog) {
                        showRedirectDialog(view, url)
                        showDialog = false
                    }
                    return true
                }
            }
            // Reached for URLs inside the domain, and for intent URIs that could not be parsed or
            // that parsed to null. The WebView then loads them itself.
            return false
        }
    }

    private fun showRedirectDialog(
        view: WebView,
        url: String
    ) {
        // The dialog cannot be cancelled by the user. Its window background is made transparent so
        // that only the custom layout shows.
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.web_view_redirect)
            .setCancelable(false)
            .show()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Uses the main looper, so the runnable touches the dialog and the WebView on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        // The external launch happens only if the dialog is still up after 2500 ms. Dismissal,
        // including the one in onStop, removes this runnable, so a stopped fragment does not
        // launch the URL, and lets the next outside link show the dialog again.
        val runnable = Runnable {
            // After launching, the WebView goes back to learnUrl, and its history is cleared once
            // that page finishes loading.
            if (dialog?.isShowing == true) {
                requireActivity().launchUrl(url)
                view.loadUrl(learnUrl)
                clearHistory = true
                showDialog = true
            }
        }
        dialog?.setOnDismissListener { handler.removeCallbacks(runnable); showDialog = true }
        handler.postDelayed(runnable, 2500)
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here fires the dismiss listener, which cancels any pending external launch.
        dialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /******************************************************************************************************/
    private fun loadPage(url: String?) {
        // Starts the spinner and hides the WebView until onPageFinished reveals it. A null URL
        // with a network present loads nothing and leaves the WebView hidden.
        learnBinding?.swipeLayout?.isRefreshing = true
        learnBinding?.webview?.visibility = View.GONE

        if (isNetworkAvailable(requireContext())) {
            url?.let {
                learnBinding?.emptyState?.hideView()
                learnBinding?.webview?.loadUrl(it)
            }
        } else {
            // With no network, the empty state replaces the WebView.
            learnBinding?.emptyState?.showView()
            learnBinding?.webview?.hideView()
        }
    }

    private fun unloadPage() {
        // API 18 and later loads a blank page. Older versions clear the view. Both set
        // clearHistory, but it is only consumed when a page next finishes loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            learnBinding?.webview?.loadUrl("about:blank")
            clearHistory = true
        } else {
            learnBinding?.webview?.clearView()
            clearHistory = true
        }
    }
    /**
     * Must run before the learning page is selected, for loadPage to have a WebView to load into.
     */
    override fun onFragmentViewCreated(binding: FragmentFinancesLearnBinding) {
        learnBinding = binding
        setupWebView()
        callbackLearn?.onFragmentViewCreated(binding)
    }

    /********************************************************************************************/

    interface OnMainFragmentListener {

        /**
         * Still has to be implemented by hosts, but nothing in this fragment calls it.
         */
        @Deprecated(message = "Not used anymore")
        fun onBannerClicked(position: Int)

        @Deprecated(message = "Not used anymore")
        fun onFinancialGuideClicked(position: Int)

        @Deprecated(message = "Not used anymore")
        fun onArticleClicked(position: Int)

        @Deprecated(message = "Not used anymore")
        fun onServicesCardClicked(item: FinancesServiceItem)

        /**
         * Called at the end of onViewCreated.
         */
        fun onFragmentViewCreated(binding: FragmentFinancesMainBinding)

        /**
         * Returning null, or a builder with fewer than two options, makes the main button a single
         * action.
         */
        fun onFabOptionsReady(): FabOption.Builder?

        fun onFabClickedListener(position: Int)

        /**
         * Items must be added to the menu passed in, because onViewCreated keeps working on that
         * same menu.
         */
        fun onBottomNavBarMenuReady(menu: Menu): Menu

        /**
         * Must add exactly one page for each menu item added in onBottomNavBarMenuReady.
         */
        fun onBottomNavBarPagerAdapterReady(viewPager: SimpleFragmentPagerAdapter)

        /**
         * Called every time the learning page is selected. The URL returned is loaded and kept as
         * learnUrl.
         */
        fun onWebViewShown(): String
    }
}
