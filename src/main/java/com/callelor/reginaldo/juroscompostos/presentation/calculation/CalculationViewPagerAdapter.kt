/*
 * Feeds a pager with two chart pages, building a new fragment each time getItem is asked. Position
 * 0 is the exponential graph and any other position is the pizza graph. Only the page on screen is
 * resumed.
 */
package com.callelor.reginaldo.juroscompostos.presentation.calculation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.InterestExponentialGraphFragment
import com.callelor.reginaldo.juroscompostos.presentation.calculation.graphs.InterestPizzaGraphFragment

/**
 * The charts of the details view: the balance month by month, then invested against income.
 */
class CalculationViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Must stay in step with getItem: a third position would fall into the else branch and show
     * the pizza graph again.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> InterestExponentialGraphFragment()
        else -> InterestPizzaGraphFragment()
    }
}
