/*
 * Returns PublicKeysResponseSerializer.INSTANCE, which CompanionsTest uses to decode a JSON object
 * holding a keys array.
 */
package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for PublicKeysResponse values; no new serializer per call.
 */
public final class PublicKeysResponseCompanion {

    public final KSerializer<PublicKeysResponse> serializer() {
        return PublicKeysResponseSerializer.INSTANCE;
    }

}
