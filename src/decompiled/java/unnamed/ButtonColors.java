/*
 * Holds twelve button colors as packed long values, all immutable. Equality compares every pair
 * with ColorOps.areEqual, and hashCode chains LongHashHelper.combine over all twelve. The static
 * resolveEffects does not use instance state: it picks an effects preset from an EffectLevel
 * inside a composer group.
 */
package unnamed;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long disabledBorderColor;
    public final long focusedColor;
    public final long hoveredColor;
    public final long pressedColor;
    public final long rippleColor;
    public final long iconColor;
    public final long disabledIconColor;

    /**
     * Arguments land in the fields in the same order they are declared. All twelve share the type
     * long, so two swapped arguments still compile, and only the colors on screen would show the
     * mistake.
     */
    public ButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long disabledBorderColor, long focusedColor, long hoveredColor, long pressedColor, long rippleColor, long iconColor, long disabledIconColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.focusedColor = focusedColor;
        this.hoveredColor = hoveredColor;
        this.pressedColor = pressedColor;
        this.rippleColor = rippleColor;
        this.iconColor = iconColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Only EffectLevel.Off selects FastEffects. Every other level, and also null (because ==
     * against Off is false), selects DefaultEffects. Each branch opens its own composer group with
     * a distinct key before creating the effects and closes it afterwards. Keep these start/end
     * pairs balanced if a branch is changed.
     */
    public static Effects resolveEffects(EffectLevel effectLevel, Composer composer) {
        Effects effects;
        ComposableSingleton composableSingleton = ComposableDefaults.singleton;
        if (effectLevel == EffectLevel.Off) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1539262271);
            effects = EffectsFactory.create(EffectPreset.FastEffects, composerImpl);
            composerImpl.endGroup(false);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startGroup(1539355581);
            effects = EffectsFactory.create(EffectPreset.DefaultEffects, composerImpl2);
            composerImpl2.endGroup(false);
        }
        return effects;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and foreign types return false before any cast; because the class is final,
        // instanceof here means exactly ButtonColors.
        if (obj == null || !(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        long j = buttonColors.containerColor;
        ColorCompanion colorCompanion = Color.Companion;
        // Evaluation stops at the first pair of colors that differ, starting with containerColor;
        // the order matches the field declarations.
        return ColorOps.areEqual(this.containerColor, j) && ColorOps.areEqual(this.contentColor, buttonColors.contentColor) && ColorOps.areEqual(this.disabledContainerColor, buttonColors.disabledContainerColor) && ColorOps.areEqual(this.disabledContentColor, buttonColors.disabledContentColor) && ColorOps.areEqual(this.borderColor, buttonColors.borderColor) && ColorOps.areEqual(this.disabledBorderColor, buttonColors.disabledBorderColor) && ColorOps.areEqual(this.focusedColor, buttonColors.focusedColor) && ColorOps.areEqual(this.hoveredColor, buttonColors.hoveredColor) && ColorOps.areEqual(this.pressedColor, buttonColors.pressedColor) && ColorOps.areEqual(this.rippleColor, buttonColors.rippleColor) && ColorOps.areEqual(this.iconColor, buttonColors.iconColor) && ColorOps.areEqual(this.disabledIconColor, buttonColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        ColorCompanion colorCompanion = Color.Companion;
        // The hash is built from the inside out. The seed is Long.hashCode(containerColor) * 31,
        // so containerColor 5 gives 155. Each later color is then folded in with
        // LongHashHelper.combine and factor 31, in declaration order. disabledIconColor's hash is
        // added at the end without a multiplier.
        return Long.hashCode(this.disabledIconColor) + LongHashHelper.combine(this.iconColor, LongHashHelper.combine(this.rippleColor, LongHashHelper.combine(this.pressedColor, LongHashHelper.combine(this.hoveredColor, LongHashHelper.combine(this.focusedColor, LongHashHelper.combine(this.disabledBorderColor, LongHashHelper.combine(this.borderColor, LongHashHelper.combine(this.disabledContentColor, LongHashHelper.combine(this.disabledContainerColor, LongHashHelper.combine(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
