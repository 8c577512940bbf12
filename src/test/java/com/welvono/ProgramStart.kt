/*
 * Runs the whole app once under Robolectric and reports what a user would see, as a check by eye
 * rather than by assertion. NATIVE graphics mode makes drawing produce real pixels for the
 * screenshot. The Config fixes a 411 by 891 dp phone at xxhdpi, three pixels per dp.
 */
package com.welvono

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import flightapi.standin.FlightApiStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (README, "Start the program"), not part of the normal test run: the flight
 * API stand-in, then MainActivity under Robolectric; prints the texts on screen and saves a
 * screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProgramStart {

    @Test
    fun start() {
        val standIn = FlightApiStandIn.startAndPointApiHere()
        println("Flight API stand-in at ${standIn.url}")
        try {
            // Same startup provider setup as in MainActivityTest, needed before the activity
            // starts the SDK.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Lets the SDK's first requests (currencies, countries) come back and be shown.
            repeat(20) {
                // Twenty rounds of running the main looper and sleeping 100 ms give about two
                // seconds; answers that arrive later are missing from the output.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }

            val screen = activity.window.decorView
            // The checked tab is bracketed, as in "[Flights] | Info | Other | More".
            println("Tabs: " + activity.findViewById<BottomNavigationView>(R.id.bottomBar)!!.menu.children
                .joinToString(" | ") { if (it.isChecked) "[${it.title}]" else "${it.title}" })
            println("Text on screen:")
            visibleTexts(screen).forEach { println("  $it") }

            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File("target/screenshot.png").absoluteFile
            // The path is relative to the working directory, and the folder is created if it is
            // absent.
            png.parentFile.mkdirs()
            // PNG is lossless, so the quality value of 100 has no effect.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png")
        } finally {
            // Stops the server even when a step above throws.
            standIn.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is hidden, which skips the whole
        // subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Depth-first, in child order.
        view is ViewGroup -> view.children.flatMap { visibleTexts(it) }.toList()
        else -> emptyList()
    }
}
