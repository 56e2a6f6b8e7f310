/*
 * Member scope for a function class descriptor: its given functions are one invoke descriptor for
 * kinds at ordinal 0 or 1, and none otherwise.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class FunctionsMemberScope(
    storageManager: ai.StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    override fun h(): List<c_2> {
        val descriptor = b as FunctionClassDescriptor
        // Kinds are chosen by ordinal, so reordering that enum changes the result.
        return when (descriptor.functionKind.ordinal) {
            0 -> listOf(FunctionInvokeDescriptor.Factory.create(descriptor, false))
            1 -> listOf(FunctionInvokeDescriptor.Factory.create(descriptor, true))
            else -> emptyList()
        }
    }
}
