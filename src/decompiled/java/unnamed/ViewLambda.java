/*
 * Two-argument callback whose kind byte picks the target. Kind 0 forwards the captured long,
 * object, function and int to AdminViewKt.addMemberDialogWrapper. Any other kind renders through
 * ContentLayouts.render and returns KotlinUnit.INSTANCE.
 */
package unnamed;

import com.cysatec.spolokh.features.admin.AdminViewKt;

public final class ViewLambda implements TwoArgLambda {
    public final byte kind;
    public final long arg1;
    public final Object arg2;
    public final CallableFunction arg3;
    public final int arg4;

    public ViewLambda(long value, Object target, CallableFunction function, int flags, byte kind) {
        this.kind = kind;
        this.arg1 = value;
        this.arg2 = target;
        this.arg3 = function;
        this.arg4 = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        CallableFunction function = this.arg3;
        Object target = this.arg2;

        switch (kind) {
            case 0: {
                ModifierFunction callback2 = (ModifierFunction) target;
                // The CallableFunction is cast to ActionCallback, so a kind 0 instance must be
                // built with one.
                ActionCallback callback3 = (ActionCallback) function;
                tg0 composer = (tg0) arg1;
                int changed = (Integer) arg2;
                return AdminViewKt.addMemberDialogWrapper(this.arg1, callback2, callback3, this.arg4, composer, changed);
            }
            default: {
                ContentState state = (ContentState) target;
                TwoArgLambda content = (TwoArgLambda) function;
                tg0 composer = (tg0) arg1;
                ((Integer) arg2).intValue();
                int changed = ChangeFlags.adjust(this.arg4 | 1);
                ContentLayouts.render(this.arg1, state, content, composer, changed);
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
