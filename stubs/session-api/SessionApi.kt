// Stand-in for the session API, a server that can't be had here: serves POST /quantum/session on
// 127.0.0.1 at a free port, for the tests and the example only.
package sessionapi

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SessionApi(private val tokens: Set<String>) {
  data class Session(val token: String, val appId: String, val platform: String)

  /** The sessions recorded so far. */
  val sessions = CopyOnWriteArrayList<Session>()
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
  val url get() = "http://127.0.0.1:${server.address.port}"

  init {
    server.createContext("/quantum/session") { exchange ->
      val token = exchange.requestHeaders.getFirst("x-quantum-token")
      val body = exchange.requestBody.readBytes().decodeToString()
      val status = when {
        token == null -> 401
        token !in tokens -> 403
        else -> session(token, body)?.let { sessions += it; 200 } ?: 400
      }
      exchange.sendResponseHeaders(status, -1)
      exchange.close()
    }
    server.start()
  }

  private fun session(token: String, body: String) = runCatching {
    val request = Json.parseToJsonElement(body).jsonObject
    val platform = request.getValue("platform").jsonObject.getValue("name").jsonPrimitive.content
    Session(token, request.getValue("appId").jsonPrimitive.content, platform)
  }.getOrNull()

  fun stop() = server.stop(0)
}
