/*
 * Renders a PIN entry as an outlined text field with a masked, styled input. PinField computes
 * dirty bits for its four arguments, then either builds the field or takes the skip branch. In
 * both cases it registers PinFieldRecomposer, so the same arguments can re-enter PinField through
 * invokeRecompose. The callback adapter is cached in the composer and rebuilt only when the
 * callback's bits say it changed. invokeDigitFilter reduces a string to ASCII digits before
 * handing it to a callback, and invokeLabel emits a given string through TextKt.b.
 */
package com.cysatec.spolokh.designsystem;

import unnamed.ColorAlpha;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposableSingleton;
import unnamed.ComposerImpl;
import unnamed.ComposerEmpty;
import unnamed.ChangedFlags;
import unnamed.Composer;
import unnamed.BulletMaskTransformation;
import unnamed.ColorKt;
import unnamed.DigitFilter;
import unnamed.FontSettings;
import unnamed.InputKind;
import unnamed.KotlinUnit;
import unnamed.ModifierFunction;
import unnamed.ModifierFunctionAdapter;
import unnamed.Modifier;
import unnamed.OutlinedTextField;
import unnamed.PinFieldRecomposer;
import unnamed.PinFieldTextLambda;
import unnamed.RecomposeScope;
import unnamed.Shape;
import unnamed.ShapeKt;
import unnamed.TextFieldColors;
import unnamed.TextFieldDefaults;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextUnitCompanion;
import unnamed.ComposableDefaults;

public final class PinFieldKt {
    public static final void PinField(String pin, String str, ModifierFunction modifierFunction, Modifier modifier, Composer composer, int i, int defaults) {
        int dirty;
        pin.getClass();
        str.getClass();
        modifierFunction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(1130647455);
        // Each argument owns a group of bits in dirty; when the caller's bits for it are zero, the
        // composer comparison picks the higher or lower marker (4 or 2 for pin, 32 or 16 for str,
        // 256 or 128 for the callback).
        if ((i & 6) == 0) {
            dirty = (composerImpl.f(pin) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.h(modifierFunction) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked with both 2048 and 1024, so it never stops the skip
            // test below from matching.
            dirty |= 3072;
        } else if ((i & 3072) == 0) {
            dirty |= composerImpl.f(modifier) ? 2048 : 1024;
        }
        // Example: with i = 0, defaults = 8 and only pin reported changed, dirty = 4 | 16 | 128 |
        // 3072 = 3220, and 3220 & 1171 = 1168, so the field is built. With pin unchanged, dirty =
        // 3218, the masked value is 1170, and the R() branch runs.
        if (composerImpl.O(dirty & 1, (dirty & 1171) != 1170)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            BulletMaskTransformation bulletMaskTransformation = new BulletMaskTransformation();
            Object fontSettingsCompanion = FontSettings.Companion;
            InputKind.Companion.getClass();
            FontSettings fontSettings = new FontSettings(8, 0, 123);
            TextUnitCompanion.Companion.getClass();
            // ColorAlpha.b(20) feeds the second TextStyle argument; this style and the 12.0f
            // corner shape are rebuilt on every run.
            long fontSize = ColorAlpha.b(20);
            TextStyle textStyle = new TextStyle(0L, fontSize, null, 0L, 0, 0L, 16777181);
            Shape shape = ShapeKt.a(12.0f);
            // Four palette colours are read here, the ice highlight twice, so the field's colours
            // follow LocalIsDark.
            TextFieldColors colors = TextFieldDefaults.n(Palette.INSTANCE.getIceHighlight(composerImpl, 6), Palette.INSTANCE.getIceHighlight(composerImpl, 6), Palette.INSTANCE.getBlue(composerImpl, 6), Palette.INSTANCE.getGlacierBorder(composerImpl, 6), composerImpl, 2147477455);
            Modifier fieldModifier = ColorKt.c(modifier, 1.0f);
            // (dirty & 896) == 256 holds only when the callback's bits say it changed, which
            // forces a new adapter even if one is remembered.
            boolean callbackChanged = (dirty & 896) == 256;
            Object remembered = composerImpl.L();
            if (!callbackChanged) {
                Composer.Companion.getClass();
            }
            // The adapter is created on the first run, when the slot holds ComposerEmpty.b, or
            // after the callback changed. Otherwise the stored adapter is reused, so the field is
            // not handed a new object each time.
            if (callbackChanged || remembered == ComposerEmpty.b) {
                remembered = new ModifierFunctionAdapter(modifierFunction, (byte) 0);
                composerImpl.h0(remembered);
            }
            // str is the field's first argument, while pin reaches only the PinFieldTextLambda.
            // The flags ((dirty >> 3) & 14) | 1572864 shift str's bits down: for example, dirty
            // 3220 gives 2 | 1572864 = 1572866.
            OutlinedTextField.a(str, (ModifierFunction) remembered, fieldModifier, false, false, textStyle, ComposableLambdaFactory.c(-1031989831, new PinFieldTextLambda(pin, (byte) 8), composerImpl), null, null, bulletMaskTransformation, fontSettings, null, true, 0, 0, shape, colors, composerImpl, ((dirty >> 3) & 14) | 1572864, 12779520, 1916824);
        } else {
            composerImpl.R();
        }
        // When the scope is null no re-run callback is stored; otherwise PinFieldRecomposer keeps
        // all six inputs.
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // If the default bit was set, the reassigned Modifier.Companion is what gets stored,
            // while defaults still carries bit 8.
            recomposeScope.d = new PinFieldRecomposer(pin, str, modifierFunction, modifier, i, defaults, (byte) 0);
        }
    }

    private static final KotlinUnit PinField$lambda$2$lambda$1(ModifierFunction modifierFunction, String str) {
        str.getClass();
        // keep only ASCII digits
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            // ':' is the character after '9', so the range is exactly ASCII 0–9: "1a2 3" becomes
            // "123", and digits from other scripts are dropped.
            if ('0' <= ch && ch < ':') {
                sb.append(ch);
            }
        }
        // The digit string goes through DigitFilter.Q with 5, the same number as Pin.LENGTH,
        // before the callback receives the result.
        modifierFunction.invoke(DigitFilter.Q(5, sb.toString()));
        return KotlinUnit.a;
    }

    private static final KotlinUnit PinField$lambda$3(String str, Composer composer, int i) {
        boolean changed = true;
        if ((i & 3) == 2) {
            changed = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.O(i & 1, changed)) {
            ComposableSingleton composableSingleton = ComposableDefaults.a;
            TextKt.b(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return KotlinUnit.a;
    }

    private static final KotlinUnit PinField$lambda$4(String pin, String str, ModifierFunction modifierFunction, Modifier modifier, int i, int defaults, Composer composer, int flags) {
        // Re-enters PinField with the stored inputs, passing i with its low bit set through
        // ChangedFlags.a.
        PinField(pin, str, modifierFunction, modifier, composer, ChangedFlags.a(i | 1), defaults);
        return KotlinUnit.a;
    }

    public static KotlinUnit invokeLabel(String str, Composer composer, int i) {
        return PinField$lambda$3(str, composer, i);
    }

    public static KotlinUnit invokeDigitFilter(ModifierFunction modifierFunction, String str) {
        return PinField$lambda$2$lambda$1(modifierFunction, str);
    }

    public static KotlinUnit invokeRecompose(String pin, String str, ModifierFunction modifierFunction, Modifier modifier, int i, int defaults, Composer composer, int flags) {
        return PinField$lambda$4(pin, str, modifierFunction, modifier, i, defaults, composer, flags);
    }
}
