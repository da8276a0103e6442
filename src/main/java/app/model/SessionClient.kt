/*
 * Reports the start of an app session to the backend. startSession reads the package name from an
 * Android Context and wraps it with a Platform in a SessionRequest. It encodes the request to JSON
 * and POSTs it with a token header to the quantum session endpoint. Any status other than 200
 * becomes a SessionException.
 */
package app.model

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

class SessionClient(private val apiUrl: String) {
    /**
     * Used here only for encoding, so prettyPrint adds whitespace to the request body.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        }

    suspend fun startSession(token: String?, context: Any?) {
        // Throws if context is null or not an Android Context.
        val appId = (context as Context).applicationContext.packageName
        val requestData = SessionRequest(appId, Platform())
        val requestJson = json.encodeToString(SessionRequest.serializer(), requestData)

        // The client is created for this one call and closed by use once the response returns.
        val response = HttpClient().use { it.post {
            url("$apiUrl/quantum/session")
            contentType(ContentType.Application.Json)
            header("x-quantum-token", token)
            setBody(requestJson)
        } }

        // Other success codes such as 201 or 204 also throw.
        if (response.status != HttpStatusCode.OK) {
            throw SessionException("Session tracking failed with status code: ${response.status.value}")
        }
    }
}
