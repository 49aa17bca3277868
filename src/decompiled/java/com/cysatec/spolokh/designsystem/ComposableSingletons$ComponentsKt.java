/*
 * Holds two shared composable lambdas, built once in the static initializer and returned by the
 * getters, whose bodies each pass one fixed Russian string to TextKt.b. The invoke methods are the
 * entry points that reach the private bodies. Both bodies follow the same pattern: derive a
 * changed flag from the flags int, then either emit the text or take the composerImpl.R() branch.
 */
package com.cysatec.spolokh.designsystem;

import unnamed.ComposableDefaults;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.ErrorTextLambda;
import unnamed.ItemScope;
import unnamed.KotlinUnit;
import unnamed.Composer;
import unnamed.ThreeArgLambda;
import unnamed.TwoArgLambda;
import unnamed.TextKt;
import unnamed.UnderstoodTextLambda;

public final class ComposableSingletons$ComponentsKt {
    public static final ComposableSingletons$ComponentsKt INSTANCE = new ComposableSingletons$ComponentsKt();
    private static ThreeArgLambda understoodTextLambda;
    private static TwoArgLambda errorTextLambda;

    static {
        // Each content object is wrapped once, so every caller of the matching getter gets the
        // same ComposableLambdaImpl instance for as long as the class is loaded.
        UnderstoodTextLambda understoodTextContent = new UnderstoodTextLambda((byte) 11);
        understoodTextLambda = new ComposableLambdaImpl(186470464, false, understoodTextContent);
        ErrorTextLambda errorTextContent = new ErrorTextLambda((byte) 8);
        errorTextLambda = new ComposableLambdaImpl(-382720295, false, errorTextContent);
    }

    public static KotlinUnit invokeErrorText(Composer composer, int i) {
        return errorTextBody(composer, i);
    }

    public static KotlinUnit invokeUnderstoodText(ItemScope itemScope, Composer composer, int i) {
        return understoodTextBody(itemScope, composer, i);
    }

    private static final KotlinUnit understoodTextBody(ItemScope itemScope, Composer composer, int i) {
        // Throws NullPointerException on a null scope before any composer call; the scope is not
        // read otherwise.
        itemScope.getClass();
        boolean changed = true;
        // Only bits 0 and 4 matter here: i = 16 gives 16 & 17 = 16, so changed becomes false,
        // while i = 17 or i = 0 leaves it true.
        if ((i & 17) == 16) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            TextKt.b("Понятно", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    private static final KotlinUnit errorTextBody(Composer composer, int i) {
        boolean changed = true;
        // With mask 3, only an i whose two low bits read 2 clears the flag; i = 3 or i = 0 keeps
        // it true.
        if ((i & 3) == 2) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            TextKt.b("Не получилось", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    public final TwoArgLambda getLambda$_382720295$app() {
        return errorTextLambda;
    }

    public final ThreeArgLambda getLambda$186470464$app() {
        return understoodTextLambda;
    }
}
