/*
 * Two-argument callback that holds twenty-seven captured values, among them seventeen ng2 states
 * and four Resolver values. On invoke it passes every one of them to
 * ToursViewKt.buildProductFormDialog, followed by the call's tg0 and its unboxed Integer. Its only
 * state is these final fields, so each invoke forwards the same objects.
 */
package unnamed;

import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.features.guide.GuideStore;
import com.cysatec.spolokh.features.guide.ToursViewKt;

public final class TourScreenLambda implements TwoArgLambda {
    public final NavigationController tourContext;
    public final ActionCallback tourScope;
    public final ModifierFunction snapshotState;
    public final ng2 repeatState$delegate;
    public final ng2 stepsState$delegate;
    public final ng2 progressState$delegate;
    public final ng2 dismissState$delegate;
    public final ng2 pulseState$delegate;
    public final ng2 navigateState$delegate;
    public final ng2 guideStore$delegate;
    public final AppModel appModel;
    public final boolean isCompact;
    public final GuideStore guideStore;
    public final ng2 onDismiss$delegate;
    public final ng2 onNext$delegate;
    public final ng2 onBack$delegate;
    public final Resolver enterAnimation$delegate;
    public final Resolver exitAnimation$delegate;
    public final ng2 highlightState$delegate;
    public final Resolver anchorOffset$delegate;
    public final Resolver anchorSize$delegate;
    public final ng2 cardState$delegate;
    public final ng2 cardOffset$delegate;
    public final ng2 cardWidth$delegate;
    public final ng2 cardHeight$delegate;
    public final ng2 stepCount$delegate;
    public final ng2 hintState$delegate;

    /**
     * Constructor parameters do not map to fields in order. mutableState lands in
     * navigateState$delegate, mutableState2 in guideStore$delegate, mutableState3 in
     * pulseState$delegate and mutableState4 in highlightState$delegate, and the run from
     * repeatState$delegate follows. measurer and the three constraintWidget values fill the four
     * Resolver fields.
     */
    public TourScreenLambda(NavigationController navigationController, ActionCallback callback3, ModifierFunction callback2, Resolver measurer, Resolver constraintWidget, Resolver constraintWidget2, Resolver constraintWidget3, ng2 mutableState, ng2 mutableState2, ng2 mutableState3, ng2 mutableState4, ng2 mutableState5, ng2 mutableState6, ng2 mutableState7, ng2 mutableState8, ng2 mutableState9, ng2 mutableState10, ng2 mutableState11, ng2 mutableState12, ng2 mutableState13, ng2 mutableState14, ng2 mutableState15, ng2 mutableState16, ng2 mutableState17, AppModel appModel, GuideStore guideStore, boolean z) {
        this.tourContext = navigationController;
        this.tourScope = callback3;
        this.snapshotState = callback2;
        this.enterAnimation$delegate = measurer;
        this.exitAnimation$delegate = constraintWidget;
        this.anchorOffset$delegate = constraintWidget2;
        this.anchorSize$delegate = constraintWidget3;
        this.navigateState$delegate = mutableState;
        this.guideStore$delegate = mutableState2;
        this.pulseState$delegate = mutableState3;
        this.highlightState$delegate = mutableState4;
        this.repeatState$delegate = mutableState5;
        this.stepsState$delegate = mutableState6;
        this.progressState$delegate = mutableState7;
        this.dismissState$delegate = mutableState8;
        this.onDismiss$delegate = mutableState9;
        this.onNext$delegate = mutableState10;
        this.onBack$delegate = mutableState11;
        this.cardState$delegate = mutableState12;
        this.cardOffset$delegate = mutableState13;
        this.cardWidth$delegate = mutableState14;
        this.cardHeight$delegate = mutableState15;
        this.stepCount$delegate = mutableState16;
        this.hintState$delegate = mutableState17;
        this.appModel = appModel;
        this.guideStore = guideStore;
        this.isCompact = z;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both call arguments are cast before forwarding: a non-tg0 arg1, or a null or non-Integer
        // arg2, throws here before buildProductFormDialog runs.
        tg0 composer = (tg0) arg1;
        int changed = (Integer) arg2;
        // The argument order is the contract with buildProductFormDialog. Because most arguments
        // share the type ng2 or Resolver, swapping two of them still compiles but hands one state
        // to another parameter. For example, guideStore, the GuideStore, comes fourth, while
        // guideStore$delegate, an ng2, comes seventh, with isCompact sixth between them.
        return ToursViewKt.buildProductFormDialog(navigateState$delegate, tourScope, tourContext, guideStore,
                snapshotState, isCompact, guideStore$delegate, pulseState$delegate, highlightState$delegate,
                repeatState$delegate, stepsState$delegate, progressState$delegate, dismissState$delegate,
                onDismiss$delegate, enterAnimation$delegate, exitAnimation$delegate, onNext$delegate,
                anchorOffset$delegate, anchorSize$delegate, onBack$delegate, cardState$delegate, cardOffset$delegate,
                cardWidth$delegate, cardHeight$delegate, appModel, stepCount$delegate, hintState$delegate, composer,
                changed);
    }
}
