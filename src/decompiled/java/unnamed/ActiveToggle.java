/*
 * Keeps a ToggleGroup's shared activeCount in step with this toggle. setActive adds one to the
 * count when the toggle turns on and subtracts one when it turns off. Unless the group is already
 * updating, it then loops until the count reads the same twice in a row. Last, it dispatches this
 * toggle to the group when the toggle became active.
 */
package unnamed;

public final class ActiveToggle {
    public boolean active;
    public final ToggleGroup group;
    /**
     * Starts at -1 in the constructor and is not read or changed elsewhere in this class.
     */
    public int version;
    public final ToggleNode node;

    public ActiveToggle(ToggleGroup toggleGroup, ToggleNode toggleNode) {
        this.group = toggleGroup;
        this.version = -1;
        this.node = toggleNode;
    }

    public final void setActive(boolean z) {
        if (z != this.active) {
            this.active = z;
            int i = z ? 1 : -1;
            ToggleGroup toggleGroup = this.group;
            int i2 = toggleGroup.activeCount;
            toggleGroup.activeCount = i2 + i;
            // The updating flag stops a nested call on the same group from starting a second
            // settle loop. The flag is cleared both on the normal exit and when an exception is
            // rethrown.
            if (!toggleGroup.updating) {
                toggleGroup.updating = true;
                int i3 = i2;
                // settle until the active count stops changing
                while (true) {
                    try {
                        i2 = toggleGroup.activeCount;
                        if (i3 == i2) {
                            toggleGroup.updating = false;
                            break;
                        }
                        i3 = i2;
                    } catch (Throwable th) {
                        toggleGroup.updating = false;
                        throw th;
                    }
                }
            }
            // Only the off-to-on change dispatches; turning off adjusts the count and stops there.
            if (this.active) {
                toggleGroup.dispatch(this);
            }
        }
    }
}
