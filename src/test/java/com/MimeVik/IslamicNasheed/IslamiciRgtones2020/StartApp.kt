/*
 * Runs the app's home screen on the JVM and reports what it loaded: the address goes in first,
 * then both lists must fill before their titles print.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel.MainViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as README says, not one of the tests: MainActivity under Robolectric against the ringtone
 * server at -Dserver (MainViewModel's default without it), then prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        // With no -Dserver, getProperty gives null and let is skipped, so serverUrl keeps whatever
        // it already held.
        System.getProperty("server")?.let { MainViewModel.serverUrl = it }
        val activity = startApp()
        val ringtones = activity.findViewById<RecyclerView>(R.id.rv_ringtone)
        val categories = activity.findViewById<RecyclerView>(R.id.rv_category)
        // An empty list from the server for either view keeps this condition false.
        waitUntil { ringtones.adapter!!.itemCount > 0 && categories.adapter!!.itemCount > 0 }
        idle()
        println("Ringtones: " + ringtones.titles().joinToString())
        println("Categories: " + categories.titles().joinToString())
    }
}
