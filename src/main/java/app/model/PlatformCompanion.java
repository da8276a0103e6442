/*
 * Each call returns the same PlatformSerializer.INSTANCE object rather than building a serializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for Platform values.
 */
public final class PlatformCompanion {

    public final KSerializer<Platform> serializer() {
        return PlatformSerializer.INSTANCE;
    }

}
