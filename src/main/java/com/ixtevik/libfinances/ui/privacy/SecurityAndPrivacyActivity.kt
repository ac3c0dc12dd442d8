/*
 * Lists the security items from Security.list() in a vertical RecyclerView and offers a button
 * that opens PrivacyPolicyActivity; the toolbar's navigation button closes the screen.
 */
package com.ixtevik.libfinances.ui.privacy

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtevik.commons.ui.security.model.Security
import com.ixtevik.libfinances.databinding.ActivityFinancesSecurityAndPrivacyBinding

class SecurityAndPrivacyActivity : AppCompatActivity() {
    private var _binding: ActivityFinancesSecurityAndPrivacyBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFinancesSecurityAndPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViews()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun setupToolbar() {
        binding.securityAndPrivacyToolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupViews() {
        binding.rvSecurity.apply {
            // SecurityRecyclerAdapter gets the activity as its context and the whole item list at
            // once.
            adapter = SecurityRecyclerAdapter(context, Security.list())
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that changes to the adapter's content do not change its own
            // size, which lets it skip relayouts of itself.
            setHasFixedSize(true)
        }

        binding.btPrivacyPolicy.setOnClickListener {
            // The policy screen opens on top of this one, so finishing it returns here.
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }
    }
}
