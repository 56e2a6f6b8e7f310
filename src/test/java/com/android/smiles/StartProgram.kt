package com.android.smiles

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.FontListParser
import android.graphics.fonts.SystemFonts
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.text.FontConfig
import android.widget.TextView
import backend.SmilesBackend
import com.android.smiles.activity.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNativeSystemFonts
import java.io.File
import java.net.JarURLConnection
import java.time.Duration

/**
 * The program's start under Robolectric, its host here (the README's start command; not a test,
 * so the test run leaves it out): the backend stand-in on loopback, the App, and the launcher
 * activity through to its first screen, whose texts are printed and whose picture is written to
 * target/start-screen.png. `-Dsmiles.session=stored` starts with a stored session (an account on the
 * stand-in).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartProgram.RuntimeFonts::class])
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun start() {
        if (System.getProperty("smiles.session") == "stored") {
            val account = backend.newAccount()
            App.appComponent.sessionManager.saveLogin(account.token, account.id)
        }
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The launcher hands on to another activity (the showcase on a new install).
        shadowOf(activity).nextStartedActivity?.takeIf { activity.isFinishing }?.let { next ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start-screen.png")
    }

    /**
     * Robolectric finds its native runtime's fonts as the classpath resource `fonts/`, which the app's
     * own package `fonts` comes before; the system font config is read from the runtime's fonts instead.
     */
    @Implements(value = SystemFonts::class, isInAndroidSdk = false)
    class RuntimeFonts : ShadowNativeSystemFonts() {
        companion object {
            private val fontDir: String by lazy {
                val jar = (RuntimeFonts::class.java.classLoader!!.getResource("fonts/fonts.xml")!!.openConnection() as JarURLConnection).jarFile
                val dir = File("target/runtime-fonts")
                jar.entries().asSequence().filter { it.name.startsWith("fonts/") && !it.isDirectory }.forEach { entry ->
                    val file = File(dir, entry.name.removePrefix("fonts/"))
                    if (!file.exists()) jar.getInputStream(entry).use { input -> file.also { it.parentFile.mkdirs() }.outputStream().use { input.copyTo(it) } }
                }
                dir.absolutePath + File.separator
            }

            @JvmStatic @Implementation
            fun getSystemPreinstalledFontConfig(): FontConfig = FontListParser.parse(fontDir + "fonts.xml", fontDir, null, null, null, 0, 0)
        }
    }

    companion object {
        lateinit var backend: SmilesBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = SmilesBackend().start()
            System.setProperty("smiles.base_url", backend.url)
            println("Backend stand-in at ${backend.url}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
