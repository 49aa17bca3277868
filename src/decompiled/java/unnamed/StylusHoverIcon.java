/*
 * Pointer icon that counts pointer types 3 and 4 as stylus or eraser and reports a fixed debug
 * name.
 */
package unnamed;

public final class StylusHoverIcon extends PointerIconBase
{
    @Override
    public final boolean isStylusOrEraser(final int n) {
        return n == 3 || n == 4;
    }

    @Override
    public final Object getDebugName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    public StylusHoverIcon(final LayoutOwner layoutOwner, final ViewConfig viewConfig) {
        super(layoutOwner, viewConfig);
    }
}
