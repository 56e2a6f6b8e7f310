package app.factory;

/**
 * The object that NewEngineFactory builds; its callers only construct it.
 */
public final class NewEngine {
}
