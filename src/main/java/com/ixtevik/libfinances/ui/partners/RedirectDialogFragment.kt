/*
 * Shows a short waiting dialog, then opens a link either in FinancesPartnerActivity or through
 * launchUrl. Callers fill a fresh instance through Builder, which writes the fields directly, and
 * onSaveInstanceState and onCreate carry those fields across a rebuild. Once the view exists,
 * scheduleRedirect arms a two-second TimerTask whose run hands off to redirect. redirect swaps the
 * progress bar for the lock icon, waits one more second and leaves the dialog. Pressing back
 * cancels the pending task through onCancel, and onDestroyView stops the timer.
 */
package com.ixtevik.libfinances.ui.partners

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixtevik.commons.ixtevik_ktx.exts.launchUrl
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.databinding.DialogFragmentRedirectBinding
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RedirectDialogFragment : DialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that span throws.
     */
    private var _binding: DialogFragmentRedirectBinding? = null
    private val binding get() = _binding!!

    /**
     * Set by Builder or restored from saved state; redirect may prefix it with a scheme before
     * using it.
     */
    private var url: String? = null
    private var name: String? = null
    private var isInApp: Boolean = false
    private var isDynamicLink: Boolean = false
    /**
     * Kept so onCancel can stop the pending redirect, while timer is kept so onDestroyView can end
     * the whole Timer.
     */
    private var currentTimerTask: TimerTask? = null
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt after a rotation or a process restore takes back the Builder's values.
        savedInstanceState?.run {
            url = getString("url")
            name = getString("name")
            isInApp = getBoolean("isInApp")
            isDynamicLink = getBoolean("isDynamicLink")
        }
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("name", name)
        outState.putBoolean("isInApp", isInApp)
        outState.putBoolean("isDynamicLink", isDynamicLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentRedirectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scheduleRedirect()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the timer's thread, and a redirect still waiting on it.
        timer?.cancel()
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling stops run from firing if the two seconds have not yet passed; once it has
        // fired, the launched coroutine carries on.
        currentTimerTask?.cancel()
        currentTimerTask = null
    }

    private fun scheduleRedirect() {
        if (url.isNullOrBlank().not()) {
            // schedule a timer task to redirect to the url. it allow the user to see the progress bar and the dialog
            // then the user can cancel the redirect by pressing the back button
            currentTimerTask = createTimerTask()
            timer = Timer()
            // Fires once, on the Timer's own background thread, after 2000 ms.
            timer?.schedule(currentTimerTask, 2000)
        } else {
            Toast.makeText(context, R.string.dialog_fragment_redirect_error, Toast.LENGTH_LONG)
                .show()
            dismiss()
        }
    }

    private fun createTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                redirect()
            }
        }
    }

    private fun redirect() {
        // The coroutine runs on the main thread, so the view changes are allowed even though
        // redirect is called from the timer thread, and it is tied to the fragment's lifecycle.
        // The total wait before leaving is about three seconds: 2000 ms in the timer plus 1000 ms
        // here.
        lifecycleScope.launch {
            binding.partnerProgress.visibility = View.GONE
            binding.lock.visibility = View.VISIBLE
            delay(1000)
            // add a scheme when the url has none
            if (url?.startsWith("https://") == false && url?.startsWith("http://") == false) {
                url = "http://$url"
            }
            // Only an in-app link that is not a dynamic link opens FinancesPartnerActivity with
            // the url and name extras; every other case goes through launchUrl. If starting the
            // activity throws, the trace is printed and the dialog closes with no redirect.
            if (isInApp && !isDynamicLink) {
                try {
                    val intent = Intent(requireContext(), FinancesPartnerActivity::class.java)
                    intent.action = Intent.ACTION_VIEW
                    intent.putExtra(FinancesPartnerActivity.PARTNER_URL_KEY, url)
                    intent.putExtra(FinancesPartnerActivity.PARTNER_NAME_KEY, name)
                    startActivity(intent)
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    dismiss()
                }
            } else {
                requireContext().launchUrl(url!!)
                dismiss()
            }
        }
    }

    class Builder {
        private val building = RedirectDialogFragment()

        fun setUrl(url: String) = this.also { building.url = url }

        fun setName(name: String) = this.also { building.name = name }

        fun setInAppRedirect(isInApp: Boolean) = this.also { building.isInApp = isInApp }

        fun setIsDynamicLink(isDynamicLink: Boolean) =
            this.also { building.isDynamicLink = isDynamicLink }

        fun build() = building
    }
}
