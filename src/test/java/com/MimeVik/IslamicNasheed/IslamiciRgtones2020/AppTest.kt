/*
 * Each test gets a MockWebServer that answers like the ringtone server, MainViewModel pointed at
 * it, and MainActivity started under Robolectric, with setup waiting until home shows both lists.
 * Helpers find views by id, click and let the main looper run, and read row titles. Because OkHttp
 * answers on its own threads, tests poll with waitUntil instead of asserting at once.
 */
package com.MimeVik.IslamicNasheed.IslamiciRgtones2020

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Ringtone
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.model.Slide
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.viewmodel.MainViewModel
import com.MimeVik.IslamicNasheed.IslamiciRgtones2020.views.MainActivity
import com.google.gson.Gson
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper a little while other threads (OkHttp, Dispatchers.IO) go on. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

fun waitUntil(condition: () -> Boolean) {
    // At most 250 rounds, each running the main looper for 20 ms of clock time and sleeping 20 ms
    // for real, so a condition gets about 5 s before the test fails.
    repeat(250) {
        idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * Fails with a null error if that row has no view holder, as when it is not laid out.
 */
fun RecyclerView.itemView(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/**
 * Only rows with a view holder count, so this gives the titles of the laid-out rows in order, not
 * of every item.
 */
fun RecyclerView.titles() = (0 until adapter!!.itemCount).mapNotNull {
    findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
}

/**
 * MainActivity against a ringtone server of the test's own: pages 0 and 1 of 15 ringtones, then an empty page;
 * two categories; each file's bytes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    /**
     * A thread-safe list, since the server records paths on its own thread while tests read them.
     */
    val requests = CopyOnWriteArrayList<String>()
    lateinit var activity: MainActivity

    /**
     * Pages 0 and 1 hold 15 items and later pages none; e.g. page(1)[3] is "Ringtone 1-3" at
     * files/1-3.mp3. serverUrl is read at each call, so once setup has run the urls point at this
     * server.
     */
    fun page(page: Int) = if (page > 1) listOf() else
        (0 until 15).map { Ringtone("Ringtone $page-$it", MainViewModel.serverUrl + "files/$page-$it.mp3") }

    /**
     * A getter, so it is rebuilt with the current serverUrl: Nasheed holds page 0's first two
     * ringtones, Quran page 1's first.
     */
    val categories get() = listOf(Slide("Nasheed", page(0).take(2)), Slide("Quran", page(1).take(1)))

    @Before
    fun startServerAndApp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request.path!!
                val url = request.requestUrl!!
                // Any path other than the two lists is treated as a file and answered with "bytes
                // of" plus the path.
                return MockResponse().setBody(
                    when (url.encodedPath) {
                        "/ringtones" -> Gson().toJson(page(url.queryParameter("page")!!.toInt()))
                        "/categories" -> Gson().toJson(categories)
                        else -> "bytes of " + url.encodedPath
                    }
                )
            }
        }
        // Must be set before the activity starts, since home requests both lists as it is created.
        MainViewModel.serverUrl = server.url("/").toString()
        activity = startApp()
        // Setup returns only once both home lists have items.
        waitUntil { list(R.id.rv_ringtone).adapter!!.itemCount > 0 && list(R.id.rv_category).adapter!!.itemCount > 0 }
    }

    @After
    fun stopServer() = server.shutdown()

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun list(id: Int) = view<RecyclerView>(id)

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Clicks a view inside a laid-out row, e.g. the play button of row 0.
     */
    fun clickItem(listId: Int, position: Int, viewId: Int) = click(list(listId).itemView(position).findViewById(viewId))
}
