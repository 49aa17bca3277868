/*
 * Lets any implementer hand out a Flow through its single method.
 */
package unnamed;

public interface FlowProvider {
    Flow flow();
}
