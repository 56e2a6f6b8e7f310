/*
 * Lets a hook replace a computed Kotlin type for a class. IdentityAdjuster ignores the context and
 * returns the type unchanged.
 */
package app.hooks

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import names.ClassContext

interface TypeAdjuster {
    fun adjustType(classContext: ClassContext, computedType: KotlinType): KotlinType

    object IdentityAdjuster : TypeAdjuster {
        override fun adjustType(classContext: ClassContext, computedType: KotlinType): KotlinType = computedType
    }
}
