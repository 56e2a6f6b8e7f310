package app.types;

import typemodel.KotlinTypeRef;

/**
 * Immutable link holding one type and the node after it.
 */
public final class TypeNode {
    public final KotlinTypeRef type;
    public final TypeNode next;

    public TypeNode(KotlinTypeRef kotlinTypeRef, TypeNode typeNode) {
        this.type = kotlinTypeRef;
        this.next = typeNode;
    }
}
