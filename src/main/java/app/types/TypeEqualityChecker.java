/*
 * Contract for comparing two KotlinTypeRef values, with a shared default checker and a nested
 * predicate over classifier pairs.
 */
package app.types;

import typemodel.ClassifierType;
import typemodel.KotlinTypeRef;

public interface TypeEqualityChecker {
    public static final TypeCheckerImpl INSTANCE = TypeEqualityChecker.createInstance();

    static TypeCheckerImpl createInstance() {
        // Calling getClass on DEFAULT_INSTANCE throws NullPointerException if it is null; the
        // result is discarded.
        TypeRefinerContext.DEFAULT_INSTANCE.getClass();
        return TypeRefinerContext.Companion.DEFAULT_CHECKER;
    }

    public boolean equalTypes(KotlinTypeRef first, KotlinTypeRef second);

    public static interface TypePairChecker {
        public boolean test(ClassifierType first, ClassifierType second);
    }
}
