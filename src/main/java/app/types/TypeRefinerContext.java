/*
 * Extends the type-equality contract with access to an OverridingUtil and a TypeCheckerProvider.
 * Its Companion builds the default checker from the provider's companion singleton, and
 * TypeEqualityChecker.INSTANCE returns that checker.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public interface TypeRefinerContext
extends TypeEqualityChecker {
    public static final Companion DEFAULT_INSTANCE = Companion.INSTANCE;

    public OverridingUtil getOverridingUtil();

    public TypeCheckerProvider getCheckerProvider();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final TypeCheckerImpl DEFAULT_CHECKER = new TypeCheckerImpl(TypeCheckerProvider.Companion.INSTANCE);
    }
}
