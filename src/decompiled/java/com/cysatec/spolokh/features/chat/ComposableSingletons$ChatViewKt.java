/*
 * Provides one reusable back-icon piece for a chat screen: a static initializer wraps a body
 * object in a ComposableLambda once at class load, the getter returns that instance, and backIcon
 * forwards to a private renderer that draws the icon.
 */
package com.cysatec.spolokh.features.chat;

import unnamed.BackIconFactory;
import unnamed.BackButtonBody;
import unnamed.ComposableDefaults;
import unnamed.ComposableLambda;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.IconLabel;
import unnamed.KotlinUnit;
import unnamed.TwoArgLambda;

public final class ComposableSingletons$ChatViewKt {
    public static final ComposableSingletons$ChatViewKt INSTANCE = new ComposableSingletons$ChatViewKt();
    private static TwoArgLambda lambda$284061198;

    static {
        BackButtonBody backBody = new BackButtonBody((byte) 7);
        lambda$284061198 = new ComposableLambda(284061198, false, backBody);
    }

    public static KotlinUnit backIcon(Composer composer, int changed) {
        return lambda_284061198$lambda$0(composer, changed);
    }

    private static final KotlinUnit lambda_284061198$lambda$0(Composer composer, int changed) {
        // With changed = 2, changed & 3 is 2 and shouldRun is false; any other low two bits make
        // shouldRun true, and O then decides whether to draw.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(skipFlag, shouldRun)) {
            ComposableSingleton singleton = ComposableDefaults.SINGLETON;
            // Draws the back icon labelled "Назад", passing 0L where the boarding icons pass a
            // palette color.
            IconLabel.render(BackIconFactory.create(), "Назад", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    public final TwoArgLambda getLambda$284061198$app() {
        return lambda$284061198;
    }
}
