/*
 * Serializable value naming the client platform, sent inside the session request.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("financial.atomic.quantumSession.Platform")
data class Platform(@Required val name: String = "android")

object PlatformSerializer : KSerializer<Platform> by Platform.serializer()
