/*
 * Drives Quantum as an app would, with a real Activity under Robolectric and a token the local
 * SessionApi accepts. It prints the recorded session, the views attached to root, two goto_
 * results and a refused initialize's message.
 */
package example

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.model.SessionException
import financial.atomic.quantum.Quantum
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessionapi.SessionApi

/** Plays the app's part: runs Quantum in an Activity against the session API stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuantumExample {
  @Test
  fun run() = runBlocking {
    val api = SessionApi(setOf("demo-token"))
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = FrameLayout(activity).also { activity.setContentView(it) }
    val webView = WebView(activity)
    val quantum = Quantum(activity)
    quantum.initialize("demo-token", webView, root, apiUrl = api.url)
    println("session recorded: ${api.sessions}")
    val browser = root.getChildAt(0) as ViewGroup
    println("root holds: $browser, showing ${browser.getChildAt(0)}")

    val headers = mapOf("x-demo" to "1")
    // async starts goto_, and yield lets it run until it waits on the load. Firing onPageFinished
    // for the same url through the shadow's client then completes it, so await gives its answer.
    val first = async { quantum.goto_("https://example.com/", headers) }
    yield()
    shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.com/")
    println("goto_ https://example.com/ (load finished): ${first.await()}")
    // Nothing finishes this load, so the printed answer comes from the timeout path.
    println("goto_ https://example.org/ (never finishes): ${quantum.goto_("https://example.org/", headers)}")

    try {
      // unknown-token is not in the server's set, so initialize throws SessionException with
      // status 403.
      Quantum(activity).initialize("unknown-token", WebView(activity), root, apiUrl = api.url)
    } catch (e: SessionException) {
      println("refused: ${e.message}")
    }
    api.stop()
  }
}
