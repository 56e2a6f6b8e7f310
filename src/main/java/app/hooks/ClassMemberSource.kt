/*
 * Supplies a deserialized class's constructors, nested classes, functions with a given name and
 * supertypes. EmptyMemberSource answers every query with an empty list, so a class seen through it
 * has no extra members.
 */
package app.hooks

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

interface ClassMemberSource {
    /**
     * Collection<*> lets callers read elements only as Any?, so they must cast them to the type
     * they expect.
     */
    fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*>
    fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*>
    /**
     * This is the only lookup narrowed by an extra argument, and the name comes before the
     * descriptor.
     */
    fun getFunctionsByName(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*>
    fun getSupertypes(classDescriptor: DeserializedClassDescriptor): Collection<*>

    /**
     * The results are read-only empty lists, so callers must not add to them.
     */
    object EmptyMemberSource : ClassMemberSource {
        override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getNestedClasses(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getFunctionsByName(name: Name, classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }

        override fun getSupertypes(classDescriptor: DeserializedClassDescriptor): Collection<*> {
            return emptyList<Any>()
        }
    }
}
