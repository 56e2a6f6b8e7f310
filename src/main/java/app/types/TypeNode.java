/*
 * Linked node with final fields holding a KotlinType and the next node.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType type;
    public final TypeNode next;

    public TypeNode(KotlinType kotlinTypeRef, TypeNode typeNode) {
        this.type = kotlinTypeRef;
        this.next = typeNode;
    }
}
