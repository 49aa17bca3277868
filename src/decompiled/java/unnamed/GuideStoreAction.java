/*
 * Zero-argument callback that forwards the stored GuideStore to one of five view-level handlers,
 * chosen by the byte kind fixed at construction, and returns that handler's result.
 */
package unnamed;

import com.cysatec.spolokh.features.guide.DepartureDetailViewKt;
import com.cysatec.spolokh.features.guide.GuideRootViewKt;
import com.cysatec.spolokh.features.guide.GuideStore;

public final class GuideStoreAction implements td1 {
    public final byte kind;
    public final GuideStore store;

    public GuideStoreAction(GuideStore guideStore, byte b) {
        this.kind = b;
        this.store = guideStore;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to the detail, primary, secondary and tertiary handlers; any other
        // byte, negative ones included, goes to onFallbackAction.
        switch (this.kind) {
            case 0:
                return DepartureDetailViewKt.onDetailAction(this.store);
            case 1:
                return GuideRootViewKt.onPrimaryAction(this.store);
            case 2:
                return GuideRootViewKt.onSecondaryAction(this.store);
            case 3:
                return GuideRootViewKt.onTertiaryAction(this.store);
            default:
                return GuideRootViewKt.onFallbackAction(this.store);
        }
    }
}
