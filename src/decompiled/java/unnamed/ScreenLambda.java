/*
 * One composable-content lambda class shared by four screens. routeId, fixed by whichever
 * constructor is used, picks the screen: 0 admin, 1 application row, 2 departure detail, 3 more
 * screen. Each constructor puts its screen-specific inputs into the generic slots primaryArg,
 * secondaryArg, tertiaryArg, context and appModel. invoke casts them back and forwards them with
 * navigation, screenState, the three shared states, and the scope, Composer and changed int it
 * receives. The meaning of each slot differs per route, so a constructor and its branch must
 * always be changed together.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.core.api.AdminStore;
import com.cysatec.spolokh.core.api.Departure;
import com.cysatec.spolokh.core.api.GuideApplicationRow;
import com.cysatec.spolokh.features.admin.AdminViewKt;
import com.cysatec.spolokh.features.guide.DepartureDetailViewKt;
import com.cysatec.spolokh.features.guide.GuideStore;
import com.cysatec.spolokh.features.guide.MoreViewKt;

public final class ScreenLambda implements ThreeArgLambda {
    public final byte routeId;
    /**
     * Holds AdminStore for routes 0 and 1, Departure for route 2 and ActionCallback for route 3.
     */
    public final Object primaryArg;
    /**
     * Holds a MutableState for routes 0, 1 and 3, and an ActionCallback for route 2.
     */
    public final Object secondaryArg;
    public final MutableState screenState;
    /**
     * Holds a Context for routes 0 to 2 and a Resolver for route 3.
     */
    public final Object context;
    /**
     * Holds a MutableState for routes 0 and 3, the GuideApplicationRow for route 1 and a View for
     * route 2.
     */
    public final Object tertiaryArg;
    public final NavigationController navigation;
    /**
     * Holds AppModel for routes 0, 1 and 3, and GuideStore for route 2.
     */
    public final Object appModel;
    public final MutableState onNavigateBack;
    public final MutableState onOpenDetail;
    public final MutableState onAction;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte routeId = this.routeId;
        Object tertiary = tertiaryArg;
        Object secondary = secondaryArg;
        Object contextArg = this.context;
        Object primary = primaryArg;
        Object model = appModel;
        switch (routeId) {
            case 0:
                {
                    AdminStore store = (AdminStore) primary;
                    Context context = (Context) contextArg;
                    AppModel appModel = (AppModel) model;
                    MutableState state = (MutableState) secondary;
                    MutableState state1 = (MutableState) tertiary;
                    AdminScreenScope adminScope = (AdminScreenScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AdminViewKt.adminScreenContent(navigation, store, screenState, context, appModel,
                            onNavigateBack, onOpenDetail, onAction, state, state1, adminScope, composer, changed);
                }
            // Route 1 reads one extra state from secondaryArg only; its tertiaryArg holds the row,
            // not a state.
            case 1:
                {
                    GuideApplicationRow row = (GuideApplicationRow) tertiary;
                    Context context = (Context) contextArg;
                    AppModel appModel = (AppModel) model;
                    AdminStore store = (AdminStore) primary;
                    MutableState state = (MutableState) secondary;
                    ContentScope contentScope = (ContentScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AdminViewKt.applicationRowContent(row, context, navigation, appModel, store, screenState,
                            onNavigateBack, onOpenDetail, onAction, state, contentScope, composer, changed);
                }
            // Route 2 passes its arguments in a different order: screenState comes third, and the
            // GuideStore comes from the appModel slot.
            case 2:
                {
                    Departure departure = (Departure) primary;
                    ActionCallback actionCallback = (ActionCallback) secondary;
                    Context context = (Context) contextArg;
                    View view = (View) tertiary;
                    GuideStore store = (GuideStore) model;
                    ContentScope contentScope = (ContentScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return DepartureDetailViewKt.departureDetailContent(departure, actionCallback, screenState, context,
                            view, navigation, store, onNavigateBack, onOpenDetail, onAction, contentScope, composer,
                            changed);
                }
            // Serves routeId 3, the only value besides 0, 1 and 2 that any constructor assigns.
            default:
                {
                    AppModel appModel = (AppModel) model;
                    ActionCallback actionCallback = (ActionCallback) primary;
                    Resolver resolver = (Resolver) contextArg;
                    MutableState state = (MutableState) secondary;
                    MutableState state1 = (MutableState) tertiary;
                    MoreScreenScope moreScope = (MoreScreenScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return MoreViewKt.moreScreenContent(navigation, appModel, actionCallback, screenState,
                            onNavigateBack, onOpenDetail, onAction, resolver, state, state1, moreScope, composer,
                            changed);
                }
        }
    }

    /**
     * More-screen lambda (routeId 3). The ActionCallback goes into primaryArg and the Resolver
     * into the context slot. The last two states fill secondaryArg and tertiaryArg.
     */
    public ScreenLambda(NavigationController navigationController, AppModel appModel, ActionCallback actionCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Resolver resolver, MutableState mutableState5, MutableState mutableState6) {
        this.routeId = (byte) 3;
        this.navigation = navigationController;
        this.appModel = appModel;
        this.primaryArg = actionCallback;
        this.screenState = mutableState;
        this.onNavigateBack = mutableState2;
        this.onOpenDetail = mutableState3;
        this.onAction = mutableState4;
        this.context = resolver;
        this.secondaryArg = mutableState5;
        this.tertiaryArg = mutableState6;
    }

    /**
     * Admin-screen lambda (routeId 0). The AdminStore goes into primaryArg, and the last two
     * states fill secondaryArg and tertiaryArg.
     */
    public ScreenLambda(NavigationController navigationController, AdminStore adminStore, MutableState mutableState, Context context, AppModel appModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.routeId = (byte) 0;
        this.navigation = navigationController;
        this.primaryArg = adminStore;
        this.screenState = mutableState;
        this.context = context;
        this.appModel = appModel;
        this.onNavigateBack = mutableState2;
        this.onOpenDetail = mutableState3;
        this.onAction = mutableState4;
        this.secondaryArg = mutableState5;
        this.tertiaryArg = mutableState6;
    }

    /**
     * Application-row lambda (routeId 1). The row goes into tertiaryArg and the AdminStore into
     * primaryArg. The single extra state goes into secondaryArg.
     */
    public ScreenLambda(GuideApplicationRow guideApplicationRow, Context context, NavigationController navigationController, AppModel appModel, AdminStore adminStore, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.routeId = (byte) 1;
        this.tertiaryArg = guideApplicationRow;
        this.context = context;
        this.navigation = navigationController;
        this.appModel = appModel;
        this.primaryArg = adminStore;
        this.screenState = mutableState;
        this.onNavigateBack = mutableState2;
        this.onOpenDetail = mutableState3;
        this.onAction = mutableState4;
        this.secondaryArg = mutableState5;
    }

    /**
     * Departure-detail lambda (routeId 2). The departure goes into primaryArg, the ActionCallback
     * into secondaryArg and the View into tertiaryArg. The GuideStore takes the appModel slot.
     */
    public ScreenLambda(Departure departure, ActionCallback actionCallback, MutableState mutableState, Context context, View view, NavigationController navigationController, GuideStore guideStore, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.routeId = (byte) 2;
        this.primaryArg = departure;
        this.secondaryArg = actionCallback;
        this.screenState = mutableState;
        this.context = context;
        this.tertiaryArg = view;
        this.navigation = navigationController;
        this.appModel = guideStore;
        this.onNavigateBack = mutableState2;
        this.onOpenDetail = mutableState3;
        this.onAction = mutableState4;
    }
}
