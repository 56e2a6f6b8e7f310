/*
 * Provider whose get builds a new NewEngine on every call; the nested Holder lazily creates one
 * shared factory on first access.
 */
package app.factory;

import javax.inject.Provider;

public final class NewEngineFactory implements Provider {
    public static final class Holder {
        public static final NewEngineFactory INSTANCE = new NewEngineFactory();
    }

    @Override
    public final Object get() {
        return new NewEngine();
    }
}
