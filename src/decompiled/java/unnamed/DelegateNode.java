/*
 * Modifier node holding a dirty flag and a NodeState; getSelf ignores its argument and returns the
 * node itself.
 */
package unnamed;

public final class DelegateNode extends ModifierNode implements NodeConsumer
{
    public boolean dirty;
    public NodeState state;

    @Override
    public final Object getSelf(final Object o) {
        return this;
    }
}
