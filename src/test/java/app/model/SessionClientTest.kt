/*
 * Runs SessionClient.startSession under Robolectric against a local SessionApi server. It checks
 * the session recorded on success and the exception message on refusal, and stops each test's own
 * server afterwards.
 */
package app.model

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sessionapi.SessionApi

@RunWith(RobolectricTestRunner::class)
class SessionClientTest {
  private val api = SessionApi(setOf("known"))
  private val client = SessionClient(api.url)
  private val context = RuntimeEnvironment.getApplication()

  @After
  fun stop() = api.stop()

  @Test
  fun startSessionRecordsTheAppOnAndroid() = runBlocking {
    client.startSession("known", context)
    assertEquals(listOf(SessionApi.Session("known", context.packageName, "android")), api.sessions)
  }

  @Test
  fun refusedSessionsThrow() {
    val unknown = assertThrows(SessionException::class.java) {
      runBlocking { client.startSession("unknown", context) }
    }
    // The token is sent but is not in the server's set, so the server answers 403.
    assertEquals("Session tracking failed with status code: 403", unknown.message)
    val missing = assertThrows(SessionException::class.java) {
      runBlocking { client.startSession(null, context) }
    }
    // With a null token no token header reaches the server, so it answers 401.
    assertEquals("Session tracking failed with status code: 401", missing.message)
  }
}
