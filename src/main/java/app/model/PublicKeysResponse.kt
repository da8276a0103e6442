/*
 * Serializable response holding a list of public keys as strings.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("financial.atomic.quantumSession.PublicKeysResponse")
data class PublicKeysResponse(val keys: List<String>)

object PublicKeysResponseSerializer : KSerializer<PublicKeysResponse> by PublicKeysResponse.serializer()
