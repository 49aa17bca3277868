/*
 * Captures everything a departure sheet needs so that one three-argument callable can later render
 * either a single departure's detail content or the footer of the new-departure sheet. The
 * constructor used fixes the kind. The first takes one Departure and an ObservableState entry and
 * sets kind 0. The second takes a List and a MutableSheetState entry and sets kind 1. invoke
 * receives a ColumnContentScope, a UiComposer and an int, and forwards them, with every captured
 * field, to the renderer that kind picks.
 */
package unnamed;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.core.api.Departure;
import com.cysatec.spolokh.features.guide.DepartureDetailViewKt;
import com.cysatec.spolokh.features.guide.GuideStore;
import com.cysatec.spolokh.features.guide.NewDepartureSheetKt;

import java.util.List;

public final class DepartureSheetContent implements ThreeArgLambda
{
    /**
     * Set only by the constructors and read only by invoke: 0 means detail content and 1 means
     * footer.
     */
    public final byte kind;
    public final NavigationController scope;
    public final AppModel model;
    /**
     * Its type depends on kind: a Departure for kind 0 and a List for kind 1. invoke casts it to
     * match, so it must agree with the constructor that was used.
     */
    public final Object departure;
    public final Integer index;
    public final GuideStore store;
    public final ActionCallback actions;
    public final ObservableState editState;
    public final ObservableState draftState;
    /**
     * Its type also depends on kind: an ObservableState for kind 0 and a MutableSheetState for
     * kind 1.
     */
    public final Object entry;
    public final ObservableState sheetState;
    public final ObservableState saveState;
    public final Resolver resolver;
    public final ObservableState dirtyState;
    public final boolean isEdit;
    public final int position;

    public DepartureSheetContent(final int position, final NavigationController scope, final ActionCallback actions, final Resolver resolver, final ObservableState sheetState, final ObservableState editState, final ObservableState saveState, final ObservableState draftState, final ObservableState dirtyState, final ObservableState entry, final AppModel model, final Departure departure, final GuideStore store, final Integer index, final boolean isEdit) {
        this.kind = 0;
        this.isEdit = isEdit;
        this.scope = scope;
        this.model = model;
        this.departure = departure;
        this.index = index;
        this.position = position;
        this.store = store;
        this.actions = actions;
        this.sheetState = sheetState;
        this.editState = editState;
        this.saveState = saveState;
        this.resolver = resolver;
        this.draftState = draftState;
        this.dirtyState = dirtyState;
        this.entry = entry;
    }

    public DepartureSheetContent(final NavigationController scope, final AppModel model, final List departure, final GuideStore store, final Integer index, final int position, final ActionCallback actions, final boolean isEdit, final MutableSheetState entry, final ObservableState sheetState, final ObservableState editState, final ObservableState saveState, final Resolver resolver, final ObservableState draftState, final ObservableState dirtyState) {
        this.kind = 1;
        this.scope = scope;
        this.model = model;
        this.departure = departure;
        this.store = store;
        this.index = index;
        this.position = position;
        this.actions = actions;
        this.isEdit = isEdit;
        this.entry = entry;
        this.sheetState = sheetState;
        this.editState = editState;
        this.saveState = saveState;
        this.resolver = resolver;
        this.draftState = draftState;
        this.dirtyState = dirtyState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Any kind other than 0 goes to the footer. The two renderers take the captured fields in
        // different orders, so check each call against its signature when parameters change.
        switch (this.kind) {
            default: {
                return NewDepartureSheetKt.buildFooter(this.scope, this.model, (List)this.departure, this.store, this.index, this.position, this.actions, this.isEdit, (MutableSheetState)this.entry, this.sheetState, this.editState, this.saveState, this.resolver, this.draftState, this.dirtyState, (ColumnContentScope)o, (UiComposer)o2, (int)o3);
            }
            case 0: {
                final UiComposer composer = (UiComposer)o2;
                return DepartureDetailViewKt.detailContent(this.isEdit, this.scope, this.model, (Departure)this.departure, this.index, this.position, this.store, this.actions, this.sheetState, this.editState, this.saveState, this.resolver, this.draftState, this.dirtyState, (ObservableState)this.entry, (ColumnContentScope)o, composer, (int)o3);
            }
        }
    }
}
