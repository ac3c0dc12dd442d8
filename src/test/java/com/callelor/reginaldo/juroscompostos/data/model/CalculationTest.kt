/*
 * Checks Calculation's edge cases. A zero rate over 12 periods gives 1000 + 12 × 100 = 2200 with
 * no interest. Zero periods leave the initial 1000 and no per-period results, even at a rate of
 * 1.0.
 */
package com.callelor.reginaldo.juroscompostos.data.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class CalculationTest {

    @Test
    fun withoutRateTheTotalIsTheDepositsAndWithoutPeriodTheInitialValue() {
        Calculation(1000.0, 100.0, 0.0, 12, Date(), false).run {
            assertEquals(2200.0, totalWithInterest, 1e-9)
            assertEquals(0.0, totalInterest, 1e-9)
            assertEquals(2200.0, arrayWithInterest.last(), 1e-9)
        }
        Calculation(1000.0, 100.0, 1.0, 0, Date(), false).run {
            assertEquals(1000.0, totalWithInterest, 1e-9)
            assertEquals(1000.0, totalWithoutInterest, 1e-9)
            assertArrayEquals(doubleArrayOf(), arrayInterestResults, 0.0)
        }
    }
}
