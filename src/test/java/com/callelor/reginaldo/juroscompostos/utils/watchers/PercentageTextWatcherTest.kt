/*
 * Checks the text getPercentage gives for whole and fractional values; trim drops any surrounding
 * spaces.
 */
package com.callelor.reginaldo.juroscompostos.utils.watchers

import com.callelor.reginaldo.juroscompostos.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PercentageTextWatcherTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun getPercentageShowsThePercentageWhateverItsDecimals() {
        // These values come out with two decimals and a comma: 5.0 gives "5,00%" and 12.3 gives
        // "12,30%".
        val shown = listOf(0.0, 5.0, 12.3, 12.34).map { PercentageTextWatcher.getPercentage(it).trim() }
        assertEquals(listOf("0,00%", "5,00%", "12,30%", "12,34%"), shown)
    }
}
