package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for SessionRequest values through its shared INSTANCE field.
 */
public final class ListingCompanion {

    public final KSerializer<SessionRequest> serializer() {
        return SessionRequestSerializer.INSTANCE;
    }

}
