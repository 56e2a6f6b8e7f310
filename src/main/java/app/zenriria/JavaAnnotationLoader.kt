/*
 * Adapts pg.c_2 values for the generic base class a_2. g reads annotations through d() and falls
 * back to an empty list when d() is null, while f asserts d() is non-null. a flattens the argument
 * entries of a() into plain values through flattenAnnotations, which descends into nested ph.b_2
 * values and turns ph.i_2 values into results of pi.b_2.z.
 */
package app.zenriria

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d

class JavaAnnotationLoader(javaTypeEnhancementState: JavaTypeEnhancementState) :
    kotlin.reflect.jvm.internal.impl.load.java.a_2<pg.c_2>(javaTypeEnhancementState) {
    override fun pg.c_2.e(): kh.c_2 {
        return this.e()
    }

    override fun pg.c_2.g(): Iterable<Any?> {
        return this.d()?.annotations ?: emptyList()
    }

    override fun pg.c_2.f(): og.c_2 {
        return this.d()!!
    }

    /**
     * With acceptedByAnlyzer true, only the entry named DEFAULT_MEMBER_NAME contributes, and with
     * false every entry does. For example, entries {default: X, other: Y} give flatten(X) for true
     * and flatten(X) plus flatten(Y) for false.
     */
    override fun pg.c_2.a(acceptedByAnlyzer: Boolean): Iterable<Any?> {
        return this.a().entries.flatMap { (name, values) ->
            if (acceptedByAnlyzer && name != AnnotationNames.DEFAULT_MEMBER_NAME) emptyList()
            else flattenAnnotations(values)
        }
    }

    companion object {
        /**
         * Recursively flattens nested array values into a single list.
         */
        @JvmStatic
        fun flattenAnnotations(value: ph.g_2): List<Any?> {
            // Only ph.b_2 and ph.i_2 contribute values, and any other kind adds nothing. Recursion
            // depth follows nesting depth, and an empty ph.b_2 yields an empty list.
            return when (value) {
                is ph.b_2 -> {
                    value.a.flatMap { flattenAnnotations(it) }
                }
                is ph.i_2 -> {
                    pi.b_2.z(value.c.d())
                }
                else -> emptyList<Any?>()
            }
        }
    }
}
