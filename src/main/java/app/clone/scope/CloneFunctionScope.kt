/*
 * Member scope that supplies one generated function named clone for the class it is built with.
 */
package app.clone.scope

import ai.h_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import og.f0_2
import og.m_2
import pi.b_2
import rg.h0_2
import rg.l_2

class CloneFunctionScope(
    storageManager: h_2,
    containingClass: l_2
) : GivenFunctionsMemberScope(storageManager, containingClass) {

    /**
     * Declares the clone function with DECLARATION kind and configures it with OPEN modality, so
     * it can be overridden. It is returned through b_2.z.
     */
    override fun h(): List<c_2> {
        val containing = b
        val cloneFunction = h0_2.U0(
            containing,
            CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION,
            f0_2.a
        ).apply {
            W0(
                null,
                containing.J0(),
                emptyList(),
                emptyList(),
                emptyList(),
                containing.e().f(),
                Modality.OPEN,
                m_2.c
            )
        }
        return b_2.z(cloneFunction)
    }

    companion object {
        /**
         * One shared name instance serves every h call, and JvmField exposes it as a plain static
         * field.
         */
        @JvmField
        val CLONE_NAME: kh.e = kh.e.f("clone")
    }
}
