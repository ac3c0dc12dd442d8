/*
 * Base activity whose layout holds one fragment container that subclasses fill through
 * replaceFragment, which needs onCreate to have set the content view first.
 */
package com.ixtevik.libfinances.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixtevik.libfinances.R

abstract class FinancesContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finances_container)
    }

    protected fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Replace Animations if SDK Version allows
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Make Replacement
        fragmentTransaction.replace(R.id.financesFragmentHolder, fragment)
        // Allows committing after state is saved, at the cost of the change being lost if the
        // activity is later restored.
        fragmentTransaction.commitAllowingStateLoss()
        // Just to clear Stack if necessary
        if (!supportFragmentManager.isStateSaved) {
            // Popping after state is saved throws, so the back stack is cleared only while changes
            // are still accepted.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
