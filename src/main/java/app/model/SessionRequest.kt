/*
 * Serializable body for the session POST: the app's package name plus its platform.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("financial.atomic.quantumSession.SessionRequest")
data class SessionRequest(val appId: String, val platform: Platform)

/**
 * Exposes the generated serializer through a named object.
 */
object SessionRequestSerializer : KSerializer<SessionRequest> by SessionRequest.serializer()
