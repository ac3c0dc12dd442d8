/*
 * Pairs each option with a drawable for its icon and a string resource for its title, as enum
 * entries that carry both resource IDs. The annotation marks the enum as deprecated and points
 * callers to FinancesOptionItem, which the adapter and fragment here use instead.
 */
package com.ixtevik.libfinances.ui.options

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtevik.libfinances.R

@Deprecated(
    "Use FinancesOptionItem instead",
    replaceWith = ReplaceWith("FinancesOptionItem")
)
enum class FinancesOptions(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    MOBILLS(R.drawable.ic_mobills_big, R.string.check_out_mobills),
    REMOVE_ADS(R.drawable.ic_finances_premium, R.string.finances_remove_ads),
    MY_ACCOUNT(R.drawable.ic_finances_user, R.string.finances_my_account),
    HOW_IT_WORKS(R.drawable.ic_finances_help, R.string.how_it_works),
    SHARE(R.drawable.ic_finances_share, R.string.finances_share),
    FOLLOW_US(R.drawable.ic_finances_instagram, R.string.finances_follow_us),
    RATE_US(R.drawable.ic_finances_rate, R.string.finances_rate_us),
    SIGN_OUT(R.drawable.ic_finances_sign_out, R.string.finances_sign_out)
}
