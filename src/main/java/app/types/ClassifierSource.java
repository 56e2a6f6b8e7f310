/*
 * A ClassifierType that also exposes its Supertype descriptor.
 */
package app.types;

import descriptors.Supertype;
import typemodel.ClassifierType;

public interface ClassifierSource
extends ClassifierType {
    public Supertype getSupertype();
}
