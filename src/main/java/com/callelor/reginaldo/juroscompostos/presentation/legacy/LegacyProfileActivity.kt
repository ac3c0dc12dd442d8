/*
 * Shows and edits the signed-in user's profile, kept in the Firestore document users/<uid>. On
 * creation a snapshot listener fills the name, email and personalized-content switch and hides the
 * progress bar. The edit icons open a name dialog, which updates only the name field, and a
 * password dialog, which sends a reset email at once. The pay button opens a premium dialog
 * labelled with a string read in onCreate, and the button is hidden for premium users. Going back
 * writes the switch state onto the document, logging out returns to the intro screen, and both
 * snapshot listeners are removed in onDestroy.
 */
package com.callelor.reginaldo.juroscompostos.presentation.legacy

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.callelor.reginaldo.juroscompostos.R
import com.callelor.reginaldo.juroscompostos.data.model.User
import com.callelor.reginaldo.juroscompostos.network.FirebaseConfig
import com.callelor.reginaldo.juroscompostos.network.legacy.LegacyPurchaseService
import com.callelor.reginaldo.juroscompostos.presentation.init.IntroActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.garbetec.irinterstitial.init.IRAds
import com.garbetec.irinterstitial.services.ProductPurchasedListener
import com.garbetec.irinterstitial.services.ProductsListListener
import com.garbetec.irinterstitial.views.PurchaseActivity

@Suppress("unused")
class LegacyProfileActivity : PurchaseActivity(), ProductPurchasedListener, ProductsListListener,
    PurchasesUpdatedListener {

    /**
     * Document paths below read the uid from FirebaseAuth.getInstance(), while this auth field is
     * used for the password reset and sign-out.
     */
    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseConfig.getFirebaseAuth()

    private lateinit var purchaseService: LegacyPurchaseService
    /**
     * Assigned in onCreate after loadUserdata and read only when the premium dialog opens, so it
     * is always set by the time the pay button can be tapped.
     */
    private lateinit var priceString: String
    /**
     * Both handles start as null and are kept only so onDestroy can detach their listeners.
     */
    private var userRegistration: ListenerRegistration? = null
    /**
     * Replaced by a new handle each time onBackPressed runs.
     */
    private var backRegistration: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The title and toolbar must be set before the back arrow is tinted below, which needs the
        // action bar.
        configureToolbar()
        // Runs after setContentView because it looks up the progress bar and profile views.
        loadUserdata()
        priceString = getString(R.string.to_continue)

        // When IRAds reports premium, the pay button is removed from the layout. Its click
        // listener is still set below, but a gone view can't be tapped.
        if (IRAds.isPremium(this)) {
            val pay = findViewById<AppCompatButton>(R.id.button_pay)
            pay.visibility = View.GONE
        }

        // The service reports both purchases and product lists to this activity.
        purchaseService = LegacyPurchaseService(this)
        purchaseService.productPurchasedListener = this
        purchaseService.productsListListener = this

        // Same tint-or-fallback setup as for the toolbar, but tinted with colorPrimary.
        ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.let { drawable ->
            val color = ContextCompat.getColor(this, R.color.colorPrimary)
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, color)
            supportActionBar?.setHomeAsUpIndicator(wrappedDrawable)
        } ?: supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        findViewById<AppCompatImageView>(R.id.edit_name_image).setOnClickListener {
            editNameDialog()
        }

        findViewById<AppCompatImageView>(R.id.edit_password_image).setOnClickListener {
            editPasswordDialog()
        }

        findViewById<AppCompatButton>(R.id.button_pay).setOnClickListener {
            showPremiumDialog()
        }
    }

    private fun showPremiumDialog() {
        val premiumDialog = layoutInflater.inflate(R.layout.dialog_premium, null)
        // Calling show on the builder creates and shows the dialog in one step. It has no buttons
        // of its own besides the inflated layout.
        val dialog = AlertDialog.Builder(this).setView(premiumDialog)
        // The inflated pay button shows the label loaded from R.string.to_continue.
        premiumDialog.findViewById<AppCompatButton>(R.id.buttonPay).text = priceString

        dialog.show()
    }

    private fun editPasswordDialog() {
        // The reset email is sent as soon as the icon is tapped. The dialog that follows only
        // confirms it and has no cancel; a refused request takes it back and says so.
        val reset = auth.sendPasswordResetEmail(auth.currentUser?.email.toString())
        val builder =
            AlertDialog.Builder(this).setTitle(getString(R.string.edit_password))
                .setMessage(getString(R.string.email_sent_to_edit_password))
                .setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
        // Added after show, so a failure can dismiss a dialog that is already visible. Success
        // adds nothing further.
        reset.addOnFailureListener {
            dialog.dismiss()
            Toast.makeText(this, R.string.password_recovery_error, Toast.LENGTH_SHORT).show()
        }
        // getButton returns the button only after the dialog has been shown, which is why styling
        // follows show().
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive.setBackgroundColor(Color.TRANSPARENT)
        positive.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
    }

    private fun editNameDialog() {
        // Inflated without a parent, so the dialog supplies its layout params.
        val viewDialog = layoutInflater.inflate(R.layout.dialog_edit_user_name, null, false)
        val builder =
            AlertDialog.Builder(this).setTitle(getString(R.string.ask_for_name))
                .setView(viewDialog)
                .setPositiveButton(
                    getString(R.string.save)
                ) { _, _ ->
                    val name = viewDialog.findViewById<AppCompatEditText>(
                        R.id.edt_name
                    )
                    val nameString = name.text.toString()
                    // Only an exactly empty string is refused. For example, a name of three spaces
                    // passes and is saved as is.
                    if (nameString != "") {
                        editUser(nameString)
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.name_cant_be_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        val dialog = builder.create()
        dialog.show()
        // Styled after show() for the same reason as in the password dialog.
        val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positive.setBackgroundColor(Color.TRANSPARENT)
        positive.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile, menu)
        // Returns the superclass result after adding the profile menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back key, so it also triggers the switch write in
            // onBackPressed.
            android.R.id.home -> onBackPressed()
            R.id.logoff -> {
                val logoffBuilder =
                    AlertDialog.Builder(this).setMessage(getString(R.string.confirm_logout))
                        .setPositiveButton(
                            R.string.yes
                        ) { _, _ ->
                            auth.signOut()
                            // The new intent also replaces this activity's own intent before being
                            // started. finish then removes the profile screen from the back stack.
                            val intent = Intent(this, IntroActivity::class.java)
                            this.intent = intent
                            startActivity(this.intent)
                            finish()
                        }.setNegativeButton(R.string.no) { _, _ -> }
                val dialog = logoffBuilder.create()
                dialog.show()
                val positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positive.setBackgroundColor(Color.TRANSPARENT)
                positive.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
                // Both buttons get the same transparent background and accent text.
                val negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                negative.setBackgroundColor(Color.TRANSPARENT)
                negative.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
            }
        }
        // Every item, whether handled above or not, ends here and returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This reads the signed-in user's document, copies the switch state onto it, and writes
        // the whole object back. The write happens only when a snapshot holds a user; the listener
        // is removed in onDestroy.
        val documentRef = firestore.collection("users").document(
            FirebaseAuth.getInstance().uid.toString()
        )
        backRegistration = documentRef.addSnapshotListener { snapshot, _ ->
            val user = snapshot?.toObject(User::class.java)
            // The switch is read when a snapshot arrives, not at the moment back was pressed.
            user?.receivePersonalizedContent =
                findViewById<SwitchCompat>(R.id.receive_content_switch).isChecked
            user?.run {
                // set replaces the whole document with the fields of the User object, not only the
                // switch field.
                firestore.collection("users").document(
                    FirebaseAuth.getInstance().uid.toString()
                ).set(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching both listeners stops further snapshot callbacks once the activity is
        // destroyed.
        userRegistration?.remove()
        backRegistration?.remove()
    }

    private fun configureToolbar() {
        // The title is set before the toolbar becomes the action bar.
        setTitle(getString(R.string.profile_title))
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handlePurchasesResult(responseCode: Int, purchases: List<Purchase>) {

    }
    private fun loadUserdata() {
        // Shown until the first snapshot that maps to a User arrives.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // With no signed-in uid, no listener is attached and the progress bar stays visible.
        if (FirebaseAuth.getInstance().uid != null) {
            userRegistration = firestore.collection(
                "users"
            ).document(
                FirebaseAuth.getInstance().uid.toString()
            ).addSnapshotListener { snapshot, _ ->
                val user = snapshot?.toObject(User::class.java)
                // The listener stays attached until onDestroy, so every later change to the document
                // refreshes these views.
                if (user != null) {
                    findViewById<AppCompatTextView>(R.id.name_text_top).text = user.name
                    findViewById<AppCompatTextView>(R.id.email_text_top).text = user.email
                    findViewById<AppCompatTextView>(R.id.name_text).text = user.name
                    findViewById<AppCompatTextView>(R.id.email_text).text = user.email
                    findViewById<SwitchCompat>(
                        R.id.receive_content_switch
                    ).isChecked = user.receivePersonalizedContent
                    // The visibility check lets later snapshots leave an already hidden bar alone.
                    if (findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE) {
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun editUser(name: String = "") {
        // An empty name, including the default, goes to the toast branch. Otherwise update changes
        // only the name field and leaves the rest of the document as it is.
        if (FirebaseAuth.getInstance() != null && name != "") {
            firestore.collection("users").document(
                FirebaseAuth.getInstance().uid.toString()
            ).update("name", name)
        } else {
            if (name.isEmpty()) {
                Toast.makeText(
                    this,
                    R.string.name_cant_be_empty,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
