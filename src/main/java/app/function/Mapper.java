/*
 * Generic single-method function converting an input of type T into R.
 */
package app.function;

public interface Mapper<T, R> {
    public R apply(T input);
}
