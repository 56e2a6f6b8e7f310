/*
 * Generic type with a type parameter but no fields or methods.
 */
package app.types;

public final class TypedHolder<T> {
}
