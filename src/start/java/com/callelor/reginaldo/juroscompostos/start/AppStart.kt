package com.callelor.reginaldo.juroscompostos.start

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host, Robolectric (locale pt-BR, from robolectric.properties): the
 * Application first, then the manifest's launcher activity, or the activity that -Dactivity names
 * with the string/boolean extras of -Dextras (key=value,key=value). It runs the app for -Dmillis of
 * its clock (10000 by default), then prints the screen that stays up and writes its screenshot.
 *
 *   mvn -q test -Dtest=AppStart [-Dactivity=DetailsActivity -Dextras=partnerId=bancopan]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @get:Rule
    val host = AppHost()

    @Test
    fun start() {
        val name = System.getProperty("activity").orEmpty()
        val extras = System.getProperty("extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val intent = if (name.isBlank()) host.launcherIntent() else host.intentFor(name, extras)
        host.start(intent, System.getProperty("millis")?.toLongOrNull() ?: 10000)
        println(host.describe())
        host.top?.let { println("screenshot: " + host.screenshot(File("target/start/${it.javaClass.simpleName}.png"))) }
    }
}
