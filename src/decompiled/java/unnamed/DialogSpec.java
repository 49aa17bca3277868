/*
 * Immutable DialogContract that holds a minimum and maximum size, an extras map, a dismiss
 * function and a click function. The click function is tied to a DialogState. The getters return
 * the stored values, and notifyCallback runs the click function.
 */
package unnamed;

import java.util.Map;

public final class DialogSpec implements DialogContract {
    public final int minSize;
    public final int maxSize;
    public final Map extras;
    public final ModifierFunction onDismiss;
    public final ModifierFunction onClick;
    public final DialogState state;

    /**
     * Values are stored as given; minSize and maxSize are not checked against each other, and
     * extras is kept as the same map reference.
     */
    public DialogSpec(int i, int i2, Map map, ModifierFunction modifierFunction, ModifierFunction modifierFunction2, DialogState dialogState) {
        this.minSize = i;
        this.maxSize = i2;
        this.extras = map;
        this.onDismiss = modifierFunction;
        this.onClick = modifierFunction2;
        this.state = dialogState;
    }

    @Override
    public final int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

    @Override
    public final int getMinSize() {
        return this.minSize;
    }

    /**
     * Reads state.scope on each call rather than once at construction, so onClick receives
     * whatever scope the state holds at that moment.
     */
    @Override
    public final void notifyCallback() {
        this.onClick.invoke(this.state.scope);
    }

    @Override
    public final ModifierFunction getOnDismiss() {
        return this.onDismiss;
    }
}
