package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for Platform values, despite the class name.
 */
public final class PageCompanion {

    public final KSerializer<Platform> serializer() {
        return PlatformSerializer.INSTANCE;
    }

}
