/*
 * Callback interface with a single method that receives a PointerEventData.
 */
package unnamed;

public interface PointerEventListener
{
    void onEvent(final PointerEventData p0);
}
