/*
 * Lists the security statements from Security.list() in a vertical RecyclerView. A button opens
 * PrivacyPolicyActivity. The adapter gets its items once, in onCreate, and they are not changed
 * afterwards.
 */
package com.ixtevik.commons.ui.security.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.ixtevik.commons.ui.R
import com.ixtevik.commons.ui.security.adapter.SecurityRecyclerAdapter
import com.ixtevik.commons.ui.security.model.Security

class SecurityAndPrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_and_privacy)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "Segurança e Privacidade"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Security.list() builds a new list, so a recreated activity gets fresh items.
        findViewById<RecyclerView>(R.id.rvSecurity).adapter = SecurityRecyclerAdapter(this,
            Security.list()
        )
        findViewById<RecyclerView>(R.id.rvSecurity).layoutManager = LinearLayoutManager(this)
        // This tells RecyclerView that its own size does not depend on adapter content, which lets
        // it skip some layout work.
        findViewById<RecyclerView>(R.id.rvSecurity).apply { setHasFixedSize(true) }

        findViewById<MaterialButton>(R.id.btPrivacyPolicy).setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }

    }

    /**
     * Handles up the same way as the policy screen: home finishes the activity, and any item
     * returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        return true
    }
}
