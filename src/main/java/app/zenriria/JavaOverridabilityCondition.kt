/*
 * Decides overridability only for pairs where both descriptors are b0 and have the same name. If
 * r1 holds for both, the pair is OVERRIDABLE. If it holds for exactly one, the pair is
 * INCOMPATIBLE. Every other pair returns UNKNOWN, leaving the decision to other conditions.
 */
package app.zenriria

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition
import og.b0

class JavaOverridabilityCondition : ExternalOverridabilityCondition {
    override fun getContract(): Contract {
        return Contract.BOTH
    }

    override fun isOverridable(
        superDescriptor: a_2,
        subDescriptor: a_2,
        subClassDescriptor: og.c_2?
    ): Result {
        if (subDescriptor !is b0 || superDescriptor !is b0) {
            return Result.UNKNOWN
        }

        if (subDescriptor.getName() != superDescriptor.getName()) {
            return Result.UNKNOWN
        }

        if (com.vungle.warren.utility.e.r1(subDescriptor) && com.vungle.warren.utility.e.r1(superDescriptor)) {
            return Result.OVERRIDABLE
        }

        // Reached only when r1 does not hold for both sides, so after this check exactly one side
        // satisfies r1.
        if (!com.vungle.warren.utility.e.r1(subDescriptor) && !com.vungle.warren.utility.e.r1(superDescriptor)) {
            return Result.UNKNOWN
        }

        return Result.INCOMPATIBLE
    }
}
