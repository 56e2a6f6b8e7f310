package app.hooks

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import descriptors.Annotated

/**
 * Decides whether a deserialized class is eligible, given its annotations.
 */
interface ClassFilter {
    fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean

    object AcceptAll : ClassFilter {
        override fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean = true
    }

    /**
     * Rejects any class annotated with DeprecatedAnnotation.ANNOTATION_NAME.
     */
    object ExcludeAnnotated : ClassFilter {
        override fun isEligible(classDescriptor: DeserializedClassDescriptor, annotated: Annotated): Boolean {
            return !annotated.annotations.hasAnnotation(DeprecatedAnnotation.ANNOTATION_NAME)
        }
    }
}
