/*
 * Runnable that hands the stored Surface to a wi0 consumer, wrapped in an no object whose number
 * is chosen by the byte kind.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public final byte kind;
    public final wi0 consumer;
    public final Surface surface;

    public SurfaceEventRunnable(wi0 consumer, Surface surface, byte b) {
        this.kind = b;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // kind 0 sends 2, kind 1 sends 3, and every other byte sends 4, always with the same
        // surface.
        switch (this.kind) {
            case 0:
                this.consumer.accept(new no(2, this.surface));
                return;
            case 1:
                this.consumer.accept(new no(3, this.surface));
                return;
            default:
                this.consumer.accept(new no(4, this.surface));
                return;
        }
    }
}
