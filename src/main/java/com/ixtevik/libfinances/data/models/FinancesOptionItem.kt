/*
 * Models one options-menu entry as a string id plus an icon and a title resource, with a fixed set
 * of predefined entries and an enum-like values() listing them.
 */
package com.ixtevik.libfinances.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtevik.libfinances.R
import java.io.Serializable

/**
 * As a data class, equality covers all three fields; Serializable lets instances go into a Bundle.
 */
data class FinancesOptionItem(val id: String,
                              @DrawableRes val iconRes: Int,
                              @StringRes val titleRes: Int): Serializable {

    /**
     * Each constant's id repeats its property name, giving a string key that does not depend on
     * resource ints.
     */
    companion object {
        val MOBILLS = FinancesOptionItem("MOBILLS", R.drawable.ic_mobills_big, R.string.check_out_mobills)
        val REMOVE_ADS = FinancesOptionItem("REMOVE_ADS", R.drawable.ic_finances_premium, R.string.finances_remove_ads)
        val MY_ACCOUNT = FinancesOptionItem("MY_ACCOUNT", R.drawable.ic_finances_user, R.string.finances_my_account)
        val HOW_IT_WORKS = FinancesOptionItem("HOW_IT_WORKS", R.drawable.ic_finances_help, R.string.how_it_works)
        val ABOUT_NOTIFICATIONS = FinancesOptionItem("ABOUT_NOTIFICATIONS", R.drawable.ic_finances_bell, R.string.finances_about_notifications)
        val SHARE = FinancesOptionItem("SHARE", R.drawable.ic_finances_share, R.string.finances_share)
        val FOLLOW_US = FinancesOptionItem("FOLLOW_US", R.drawable.ic_finances_instagram, R.string.finances_follow_us)
        val RATE_US = FinancesOptionItem("RATE_US", R.drawable.ic_finances_rate, R.string.finances_rate_us)
        val PRIVACY_POLICY = FinancesOptionItem("PRIVACY_POLICY", R.drawable.ic_shield_privacy, R.string.finances_security_and_privacy)
        val SIGN_OUT = FinancesOptionItem("SIGN_OUT", R.drawable.ic_finances_sign_out, R.string.finances_sign_out)

        /**
         * Builds a new array on each call, in declaration order, so changing it affects no other
         * caller.
         */
        fun values() = arrayOf(
            MOBILLS,
            REMOVE_ADS,
            MY_ACCOUNT,
            HOW_IT_WORKS,
            ABOUT_NOTIFICATIONS,
            SHARE,
            FOLLOW_US,
            RATE_US,
            PRIVACY_POLICY,
            SIGN_OUT
        )
    }
}
