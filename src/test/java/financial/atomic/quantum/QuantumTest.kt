/*
 * Tests Quantum under Robolectric against a local SessionApi that accepts only "token". It covers
 * session tracking, where the browser view lands, and how goto_ reports whether a load finished.
 * JUnit builds fresh fields and a server for each test and stops the server afterwards.
 */
package financial.atomic.quantum

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import app.model.SessionException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sessionapi.SessionApi

@RunWith(RobolectricTestRunner::class)
class QuantumTest {
  private val api = SessionApi(setOf("token"))
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
  private val root = FrameLayout(activity)
  private val webView = WebView(activity)
  private val quantum = Quantum(activity)

  @After
  fun stop() = api.stop()

  @Test
  fun initializeTracksTheSessionAndShowsTheBrowser() = runBlocking {
    val shown = WebView(activity)
    quantum.initialize("token", webView, root, api.url) { shown }
    assertEquals(listOf(SessionApi.Session("token", activity.packageName, "android")), api.sessions)
    assertNotNull(quantum.muppet)
    assertNotNull(quantum.page)
    // The WebView from the trailing factory sits in the browser's container, and initialize adds
    // that container to root.
    assertSame(root, shown.parent.parent)
  }

  @Test
  fun refusedSessionAddsNoBrowser() {
    assertThrows(SessionException::class.java) {
      runBlocking { quantum.initialize("other", webView, root, api.url) }
    }
    // muppet and page are set even when the session is refused, yet root gets no child.
    assertNotNull(quantum.muppet)
    assertNotNull(quantum.page)
    assertEquals(0, root.childCount)
  }

  @Test
  fun gotoAnswersWhetherTheLoadFinishedInTime() = runBlocking {
    // Before initialize, goto_ answers false.
    assertFalse(quantum.goto_("https://a.test/"))
    quantum.initialize("token", webView, root, api.url)
    val arrived = async { quantum.goto_("https://a.test/", mapOf("h" to "v")) }
    // Lets the async goto_ run up to its wait, so the load has started before the asserts read the
    // shadow.
    yield()
    assertEquals("https://a.test/", shadowOf(webView).lastLoadedUrl)
    assertEquals(mapOf("h" to "v"), shadowOf(webView).lastAdditionalHttpHeaders)
    shadowOf(webView).webViewClient.onPageFinished(webView, "https://a.test/")
    assertTrue(arrived.await())
    // Nothing finishes b.test, so the 100 ms timeout gives false.
    assertFalse(quantum.goto_("https://b.test/", timeout = 100))
  }
}
