// The list getters are internal to the library, whose classes this module's tests see only as a
// class path entry.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixtevik.libfinances.helpers

import com.callelor.reginaldo.juroscompostos.start.AppHost
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FinancesRemoteTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun emptyOrBlankListValuesReadAsEmptyLists() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(FinancesRemote.getDefaults() + mapOf("guides_finances" to "", "services" to " "))
        val remote = FinancesRemote(remoteConfig)

        assertEquals(0, remote.financialGuideList.size)
        assertEquals(0, remote.servicesList.size)
    }
}
