/*
 * Snapshot that rejects writes and counts its holders. The constructor starts refCount at 1,
 * acquire and release move it, and reaching zero calls onReleased. dispose drops the creator's
 * reference once and then closes the snapshot under the global lock. Nested snapshots taken from
 * it are read-only children that share its id and invalid set.
 */
package unnamed;

public final class ReadOnlySnapshot extends SnapshotBase {
    public final ModifierFunction state;
    public int refCount;

    public ReadOnlySnapshot(long id, IdSet invalidIds, ModifierFunction modifierFunction) {
        super(id, invalidIds);
        this.state = modifierFunction;
        this.refCount = 1;
    }

    @Override
    public final void dispose() {
        // A second dispose returns here, so the constructor's reference is released only once.
        if (disposed) {
            return;
        }
        release();
        disposed = true;
        synchronized (SnapshotGlobals.lock) {
            closeLocked();
        }
    }

    @Override
    public final ModifierFunction getState() {
        return this.state;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final ModifierFunction getParent() {
        return null;
    }

    @Override
    public final void acquire() {
        this.refCount++;
    }

    @Override
    public final void release() {
        int remaining = this.refCount - 1;
        this.refCount = remaining;
        if (remaining == 0) {
            onReleased();
        }
    }

    @Override
    public final void validate() {
    }

    @Override
    public final void writeState(TrackedState trackedState) {
        SnapshotRoot root = SnapshotGlobals.current;
        // Every write attempt fails, whatever the state object.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(ModifierFunction modifierFunction) {
        SnapshotGlobals.checkOpen(this);
        return new ChildReadOnlySnapshot(this.snapshotId, this.invalidIds,
                SnapshotGlobals.mergeCallbacks(modifierFunction, this.state, true), this);
    }
}
