/*
 * Holds one shared static TypedHolder labelled KotlinTypeRefiner.
 */
package app.types;

import app.logging.TypedHolder;

public final class TypeRefinerLogs {
    public static final TypedHolder LOGGER = new TypedHolder("KotlinTypeRefiner");
}
