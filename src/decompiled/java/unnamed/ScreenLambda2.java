/*
 * Two-argument callback that captures nine values and, when invoked, forwards them with the two
 * call arguments to one of three screen-building functions. Each constructor stores its values in
 * the shared Object fields and sets the arity tag to 2, 1 or 0. invoke switches on that tag to
 * pick the admin verification row, the chat composer bar or the departure pickups editor. In every
 * branch the first call argument is cast to tg0 and the second is unboxed from Integer.
 */
package unnamed;

import android.content.Context;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.core.api.Departure;
import com.cysatec.spolokh.core.api.NetworkMonitor;
import com.cysatec.spolokh.core.api.VerifyRow;
import com.cysatec.spolokh.features.admin.AdminViewKt;
import com.cysatec.spolokh.features.chat.ChatViewKt;
import com.cysatec.spolokh.features.guide.DepartureDetailViewKt;
import com.cysatec.spolokh.features.guide.GuideStore;

import java.util.List;

public final class ScreenLambda2 implements TwoArgLambda {
    public final Object firstArg;
    /**
     * A constructor tag rather than a parameter count: 0 selects the admin row, 1 the chat bar and
     * 2 the pickups editor.
     */
    public final byte arity;
    public final NavigationController callback;
    public final Object secondArg;
    public final ng2 argsState$delegate;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object secondState;
    public final Object thirdState;
    public final Object fourthState;

    /**
     * Tag 2 layout: the Departure goes to thirdArg, the MutableSheetState to fourthArg, the
     * Context to fourthState and the last ng2 to thirdState, the positions the default branch
     * reads back.
     */
    public ScreenLambda2(ActionCallback callback, NavigationController callback2, GuideStore guideStore, Departure navigationController, ng2 callback3, MutableSheetState actionCallback, ng2 actionCallback2, Context model, ng2 context) {
        this.arity = 2;
        this.firstArg = callback;
        this.callback = callback2;
        this.secondArg = guideStore;
        this.thirdArg = navigationController;
        this.argsState$delegate = callback3;
        this.fourthArg = actionCallback;
        this.secondState = actionCallback2;
        this.fourthState = model;
        this.thirdState = context;
    }

    /**
     * Tag 1 layout: the String sits in secondArg, the List in thirdArg, the Context in fourthArg,
     * the NavigationController in callback and the ThreeArgLambda in secondState.
     */
    public ScreenLambda2(NetworkMonitor listModifier, String appModel, List mutableState, Context contentPadding, ng2 contentPadding2, NavigationController actionCallback, ThreeArgLambda context, MutableSheetState tourScope, MutableSheetState actionCallback2) {
        this.arity = 1;
        this.firstArg = listModifier;
        this.secondArg = appModel;
        this.thirdArg = mutableState;
        this.fourthArg = contentPadding;
        this.argsState$delegate = contentPadding2;
        this.callback = actionCallback;
        this.secondState = context;
        this.thirdState = tourScope;
        this.fourthState = actionCallback2;
    }

    /**
     * Tag 0 layout: the second ActionCallback goes to secondArg, while AppModel and VerifyRow take
     * thirdArg and fourthArg, matching the casts in case 0.
     */
    public ScreenLambda2(ActionCallback userNavigationContext, NavigationController snapshotState, AppModel repeatState, VerifyRow stepsState, ActionCallback progressState, ng2 context, ng2 tourScope, ng2 actionCallback, ng2 actionCallback2) {
        this.arity = 0;
        this.firstArg = userNavigationContext;
        this.callback = snapshotState;
        this.thirdArg = repeatState;
        this.fourthArg = stepsState;
        this.secondArg = progressState;
        this.argsState$delegate = context;
        this.secondState = tourScope;
        this.thirdState = actionCallback;
        this.fourthState = actionCallback2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        byte arity = this.arity;
        Object fourthState = this.fourthState;
        Object thirdState = this.thirdState;
        Object secondState = this.secondState;

        // Each case casts fields back to the types its constructor stored. Moving a value to
        // another field in one constructor without changing its case ends in a ClassCastException
        // at invoke time.
        switch (arity) {
            case 0: {
                ActionCallback userNavigationContext = (ActionCallback) this.firstArg;
                AppModel repeatState = (AppModel) this.thirdArg;
                VerifyRow progressState = (VerifyRow) this.fourthArg;

                ActionCallback dismissState = (ActionCallback) this.secondArg;
                ng2 stepsState = (ng2) secondState;
                ng2 validationError$delegate = (ng2) thirdState;
                ng2 exampleIndex$delegate = (ng2) fourthState;
                tg0 context = (tg0) arg1;
                // Unboxing arg2 throws NullPointerException if it is null.
                int tourScope = (Integer) arg2;
                return AdminViewKt.verifyDecisionDialogRow(userNavigationContext, callback, repeatState, progressState, dismissState, this.argsState$delegate, stepsState, validationError$delegate, exampleIndex$delegate, context, tourScope);
            }
            case 1: {
                NetworkMonitor listModifier = (NetworkMonitor) this.firstArg;
                String mutableState = (String) this.secondArg;
                List stepsState = (List) this.thirdArg;
                Context dismissState = (Context) this.fourthArg;
                ThreeArgLambda validationError$delegate = (ThreeArgLambda) secondState;
                MutableSheetState exampleIndex$delegate = (MutableSheetState) thirdState;
                MutableSheetState context = (MutableSheetState) fourthState;
                tg0 tourScope2 = (tg0) arg1;
                int changed = (Integer) arg2;
                // Here callback is the sixth argument, after argsState$delegate, while the other
                // branches pass it second.
                return ChatViewKt.ChatComposerBar(listModifier, mutableState, stepsState, dismissState, this.argsState$delegate, this.callback, validationError$delegate, exampleIndex$delegate, context, tourScope2, changed);
            }
            // Reached only with tag 2, since the constructors set no other value.
            default: {
                ActionCallback userNavigationContext = (ActionCallback) this.firstArg;
                GuideStore repeatState = (GuideStore) this.secondArg;
                Departure progressState = (Departure) this.thirdArg;
                MutableSheetState initialProductLine = (MutableSheetState) this.fourthArg;

                ng2 listModifier = (ng2) secondState;
                Context mutableState = (Context) fourthState;
                ng2 stepsState2 = (ng2) thirdState;
                tg0 model = (tg0) arg1;
                int changed = (Integer) arg2;
                return DepartureDetailViewKt.editPickupsContent(userNavigationContext, callback, repeatState, progressState, this.argsState$delegate, initialProductLine, listModifier, mutableState, stepsState2, model, changed);
            }
        }
    }
}
