/*
 * Gives SessionRequestSerializer.INSTANCE, which CompanionsTest uses both to encode and to decode
 * a SessionRequest.
 */
package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for SessionRequest values through its shared INSTANCE field.
 */
public final class SessionRequestCompanion {

    public final KSerializer<SessionRequest> serializer() {
        return SessionRequestSerializer.INSTANCE;
    }

}
