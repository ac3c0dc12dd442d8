package com.callelor.reginaldo.juroscompostos.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host's part of Android under Robolectric: starts activities as the system would, follows each
 * activity that the app starts, returns to the one below when the top one finishes (handing it the
 * result), and lets the main looper and its clock run. The start (AppStart) and the tests drive the
 * app through it, as a rule (@get:Rule val host = AppHost()): after each test it closes what is
 * open, stops Koin, which the next test's MainApp starts again in the same class loader, and puts
 * back AppCompat's night mode, which the theme settings keep in a static.
 */
class AppHost : ExternalResource() {

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val stack = ArrayList<Entry>()

    /** Every activity the app has opened, in order. */
    val opened = ArrayList<Class<out Activity>>()

    /** What the app asked for that leaves it (a browser, a chooser, the system settings...). */
    val outside = ArrayList<Intent>()

    val app get() = RuntimeEnvironment.getApplication()

    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    val activities: List<Activity> get() = stack.map { it.controller.get() }

    fun launcherIntent(): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no launcher activity")

    /** An activity of the manifest, by its full or simple class name. */
    fun intentFor(name: String, extras: Map<String, String> = emptyMap()): Intent {
        val declared = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .map { it.name }
        val matches = declared.filter { it == name || it.endsWith(".$name") }
        val className = matches.singleOrNull()
            ?: error("'$name' names ${if (matches.isEmpty()) "no activity" else "several: $matches"} of the manifest")
        val intent = Intent().setComponent(ComponentName(app, className))
        extras.forEach { (key, value) ->
            when (value) {
                "true", "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /** Starts [intent] over the current top activity, then runs the app for [millis]. */
    fun start(intent: Intent, millis: Long = 3000): Activity? {
        open(intent, -1)
        run(millis)
        return top
    }

    /** Lets the main looper and its clock run, following the activities the app starts and ends. */
    fun run(millis: Long = 3000) {
        var left = millis
        while (left > 0 && stack.isNotEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            Thread.sleep(2) // work on other threads (tasks, coroutines) posts back meanwhile
            follow()
            left -= STEP
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The phone's browser: an outside app that views http(s) links, for code that asks who handles one. */
    override fun before() {
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        val packages = shadowOf(app.packageManager)
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
        // The active network that Robolectric models through NetworkCapabilities, told through the
        // older NetworkInfo too, which otherwise answers as if there were none.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    override fun after() {
        stack.toList().asReversed().forEach { runCatching { it.controller.pause().stop().destroy() } }
        stack.clear()
        stopKoin()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun follow() {
        while (true) {
            val started = shadowOf(top ?: return).nextStartedActivityForResult
            if (started != null) {
                val component = started.intent.component
                if (component != null && component.packageName == app.packageName) {
                    open(started.intent, started.requestCode)
                } else {
                    outside.add(started.intent)
                }
                continue
            }
            val finishing = stack.lastOrNull { it.controller.get().isFinishing } ?: return
            close(finishing)
        }
    }

    private fun open(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.controller.get().finish(); close(it) }
        }
        val below = stack.lastOrNull()
        below?.controller?.pause()
        opened.add(type)
        stack.add(Entry(Robolectric.buildActivity(type, intent).setup(), requestCode))
        below?.controller?.stop()
    }

    private fun close(entry: Entry) {
        val wasTop = entry === stack.last()
        val activity = entry.controller.get()
        entry.controller.pause()
        stack.remove(entry)
        val below = stack.lastOrNull()
        if (wasTop && below != null) {
            below.controller.restart()
            if (entry.requestCode >= 0) {
                val shadow = shadowOf(activity)
                shadowOf(below.controller.get())
                    .callOnActivityResult(entry.requestCode, shadow.resultCode, shadow.resultIntent)
            }
            below.controller.resume()
        }
        entry.controller.stop().destroy()
    }

    /** The screen that stays up: its activity, dialog, toast, and the visible texts and ids of its views. */
    fun describe(): String {
        val activity = top ?: return "no activity is open: the app has closed\n" + outside.joinToString("") { "left the app: $it\n" }
        val out = StringBuilder("activity: ${activity.javaClass.name}\n")
        dump(activity.window.decorView, 1, out)
        openDialog()?.let {
            out.append("dialog: ${it.javaClass.name}\n")
            dump(it.window!!.decorView, 1, out)
        }
        ShadowToast.getTextOfLatestToast()?.let { out.append("toast: $it\n") }
        outside.forEach { out.append("left the app: $it\n") }
        return out.toString()
    }

    private fun openDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = when (view) {
            is CompoundButton -> "\"${view.text}\" ${if (view.isChecked) "[on]" else "[off]"}"
            is TextView -> (view.text?.takeIf { it.isNotEmpty() } ?: view.hint?.let { "hint: $it" })?.let { "\"$it\"" }
            is ImageView -> view.contentDescription?.let { "image: $it" }
            else -> null
        }
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(' ').append(it.toString().replace("\n", "\\n")) }
            if (!view.isEnabled) out.append(" (disabled)")
            out.append('\n')
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }

    /** Draws the top activity, and a dialog over it, into a PNG file. */
    fun screenshot(file: File): File {
        val root = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Under Robolectric an animated vector drawable (the FAB's plus/close) runs only once drawn:
        // a first draw starts it, the clock lets it end, and the second draw shows its last frame.
        root.draw(canvas)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        bitmap.eraseColor(Color.TRANSPARENT)
        root.draw(canvas)
        openDialog()?.window?.decorView?.let { dialog ->
            canvas.drawColor(Color.argb(96, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private companion object {
        const val STEP = 100L
    }
}
