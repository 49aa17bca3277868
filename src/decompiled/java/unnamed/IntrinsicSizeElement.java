/*
 * Stateless modifier element that creates an IntrinsicSizeNode, or updates an existing one, to
 * mode Min with enforced set to true.
 */
package unnamed;

final class IntrinsicSizeElement extends NodeElement
{
    @Override
    public final ModifierNode create() {
        final IntrinsicSizeNode node = new IntrinsicSizeNode();
        node.mode = IntrinsicMode.Min;
        node.enforced = true;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        // With no fields, any two instances compare equal, which matches the constant hashCode.
        return this == o || o instanceof IntrinsicSizeElement;
    }

    @Override
    public final void update(final ModifierNode modifierNode) {
        final IntrinsicSizeNode node = (IntrinsicSizeNode)modifierNode;
        node.mode = IntrinsicMode.Min;
        node.enforced = true;
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), standing in the hash for the enforced flag.
        return IntrinsicMode.Min.hashCode() * 31 + 1231;
    }

    public IntrinsicSizeElement() {}
}
