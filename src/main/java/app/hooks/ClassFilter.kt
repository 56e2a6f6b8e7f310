/*
 * Decides whether a deserialized class is eligible, given its descriptor and its annotations.
 * AcceptAll admits every class, while ExcludeAnnotated looks only at the annotations.
 */
package app.hooks

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt

interface ClassFilter {
    /**
     * The descriptor and its Annotated view arrive as separate arguments, so an implementation can
     * ignore either one.
     */
    fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean

    object AcceptAll : ClassFilter {
        override fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean = true
    }

    /**
     * Rejects any class annotated with PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME.
     */
    object ExcludeAnnotated : ClassFilter {
        override fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean {
            // Matching is by fully qualified name, so any other annotation leaves the class
            // eligible.
            return !annotated.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }
    }
}
