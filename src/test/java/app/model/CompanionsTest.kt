/*
 * Checks each companion's serializer with kotlinx Json: a SessionRequest round-trips through an
 * exact JSON string, and keys and platform objects decode to equal values.
 */
package app.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CompanionsTest {
  @Test
  fun companionsEncodeAndDecodeTheModels() {
    val request = SessionRequest("com.example.app", Platform())
    val encoded = Json.encodeToString(SessionRequestCompanion().serializer(), request)
    // Platform() with no argument encodes its name as android.
    assertEquals("""{"appId":"com.example.app","platform":{"name":"android"}}""", encoded)
    assertEquals(request, Json.decodeFromString(SessionRequestCompanion().serializer(), encoded))

    val keys = Json.decodeFromString(PublicKeysResponseCompanion().serializer(), """{"keys":["a","b"]}""")
    assertEquals(PublicKeysResponse(listOf("a", "b")), keys)

    assertEquals(Platform("ios"), Json.decodeFromString(PlatformCompanion().serializer(), """{"name":"ios"}"""))
  }
}
